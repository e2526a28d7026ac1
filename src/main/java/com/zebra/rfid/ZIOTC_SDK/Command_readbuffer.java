/*
 * Models the readbuffer command with an optional hex password, word pointer, bit count and
 * criteria index, plus report and access configuration. Setters and FromString mark each supplied
 * parameter in a presence map. ToString writes the lowercased command name, any configuration
 * text, then each marked parameter in a fixed order. FromString gives the whole input to fresh
 * configuration objects and reads its own values only from the dot-separated pieces before the
 * first comma.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Command_readbuffer extends Command {
    public Param_ReportConfig ReportConfig;
    public Param_AccessConfig AccessConfig;
    private long Password;
    private int wordptr;
    private int bitcount;
    private short CriteriaIndex;
    /**
     * Presence flags keyed by exact parameter name. An explicitly set 0 still counts as present
     * and is written out.
     */
    private Map<String, Boolean> _paramPresentDict;
    public static final String commandName = "readbuffer";

    /**
     * Every key is seeded with false because ToString unboxes each lookup, and a missing key would
     * throw a NullPointerException.
     */
    public Command_readbuffer() {
        _paramPresentDict = new HashMap<>();
        _paramPresentDict.put("Password", false);
        _paramPresentDict.put("wordptr", false);
        _paramPresentDict.put("bitcount", false);
        _paramPresentDict.put("CriteriaIndex", false);
    }

    public void setPassword(long _Password) {
        _paramPresentDict.put("Password", true);
        this.Password = _Password;
    }

    public long getPassword() {
        return Password;
    }

    public void setwordptr(int _wordptr) {
        _paramPresentDict.put("wordptr", true);
        this.wordptr = _wordptr;
    }

    public int getwordptr() {
        return wordptr;
    }

    public void setbitcount(int _bitcount) {
        _paramPresentDict.put("bitcount", true);
        this.bitcount = _bitcount;
    }

    public int getbitcount() {
        return bitcount;
    }

    public void setCriteriaIndex(short _CriteriaIndex) {
        _paramPresentDict.put("CriteriaIndex", true);
        this.CriteriaIndex = _CriteriaIndex;
    }

    public short getCriteriaIndex() {
        return CriteriaIndex;
    }

    @Override
    public String getCommandName() {
        return commandName;
    }

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_READBUFFER;
    }


    /**
     * Earlier values survive a call: a node that is missing or blank leaves the matching field and
     * its flag untouched.
     */
    public void FromString(String pStr) {
        String[] retValues = pStr.split(",");
        // The escaped dot splits on a literal period; a bare dot would be treated as a regex
        // matching any character.
        String[] pnodes = retValues[0].split("\\.");

        ReportConfig = new Param_ReportConfig();
        ReportConfig.FromString(pStr);
        AccessConfig = new Param_AccessConfig();
        AccessConfig.FromString(pStr);

        String value = ZIOTCUtil.GetNodeValue(pnodes, "Password");
        if (!ZIOTCUtil.isNullOrBlank(value)) {
            // The "Hex" hint is paired with the hexadecimal output in ToString, so the password
            // keeps its base when read in and written back.
            Password = (long) ZIOTCUtil.ParseValueTypeFromString(value, "long", "Hex");
            _paramPresentDict.put("Password", true);
        }

        String obj0 = ZIOTCUtil.GetNodeValue(pnodes, "wordptr");
        if (!ZIOTCUtil.isNullOrBlank(obj0)) {
            wordptr = (int) ZIOTCUtil.ParseValueTypeFromString(obj0, "int", "");
            _paramPresentDict.put("wordptr", true);
        }
        obj0 = ZIOTCUtil.GetNodeValue(pnodes, "bitcount");
        if (!ZIOTCUtil.isNullOrBlank(obj0)) {
            bitcount = (int) ZIOTCUtil.ParseValueTypeFromString(obj0, "int", "");
            _paramPresentDict.put("bitcount", true);
        }
        obj0 = ZIOTCUtil.GetNodeValue(pnodes, "CriteriaIndex");
        if (!ZIOTCUtil.isNullOrBlank(obj0)) {
            CriteriaIndex = (short) ZIOTCUtil.ParseValueTypeFromString(obj0, "short", "");
            _paramPresentDict.put("CriteriaIndex", true);
        }

    }

    @Override
    public void FromJsonString(String pStr) {
    }

    /**
     * Example: a new object given setwordptr(2) and setbitcount(32), with no FromString call,
     * yields "readbuffer .wordptr 2 .bitcount 32". Names are lowercased and always appear in this
     * order.
     */
    public String ToString() {
        StringBuilder output = new StringBuilder();

        output.append(commandName.toLowerCase(Locale.ENGLISH));

        if (ReportConfig != null)
            output.append(ReportConfig.ToString());

        if (AccessConfig != null)
            output.append(AccessConfig.ToString());


        if (_paramPresentDict.get("Password")) {
            output.append(" " + ".Password".toLowerCase(Locale.ENGLISH) + " ");
            // %02X writes uppercase hex with no prefix and at least two digits, so 10 becomes
            // "0A".
            output.append(String.format("%02X", Password));
        }

        if (_paramPresentDict.get("wordptr")) {
            output.append(" " + ".wordptr".toLowerCase(Locale.ENGLISH) + " ");
            output.append(wordptr);
        }

        if (_paramPresentDict.get("bitcount")) {
            output.append(" " + ".bitcount".toLowerCase(Locale.ENGLISH) + " ");
            output.append(bitcount);
        }

        if (_paramPresentDict.get("CriteriaIndex")) {
            output.append(" " + ".CriteriaIndex".toLowerCase(Locale.ENGLISH) + " ");
            output.append(CriteriaIndex);
        }

        return output.toString();
    }

    @Override
    public String ToJsonString() {
        return null;
    }

    @Override
    public String getCommand() {
        return null;
    }
}
