/*
 * Describes a parameterless cloud request whose getCommand returns a GET on the cloud config path
 * rather than a path of its own; getCommandType marks it as the supported link profiles query.
 */
package com.zebra.rfid.ZIOTC_SDK;

public class Command_GetSupportedLinkprofiles extends Command {
    public static final String cloudCommand = "GET:/cloud/config";
    public static final String commandName = "GetSupportedLinkprofiles";
    @Override
    public void FromJsonString(String jsonString) {
    }

    @Override
    public String getCommandName() {
        return commandName;
    }

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_GETSUPPORTEDLINKPROFILES;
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
