/*
 * Builds and parses the text form of a block-erase command. FromString fills the memory-bank
 * fields and the nested report and access configs from a reader settings string. Each parsed value
 * or setter call marks its field present in _paramPresentDict. ToString writes the lower-cased
 * name, then the nested configs, then only the flagged fields in a fixed order: Password, Bank,
 * Offset, Length, CriteriaIndex. The JSON and getCommand forms return null.
 */
package com.zebra.rfid.ZIOTC_SDK;

import util.ChannelHelper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Command
 * The BlockErase command is used to erase a block of data in the tag encoding memory banks.
 */
public class Command_BlockErase extends Command {
    /**
     * ToString lower-cases this to "blockerase", the same key under which CommandFactory creates
     * this class.
     */
    public static final String commandName = "BlockErase";

    // Parameters
    public Param_ReportConfig ReportConfig;

    /**
     * Both nested configs stay null until FromString runs or a caller assigns them, and ToString
     * skips them while they are null.
     */
    public Param_AccessConfig AccessConfig;
    private long Password;
    private ENUM_MEMORY_BANK Bank;
    private short Offset;
    private short Length;
    private short CriteriaIndex;

    /**
     * Holds a presence flag per field, so a deliberate zero is still written while an unset field
     * is left out. Every key has to be put here in the constructor, because ToString unboxes get()
     * directly and a missing key would throw NullPointerException.
     */
    private Map<String, Boolean> _paramPresentDict = new HashMap<>();


    /**
     * Creates a new instance of the Command_BlockErase class.
     */
    public Command_BlockErase() {

        _paramPresentDict.put("Password", false);
        _paramPresentDict.put("Bank", false);
        _paramPresentDict.put("Offset", false);
        _paramPresentDict.put("Length", false);
        _paramPresentDict.put("CriteriaIndex", false);
    }

    /**
     * Initializing from a json string is not supported; does nothing.
     */
    @Override
    public void FromJsonString(String jsonString) {

    }

    /**
     * Initializes the command instance from the string passed as a parameter.
     *
     * @param s The string to initialize the command from.
     */
    public void FromString(String s) {
        // Only the first comma-separated segment, split on dots, supplies the tokens the named
        // values are looked up in.
        String[] cmdText = s.split(",");
        String[] tagText = cmdText[0].split("\\.");


        // Both nested configs are replaced with new objects on every call and parse the whole
        // string, not the tokens.
        ReportConfig = new Param_ReportConfig();
        ReportConfig.FromString(s);

        AccessConfig = new Param_AccessConfig();
        AccessConfig.FromString(s);

        String value = ZIOTCUtil.GetNodeValue(tagText,"Password");
        if (!ZIOTCUtil.isNullOrBlank(value)) {
            // Password alone is parsed with the "Hex" format; the short fields below pass an empty
            // format.
            Object result = ZIOTCUtil.ParseValueTypeFromString(value, "long", "Hex");
            Password = (long) result;
            _paramPresentDict.put("Password",true);
        }
        value = ZIOTCUtil.GetNodeValue(tagText,"Bank");
        if (!ZIOTCUtil.isNullOrBlank(value)) {
            // The text is mapped to the enum here, and ToString writes getEnumValue back out.
            Bank = ENUM_MEMORY_BANK.getEnum(value);
            _paramPresentDict.put("Bank",true);
        }
        value = ZIOTCUtil.GetNodeValue(tagText,"Offset");
        if (!ZIOTCUtil.isNullOrBlank(value)) {
            Object result = ZIOTCUtil.ParseValueTypeFromString(value, "short", "");
            Offset = (short) result;
            _paramPresentDict.put("Offset",true);
        }
        value = ZIOTCUtil.GetNodeValue(tagText,"Length");
        if (!ZIOTCUtil.isNullOrBlank(value)) {
            Object result = ZIOTCUtil.ParseValueTypeFromString(value, "short", "");
            Length = (short) result;
            _paramPresentDict.put("Length",true);
        }
        value = ZIOTCUtil.GetNodeValue(tagText,"CriteriaIndex");
        if (!ZIOTCUtil.isNullOrBlank(value)) {
            Object result = ZIOTCUtil.ParseValueTypeFromString(value, "short", "");
            CriteriaIndex = (short) result;
            _paramPresentDict.put("CriteriaIndex",true);
        }
    }

