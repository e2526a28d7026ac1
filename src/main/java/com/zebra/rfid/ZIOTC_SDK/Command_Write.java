/*
 * Represents an RFID tag write and renders it either as a "write" command line or as a cloud JSON
 * body sent with the "PUT:cloud/mode" request. Each setter and FromString stores a value and marks
 * its key in _paramPresentDict. ToString emits only the marked parameters, after any ReportConfig
 * and AccessConfig text. ToJsonString builds an "accesses" array that puts an optional ACCESS step
 * carrying the password ahead of the WRITE step. Bank must be set before ToJsonString is called,
 * because that method reads it without checking its flag.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @implNote : Class to write tag data on the RFID tags passing as an operation to the current inventory/access operations.
 */

public class Command_Write extends Command {
    public static final String cloudCommand = "PUT:cloud/mode";
    public static final String commandName = "Write";
    /**
     * Optional nested parameter blocks; when non-null, their text is appended right after the
     * command name, ReportConfig first.
     */
    public Param_AccessConfig AccessConfig;
    /* declare optional parameters */
    public Param_ReportConfig ReportConfig;
    private byte[] Data;
    private long Password;
    private ENUM_MEMORY_BANK Bank;
    private boolean DoBlockWrite;
    private short CriteriaIndex;
    private short Offset;
    /**
     * Presence flags; the constructor puts all six keys, which ToString relies on when it unboxes
     * each lookup.
     */
    private Map<String, Boolean> _paramPresentDict = new HashMap<String, Boolean>();

    public Command_Write() {
        _paramPresentDict.put("Password", false);
        _paramPresentDict.put("Bank", false);
        _paramPresentDict.put("Offset", false);
        _paramPresentDict.put("Data", false);
        _paramPresentDict.put("DoBlockWrite", false);
        _paramPresentDict.put("CriteriaIndex", false);
    }

    /**
     * Generates a string corresponding to the command in the ZIOTC command line format.
     */
    public String ToString() {
        StringBuilder cmd = new StringBuilder();
        cmd.append(commandName.toLowerCase(Locale.ENGLISH));
        if (null != ReportConfig)
            cmd.append(ReportConfig.ToString());
        if (null != AccessConfig)
            cmd.append(AccessConfig.ToString());

        if (_paramPresentDict.get("Password")) {
            // %02X gives uppercase hex of at least two digits: 5 becomes "05" and 0x1234ABCD
            // becomes "1234ABCD".
            cmd.append(" ").append(".Password".toLowerCase(Locale.ENGLISH)).append(" ").append(String.format("%02X", Password));
        }
        if (_paramPresentDict.get("Bank")) {
            cmd.append(" ").append(".Bank".toLowerCase(Locale.ENGLISH)).append(" ").append(Bank.getEnumValue());
        }
        if (_paramPresentDict.get("Offset")) {
            cmd.append(" ").append(".Offset".toLowerCase(Locale.ENGLISH)).append(" ").append(Offset);
        }
        if (_paramPresentDict.get("Data")) {
            // Data is written as hex text by ZIOTCUtil, matching the "Hex" parse in FromString.
            cmd.append(" ").append(".Data".toLowerCase(Locale.ENGLISH)).append(" ").append(ZIOTCUtil.ConvertArrayToString(Data, "byteArray", "Hex"));
        }
        if (_paramPresentDict.get("DoBlockWrite")) {
            // A flagged false value emits nothing; the option is a bare switch with no value.
            if (DoBlockWrite)
                cmd.append(" ").append(".DoBlockWrite".toLowerCase(Locale.ENGLISH));
        }
        if (_paramPresentDict.get("CriteriaIndex")) {
            cmd.append(" ").append(".CriteriaIndex".toLowerCase(Locale.ENGLISH)).append(" ").append(CriteriaIndex);
        }
        return cmd.toString();
    }

