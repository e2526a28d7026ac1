package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Cloud request for the current region; in the text protocol, "getregion .region <code>" asks for
 * that region's channels and whether hopping can be set.
 */
public class Command_GetRegion extends Command {
    public static final String cloudCommand = "GET:/cloud/region";
    public static final String commandName = "GetRegion";
    private Map<String, Boolean> _paramPresentDict = new HashMap();
    private String region;

    public Command_GetRegion() {
        this._paramPresentDict.put("region", Boolean.valueOf(false));
    }

    @Override
    public void FromJsonString(String jsonString) {
    }

    /**
     * Parsing does nothing here, so the region is set only through setregion.
     */
    public void FromString(String str) {
    }

    @Override
    public String ToJsonString() {
        return null;
    }

    /**
     * Text form: "getregion", with " .region <code>" when a region was set.
     */
    public String ToString() {
        StringBuilder sb = new StringBuilder(commandName.toLowerCase(Locale.ENGLISH));
        if (this._paramPresentDict.get("region")) {
            sb.append(" .region ").append(this.region);
        }
        return sb.toString();
    }

    @Override
    public String getCommandName() {
        return commandName;
    }

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_GETREGION;
    }

    public String getCommand() {
        return cloudCommand;
    }

    public String getregion() {
        return this.region;
    }

    /**
     * The stored region and its presence flag do not change getCommand, which stays the fixed
     * path.
     */
    public void setregion(String region) {
        this._paramPresentDict.put("region", Boolean.valueOf(true));
        this.region = region;
    }
}
