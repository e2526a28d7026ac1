/*
 * Describes a tag lock operation: permissions for the kill password, access password and the EPC,
 * TID and USER banks, plus an optional access password and criteria index. These are filled by the
 * setters or by FromString from a dotted command line. ToString rebuilds the lowercase command
 * line with raw permission values. ToJsonString turns each permission into an action name through
 * the private decode methods and, when a password is present, places an ACCESS entry ahead of the
 * LOCK entry. A presence map decides which values either serializer emits, and the config objects
 * are created only by FromString or direct assignment.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * Lock command: builds the command string and the JSON payload that change the access permissions
 * of tag memory banks and passwords.
 */

public class Command_Lock extends Command {
    public final static String commandName = "Lock";
    public final static String cloudCommand = "PUT:/cloud/mode";

    // Optional Parameters
    private ENUM_ACCESS_PERMISSIONS KillPwd;
    private ENUM_ACCESS_PERMISSIONS AccessPwd;
    private ENUM_ACCESS_PERMISSIONS EpcMem;
    private ENUM_ACCESS_PERMISSIONS TidMem;
    private ENUM_ACCESS_PERMISSIONS UserMem;
    private short CriteriaIndex;

    /**
     * Access password sent ahead of the lock. It is parsed from hex and printed in hex by both
     * serializers.
     */
    private long Password;

    private Map<String, Boolean> _paramPresentDict = new HashMap<String, Boolean>();

    public Param_ReportConfig ReportConfig;

    public Param_AccessConfig AccessConfig;


    /**
     * Every lookup below unboxes the stored Boolean, so each key used by get must be seeded here.
     * A new optional value needs its key added in this constructor, or ToString will throw
     * NullPointerException.
     */
    public Command_Lock() {
        _paramPresentDict.put("Password", false);
        _paramPresentDict.put("KillPwd", false);
        _paramPresentDict.put("AccessPwd", false);
        _paramPresentDict.put("EpcMem", false);
        _paramPresentDict.put("TidMem", false);
        _paramPresentDict.put("UserMem", false);
        _paramPresentDict.put("CriteriaIndex", false);

    }


    public ENUM_ACCESS_PERMISSIONS getKillPwd() {
        return KillPwd;
    }

    /**
     * Sets the kill password permission; ENUM_ACCESS_PERMISSIONS.UNKNOWN is rejected.
     */
    public void setKillPwd(ENUM_ACCESS_PERMISSIONS param) {
        if (param == ENUM_ACCESS_PERMISSIONS.UNKNOWN)
            throw new IllegalArgumentException("The argument ENUM_ACCESS_PERMISSIONS.UNKNOWN is not a valid");
        // The presence flag is set only after the UNKNOWN check passes, so a rejected call keeps
        // the earlier value and flag.
        _paramPresentDict.put("KillPwd", true);
        KillPwd = param;
        _paramPresentDict.put("KillPwd", true);
        KillPwd = param;
    }

    public ENUM_ACCESS_PERMISSIONS getAccessPwd() {
        return AccessPwd;
    }

    /**
     * Sets the access password permission; ENUM_ACCESS_PERMISSIONS.UNKNOWN is rejected.
     */
    public void setAccessPwd(ENUM_ACCESS_PERMISSIONS param) {
        if (param == ENUM_ACCESS_PERMISSIONS.UNKNOWN)
            throw new IllegalArgumentException("The argument ENUM_ACCESS_PERMISSIONS.UNKNOWN is not a valid");
        _paramPresentDict.put("AccessPwd", true);
        AccessPwd = param;
        _paramPresentDict.put("AccessPwd", true);
        AccessPwd = param;
    }

    public ENUM_ACCESS_PERMISSIONS getEpcMem() {
        return EpcMem;
    }

    /**
     * Sets the EPC bank permission; ENUM_ACCESS_PERMISSIONS.UNKNOWN is rejected.
     */
    public void setEpcMem(ENUM_ACCESS_PERMISSIONS param) {
        if (param == ENUM_ACCESS_PERMISSIONS.UNKNOWN)
            throw new IllegalArgumentException("The argument ENUM_ACCESS_PERMISSIONS.UNKNOWN is not a valid");
        _paramPresentDict.put("EpcMem", true);
        EpcMem = param;
        _paramPresentDict.put("EpcMem", true);
        EpcMem = param;
    }

    public ENUM_ACCESS_PERMISSIONS getTidMem() {
        return TidMem;
    }

    /**
     * Sets the TID bank permission; ENUM_ACCESS_PERMISSIONS.UNKNOWN is rejected.
     */
    public void setTidMem(ENUM_ACCESS_PERMISSIONS param) {
        if (param == ENUM_ACCESS_PERMISSIONS.UNKNOWN)
            throw new IllegalArgumentException("The argument ENUM_ACCESS_PERMISSIONS.UNKNOWN is not a valid");
        _paramPresentDict.put("TidMem", true);
        TidMem = param;
        _paramPresentDict.put("TidMem", true);
        TidMem = param;
    }

