/*
 * Builds and reads the text form of the stop trigger command, keeping each option's value in a
 * field and, in the present set, the lower-cased names of options a setter or FromString touched.
 * ToString writes only those names, in a fixed order, so an option never touched stays off the
 * wire. Setters add to present and FromString adds the nodes it finds, but nothing removes a name,
 * so once touched an option stays eligible for output for the object's lifetime. Flags need
 * presence and true; counts and the timeout need presence alone.
 */
package com.zebra.ASCII_SDK;

import com.zebra.rfid.ZIOTC_SDK.COMMAND_TYPE;
import com.zebra.rfid.ZIOTC_SDK.Command;
import com.zebra.rfid.ZIOTC_SDK.ENUM_TRIGGER_ID;
import com.zebra.rfid.ZIOTC_SDK.ZIOTCUtil;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Stop trigger of the text protocol. Its trigger type is the handheld trigger event (press or
 * release, ".triggertype 0|1"), where the cloud command of the same name carries an API stop
 * trigger type. Flags set to true are written as bare nodes, counts and the timeout as values.
 */
public class Command_SetStopTrigger extends Command {
    public static final String commandName = "SetStopTrigger";

    /** Names of the options set or read, lower-cased as on the wire. */
    private final Set<String> present = new HashSet<>();

    /**
     * Each name in present matches one of these fields; a flag set back to false stays in present
     * but is then skipped by flag.
     */
    private boolean StopOnHandHeldTrigger;
    private boolean IgnoreHandHeldTrigger;
    private ENUM_TRIGGER_ID TriggerType;
    private boolean EnableStopOntagcount;
    private boolean DisableStopOntagcount;
    private long StopTagCount;
    private boolean EnableStopOnTimeout;
    private boolean DisableStopOnTimeout;
    private long StopTimeout;
    private boolean EnableStopOnInventoryCount;
    private boolean DisableStoponInventoryCount;
    private long StopInventoryCount;
    private boolean enableStopOnAccessCount;
    private boolean DisableStopOnAccessCount;
    private int StopAccessCount;

    /**
     * Output order comes from the lines below, not from the order of setter calls:
     * setStopTagCount(5) then setEnableStopOntagcount(true) gives "setstoptrigger
     * .enablestopontagcount .stoptagcount 5".
     */
    @Override
    public String ToString() {
        StringBuilder sb = new StringBuilder(commandName.toLowerCase(Locale.ENGLISH));
        flag(sb, "stoponhandheldtrigger", StopOnHandHeldTrigger);
        flag(sb, "ignorehandheldtrigger", IgnoreHandHeldTrigger);
        // The trigger type also needs a non-null value, so setTriggerType(null) marks it present
        // but writes nothing.
        if (present.contains("triggertype") && TriggerType != null) {
            sb.append(" .triggertype ").append(TriggerType.getEnumValue());
        }
        flag(sb, "enablestopontagcount", EnableStopOntagcount);
        flag(sb, "disablestopontagcount", DisableStopOntagcount);
        value(sb, "stoptagcount", StopTagCount);
        flag(sb, "enablestopontimeout", EnableStopOnTimeout);
        flag(sb, "disablestopontimeout", DisableStopOnTimeout);
        value(sb, "stoptimeout", StopTimeout);
        flag(sb, "enablestoponinventorycount", EnableStopOnInventoryCount);
        flag(sb, "disablestoponinventorycount", DisableStoponInventoryCount);
        value(sb, "stopinventorycount", StopInventoryCount);
        flag(sb, "enablestoponaccesscount", enableStopOnAccessCount);
        flag(sb, "disablestoponaccesscount", DisableStopOnAccessCount);
        value(sb, "stopaccesscount", StopAccessCount);
        return sb.toString();
    }

    /**
     * Writes a bare node only for an option that is both present and true; a present false option
     * leaves no trace, as these flags have no written false form here.
     */
    private void flag(StringBuilder sb, String name, boolean set) {
        if (present.contains(name) && set) {
            sb.append(" .").append(name);
        }
    }

    /**
     * Writes the number whenever the option is present, even at zero, so setStopTimeout(0) sends "
     * .stoptimeout 0".
     */
    private void value(StringBuilder sb, String name, long value) {
        if (present.contains(name)) {
            sb.append(" .").append(name).append(' ').append(value);
        }
    }

