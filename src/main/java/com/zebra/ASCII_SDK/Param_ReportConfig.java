/*
 * Keeps the chosen include and exclude nodes as names in a set and writes them as " .incX" and "
 * .excX" text. Setters add a node on true and drop it on false, FromString replaces the whole set
 * from a command line, and ToString walks the fixed field list, so output order never depends on
 * the set's order. Include and exclude of one field are stored apart, so both can be set and both
 * written.
 */
package com.zebra.ASCII_SDK;

import com.zebra.rfid.ZIOTC_SDK.ZIOTCUtil;

import java.util.HashSet;
import java.util.Set;

/**
 * Which fields the reader adds to each tag report: for every field an include node (".incpc") or
 * an exclude node (".excpc"); a field with neither keeps the reader's setting. (The cloud class of
 * the same name lists the wanted fields instead.)
 */
public class Param_ReportConfig {
    /** Field names in the order they are written. */
    private static final String[] FIELDS = {"channelindex", "firstseentime", "lastseentime", "pc", "phase", "rssi", "tagseencount"};

    /** The nodes set, e.g. "incpc", "excrssi". */
    private final Set<String> nodes = new HashSet<>();

    /**
     * Removing on false means a false setter call leaves no node at all, the same as never calling
     * it.
     */
    private void set(String node, boolean on) {
        if (on) {
            nodes.add(node);
        } else {
            nodes.remove(node);
        }
    }

    /**
     * Each node carries its own leading space, so the result can follow a command name directly;
     * setIncPC(true) and setExcRSSI(true) give " .incpc .excrssi", and an empty set gives "".
     */
    public String ToString() {
        StringBuilder sb = new StringBuilder();
        for (String field : FIELDS) {
            if (nodes.contains("inc" + field)) {
                sb.append(" .inc").append(field);
            }
            if (nodes.contains("exc" + field)) {
                sb.append(" .exc").append(field);
            }
        }
        return sb.toString();
    }

    /** Reads the include and exclude nodes of a command line. */
    public void FromString(String s) {
        // Only text before the first comma is read, cut at each '.' into nodes; clearing first
        // drops every node this line does not carry.
        String[] parts = s.split(",")[0].split("\\.");
        nodes.clear();
        for (String field : FIELDS) {
            set("inc" + field, ZIOTCUtil.IsNodePresent(parts, "inc" + field));
            set("exc" + field, ZIOTCUtil.IsNodePresent(parts, "exc" + field));
        }
    }

    /**
     * Each getter is true exactly when its include node is in the set.
     */
    public boolean getIncChannelIndex() {
        return nodes.contains("incchannelindex");
    }

    public boolean getIncFirstSeenTime() {
        return nodes.contains("incfirstseentime");
    }

    public boolean getIncLastSeenTime() {
        return nodes.contains("inclastseentime");
    }

    public boolean getIncPC() {
        return nodes.contains("incpc");
    }

    public boolean getIncPhase() {
        return nodes.contains("incphase");
    }

    public boolean getIncRSSI() {
        return nodes.contains("incrssi");
    }

    public boolean getIncTagSeenCount() {
        return nodes.contains("inctagseencount");
    }

    public void setIncChannelIndex(boolean on) {
        set("incchannelindex", on);
    }

    public void setExcChannelIndex(boolean on) {
        set("excchannelindex", on);
    }

    public void setIncFirstSeenTime(boolean on) {
        set("incfirstseentime", on);
    }

    public void setExcFirstSeenTime(boolean on) {
        set("excfirstseentime", on);
    }

    public void setIncLastSeenTime(boolean on) {
        set("inclastseentime", on);
    }

    public void setExcLastseenTime(boolean on) {
        set("exclastseentime", on);
    }

    public void setIncPC(boolean on) {
        set("incpc", on);
    }

    public void setExcPC(boolean on) {
        set("excpc", on);
    }

    public void setIncPhase(boolean on) {
        set("incphase", on);
    }

    public void setExcPhase(boolean on) {
        set("excphase", on);
    }

    public void setIncRSSI(boolean on) {
        set("incrssi", on);
    }

    public void setExcRSSI(boolean on) {
        set("excrssi", on);
    }

    public void setIncTagSeenCount(boolean on) {
        set("inctagseencount", on);
    }

    public void setExcTagSeenCount(boolean on) {
        set("exctagseencount", on);
    }
}