    public ENUM_ACCESS_PERMISSIONS getUserMem() {
        return UserMem;
    }

    /**
     * Sets the USER bank permission; ENUM_ACCESS_PERMISSIONS.UNKNOWN is rejected.
     */
    public void setUserMem(ENUM_ACCESS_PERMISSIONS param) {
        if (param == ENUM_ACCESS_PERMISSIONS.UNKNOWN)
            throw new IllegalArgumentException("The argument ENUM_ACCESS_PERMISSIONS.UNKNOWN is not a valid");
        _paramPresentDict.put("UserMem", true);
        UserMem = param;
        _paramPresentDict.put("UserMem", true);
        UserMem = param;
    }

    public short getCriteriaIndex() {
        return CriteriaIndex;
    }

    public void setCriteriaIndex(short param) {
        // No range check is applied: any short, including zero or a negative value, is marked
        // present and written by ToString, though the JSON payload never carries it.
        _paramPresentDict.put("CriteriaIndex", true);
        CriteriaIndex = param;
    }

    public long getPassword() {
        return Password;
    }

    /**
     * Setting the password is what makes ToJsonString add the ACCESS entry. Even 0 counts, giving
     * "0" in JSON and "00" in the command line.
     */
    public void setPassword(long param) {
        _paramPresentDict.put("Password", true);
        Password = param;
    }

    public void FromJsonString(String jsonString) {
    }

    public void FromString(String commandString) {
        // The command's own values are looked up only in the text before the first comma; e.g.
        // "lock.killpwd 2.tidmem 3,rest" yields the nodes "lock", "killpwd 2" and "tidmem 3". The
        // config objects parse the whole string.
        String cmdLine = commandString.split(",")[0];
        String[] cmdNodes = cmdLine.split("\\.");
        String nodeValue = "", paramPath = "";

        ReportConfig = new Param_ReportConfig();
        ReportConfig.FromString(commandString);

        AccessConfig = new Param_AccessConfig();
        AccessConfig.FromString(commandString);

        paramPath = "Password";
        nodeValue = ZIOTCUtil.GetNodeValue(cmdNodes, paramPath);
        // As with each value below, a blank or missing node changes neither the field nor its
        // flag, so a parse over setter-filled values overrides only those the string names.
        if (!ZIOTCUtil.isNullOrBlank(nodeValue)) {
            // The returned object must be a Long for this cast, and the text is read as hex.
            Password = (Long) ZIOTCUtil.ParseValueTypeFromString(nodeValue, "long", "Hex");
            _paramPresentDict.put(paramPath, true);

        }

        paramPath = "KillPwd";
        nodeValue = "";
        nodeValue = ZIOTCUtil.GetNodeValue(cmdNodes, paramPath);
        if (!ZIOTCUtil.isNullOrBlank(nodeValue)) {
            // Values are stored as getEnum returns them, without the UNKNOWN check that the
            // setters apply.
            KillPwd = ENUM_ACCESS_PERMISSIONS.getEnum(nodeValue);
            _paramPresentDict.put(paramPath, true);
        }

        paramPath = "AccessPwd";
        nodeValue = ZIOTCUtil.GetNodeValue(cmdNodes, paramPath);
        if (!ZIOTCUtil.isNullOrBlank(nodeValue)) {
            AccessPwd = ENUM_ACCESS_PERMISSIONS.getEnum(nodeValue);
            _paramPresentDict.put(paramPath, true);
        }

        paramPath = "EpcMem";
        nodeValue = ZIOTCUtil.GetNodeValue(cmdNodes, paramPath);
        if (!ZIOTCUtil.isNullOrBlank(nodeValue)) {
            EpcMem = ENUM_ACCESS_PERMISSIONS.getEnum(nodeValue);
            _paramPresentDict.put(paramPath, true);
        }

        paramPath = "TidMem";
        nodeValue = ZIOTCUtil.GetNodeValue(cmdNodes, paramPath);
        if (!ZIOTCUtil.isNullOrBlank(nodeValue)) {
            TidMem = ENUM_ACCESS_PERMISSIONS.getEnum(nodeValue);
            _paramPresentDict.put(paramPath, true);
        }

        paramPath = "UserMem";
        nodeValue = ZIOTCUtil.GetNodeValue(cmdNodes, paramPath);
        if (!ZIOTCUtil.isNullOrBlank(nodeValue)) {
            UserMem = ENUM_ACCESS_PERMISSIONS.getEnum(nodeValue);
            _paramPresentDict.put(paramPath, true);
        }

        paramPath = "CriteriaIndex";
        nodeValue = "";
        nodeValue = ZIOTCUtil.GetNodeValue(cmdNodes, paramPath);
        if (!ZIOTCUtil.isNullOrBlank(nodeValue)) {
            CriteriaIndex = (short) ZIOTCUtil.ParseValueTypeFromString(nodeValue, "short", "");
            _paramPresentDict.put(paramPath, true);

        }
    }

