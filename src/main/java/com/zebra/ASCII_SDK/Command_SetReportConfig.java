/*
 * Builds the "setreportconfig" line by appending the node text of its Param_ReportConfig, and
 * reads a line back into a fresh one.
 */
package com.zebra.ASCII_SDK;

import com.zebra.rfid.ZIOTC_SDK.COMMAND_TYPE;
import com.zebra.rfid.ZIOTC_SDK.Command;

import java.util.Locale;

/**
 * "setreportconfig" followed by the include/exclude nodes of its report configuration.
 */
public class Command_SetReportConfig extends Command {
    public static final String commandName = "SetReportConfig";

    /** Skipped by ToString when null; FromString always replaces it. */
    public Param_ReportConfig ReportConfig;

    @Override
    public String ToString() {
        String name = commandName.toLowerCase(Locale.ENGLISH);
        // Param_ReportConfig.ToString starts each node with a space, so plain concatenation yields
        // "setreportconfig .incpc"; with no config only the name is sent.
        return ReportConfig == null ? name : name + ReportConfig.ToString();
    }

    @Override
    public void FromString(String s) {
        // A new config every time, so nodes from an earlier read or setter never carry over.
        ReportConfig = new Param_ReportConfig();
        ReportConfig.FromString(s);
    }

    @Override
    public String getCommandName() {
        return commandName;
    }

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_SETREPORTCONFIG;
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
}