    /**
     * Converting into a json string is not supported.
     *
     * @return Always null.
     */
    @Override
    public String ToJsonString() {

        return null;
    }

    /**
     * Converts the command instance to a string.
     *
     * @return The converted command as a string.
     */
    public String ToString() {
        StringBuilder result = new StringBuilder();
        Locale locale = Locale.ENGLISH;

        result.append(commandName.toLowerCase(locale));
        if (ReportConfig != null)
            result.append(ReportConfig.ToString());
        if (AccessConfig != null)
            result.append(AccessConfig.ToString());
        // Fields are emitted in a fixed order, each after its option label, and only when flagged.
        if (_paramPresentDict.get("Password")) {
            ChannelHelper.appendParameter(".Password", locale, new StringBuilder(" "), " ", result);
            // %02X gives at least two upper-case hex digits with no prefix: 5 becomes "05", 255
            // becomes "FF", and 0x12345678 stays "12345678".
            result.append(String.format("%02X", Password));
        }
        if (_paramPresentDict.get("Bank")) {
            ChannelHelper.appendParameter(".Bank", locale, new StringBuilder(" "), " ", result);
            result.append(Bank.getEnumValue());
        }
        if (_paramPresentDict.get("Offset")) {
            ChannelHelper.appendParameter(".Offset", locale, new StringBuilder(" "), " ", result);
            result.append(Offset);
        }
        if (_paramPresentDict.get("Length")) {
            ChannelHelper.appendParameter(".Length", locale, new StringBuilder(" "), " ", result);
            result.append(Length);
        }
        if (_paramPresentDict.get("CriteriaIndex")) {
            ChannelHelper.appendParameter(".CriteriaIndex", locale, new StringBuilder(" "), " ", result);
            result.append(CriteriaIndex);
        }
        return result.toString();
    }

    /**
     * Making a command string is not supported.
     *
     * @return Always null.
     */
    @Override
    public String getCommand() {

        return null;
    }

    /**
     * Gets the name of the command.
     *
     * @return The name of the command.
     */
    @Override
    public String getCommandName() {
        return commandName;
    }

    @Override
    public COMMAND_TYPE getCommandType() {
        // Unlike the option-less commands, which report NON_CONFIG, this command reports its own
        // type.
        return COMMAND_TYPE.COMMAND_BLOCKERASE;
    }


    //Getters & Setters

    public long getPassword() {
        return Password;
    }
    /**
     * Setters only ever set flags, never clear them, and FromString does not reset them either, so
     * once a field is marked, ToString writes it on every later call.
     */
    public void setPassword(long value) {
        _paramPresentDict.put("Password",true);
        Password = value;
    }

    public ENUM_MEMORY_BANK getBank() {
        return Bank;
    }
    public void setBank(ENUM_MEMORY_BANK value) {
        _paramPresentDict.put("Bank",true);
        Bank = value;
    }

    public short getOffset() {
        return Offset;
    }
    public void setOffset(short value) {
        _paramPresentDict.put("Offset",true);
        Offset = value;
    }

    public short getLength() {
        return Length;
    }
    public void setLength(short value) {
        _paramPresentDict.put("Length",true);
        Length = value;
    }

    public short getCriteriaIndex() {
        return CriteriaIndex;
    }
    public void setCriteriaIndex(short value) {
        _paramPresentDict.put("CriteriaIndex",true);
        CriteriaIndex = value;
    }
}