    @Override
    public String ToJsonString() {
        JSONObject rootObject = new JSONObject();
        JSONArray accessArray = new JSONArray();
        JSONObject accessObjectLock = new JSONObject();
        JSONObject configObjectLock = new JSONObject();
        JSONObject accessObjectPassword = new JSONObject();
        // Created only when a password is present, so the ACCESS entry exists just in that case.
        JSONObject configObjectPassword;

        try {
            rootObject.put("accesses", accessArray);
            if(_paramPresentDict.get("Password")) {
                // Long.toHexString gives lowercase, unpadded digits, e.g. 0x1A becomes "1a" here
                // while ToString prints "1A".
                String password_hex = Long.toHexString(Password);
                accessObjectPassword.put("type","ACCESS");
                configObjectPassword=new JSONObject();
                accessObjectPassword.put("config",configObjectPassword);
                configObjectPassword.put("password", password_hex);

                // Index 0 of the still-empty array puts the ACCESS entry first, and the LOCK entry
                // appended next lands at index 1. This gives
                // {"accesses":[{"type":"ACCESS","config":{"password":"1a"}},{"type":"LOCK","config":{...}}]},
                // and with no password LOCK is the only entry.
                accessArray.put(0, accessObjectPassword);
            }
            // The LOCK object is added before its fields are filled. The array holds the
            // reference, so the puts that follow still appear in the output.
            accessArray.put(accessObjectLock);
            accessObjectLock.put("type", "LOCK");
            accessObjectLock.put("config", configObjectLock);

        if (_paramPresentDict.get("KillPwd")) {
            // Each present permission is decoded into its action name and stored as a one-element
            // array under the config's "actions" key; permissions left unset add nothing.
            String decodeString = decodekillPwdAction(KillPwd);
            JSONArray actionsArray = new JSONArray();
            actionsArray.put(decodeString);
            configObjectLock.put("actions", actionsArray);
        }
        if (_paramPresentDict.get("AccessPwd")) {
            String decodeString = decodeAccessPwdAction(AccessPwd);
            JSONArray actionsArray = new JSONArray();
            actionsArray.put(decodeString);
            configObjectLock.put("actions", actionsArray);
        }
        if (_paramPresentDict.get("EpcMem")) {
            String decodeString = decodeEpcMemAction(EpcMem);
            JSONArray actionsArray = new JSONArray();
            actionsArray.put(decodeString);
            configObjectLock.put("actions", actionsArray);
        }
        if (_paramPresentDict.get("TidMem")) {
            String decodeString = decodeTidMemAction(TidMem);
            JSONArray actionsArray = new JSONArray();
            actionsArray.put(decodeString);
            configObjectLock.put("actions", actionsArray);
        }
        if (_paramPresentDict.get("UserMem")) {
            String decodeString = decodeUserMemAction(UserMem);
            JSONArray actionsArray = new JSONArray();
            actionsArray.put(decodeString);
            configObjectLock.put("actions", actionsArray);
        }

        } catch (JSONException e) {
            // JSONException is checked, so it is rethrown wrapped and callers need not handle a
            // checked exception.
            throw new RuntimeException(e);
        }
        return rootObject.toString();
    }

    public String ToString() {
        StringBuilder commandStringBuilder = new StringBuilder();
        commandStringBuilder.append(Command_Lock.commandName.toLowerCase(Locale.ENGLISH));
        if (ReportConfig != null) {
            commandStringBuilder.append(ReportConfig.ToString());
        }
        if (AccessConfig != null) {
            commandStringBuilder.append(AccessConfig.ToString());
        }

        if (_paramPresentDict.get("Password")) {
            commandStringBuilder.append(" ").append(".Password".toLowerCase(Locale.ENGLISH)).append(" ");
            // Uppercase hex padded to two digits: Password 5 and a KillPwd whose getEnumValue is
            // "2" give "lock .password 05 .killpwd 2" when no config object is set.
            commandStringBuilder.append(String.format("%02X", Password));
        }
        if (_paramPresentDict.get("KillPwd")) {
            commandStringBuilder.append(" ").append(".KillPwd".toLowerCase(Locale.ENGLISH)).append(" ");
            // Permissions are written as their raw enum values, not the action names used in JSON,
            // so the same lock reads differently in the two forms.
            commandStringBuilder.append(KillPwd.getEnumValue());
        }
        if (_paramPresentDict.get("AccessPwd")) {
            commandStringBuilder.append(" ").append(".AccessPwd".toLowerCase(Locale.ENGLISH)).append(" ");
            commandStringBuilder.append(AccessPwd.getEnumValue());
        }
        if (_paramPresentDict.get("EpcMem")) {
            commandStringBuilder.append(" ").append(".EpcMem".toLowerCase(Locale.ENGLISH)).append(" ");
            commandStringBuilder.append(EpcMem.getEnumValue());
        }
        if (_paramPresentDict.get("TidMem")) {
            commandStringBuilder.append(" ").append(".TidMem".toLowerCase(Locale.ENGLISH)).append(" ");
            commandStringBuilder.append(TidMem.getEnumValue());
        }
        if (_paramPresentDict.get("UserMem")) {
            commandStringBuilder.append(" ").append(".UserMem".toLowerCase(Locale.ENGLISH)).append(" ");
            commandStringBuilder.append(UserMem.getEnumValue());
        }
        if (_paramPresentDict.get("CriteriaIndex")) {
            commandStringBuilder.append(" ").append(".CriteriaIndex".toLowerCase(Locale.ENGLISH)).append(" ");
            commandStringBuilder.append(CriteriaIndex);
        }

        return commandStringBuilder.toString();
    }

