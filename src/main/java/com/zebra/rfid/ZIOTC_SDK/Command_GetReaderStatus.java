/*
 * Describes the parameterless cloud request for reader status: getCommand returns a fixed GET
 * path. The command name is GetStatus rather than the class name, and getCommandType reports
 * COMMAND_GETSTATUS.
 */
package com.zebra.rfid.ZIOTC_SDK;

public class Command_GetReaderStatus extends Command {
    public static final String cloudCommand = "GET:/cloud/status";
    public static final String commandName = "GetStatus";
    @Override
    public void FromJsonString(String jsonString) {
    }

    @Override
    public String getCommandName() {
        return commandName;
    }

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_GETSTATUS;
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
