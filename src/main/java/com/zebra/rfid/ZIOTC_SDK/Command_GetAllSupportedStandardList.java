/*
 * Describes the cloud request for the standards supported in one region; the region given to the
 * constructor is kept and appended by getCommand as a region query parameter.
 */
package com.zebra.rfid.ZIOTC_SDK;

public class Command_GetAllSupportedStandardList extends Command {
    public static final String cloudCommand = "GET:/cloud/supportedStandardList";
    public static final String commandName = "GetAllSupportedStandardList";
    private String regionName;

    public Command_GetAllSupportedStandardList(String _regionName)
    {
        regionName = _regionName;
    }

    public Command_GetAllSupportedStandardList()
    {
    }
    @Override
    public void FromJsonString(String jsonString) {
    }

    @Override
    public String getCommandName() {
        return commandName;
    }

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_GETALLSUPPORTEDSTANDARDLIST;
    }

    /**
     * Example: region "EU" gives "GET:/cloud/supportedStandardList?region=EU"; after the
     * no-argument constructor regionName is null and the concatenation inserts the text null.
     */
    public String getCommand() {
        return cloudCommand+"?region="+regionName;
    }

    public String getRegionName()
    {
        return regionName;
    }

    @Override
    public String ToJsonString() {
        return null;
    }
}
