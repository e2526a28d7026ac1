/*
 * Holds one optional integer attribute number and converts it to and from the text command form.
 * FromString looks for an attnum node in the first comma-separated segment, parses it through
 * ZIOTCUtil as an int and flags it present. setattnum flags it too, and ToString appends the
 * number only when the flag is set.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Command_GetAttrInfo extends Command {
    /**
     * Stays 0 until parsed or set; only emitted when the attnum presence flag is true.
     */
    private int attnum;
    public static final String commandName = "GetAttrInfo";
    private Map<String, Boolean> _paramPresentDict = new HashMap();

    public Command_GetAttrInfo() {
        this._paramPresentDict.put("attnum", Boolean.valueOf(false));
    }

    @Override
    public void FromJsonString(String jsonString) {
    }

    public void FromString(String str) {
        String num = ZIOTCUtil.GetNodeValue(str.split(",")[0].split("\\."), "attnum");
        if (!ZIOTCUtil.isNullOrBlank(num)) {
            // The parse result is cast to Integer and unboxed, so the utility has to return an
            // Integer for the "int" type.
            this.attnum = ((Integer) ZIOTCUtil.ParseValueTypeFromString(num, "int", "")).intValue();
            this._paramPresentDict.put("attnum", Boolean.valueOf(true));
        }
    }

    @Override
    public String ToJsonString() {
        return null;
    }

    public String ToString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getCommandName().toString().toLowerCase(Locale.ENGLISH));
        if (this._paramPresentDict.get("attnum").booleanValue()) {
            // Example: attnum 5 renders "getattrinfo .attnum 5"; with no attnum flagged the output
            // is just "getattrinfo".
            sb.append(String.format(" .%1$s ", new Object[]{"attnum"}));
            sb.append(this.attnum);
        }
        return sb.toString();
    }

    @Override
    public String getCommandName() {
        return commandName;
    }

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_GETATTRINFO;
    }

    public String getCommand() {
        return null;
    }

    public int getattnum() {
        return this.attnum;
    }

    public void setattnum(int attnum) {
        this._paramPresentDict.put("attnum", Boolean.valueOf(true));
        this.attnum = attnum;
    }
}