    @Override
    public String getCommandName() {
        return commandName;
    }

    @Override
    public String getCommand() {
        return cloudCommand;
    }

    @Override
    public COMMAND_TYPE getCommandType() {
        // Kill and Lock return the same cloud command string, so this type is what tells the two
        // apart.
        return COMMAND_TYPE.COMMAND_LOCK;
    }

    // Maps a permission value to its lock action name; any value other than "2" or "3" means unlock.
    private String decodekillPwdAction(ENUM_ACCESS_PERMISSIONS access) {
        String decodeString = "";
        switch (access.getEnumValue()) {
            case "2":
                decodeString = "READ_WRITE_LOCK_KILL_PASSWORD";
                break;
            case "3":
                decodeString = "PERMALOCK_KILL_PASSWORD";
                break;
            default:
                decodeString = "READ_WRITE_UNLOCK_KILL_PASSWORD";
                break;
        }
        return decodeString;
    }
    /**
     * Same three-way mapping as the kill password: "2" gives READ_WRITE_LOCK_ACCESS_PASSWORD, "3"
     * gives PERMALOCK_ACCESS_PASSWORD, and anything else gives READ_WRITE_UNLOCK_ACCESS_PASSWORD.
     */
    private String decodeAccessPwdAction(ENUM_ACCESS_PERMISSIONS access) {
        String decodeString = "";
        switch (access.getEnumValue()) {
            case "2":
                decodeString = "READ_WRITE_LOCK_ACCESS_PASSWORD";
                break;
            case "3":
                decodeString = "PERMALOCK_ACCESS_PASSWORD";
                break;
            default:
                decodeString = "READ_WRITE_UNLOCK_ACCESS_PASSWORD";
                break;
        }
        return decodeString;
    }
    /**
     * The bank decoders use WRITE_ rather than READ_WRITE_ action names: "2" gives
     * WRITE_LOCK_EPC_BANK, "3" gives PERMALOCK_EPC_BANK, and anything else gives
     * WRITE_UNLOCK_EPC_BANK.
     */
    private String decodeEpcMemAction(ENUM_ACCESS_PERMISSIONS access) {
        String decodeString = "";
        switch (access.getEnumValue()) {
            case "2":
                decodeString = "WRITE_LOCK_EPC_BANK";
                break;
            case "3":
                decodeString = "PERMALOCK_EPC_BANK";
                break;
            default:
                decodeString = "WRITE_UNLOCK_EPC_BANK";
                break;
        }
        return decodeString;
    }
    /**
     * Same bank mapping for TID, so a TidMem whose getEnumValue is "3" yields PERMALOCK_TID_BANK.
     */
    private String decodeTidMemAction(ENUM_ACCESS_PERMISSIONS access) {
        String decodeString = "";
        switch (access.getEnumValue()) {
            case "2":
                decodeString = "WRITE_LOCK_TID_BANK";
                break;
            case "3":
                decodeString = "PERMALOCK_TID_BANK";
                break;
            default:
                decodeString = "WRITE_UNLOCK_TID_BANK";
                break;
        }
        return decodeString;
    }
    /**
     * USER bank counterpart: any value other than "2" and "3" falls to the default branch and maps
     * to WRITE_UNLOCK_USER_BANK.
     */
    private String decodeUserMemAction(ENUM_ACCESS_PERMISSIONS access) {
        String decodeString = "";
        switch (access.getEnumValue()) {
            case "2":
                decodeString = "WRITE_LOCK_USER_BANK";
                break;
            case "3":
                decodeString = "PERMALOCK_USER_BANK";
                break;
            default:
                decodeString = "WRITE_UNLOCK_USER_BANK";
                break;
        }
        return decodeString;
    }

}
