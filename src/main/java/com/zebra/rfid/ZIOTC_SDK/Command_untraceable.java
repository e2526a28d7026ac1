/*
 * Holds the parameters of the untraceable command (a hex password, a criteria index and three
 * nested parameter objects) and converts them to and from dotted command text. FromString rebuilds
 * all three nested objects from the whole input, then reads Password and CriteriaIndex from the
 * part before the first comma. ToString writes the nested objects' text first and then the two
 * scalars, in that order. _paramPresentDict decides whether a scalar is written, so a field still
 * at its default is omitted unless a setter or the parser marked it.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Command_untraceable extends Command {
    public static final String commandName = "untraceable";
    private long Password;
    public Param_AccessConfig AccessConfig;
    public Param_ReportConfig ReportConfig;
    public Param_UntraceableConfig UntraceableConfig;
    private short CriteriaIndex;
    /**
     * Seeded with both keys in the constructor so that ToString's unboxed lookups always find an
     * entry.
     */
    private Map<String, Boolean> _paramPresentDict = new HashMap<>();

    public Command_untraceable() {
        _paramPresentDict.put("Password", false);
        _paramPresentDict.put("CriteriaIndex", false);

    }

    public long getPassword() {
        return this.Password;
    }

    public void setPassword(long Password) {
        this.Password = Password;
        _paramPresentDict.put("Password", true);
    }


    public short getCriteriaIndex() {
        return this.CriteriaIndex;
    }

    public void setCriteriaIndex(short CriteriaIndex) {
        this.CriteriaIndex = CriteriaIndex;
        _paramPresentDict.put("CriteriaIndex", true);
    }



    @Override
    public String getCommand() {
        return null;
    }

    @Override
    public String ToJsonString() {
        return null;
    }

    @Override
    public void FromJsonString(String json_str) {

    }

    public void FromString(String str) {
        String paramDelim = ".";
        String mainDelim = ",";
        String commandstring = str.split(mainDelim)[0];
        String[] node_val = commandstring.split("\\" + paramDelim);

        // Each call replaces the nested objects with fresh ones, and they receive the full input,
        // including any text after the first comma, unlike the scalars below.
        this.ReportConfig = new Param_ReportConfig();
        this.ReportConfig.FromString(str);

        this.AccessConfig = new Param_AccessConfig();
        this.AccessConfig.FromString(str);

        this.UntraceableConfig = new Param_UntraceableConfig();
        this.UntraceableConfig.FromString(str);


        String pString = ZIOTCUtil.GetNodeValue(node_val, "Password");
        // A missing or blank value leaves the previous Password and its present mark unchanged;
        // the same holds for CriteriaIndex below.
        if (!ZIOTCUtil.isNullOrBlank(pString)) {
            // The value is read as hexadecimal, matching the hex output of ToString.
            this.Password = (long)ZIOTCUtil.ParseValueTypeFromString(pString, "long", "Hex");
            _paramPresentDict.put("Password", true);
        }


        pString = ZIOTCUtil.GetNodeValue(node_val, "CriteriaIndex");
        if (!ZIOTCUtil.isNullOrBlank(pString)) {
            this.CriteriaIndex = (short)ZIOTCUtil.ParseValueTypeFromString(pString, "short", "");
            _paramPresentDict.put("CriteriaIndex", true);
        }


    }

    public String ToString() {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(this.commandName.toLowerCase(Locale.ENGLISH));

        // The nested objects are null until FromString runs or a caller assigns them; null ones
        // are simply skipped.
        if (ReportConfig != null)
            strBuilder.append(this.ReportConfig.ToString());

        if (AccessConfig != null)
            strBuilder.append(this.AccessConfig.ToString());

        if (UntraceableConfig != null)
            strBuilder.append(this.UntraceableConfig.ToString());


        if (_paramPresentDict.get("Password")) {
            String format = String.format(Locale.ENGLISH, "%s", ".Password");
            strBuilder.append(" " + format + " ");
            // Written as uppercase hex padded to at least two digits: Password 10 becomes
            // ".Password 0A", and 0xABCDEF becomes ".Password ABCDEF".
            format = String.format(Locale.ENGLISH, "%02X", Password);
            strBuilder.append(format);
        }


        if (_paramPresentDict.get("CriteriaIndex")) {
            String format = String.format(Locale.ENGLISH, "%s", ".CriteriaIndex");
            strBuilder.append(" " + format + " ");
            // CriteriaIndex is written in decimal, so index 3 gives ".CriteriaIndex 3".
            format = String.format(Locale.ENGLISH, "%d", CriteriaIndex);
            strBuilder.append(format);
        }


        return strBuilder.toString();
    }

    @Override
    public String getCommandName() {
        return commandName;
    }

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_UNTRACEABLE;
    }
}
