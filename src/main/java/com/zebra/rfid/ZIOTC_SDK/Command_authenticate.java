/*
 * Models the authenticate command as a set of optional parameters that can be filled by setters or
 * parsed from command text, then written back out as text. Each setter and each successful parse
 * marks that parameter's name in a presence map. ToString writes only the marked parameters, in a
 * fixed order, after the lowercased command name and any report and access configuration text.
 * FromString builds fresh report and access configuration objects from the whole input, but looks
 * for its own parameters only in the dot-separated pieces before the first comma.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Command_authenticate extends Command {
    private short CriteriaIndex;
    private short csi;
    private boolean ExcrespLen;
    private boolean IncrespLen;
    private String MsgData;
    private int MsgLen;
    /**
     * Both configuration objects stay null until FromString runs or a caller assigns them, and
     * ToString skips whichever is null.
     */
    public Param_ReportConfig ReportConfig;
    public Param_AccessConfig AccessConfig;
    private boolean SentResp;
    private boolean StoreResp;
    private int RespLength;
    /**
     * Presence flags keyed by exact parameter name. ToString checks these rather than the field
     * values, so an explicitly set 0 is still written out.
     */
    private Map<String, Boolean> _paramPresentDict;
    public static final String commandName = "authenticate";

    /**
     * Every key is seeded with false because ToString unboxes each lookup, and a missing key would
     * return null and throw a NullPointerException.
     */
    public Command_authenticate() {
        _paramPresentDict = new HashMap<>();
        _paramPresentDict.put("MsgData", false);
        _paramPresentDict.put("MsgLen", false);
        _paramPresentDict.put("RespLength", false);
        _paramPresentDict.put("csi", false);
        _paramPresentDict.put("SentResp", false);
        _paramPresentDict.put("StoreResp", false);
        _paramPresentDict.put("IncrespLen", false);
        _paramPresentDict.put("ExcrespLen", false);
        _paramPresentDict.put("CriteriaIndex", false);
    }

    public void setMsgData(String _MsgData) {
        _paramPresentDict.put("MsgData", true);
        this.MsgData = _MsgData;
    }

    public String getMsgData() {
        return MsgData;
    }

    public void setMsgLen(int _MsgLen) {
        _paramPresentDict.put("MsgLen", true);
        this.MsgLen = _MsgLen;
    }

    public int getMsgLen() {
        return MsgLen;
    }

    public void setRespLength(int _RespLength) {
        _paramPresentDict.put("RespLength", true);
        this.RespLength = _RespLength;
    }

    public int getRespLength() {
        return RespLength;
    }

    public void setcsi(short _csi) {
        _paramPresentDict.put("csi", true);
        this.csi = _csi;
    }

    public short getcsi() {
        return csi;
    }

    /**
     * The flag is marked present even for false, yet ToString writes .sentresp only when the value
     * is true, so setSentResp(false) produces no output.
     */
    public void setSentResp(boolean _SentResp) {
        _paramPresentDict.put("SentResp", true);
        this.SentResp = _SentResp;
    }

    public boolean getSentResp() {
        return SentResp;
    }

    public void setStoreResp(boolean _StoreResp) {
        _paramPresentDict.put("StoreResp", true);
        this.StoreResp = _StoreResp;
    }

    public boolean getStoreResp() {
        return StoreResp;
    }

    public void setIncrespLen(boolean _IncrespLen) {
        _paramPresentDict.put("IncrespLen", true);
        this.IncrespLen = _IncrespLen;
    }

    public boolean getIncrespLen() {
        return IncrespLen;
    }

    public void setExcrespLen(boolean _ExcrespLen) {
        _paramPresentDict.put("ExcrespLen", true);
        this.ExcrespLen = _ExcrespLen;
    }

    public boolean getExcrespLen() {
        return ExcrespLen;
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
        return COMMAND_TYPE.COMMAND_AUTHENTICATE;
    }


    /**
     * Parsing does not clear earlier state. A value parameter whose node is missing or blank keeps
     * its previous value and presence flag. The four boolean switches are reset to false when
     * absent, but their presence flags stay as they were.
     */
    public void FromString(String pStr) {
        // Only the first comma-separated segment carries this command's own nodes. It is split on
        // literal dots, and the escape is required because a bare dot in a regex matches any
        // character.
        String[] retValues = pStr.split(",");
        String[] pnodes = retValues[0].split("\\.");

        // Both configuration objects are rebuilt on every call and parse the full, unsplit input,
        // so text after the first comma reaches them but not this command's own fields.
        ReportConfig = new Param_ReportConfig();
        ReportConfig.FromString(pStr);
        AccessConfig = new Param_AccessConfig();
        AccessConfig.FromString(pStr);

        String value = ZIOTCUtil.GetNodeValue(pnodes, "MsgData");
        if (!ZIOTCUtil.isNullOrBlank(value)) {
            MsgData = value;
            _paramPresentDict.put("MsgData", true);
        }

        String obj0 = ZIOTCUtil.GetNodeValue(pnodes, "MsgLen");
        if (!ZIOTCUtil.isNullOrBlank(obj0)) {
            MsgLen = (int) ZIOTCUtil.ParseValueTypeFromString(obj0, "int", "");
            _paramPresentDict.put("MsgLen", true);
        }
        obj0 = ZIOTCUtil.GetNodeValue(pnodes, "RespLength");
        if (!ZIOTCUtil.isNullOrBlank(obj0)) {
            RespLength = (int) ZIOTCUtil.ParseValueTypeFromString(obj0, "int", "");
            _paramPresentDict.put("RespLength", true);
        }
        obj0 = ZIOTCUtil.GetNodeValue(pnodes, "csi");
        if (!ZIOTCUtil.isNullOrBlank(obj0)) {
            csi = (short) ZIOTCUtil.ParseValueTypeFromString(obj0, "short", "");
            _paramPresentDict.put("csi", true);
        }
        // Switches are detected by whether the node is present at all; no value is read for them.
        if (ZIOTCUtil.IsNodePresent(pnodes, "SentResp")) {
            _paramPresentDict.put("SentResp", true);
            SentResp = true;
        } else {
            SentResp = false;
        }

        if (ZIOTCUtil.IsNodePresent(pnodes, "StoreResp")) {
            _paramPresentDict.put("StoreResp", true);
            StoreResp = true;
        } else {
            StoreResp = false;
        }

        if (ZIOTCUtil.IsNodePresent(pnodes, "IncrespLen")) {
            _paramPresentDict.put("IncrespLen", true);
            IncrespLen = true;
        } else {
            IncrespLen = false;
        }

        if (ZIOTCUtil.IsNodePresent(pnodes, "ExcrespLen")) {
            _paramPresentDict.put("ExcrespLen", true);
            ExcrespLen = true;
        } else {
            ExcrespLen = false;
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
     * Example: a new object given setMsgLen(16) and setSentResp(true), with no FromString call,
     * has null configurations and yields "authenticate .msglen 16 .sentresp". Names are lowercased
     * and always follow this order, whatever order they were set or parsed in.
     */
    public String ToString() {
        StringBuilder output = new StringBuilder();

        output.append(commandName.toLowerCase(Locale.ENGLISH));

        if (ReportConfig != null)
            output.append(ReportConfig.ToString());

        if (AccessConfig != null)
            output.append(AccessConfig.ToString());


        if (_paramPresentDict.get("MsgData")) {
            output.append(" " + ".MsgData".toLowerCase(Locale.ENGLISH) + " ");
            // MsgData is appended as-is, so a null string stored through setMsgData is written as
            // the text null.
            output.append(MsgData);
        }

        if (_paramPresentDict.get("MsgLen")) {
            output.append(" " + ".MsgLen".toLowerCase(Locale.ENGLISH) + " ");
            output.append(MsgLen);
        }

        if (_paramPresentDict.get("RespLength")) {
            output.append(" " + ".RespLength".toLowerCase(Locale.ENGLISH) + " ");
            output.append(RespLength);
        }

        if (_paramPresentDict.get("csi")) {
            output.append(" " + ".csi".toLowerCase(Locale.ENGLISH) + " ");
            output.append(csi);
        }
        // A switch is written as a bare name with no value, and only when it is both marked
        // present and true.
        if (_paramPresentDict.get("SentResp"))
            if (SentResp) {
                output.append(" " + ".SentResp".toLowerCase(Locale.ENGLISH));
            }

        if (_paramPresentDict.get("StoreResp"))
            if (StoreResp) {
                output.append(" " + ".StoreResp".toLowerCase(Locale.ENGLISH));
            }

        if (_paramPresentDict.get("IncrespLen"))
            if (IncrespLen) {
                output.append(" " + ".IncrespLen".toLowerCase(Locale.ENGLISH));
            }

        if (_paramPresentDict.get("ExcrespLen"))
            if (ExcrespLen) {
                output.append(" " + ".ExcrespLen".toLowerCase(Locale.ENGLISH));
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