    /**
     * Programs the command properties according to a string-encoded representation of the command in the
     * ZIOTC command line format.
     *
     * @param command command format to convert.
     */
    public void FromString(String command) {
        String[] strSplit = command.split(",");
        String[] compositeParamStrSplit = strSplit[0].split("\\.");
        String value;
        // Fresh nested configs replace any set earlier, and each is given the whole command, not
        // only the first comma segment.
        ReportConfig = new Param_ReportConfig();
        ReportConfig.FromString(command);
        AccessConfig = new Param_AccessConfig();
        AccessConfig.FromString(command);
        value = ZIOTCUtil.GetNodeValue(compositeParamStrSplit, "Password");
        if (!ZIOTCUtil.isNullOrBlank(value)) {
            // The password node is parsed as hexadecimal into a long, the same base that ToString
            // writes.
            this.Password = (Long) ZIOTCUtil.ParseValueTypeFromString(value, "long", "Hex");
            _paramPresentDict.put("Password", true);
        }
        value = ZIOTCUtil.GetNodeValue(compositeParamStrSplit, "Bank");
        if (!ZIOTCUtil.isNullOrBlank(value)) {
            this.Bank = ENUM_MEMORY_BANK.getEnum(value);
            _paramPresentDict.put("Bank", true);
        }
        value = ZIOTCUtil.GetNodeValue(compositeParamStrSplit, "Offset");
        if (!ZIOTCUtil.isNullOrBlank(value)) {
            this.Offset = (Short) ZIOTCUtil.ParseValueTypeFromString(value, "short", "");
            _paramPresentDict.put("Offset", true);
        }
        value = ZIOTCUtil.GetNodeValue(compositeParamStrSplit, "Data");
        if (!ZIOTCUtil.isNullOrBlank(value)) {
            this.Data = (byte[])ZIOTCUtil.ParseArrayFromString(value, "byteArray", "Hex");
            _paramPresentDict.put("Data", true);
        }
        // The bare node's presence means true. Its absence sets the field false but leaves an
        // earlier true flag in place, so ToString then prints nothing for it.
        if (ZIOTCUtil.IsNodePresent(compositeParamStrSplit, "DoBlockWrite")) {
            _paramPresentDict.put("DoBlockWrite", true);
            this.DoBlockWrite = true;
        } else {
            this.DoBlockWrite = false;
        }
        value = ZIOTCUtil.GetNodeValue(compositeParamStrSplit, "CriteriaIndex");
        if (!ZIOTCUtil.isNullOrBlank(value)) {
            this.CriteriaIndex = (Short) ZIOTCUtil.ParseValueTypeFromString(value, "short", "");
            _paramPresentDict.put("CriteriaIndex", true);
        }
    }

    /**
     * @implNote Method to get the Command Name.
     */
    @Override
    public String getCommandName() {
        return commandName;
    }

    /**
     * @implNote Method to get the Command Type.
     */
    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_WRITE;
    }

    @Override
    public void FromJsonString(String jsonString) {

    }

    @Override
    public String getCommand() {
        // The cloud request line used together with the JSON body from ToJsonString.
        return cloudCommand;
    }

    @Override
    public String ToJsonString() {

        JSONObject mainobject = new JSONObject();

        JSONArray marray = new JSONArray();
        JSONObject writeobject = new JSONObject();
        JSONObject subobject = new JSONObject();
        JSONObject accessobject = new JSONObject();
        try {

            // The array is attached first and filled afterwards. org.json keeps the same array and
            // object references, so entries and fields added later still appear in the output.
            mainobject.put("accesses", marray);

            // Long.toHexString gives lowercase hex with no padding, so 26 becomes "1a", unlike the
            // uppercase padded form in ToString.
            String password = Long.toHexString(this.Password);
            // A zero password counts as none. Only a flagged, nonzero password adds the ACCESS
            // object, which is placed at index 0 ahead of the WRITE object at index 1.
            if (_paramPresentDict.get("Password") && (this.Password != 0L)) {

                accessobject.put("type", "ACCESS");
                JSONObject configobject = new JSONObject();
                accessobject.put("config", configobject);
                configobject.put("password", password);
                marray.put(0, accessobject);
                marray.put(writeobject);
            } else {
                marray.put(0, writeobject);
            }
            writeobject.put("type", "WRITE");
            writeobject.put("config", subobject);
            // The bank text is uppercased, and wordPointer is Offset, which stays 0 if never set.
            // CriteriaIndex, DoBlockWrite and the nested configs are not part of the JSON.
            subobject.put("membank", this.Bank.getEnumValue().toUpperCase());
            subobject.put("wordPointer", this.Offset);
            subobject.put("data", ZIOTCUtil.ConvertArrayToString(this.Data, "byteArray", "Hex"));
        } catch (JSONException e) {
            // JSON errors are rethrown unchecked, so callers get a RuntimeException rather than a
            // null body.
            throw new RuntimeException(e);
        }

        return mainobject.toString();
    }
    public long getPassword() {
        return Password;
    }

    public void setPassword(long password) {
        _paramPresentDict.put("Password", true);
        this.Password = password;
    }

    public ENUM_MEMORY_BANK getBank() {
        return Bank;
    }

    public void setBank(ENUM_MEMORY_BANK bank) {
        _paramPresentDict.put("Bank", true);
        this.Bank = bank;
    }

    public short getOffset() {
        return Offset;
    }

    public void setOffset(short offset) {
        _paramPresentDict.put("Offset", true);
        this.Offset = offset;
    }

    public byte[] getData() {
        return Data;
    }

    public void setData(byte[] data) {
        _paramPresentDict.put("Data", true);
        this.Data = data;
    }

    public boolean getDoBlockWrite() {
        return DoBlockWrite;
    }

    public void setDoBlockWrite(boolean doBlockWrite) {
        _paramPresentDict.put("DoBlockWrite", true);
        this.DoBlockWrite = doBlockWrite;
    }

    public short getCriteriaIndex() {
        return CriteriaIndex;
    }

    public void setCriteriaIndex(short criteriaIndex) {
        _paramPresentDict.put("CriteriaIndex", true);
        this.CriteriaIndex = criteriaIndex;
    }
}
