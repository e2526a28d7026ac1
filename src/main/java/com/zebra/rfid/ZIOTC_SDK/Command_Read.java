/*
 * Builds the tag "read" command in two forms: a dotted text form that embeds optional report and
 * access configuration objects, and a JSON body for the cloud "PUT:cloud/mode" request that lists
 * the access operations to run. Password, bank, offset, length and criteria index record their
 * presence in a shared map through setters or parsing, and the text form writes only present ones.
 * The JSON form reads Bank, Offset and Length directly, without a presence check, so Bank must be
 * set before ToJsonString is called.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Command_Read extends Command {
    public static final String commandName = "Read";

    public static final String cloudCommand = "PUT:cloud/mode";

    private Map<String, Boolean> _paramPresentDict = new HashMap<>();

    public long getPassword() {
        return Password;
    }

    public void setPassword(long password) {
        _paramPresentDict.put("Password", true);
        Password = password;
    }

    public ENUM_MEMORY_BANK getBank() {
        return Bank;
    }

    public void setBank(ENUM_MEMORY_BANK bank) {
        _paramPresentDict.put("Bank", true);
        Bank = bank;
    }

    public short getOffset() {
        return Offset;
    }

    public void setOffset(short offset) {
        _paramPresentDict.put("Offset", true);
        Offset = offset;
    }

    public short getLength() {
        return Length;
    }

    public void setLength(short length) {
        _paramPresentDict.put("Length", true);
        Length = length;
    }

    public short getCriteriaIndex() {
        return CriteriaIndex;
    }

    public void setCriteriaIndex(short criteriaIndex) {
        _paramPresentDict.put("CriteriaIndex", true);
        CriteriaIndex = criteriaIndex;
    }

    //region Parameters

    private long Password;
    private ENUM_MEMORY_BANK Bank;
    private short Offset;
    private short Length;
    private short CriteriaIndex;
    /**
     * These configuration blocks are appended to the text form when non-null; FromString always
     * replaces both with fresh objects.
     */
    public Param_AccessConfig AccessConfig;
    public Param_ReportConfig ReportConfig;
    //endregion

    public Command_Read()
    {
        _paramPresentDict.put("Password", false);
        _paramPresentDict.put("Bank", false);
        _paramPresentDict.put("Offset", false);
        _paramPresentDict.put("Length", false);
        _paramPresentDict.put("CriteriaIndex", false);
    }

    @Override
    public String getCommand()
    {
        return cloudCommand;
    }

    public String getCommandName() {
        return commandName;
    }

    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_READ;
    }

    /**
     * The order is name, report config, access config, then the own parameters. The password is
     * uppercase hex with at least two digits, so 0x1A2B prints ".password 1A2B" and 5 prints
     * ".password 05".
     */
    public String ToString()
    {
        StringBuilder sb = new StringBuilder();

        // Append command name
        sb.append(commandName.toLowerCase(Locale.ENGLISH));
        if(ReportConfig != null) {
            sb.append(ReportConfig.ToString());
        }
        if(AccessConfig != null) {
            sb.append(AccessConfig.ToString());
        }
        // Append parameters
        if (_paramPresentDict.get("Password"))
        {

            sb.append(String.format(" .password %s", String.format("%02X", Password)));
        }
        if (_paramPresentDict.get("Bank"))
        {
            sb.append(String.format(" .bank %s", Bank.getEnumValue()));
        }
        if (_paramPresentDict.get("Offset"))
        {
            sb.append(String.format(" .offset %s", Offset));
        }
        if (_paramPresentDict.get("Length"))
        {
            sb.append(String.format(" .length %s", Length));
        }
        if (_paramPresentDict.get("CriteriaIndex"))
        {
            sb.append(String.format(" .criteriaindex %s", CriteriaIndex));
        }

        return sb.toString();
    }
    public void FromString(String string) {
        String command;
        // Take the part before the first comma and split it by . [dot]
        String[] arrCommand = string.split(",");

        command = arrCommand[0];
        String[] arrNodes = command.split("\\.");

        // Both configuration objects parse the whole input, including text after the first comma,
        // while the parameters below see only the first comma segment.
        ReportConfig = new Param_ReportConfig();
        ReportConfig.FromString(string);
        AccessConfig = new Param_AccessConfig();
        AccessConfig.FromString(string);

        String password = ZIOTCUtil.GetNodeValue(arrNodes, "Password");
        if (!ZIOTCUtil.isNullOrBlank(password)) {
            // The password node is read as hexadecimal into a long.
            Password = (long) ZIOTCUtil.ParseValueTypeFromString(password, "long", "Hex");
            _paramPresentDict.put("Password", true);
        }

        String bank = ZIOTCUtil.GetNodeValue(arrNodes, "Bank");
        if (!ZIOTCUtil.isNullOrBlank(bank)) {
            Bank = ENUM_MEMORY_BANK.getEnum(bank);
            _paramPresentDict.put("Bank", true);
        }

        String offset = ZIOTCUtil.GetNodeValue(arrNodes, "Offset");
        if (!ZIOTCUtil.isNullOrBlank(offset)) {
            Offset = (short) ZIOTCUtil.ParseValueTypeFromString(offset, "short", "");
            _paramPresentDict.put("Offset", true);
        }

        String length = ZIOTCUtil.GetNodeValue(arrNodes, "Length");
        if (!ZIOTCUtil.isNullOrBlank(length)) {
            Length = (short) ZIOTCUtil.ParseValueTypeFromString(length, "short", "");
            _paramPresentDict.put("Length", true);
        }

        String criteriaIndex = ZIOTCUtil.GetNodeValue(arrNodes, "CriteriaIndex");
        if (!ZIOTCUtil.isNullOrBlank(criteriaIndex)) {
            CriteriaIndex = (short) ZIOTCUtil.ParseValueTypeFromString(criteriaIndex, "short", "");
            _paramPresentDict.put("CriteriaIndex", true);
        }
    }

    /**
     * Produces {"accesses":[...]} with a READ entry whose config carries the uppercased bank name,
     * Offset as wordPointer and Length as wordCount. When a nonzero password is present, an ACCESS
     * entry carrying that password goes first; for example, password 0x12345678 yields accesses
     * [ACCESS with "12345678", READ].
     */
    public String ToJsonString()
    {
        JSONObject object = new JSONObject();
        JSONArray accessesArray = new JSONArray();
        JSONObject acesobj = new JSONObject();
        JSONObject readobj = new JSONObject();
        JSONObject readcmdobj = new JSONObject();
        try {
            object.put("accesses",accessesArray);

            // Long.toHexString gives lowercase digits without leading zeros, so 0x00AB becomes
            // "ab".
            String pw = Long.toHexString(Password);
            if(_paramPresentDict.get("Password") && Long.parseLong(pw,16) != 0l) {
                acesobj.put("type", "ACCESS");
                JSONObject config = new JSONObject();
                acesobj.put("config", config);
                config.put("password", pw);
                // put(0, ...) fills index 0, and the following put appends the read at index 1,
                // which keeps the access step before the read.
                accessesArray.put(0, acesobj);
                accessesArray.put(readobj);
            } else {
                // Without a present, nonzero password, the read is the only entry.
                accessesArray.put(0, readobj);
            }

            readobj.put("type", "READ");
            readobj.put("config", readcmdobj);
            readcmdobj.put("membank", Bank.getEnumValue().toUpperCase());
            readcmdobj.put("wordPointer", Offset);
            readcmdobj.put("wordCount", Length);
        } catch (JSONException e) {
            // JSON errors are rethrown unchecked so the method keeps a plain String signature.
            throw new RuntimeException(e);
        }
        return object.toString();
    }

    public void FromJsonString(String string)
    {
        return;
    }

}
