/*
 * Describes the parameterless cloud request that reads the gpo state: getCommand returns a fixed
 * GET path and getCommandType identifies the command for dispatch.
 */
package com.zebra.rfid.ZIOTC_SDK;

public class Command_GetGpoState extends Command {
    public static final String cloudCommand = "GET:/cloud/gpo";
    public static final String commandName = "GetGpoState";

    @Override
    public void FromJsonString(String jsonString) {
    }

    @Override
    public String getCommandName() {
        return commandName;
    }

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_GETGPOSTATE;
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
