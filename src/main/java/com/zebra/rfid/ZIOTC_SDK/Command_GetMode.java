/*
 * Describes the cloud request that reads the current mode. getCommand returns a fixed GET path and
 * appends a verbose=true query once setVerbose has been called.
 */
package com.zebra.rfid.ZIOTC_SDK;

public class Command_GetMode extends Command {
    public static final String cloudCommand = "GET:/cloud/mode";
    public static final String commandName = "Getmode";
    private boolean verbose = false;

    @Override
    public void FromJsonString(String jsonString) {
    }

    @Override
    public String getCommandName() {
        return commandName;
    }

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_GETMODE;
    }

    @Override
    public String getCommand() {
        if(verbose){
            return cloudCommand + "?verbose=true";
        }
        return cloudCommand;
    }

    /**
     * A one-way switch: nothing on this instance turns verbose back off, so every later getCommand
     * call includes the query.
     */
    public void setVerbose()
    {
        verbose = true;
    }

    @Override
    public String ToJsonString() {
        return null;
    }

}