    /** Reads a settings echo; a flag is true when its node is there, false otherwise. */
    @Override
    public void FromString(String s) {
        // Only the text before the first comma is read; it is then cut at each '.' into the nodes
        // the ZIOTCUtil lookups search.
        String[] nodes = s.split(",")[0].split("\\.");
        StopOnHandHeldTrigger = read(nodes, "stoponhandheldtrigger");
        IgnoreHandHeldTrigger = read(nodes, "ignorehandheldtrigger");
        String v = ZIOTCUtil.GetNodeValue(nodes, "triggertype");
        // A missing or blank trigger type leaves the current one and its presence as they were.
        if (!ZIOTCUtil.isNullOrBlank(v)) {
            TriggerType = ENUM_TRIGGER_ID.getEnum(v);
            present.add("triggertype");
        }
        EnableStopOntagcount = read(nodes, "enablestopontagcount");
        DisableStopOntagcount = read(nodes, "disablestopontagcount");
        StopTagCount = read(nodes, "stoptagcount", StopTagCount);
        EnableStopOnTimeout = read(nodes, "enablestopontimeout");
        DisableStopOnTimeout = read(nodes, "disablestopontimeout");
        StopTimeout = read(nodes, "stoptimeout", StopTimeout);
        EnableStopOnInventoryCount = read(nodes, "enablestoponinventorycount");
        DisableStoponInventoryCount = read(nodes, "disablestoponinventorycount");
        StopInventoryCount = read(nodes, "stopinventorycount", StopInventoryCount);
        enableStopOnAccessCount = read(nodes, "enablestoponaccesscount");
        DisableStopOnAccessCount = read(nodes, "disablestoponaccesscount");
        // The current value, widened to long, is the fallback when the node is absent, and the
        // parsed long is cast back to the int field.
        StopAccessCount = (int) read(nodes, "stopaccesscount", StopAccessCount);
    }

    /**
     * Flag reader: returns whether the node is there and marks it present only then, so an absent
     * flag becomes false without dropping a presence recorded earlier.
     */
    private boolean read(String[] nodes, String name) {
        boolean set = ZIOTCUtil.IsNodePresent(nodes, name);
        if (set) {
            present.add(name);
        }
        return set;
    }

    /**
     * Value reader: an absent or blank node returns old, so the field and its presence stay
     * unchanged; otherwise the name becomes present and the text is parsed as a decimal long.
     */
    private long read(String[] nodes, String name, long old) {
        String v = ZIOTCUtil.GetNodeValue(nodes, name);
        if (ZIOTCUtil.isNullOrBlank(v)) {
            return old;
        }
        present.add(name);
        // Long.parseLong throws NumberFormatException on non-decimal text, leaving the fields
        // already read by this FromString updated.
        return Long.parseLong(v);
    }

    @Override
    public String getCommandName() {
        return commandName;
    }

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_SETSTOPTRIGGER;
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

    public boolean getStopOnHandHeldTrigger() {
        return StopOnHandHeldTrigger;
    }

    /**
     * Every setter marks its option present even for false or 0; a false flag is then still
     * skipped, while a 0 value is sent.
     */
    public void setStopOnHandHeldTrigger(boolean value) {
        present.add("stoponhandheldtrigger");
        StopOnHandHeldTrigger = value;
    }

    public boolean getIgnoreHandHeldTrigger() {
        return IgnoreHandHeldTrigger;
    }

    public void setIgnoreHandHeldTrigger(boolean value) {
        present.add("ignorehandheldtrigger");
        IgnoreHandHeldTrigger = value;
    }

    public ENUM_TRIGGER_ID getTriggerType() {
        return TriggerType;
    }

    public void setTriggerType(ENUM_TRIGGER_ID value) {
        present.add("triggertype");
        TriggerType = value;
    }

    public boolean getEnableStopOntagcount() {
        return EnableStopOntagcount;
    }

    public void setEnableStopOntagcount(boolean value) {
        present.add("enablestopontagcount");
        EnableStopOntagcount = value;
    }

    public void setDisableStopOntagcount(boolean value) {
        present.add("disablestopontagcount");
        DisableStopOntagcount = value;
    }

    public long getStopTagCount() {
        return StopTagCount;
    }

    public void setStopTagCount(long value) {
        present.add("stoptagcount");
        StopTagCount = value;
    }

    public boolean getEnableStopOnTimeout() {
        return EnableStopOnTimeout;
    }

    public void setEnableStopOnTimeout(boolean value) {
        present.add("enablestopontimeout");
        EnableStopOnTimeout = value;
    }

    public void setDisableStopOnTimeout(boolean value) {
        present.add("disablestopontimeout");
        DisableStopOnTimeout = value;
    }

    public long getStopTimeout() {
        return StopTimeout;
    }

    public void setStopTimeout(long value) {
        present.add("stoptimeout");
        StopTimeout = value;
    }

    public boolean getEnableStopOnInventoryCount() {
        return EnableStopOnInventoryCount;
    }

    public void setEnableStopOnInventoryCount(boolean value) {
        present.add("enablestoponinventorycount");
        EnableStopOnInventoryCount = value;
    }

    public void setDisableStoponInventoryCount(boolean value) {
        present.add("disablestoponinventorycount");
        DisableStoponInventoryCount = value;
    }

    public long getStopInventoryCount() {
        return StopInventoryCount;
    }

    public void setStopInventoryCount(long value) {
        present.add("stopinventorycount");
        StopInventoryCount = value;
    }

    public boolean getenableStopOnAccessCount() {
        return enableStopOnAccessCount;
    }

    public void setenableStopOnAccessCount(boolean value) {
        present.add("enablestoponaccesscount");
        enableStopOnAccessCount = value;
    }

    public void setDisableStopOnAccessCount(boolean value) {
        present.add("disablestoponaccesscount");
        DisableStopOnAccessCount = value;
    }

    public int getStopAccessCount() {
        return StopAccessCount;
    }

    public void setStopAccessCount(int value) {
        present.add("stopaccesscount");
        StopAccessCount = value;
    }
}
