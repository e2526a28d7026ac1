/*
 * Holds the enable and disable flags of the setuniquereport command, fills them from dotted
 * command text and renders them back to text. The setters and FromString store each flag's value
 * and mark it present in _paramPresentDict. ToString emits a flag only when it is both marked
 * present and true, so a flag set to false produces no text. The constructor seeds both keys with
 * false, which ToString relies on when it unboxes the map entries.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Command_setuniquereport extends Command {
    public static final String commandName = "setuniquereport";
    private boolean enable;
    private boolean disable;
    /**
     * Records which flags were explicitly given; the only keys are "enable" and "disable".
     */
    private Map<String, Boolean> _paramPresentDict = new HashMap<>();

    public Command_setuniquereport() {
        _paramPresentDict.put("enable", false);
        _paramPresentDict.put("disable", false);

    }

    public boolean getenable() {
        return this.enable;
    }

    public void setenable(boolean enable) {
        this.enable = enable;
        _paramPresentDict.put("enable", true);
    }

    public boolean getdisable() {
        return this.disable;
    }

    public void setdisable(boolean disable) {
        this.disable = disable;
        _paramPresentDict.put("disable", true);
    }



    @Override
    public String getCommand() {
        return null;
    }

    @Override
    public String ToJsonString() {
        return null;
    }

    @Override
    public void FromJsonString(String json_str) {

    }

    public void FromString(String str) {
        String paramDelim = ".";
        String mainDelim = ",";
        // Only the text before the first comma is searched, split on literal dots (the backslash
        // escapes the regex dot); "setuniquereport.enable,x" gives the nodes "setuniquereport" and
        // "enable".
        String commandstring = str.split(mainDelim)[0];
        String[] node_val = commandstring.split("\\" + paramDelim);

        Boolean node_present = ZIOTCUtil.IsNodePresent(node_val, "enable");
        if (node_present) {
            _paramPresentDict.put("enable", true);
            this.enable = true;
        } else {
            this.enable = false;
        }

        node_present = ZIOTCUtil.IsNodePresent(node_val, "disable");
        if (node_present) {
            _paramPresentDict.put("disable", true);
            this.disable = true;
        } else {
            this.disable = false;
        }


    }

    public String ToString() {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(this.commandName.toLowerCase(Locale.ENGLISH));

        // Example: after FromString("setuniquereport.enable") this yields "setuniquereport
        // .enable"; the space before the dot comes from the append below.
        if (_paramPresentDict.get("enable")) {
            if (enable) {
                String format = ".enable";
                format = String.format(Locale.ENGLISH, "%s", format);
                strBuilder.append(" " + format);
            }
        }

        if (_paramPresentDict.get("disable")) {
            if (disable) {
                String format = ".disable";
                format = String.format(Locale.ENGLISH, "%s", format);
                strBuilder.append(" " + format);
            }
        }

        return strBuilder.toString();
    }

    @Override
    public String getCommandName() {
        return commandName;
    }

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_SETUNIQUEREPORT;
    }
}
