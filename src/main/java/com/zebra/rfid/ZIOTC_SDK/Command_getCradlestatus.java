/*
 * Represents the getcradlestatus command, which has no settable parameters. FromString sets a
 * single cradle flag when a "cradle" node appears among the dot-separated pieces before the first
 * comma. ToString always produces "getcradlestatus .cradle", whatever that flag holds.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Command_getCradlestatus extends Command {
    private boolean cradleStatus;
    private Map<String, Boolean> _paramPresentDict;
    public static final String commandName = "getcradlestatus";

    public Command_getCradlestatus() {
        _paramPresentDict = new HashMap<>();
    }

    public boolean getCradlestatus() {
        return cradleStatus;
    }

    @Override
    public String getCommandName() {
        return commandName;
    }

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.CRADLE_STATUS;
    }


    public void FromString(String pStr) {
        String[] retValues = pStr.split(",");
        String[] pnodes = retValues[0].split("\\.");

        // A missing node resets the flag to false, so each parse fully replaces the previous
        // status.
        if (ZIOTCUtil.IsNodePresent(pnodes, "cradle")) {
            cradleStatus = true;
        } else {
            cradleStatus = false;
        }

    }

    @Override
    public void FromJsonString(String pStr) {
    }

    public String ToString() {
        StringBuilder output = new StringBuilder();

        output.append(commandName.toLowerCase(Locale.ENGLISH));
        output.append(" " + ".cradle".toLowerCase(Locale.ENGLISH));

        return output.toString();
    }

    @Override
    public String ToJsonString() {
        return null;
    }

    @Override
    public String getCommand() {
        return null;
    }
}
