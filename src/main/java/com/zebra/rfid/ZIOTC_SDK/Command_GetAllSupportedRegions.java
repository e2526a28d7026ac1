/*
 * Carries no parameters: getCommand always returns the same cloud request, a GET on the
 * supported-region list path, and getCommandType tags it for callers that dispatch by type.
 */
package com.zebra.rfid.ZIOTC_SDK;

public class Command_GetAllSupportedRegions extends Command {
    public static final String cloudCommand = "GET:/cloud/supportedRegionList";
    public static final String commandName = "GetAllSupportedRegions";
    @Override
    public void FromJsonString(String jsonString) {
    }

    @Override
    public String getCommandName() {
        return commandName;
    }

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_GETALLSUPPORTEDREGIONS;
    }

    public String getCommand() {
        return cloudCommand;
    }
    @Override
    public String ToJsonString() {
        return null;
    }

}
