/*
 * Holds the region options and turns them into, or reads them from, a "setregulatory" text line.
 * ToString writes only the options that are set, in a fixed order, and FromString fills the same
 * fields from a reply, so a value read can be sent back in the same form.
 */
package com.zebra.ASCII_SDK;

import com.zebra.rfid.ZIOTC_SDK.COMMAND_TYPE;
import com.zebra.rfid.ZIOTC_SDK.Command;
import com.zebra.rfid.ZIOTC_SDK.ZIOTCUtil;

import java.util.Locale;

/**
 * The reader's region settings in the text protocol: "setregulatory .region <code> [.hoppingon |
 * .hoppingoff] [.enabledchannels <list>]". (The cloud command of the same class name is the
 * region request "SetRegion".) Hopping flags are written only when set to true.
 */
public class Command_SetRegulatory extends Command {
    public static final String commandName = "SetRegulatory";

    private String region;
    private boolean hoppingon;
    private boolean hoppingoff;
    private String enabledchannels;

    @Override
    public String ToString() {
        // Lower-casing with Locale.ENGLISH keeps the command word the same whatever the default
        // locale is.
        StringBuilder sb = new StringBuilder(commandName.toLowerCase(Locale.ENGLISH));
        // A null region or channel list is left out; region "R" with hoppingon true gives
        // "setregulatory .region R .hoppingon".
        if (region != null) {
            sb.append(" .region ").append(region);
        }
        // The hopping flags are independent booleans, so both nodes are written when both are
        // true.
        if (hoppingon) {
            sb.append(" .hoppingon");
        }
        if (hoppingoff) {
            sb.append(" .hoppingoff");
        }
        if (enabledchannels != null) {
            sb.append(" .enabledchannels ").append(enabledchannels);
        }
        return sb.toString();
    }

    /** Reads a settings echo; the channel list is the rest of its node, as the reader wrote it. */
    @Override
    public void FromString(String s) {
        // The whole text is cut at every '.', so each option becomes its own node for the
        // ZIOTCUtil lookups.
        String[] nodes = s.split("\\.");
        String value = ZIOTCUtil.GetNodeValue(nodes, "region");
        // A missing or blank region or channel list keeps the value held before, while the two
        // hopping flags are always replaced by whether their nodes are present.
        if (!ZIOTCUtil.isNullOrBlank(value)) {
            region = value;
        }
        hoppingon = ZIOTCUtil.IsNodePresent(nodes, "hoppingon");
        hoppingoff = ZIOTCUtil.IsNodePresent(nodes, "hoppingoff");
        value = ZIOTCUtil.GetNodeValue(nodes, "enabledchannels");
        if (!ZIOTCUtil.isNullOrBlank(value)) {
            enabledchannels = value;
        }
    }

    @Override
    public String getCommandName() {
        return commandName;
    }

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_SETREGULATORY;
    }

    @Override
    public String getCommand() {
        return null;
    }

    @Override
    public void FromJsonString(String s) {
    }

    @Override
    public String ToJsonString() {
        return null;
    }

    public String getregion() {
        return region;
    }

    public void setregion(String region) {
        this.region = region;
    }

    public boolean gethoppingon() {
        return hoppingon;
    }

    public void sethoppingon(boolean hoppingon) {
        this.hoppingon = hoppingon;
    }

    public void sethoppingoff(boolean hoppingoff) {
        this.hoppingoff = hoppingoff;
    }

    public String getenabledchannels() {
        return enabledchannels;
    }

    public void setenabledchannels(String enabledchannels) {
        this.enabledchannels = enabledchannels;
    }
}
