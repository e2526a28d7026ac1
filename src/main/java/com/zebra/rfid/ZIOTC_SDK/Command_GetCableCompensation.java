/*
 * Describes the cloud request that reads cable-loss compensation: getCommand returns a fixed GET
 * path and getCommandType tags it for dispatch. The command name matches the last path segment
 * rather than the class name.
 */
package com.zebra.rfid.ZIOTC_SDK;

public class Command_GetCableCompensation extends Command {
    public static final String cloudCommand = "GET:/cloud/cableLossCompensation";
    public static final String commandName = "cableLossCompensation";
    @Override
    public void FromJsonString(String jsonString) {
    }

    @Override
    public String getCommandName() {
        return commandName;
    }

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_GETCABLELOSSCOMPENSATION;
    }

    public String getCommand() {
        return cloudCommand;
    }

    @Override
    public String ToJsonString() {
        return null;
    }

}
