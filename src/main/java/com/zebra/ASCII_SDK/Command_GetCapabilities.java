/*
 * Names the capabilities request of the text protocol; with no options it holds no state and
 * reports itself as a NON_CONFIG command.
 */
package com.zebra.ASCII_SDK;

import com.zebra.rfid.ZIOTC_SDK.COMMAND_TYPE;
import com.zebra.rfid.ZIOTC_SDK.Command;

/**
 * Asks the reader for its capabilities ("getcapabilities"); it has no options. The reply is a
 * Name/Value table.
 */
public class Command_GetCapabilities extends Command {
    public static final String commandName = "GetCapabilities";

    @Override
    public String getCommandName() {
        return commandName;
    }

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.NON_CONFIG;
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
