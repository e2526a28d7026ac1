/*
 * Describes the parameterless cloud request for version information: getCommand returns a fixed
 * GET path and getCommandType identifies the command for dispatch.
 */
package com.zebra.rfid.ZIOTC_SDK;

public class Command_GetVersionInfo extends Command {
    public static final String cloudCommand = "GET:/cloud/version";
    public static final String commandName = "GetVersionInfo";
    @Override
    public void FromJsonString(String jsonString) {
    }

    @Override
    public String getCommandName() {
        return commandName;
    }

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_GETVERSIONINFO;
    }

    @Override
    public String getCommand() {
        return cloudCommand;
    }

    @Override
    public String ToJsonString() {
        return null;
    }

}
