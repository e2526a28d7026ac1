/*
 * Models the crypto command as optional parameters that can be set directly or parsed from command
 * text, then turned back into text. A presence map records which parameters were set or parsed,
 * and ToString emits only those, in a fixed order, after the lowercased command name and any
 * report and access configuration text. FromString rebuilds the report and access configuration
 * from the whole input, then reads its own parameters from the dot-separated pieces before the
 * first comma. Password is read and written in hexadecimal; the other numbers are written in
 * decimal.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Command_crypto extends Command {
    /**
     * Null until FromString runs or a caller assigns them; ToString appends their text only when
     * non-null.
     */
    public Param_ReportConfig ReportConfig;
    public Param_AccessConfig AccessConfig;
    private long Password;
    private int KeyId;
    private boolean IncCustom;
    private boolean ExcCustom;
    private String Challenge;
    private int Profile;
    private int bc;
    private int ProtMode;
    private int Offset;
    private short CriteriaIndex;
    /**
     * Presence flags keyed by exact parameter name. ToString tests these flags, not the field
     * values, so a value explicitly set to 0 is still emitted.
     */
    private Map<String, Boolean> _paramPresentDict;
    public static final String commandName = "crypto";

    /**
     * Every key is seeded with false because ToString unboxes each lookup, and an unseeded key
     * would give null and throw a NullPointerException.
     */
    public Command_crypto() {
        _paramPresentDict = new HashMap<>();
        _paramPresentDict.put("Password", false);
        _paramPresentDict.put("KeyId", false);
        _paramPresentDict.put("IncCustom", false);
        _paramPresentDict.put("ExcCustom", false);
        _paramPresentDict.put("Challenge", false);
        _paramPresentDict.put("Profile", false);
        _paramPresentDict.put("bc", false);
        _paramPresentDict.put("ProtMode", false);
        _paramPresentDict.put("Offset", false);
        _paramPresentDict.put("CriteriaIndex", false);
    }

    public void setPassword(long _Password) {
        _paramPresentDict.put("Password", true);
        this.Password = _Password;
    }

    public long getPassword() {
        return Password;
    }

    public void setKeyId(int _KeyId) {
        _paramPresentDict.put("KeyId", true);
        this.KeyId = _KeyId;
    }

    public int getKeyId() {
        return KeyId;
    }

    /**
     * Marking present does not force output: IncCustom set to false is flagged present, yet
     * ToString writes nothing for it.
     */
    public void setIncCustom(boolean _IncCustom) {
        _paramPresentDict.put("IncCustom", true);
        this.IncCustom = _IncCustom;
    }

    public boolean getIncCustom() {
        return IncCustom;
    }

    public void setExcCustom(boolean _ExcCustom) {
        _paramPresentDict.put("ExcCustom", true);
        this.ExcCustom = _ExcCustom;
    }

    public boolean getExcCustom() {
        return ExcCustom;
    }

    public void setChallenge(String _Challenge) {
        _paramPresentDict.put("Challenge", true);
        this.Challenge = _Challenge;
    }

    public String getChallenge() {
        return Challenge;
    }

    public void setProfile(int _Profile) {
        _paramPresentDict.put("Profile", true);
        this.Profile = _Profile;
    }

    public int getProfile() {
        return Profile;
    }

    public void setbc(int _bc) {
        _paramPresentDict.put("bc", true);
        this.bc = _bc;
    }

    public int getbc() {
        return bc;
    }

    public void setProtMode(int _ProtMode) {
        _paramPresentDict.put("ProtMode", true);
        this.ProtMode = _ProtMode;
    }

    public int getProtMode() {
        return ProtMode;
    }

    public void setOffset(int _Offset) {
        _paramPresentDict.put("Offset", true);
        this.Offset = _Offset;
    }

    public int getOffset() {
        return Offset;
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
        return COMMAND_TYPE.COMMAND_CRYPTO;
    }


    /**
     * Earlier state is not cleared. Value parameters whose node is missing or blank keep their
     * prior value and flag. IncCustom and ExcCustom are reset to false when absent, while their
     * flags are left unchanged.
     */
    public void FromString(String pStr) {
        // Own parameters come only from the text before the first comma, split on literal dots;
        // the escaped dot is needed because a bare dot in a regex matches any character.
        String[] retValues = pStr.split(",");
        String[] pnodes = retValues[0].split("\\.");

        // Both configuration objects are replaced on every call and parse the whole string,
        // including any text after the first comma.
        ReportConfig = new Param_ReportConfig();
        ReportConfig.FromString(pStr);
        AccessConfig = new Param_AccessConfig();
        AccessConfig.FromString(pStr);

        String value = ZIOTCUtil.GetNodeValue(pnodes, "Password");
        if (!ZIOTCUtil.isNullOrBlank(value)) {
            // The "Hex" hint is passed here, matching the hexadecimal form ToString writes, so a
            // password read in and written back keeps its base.
            Password = (long) ZIOTCUtil.ParseValueTypeFromString(value, "long", "Hex");
            _paramPresentDict.put("Password", true);
        }

        String obj0 = ZIOTCUtil.GetNodeValue(pnodes, "KeyId");
        if (!ZIOTCUtil.isNullOrBlank(obj0)) {
            KeyId = (int) ZIOTCUtil.ParseValueTypeFromString(obj0, "int", "");
            _paramPresentDict.put("KeyId", true);
        }
        // The two custom switches are checked independently; if both nodes are present, both
        // become true and both are emitted.
        if (ZIOTCUtil.IsNodePresent(pnodes, "IncCustom")) {
            _paramPresentDict.put("IncCustom", true);
            IncCustom = true;
        } else {
            IncCustom = false;
        }

        if (ZIOTCUtil.IsNodePresent(pnodes, "ExcCustom")) {
            _paramPresentDict.put("ExcCustom", true);
            ExcCustom = true;
        } else {
            ExcCustom = false;
        }

        // Challenge is kept as the raw text of its node and is only taken when that text is
        // non-blank.
        value = ZIOTCUtil.GetNodeValue(pnodes, "Challenge");
        if (!ZIOTCUtil.isNullOrBlank(value)) {
            Challenge = value;
            _paramPresentDict.put("Challenge", true);
        }

        obj0 = ZIOTCUtil.GetNodeValue(pnodes, "Profile");
        if (!ZIOTCUtil.isNullOrBlank(obj0)) {
            Profile = (int) ZIOTCUtil.ParseValueTypeFromString(obj0, "int", "");
            _paramPresentDict.put("Profile", true);
        }
        obj0 = ZIOTCUtil.GetNodeValue(pnodes, "bc");
        if (!ZIOTCUtil.isNullOrBlank(obj0)) {
            bc = (int) ZIOTCUtil.ParseValueTypeFromString(obj0, "int", "");
            _paramPresentDict.put("bc", true);
        }
        obj0 = ZIOTCUtil.GetNodeValue(pnodes, "ProtMode");
        if (!ZIOTCUtil.isNullOrBlank(obj0)) {
            ProtMode = (int) ZIOTCUtil.ParseValueTypeFromString(obj0, "int", "");
            _paramPresentDict.put("ProtMode", true);
        }
        obj0 = ZIOTCUtil.GetNodeValue(pnodes, "Offset");
        if (!ZIOTCUtil.isNullOrBlank(obj0)) {
            Offset = (int) ZIOTCUtil.ParseValueTypeFromString(obj0, "int", "");
            _paramPresentDict.put("Offset", true);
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
     * Example: a new object given setPassword(0x1234ABCDL) and setKeyId(1), with no FromString
     * call, yields "crypto .password 1234ABCD .keyid 1". Parameter names are lowercased and appear
     * in this fixed order regardless of the order they were set in.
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
            // %02X gives uppercase hex with no prefix, padded to at least two digits: 5 becomes
            // "05" and 255 becomes "FF". A negative long prints as its 16-digit two's-complement
            // form, so -1 becomes "FFFFFFFFFFFFFFFF".
            output.append(String.format("%02X", Password));
        }

        if (_paramPresentDict.get("KeyId")) {
            output.append(" " + ".KeyId".toLowerCase(Locale.ENGLISH) + " ");
            output.append(KeyId);
        }
        // A switch is written as a bare name and only when it is both flagged present and true.
        if (_paramPresentDict.get("IncCustom"))
            if (IncCustom) {
                output.append(" " + ".IncCustom".toLowerCase(Locale.ENGLISH));
            }

        if (_paramPresentDict.get("ExcCustom"))
            if (ExcCustom) {
                output.append(" " + ".ExcCustom".toLowerCase(Locale.ENGLISH));
            }

        // A null Challenge stored through setChallenge is appended as the text null.
        if (_paramPresentDict.get("Challenge")) {
            output.append(" " + ".Challenge".toLowerCase(Locale.ENGLISH) + " ");
            output.append(Challenge);
        }

        if (_paramPresentDict.get("Profile")) {
            output.append(" " + ".Profile".toLowerCase(Locale.ENGLISH) + " ");
            output.append(Profile);
        }

        if (_paramPresentDict.get("bc")) {
            output.append(" " + ".bc".toLowerCase(Locale.ENGLISH) + " ");
            output.append(bc);
        }

        if (_paramPresentDict.get("ProtMode")) {
            output.append(" " + ".ProtMode".toLowerCase(Locale.ENGLISH) + " ");
            output.append(ProtMode);
        }

        if (_paramPresentDict.get("Offset")) {
            output.append(" " + ".Offset".toLowerCase(Locale.ENGLISH) + " ");
            output.append(Offset);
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
