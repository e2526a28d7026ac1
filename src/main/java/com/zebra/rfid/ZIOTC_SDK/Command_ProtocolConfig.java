/*
 * Models one command named "ProtocolConfig" that holds a byte debug level and thirty boolean
 * switches, and converts that state to and from a dot-separated text form. FromString reads the
 * text before the first comma, sets each switch from whether its token appears, and marks found
 * tokens in the presence map; the setters mark presence the same way. ToString writes a switch
 * token only when its presence entry is TRUE and the switch is true, and writes the debug level
 * with its number whenever it is present. The presence map is the state that parsing, setters and
 * output all share, so it is seeded with every parameter name in the constructor.
 */
package com.zebra.rfid.ZIOTC_SDK;

import util.ChannelHelper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Extends Command. The name and type queries return a fixed constant and a fixed enum tag, and the
 * dotted text form is built and read only by the FromString and ToString methods defined here.
 */
public class Command_ProtocolConfig extends Command {
    /**
     * Stored in mixed case, and ToString lowercases it with the English locale before writing. The
     * emitted text therefore starts with "protocolconfig", while getCommandName returns this exact
     * spelling.
     */
    public static final String commandName = "ProtocolConfig";
    /**
     * Signed byte, so a parsed or set level ranges from -128 to 127. It stays 0 until
     * setDebugLevel or a DebugLevel value in FromString assigns it, and ToString prints it as a
     * decimal number.
     */
    private byte DebugLevel;
    /**
     * Each boolean switch starts false. ToString emits it only when it is true and its presence
     * entry is TRUE. The Inc/Exc pairs, EchoOn/EchoOff and EnableDebug/DisableDebug are separate
     * fields, so both members of a pair can be true at once and both tokens are then written.
     */
    private boolean DisableDebug;
    private boolean EchoOff;
    private boolean EchoOn;
    private boolean EnableDebug;
    private boolean ExcBatchmodeEventNotify;
    private boolean ExcBatteryEventNotify;
    private boolean ExcCRC;
    private boolean ExcDatabaseEventNotify;
    private boolean ExcInvEndSummaryNotify;
    private boolean ExcOperEndSummaryNotify;
    private boolean ExcPowerEventNotify;
    private boolean ExcRadioerrorEventNotify;
    private boolean ExcStartOperationNotify;
    private boolean ExcStopoperationNotify;
    private boolean ExcTemperatureEventNotify;
    private boolean ExcWpaEventNotify;
    private boolean Exctriggereventnotify;
    private boolean IncBatchmodeEventNotify;
    private boolean IncBatteryEventNotify;
    private boolean IncCRC;
    private boolean IncDatabaseEventNotify;
    private boolean IncInvEndSummaryNotify;
    private boolean IncOperEndSummaryNotify;
    private boolean IncPowerEventNotify;
    private boolean IncRadioerrorEventNotify;
    private boolean IncStartOperationNotify;
    private boolean IncStopOperationNotify;
    private boolean IncTemperatureEventNotify;
    private boolean IncWpaEventNotify;
    private boolean Inctriggereventnotify;
    // Tracks which parameters have been set and are written by ToString
    private Map<String, Boolean> _paramPresentDict = new HashMap<>();

    /**
     * Seeds a FALSE entry for each of the thirty-one parameter names. ToString unboxes the result
     * of get for every name, so a parameter added without a key here would make get return null
     * and ToString throw NullPointerException. The key strings must match the tokens in FromString
     * and ToString exactly, including the odd spellings Inctriggereventnotify,
     * Exctriggereventnotify and ExcStopoperationNotify.
     */
    public Command_ProtocolConfig() {
        this._paramPresentDict.put("EchoOn", Boolean.FALSE);
        this._paramPresentDict.put("EchoOff", Boolean.FALSE);
        this._paramPresentDict.put("IncCRC", Boolean.FALSE);
        this._paramPresentDict.put("ExcCRC", Boolean.FALSE);
        this._paramPresentDict.put("EnableDebug", Boolean.FALSE);
        this._paramPresentDict.put("DisableDebug", Boolean.FALSE);
        this._paramPresentDict.put("DebugLevel", Boolean.FALSE);
        this._paramPresentDict.put("IncOperEndSummaryNotify", Boolean.FALSE);
        this._paramPresentDict.put("ExcOperEndSummaryNotify", Boolean.FALSE);
        this._paramPresentDict.put("IncInvEndSummaryNotify", Boolean.FALSE);
        this._paramPresentDict.put("ExcInvEndSummaryNotify", Boolean.FALSE);
        this._paramPresentDict.put("IncStartOperationNotify", Boolean.FALSE);
        this._paramPresentDict.put("ExcStartOperationNotify", Boolean.FALSE);
        this._paramPresentDict.put("IncStopOperationNotify", Boolean.FALSE);
        this._paramPresentDict.put("ExcStopoperationNotify", Boolean.FALSE);
        this._paramPresentDict.put("Inctriggereventnotify", Boolean.FALSE);
        this._paramPresentDict.put("Exctriggereventnotify", Boolean.FALSE);
        this._paramPresentDict.put("IncBatteryEventNotify", Boolean.FALSE);
        this._paramPresentDict.put("ExcBatteryEventNotify", Boolean.FALSE);
        this._paramPresentDict.put("IncTemperatureEventNotify", Boolean.FALSE);
        this._paramPresentDict.put("ExcTemperatureEventNotify", Boolean.FALSE);
        this._paramPresentDict.put("IncPowerEventNotify", Boolean.FALSE);
        this._paramPresentDict.put("ExcPowerEventNotify", Boolean.FALSE);
        this._paramPresentDict.put("IncDatabaseEventNotify", Boolean.FALSE);
        this._paramPresentDict.put("ExcDatabaseEventNotify", Boolean.FALSE);
        this._paramPresentDict.put("IncRadioerrorEventNotify", Boolean.FALSE);
        this._paramPresentDict.put("ExcRadioerrorEventNotify", Boolean.FALSE);
        this._paramPresentDict.put("IncBatchmodeEventNotify", Boolean.FALSE);
        this._paramPresentDict.put("ExcBatchmodeEventNotify", Boolean.FALSE);
        this._paramPresentDict.put("IncWpaEventNotify", Boolean.FALSE);
        this._paramPresentDict.put("ExcWpaEventNotify", Boolean.FALSE);
    }

    @Override // com.zebra.rfid.ZIOTC_SDK.Command
    public void FromJsonString(String jsonString) {
    }

    /**
     * Parses a text command into this object. For example, "protocolconfig.EchoOn.IncCRC,extra"
     * yields the nodes protocolconfig, EchoOn and IncCRC. EchoOn and IncCRC become true and their
     * presence entries become TRUE, while every other switch is set false. Presence entries are
     * only ever raised here and never cleared, so a switch marked by an earlier call or setter
     * stays present. Because it is now false, ToString does not write it.
     */
    public void FromString(String commandString) {
        // When there is no comma, split returns the whole string as element 0, so the full text is
        // used. An empty string gives a single empty node, and every switch ends false. A null
        // argument throws NullPointerException at this call.
        String[] arr = commandString.split(",")[0].split("\\.");
        // Each switch block follows one pattern: IsNodePresent decides, a hit raises the presence
        // entry and sets the field true, and a miss sets only the field false.
        if (ZIOTCUtil.IsNodePresent(arr, "EchoOn")) {
            this._paramPresentDict.put("EchoOn", Boolean.TRUE);
            this.EchoOn = true;
        } else {
            // The miss branch overwrites any earlier value, so one FromString call replaces the
            // whole switch state instead of merging with values from setters or an earlier parse.
            this.EchoOn = false;
        }
        if (ZIOTCUtil.IsNodePresent(arr, "EchoOff")) {
            this._paramPresentDict.put("EchoOff", Boolean.TRUE);
            this.EchoOff = true;
        } else {
            this.EchoOff = false;
        }
        if (ZIOTCUtil.IsNodePresent(arr, "IncCRC")) {
            this._paramPresentDict.put("IncCRC", Boolean.TRUE);
            this.IncCRC = true;
        } else {
            this.IncCRC = false;
        }
        if (ZIOTCUtil.IsNodePresent(arr, "ExcCRC")) {
            this._paramPresentDict.put("ExcCRC", Boolean.TRUE);
            this.ExcCRC = true;
        } else {
            this.ExcCRC = false;
        }
        if (ZIOTCUtil.IsNodePresent(arr, "EnableDebug")) {
            this._paramPresentDict.put("EnableDebug", Boolean.TRUE);
            this.EnableDebug = true;
        } else {
            this.EnableDebug = false;
        }
        if (ZIOTCUtil.IsNodePresent(arr, "DisableDebug")) {
            this._paramPresentDict.put("DisableDebug", Boolean.TRUE);
            this.DisableDebug = true;
        } else {
            this.DisableDebug = false;
        }
        // DebugLevel is the only parameter read as a value rather than by presence alone.
        String Str_DebugLevel = ZIOTCUtil.GetNodeValue(arr, "DebugLevel");
        // When the value is null or blank, neither the field nor its presence entry changes. A
        // level set earlier by setDebugLevel or a previous parse is kept and is still written by
        // ToString.
        if (!ZIOTCUtil.isNullOrBlank(Str_DebugLevel)) {
            // The parsed object is cast to Byte and unboxed. A non-Byte result throws
            // ClassCastException and a null result throws NullPointerException, in both cases
            // before the presence entry below is raised, so a failed parse leaves DebugLevel
            // unmarked.
            this.DebugLevel = ((Byte) ZIOTCUtil.ParseValueTypeFromString(Str_DebugLevel, "byte", "")).byteValue();
            this._paramPresentDict.put("DebugLevel", Boolean.TRUE);
        }
        // The event-notify switches use the same present-or-false pattern, and they are checked in
        // the same order as the constructor seeds them and ToString writes them.
        if (ZIOTCUtil.IsNodePresent(arr, "IncOperEndSummaryNotify")) {
            this._paramPresentDict.put("IncOperEndSummaryNotify", Boolean.TRUE);
            this.IncOperEndSummaryNotify = true;
        } else {
            this.IncOperEndSummaryNotify = false;
        }
        if (ZIOTCUtil.IsNodePresent(arr, "ExcOperEndSummaryNotify")) {
            this._paramPresentDict.put("ExcOperEndSummaryNotify", Boolean.TRUE);
            this.ExcOperEndSummaryNotify = true;
        } else {
            this.ExcOperEndSummaryNotify = false;
        }
        if (ZIOTCUtil.IsNodePresent(arr, "IncInvEndSummaryNotify")) {
            this._paramPresentDict.put("IncInvEndSummaryNotify", Boolean.TRUE);
            this.IncInvEndSummaryNotify = true;
        } else {
            this.IncInvEndSummaryNotify = false;
        }
        if (ZIOTCUtil.IsNodePresent(arr, "ExcInvEndSummaryNotify")) {
            this._paramPresentDict.put("ExcInvEndSummaryNotify", Boolean.TRUE);
            this.ExcInvEndSummaryNotify = true;
        } else {
            this.ExcInvEndSummaryNotify = false;
        }
        if (ZIOTCUtil.IsNodePresent(arr, "IncStartOperationNotify")) {
            this._paramPresentDict.put("IncStartOperationNotify", Boolean.TRUE);
            this.IncStartOperationNotify = true;
        } else {
            this.IncStartOperationNotify = false;
        }
        if (ZIOTCUtil.IsNodePresent(arr, "ExcStartOperationNotify")) {
            this._paramPresentDict.put("ExcStartOperationNotify", Boolean.TRUE);
            this.ExcStartOperationNotify = true;
        } else {
            this.ExcStartOperationNotify = false;
        }
        if (ZIOTCUtil.IsNodePresent(arr, "IncStopOperationNotify")) {
            this._paramPresentDict.put("IncStopOperationNotify", Boolean.TRUE);
            this.IncStopOperationNotify = true;
        } else {
            this.IncStopOperationNotify = false;
        }
        // This name has a lowercase o, unlike IncStopOperationNotify above. The token, presence
        // key and field share this spelling, so all three must change together if it is renamed.
        if (ZIOTCUtil.IsNodePresent(arr, "ExcStopoperationNotify")) {
            this._paramPresentDict.put("ExcStopoperationNotify", Boolean.TRUE);
            this.ExcStopoperationNotify = true;
        } else {
            this.ExcStopoperationNotify = false;
        }
        // The trigger switches are spelled in lowercase after the first letter, in the token, the
        // presence key and the field alike.
        if (ZIOTCUtil.IsNodePresent(arr, "Inctriggereventnotify")) {
            this._paramPresentDict.put("Inctriggereventnotify", Boolean.TRUE);
            this.Inctriggereventnotify = true;
        } else {
            this.Inctriggereventnotify = false;
        }
        if (ZIOTCUtil.IsNodePresent(arr, "Exctriggereventnotify")) {
            this._paramPresentDict.put("Exctriggereventnotify", Boolean.TRUE);
            this.Exctriggereventnotify = true;
        } else {
            this.Exctriggereventnotify = false;
        }
        if (ZIOTCUtil.IsNodePresent(arr, "IncBatteryEventNotify")) {
            this._paramPresentDict.put("IncBatteryEventNotify", Boolean.TRUE);
            this.IncBatteryEventNotify = true;
        } else {
            this.IncBatteryEventNotify = false;
        }
        if (ZIOTCUtil.IsNodePresent(arr, "ExcBatteryEventNotify")) {
            this._paramPresentDict.put("ExcBatteryEventNotify", Boolean.TRUE);
            this.ExcBatteryEventNotify = true;
        } else {
            this.ExcBatteryEventNotify = false;
        }
        if (ZIOTCUtil.IsNodePresent(arr, "IncTemperatureEventNotify")) {
            this._paramPresentDict.put("IncTemperatureEventNotify", Boolean.TRUE);
            this.IncTemperatureEventNotify = true;
        } else {
            this.IncTemperatureEventNotify = false;
        }
        if (ZIOTCUtil.IsNodePresent(arr, "ExcTemperatureEventNotify")) {
            this._paramPresentDict.put("ExcTemperatureEventNotify", Boolean.TRUE);
            this.ExcTemperatureEventNotify = true;
        } else {
            this.ExcTemperatureEventNotify = false;
        }
        if (ZIOTCUtil.IsNodePresent(arr, "IncPowerEventNotify")) {
            this._paramPresentDict.put("IncPowerEventNotify", Boolean.TRUE);
            this.IncPowerEventNotify = true;
        } else {
            this.IncPowerEventNotify = false;
        }
        if (ZIOTCUtil.IsNodePresent(arr, "ExcPowerEventNotify")) {
            this._paramPresentDict.put("ExcPowerEventNotify", Boolean.TRUE);
            this.ExcPowerEventNotify = true;
        } else {
            this.ExcPowerEventNotify = false;
        }
        if (ZIOTCUtil.IsNodePresent(arr, "IncDatabaseEventNotify")) {
            this._paramPresentDict.put("IncDatabaseEventNotify", Boolean.TRUE);
            this.IncDatabaseEventNotify = true;
        } else {
            this.IncDatabaseEventNotify = false;
        }
        if (ZIOTCUtil.IsNodePresent(arr, "ExcDatabaseEventNotify")) {
            this._paramPresentDict.put("ExcDatabaseEventNotify", Boolean.TRUE);
            this.ExcDatabaseEventNotify = true;
        } else {
            this.ExcDatabaseEventNotify = false;
        }
        if (ZIOTCUtil.IsNodePresent(arr, "IncRadioerrorEventNotify")) {
            this._paramPresentDict.put("IncRadioerrorEventNotify", Boolean.TRUE);
            this.IncRadioerrorEventNotify = true;
        } else {
            this.IncRadioerrorEventNotify = false;
        }
        if (ZIOTCUtil.IsNodePresent(arr, "ExcRadioerrorEventNotify")) {
            this._paramPresentDict.put("ExcRadioerrorEventNotify", Boolean.TRUE);
            this.ExcRadioerrorEventNotify = true;
        } else {
            this.ExcRadioerrorEventNotify = false;
        }
        if (ZIOTCUtil.IsNodePresent(arr, "IncBatchmodeEventNotify")) {
            this._paramPresentDict.put("IncBatchmodeEventNotify", Boolean.TRUE);
            this.IncBatchmodeEventNotify = true;
        } else {
            this.IncBatchmodeEventNotify = false;
        }
        if (ZIOTCUtil.IsNodePresent(arr, "ExcBatchmodeEventNotify")) {
            this._paramPresentDict.put("ExcBatchmodeEventNotify", Boolean.TRUE);
            this.ExcBatchmodeEventNotify = true;
        } else {
            this.ExcBatchmodeEventNotify = false;
        }
        if (ZIOTCUtil.IsNodePresent(arr, "IncWpaEventNotify")) {
            this._paramPresentDict.put("IncWpaEventNotify", Boolean.TRUE);
            this.IncWpaEventNotify = true;
        } else {
            this.IncWpaEventNotify = false;
        }
        if (ZIOTCUtil.IsNodePresent(arr, "ExcWpaEventNotify")) {
            this._paramPresentDict.put("ExcWpaEventNotify", Boolean.TRUE);
            this.ExcWpaEventNotify = true;
            return;
        }
        // Reached only when ExcWpaEventNotify is absent, because the branch above returns. The
        // outcome is the same true-or-false result as the else branches of the other switches.
        this.ExcWpaEventNotify = false;
    }

    @Override // com.zebra.rfid.ZIOTC_SDK.Command
    public String ToJsonString() {
        return null;
    }

    /**
     * Builds the command text from the lowercased name followed by one token per enabled
     * parameter. Tokens follow the fixed order of the checks below, not the order in which setters
     * or parsing touched them. This method is separate from Object.toString, so string
     * concatenation or logging of the object does not call it. With nothing set, the result is
     * just "protocolconfig".
     */
    public String ToString() {
        StringBuilder builder = new StringBuilder();
        // One English locale is used for the name and passed to every helper call, so the output
        // does not depend on the device's default locale, whose casing rules differ for some
        // letters.
        Locale locale = Locale.ENGLISH;
        builder.append(commandName.toLowerCase(locale));
        // Both conditions are needed. The presence entry records that the switch was set or
        // parsed, and the field decides whether it is on, so a switch set to false produces no
        // token even though it is present.
        if (this._paramPresentDict.get("EchoOn").booleanValue() && this.EchoOn) {
            // Each flag call passes the dotted token, the shared locale, a newly created builder
            // holding one space, and the output builder. This happens once per enabled switch.
            ChannelHelper.appendLowerCase(".EchoOn", locale, new StringBuilder(" "), builder);
        }
        if (this._paramPresentDict.get("EchoOff").booleanValue() && this.EchoOff) {
            ChannelHelper.appendLowerCase(".EchoOff", locale, new StringBuilder(" "), builder);
        }
        if (this._paramPresentDict.get("IncCRC").booleanValue() && this.IncCRC) {
            ChannelHelper.appendLowerCase(".IncCRC", locale, new StringBuilder(" "), builder);
        }
        if (this._paramPresentDict.get("ExcCRC").booleanValue() && this.ExcCRC) {
            ChannelHelper.appendLowerCase(".ExcCRC", locale, new StringBuilder(" "), builder);
        }
        if (this._paramPresentDict.get("EnableDebug").booleanValue() && this.EnableDebug) {
            ChannelHelper.appendLowerCase(".EnableDebug", locale, new StringBuilder(" "), builder);
        }
        if (this._paramPresentDict.get("DisableDebug").booleanValue() && this.DisableDebug) {
            ChannelHelper.appendLowerCase(".DisableDebug", locale, new StringBuilder(" "), builder);
        }
        // The debug level is checked only for presence, not value, so a level of 0 passed to
        // setDebugLevel is still written.
        if (this._paramPresentDict.get("DebugLevel").booleanValue()) {
            ChannelHelper.appendLowerCaseWithSuffix(".DebugLevel", locale, new StringBuilder(" "), " ", builder);
            // StringBuilder.append widens the byte to int, so a level of 5 appears as "5" and -1
            // as "-1", after the text the suffix helper adds.
            builder.append(this.DebugLevel);
        }
        if (this._paramPresentDict.get("IncOperEndSummaryNotify").booleanValue() && this.IncOperEndSummaryNotify) {
            ChannelHelper.appendLowerCase(".IncOperEndSummaryNotify", locale, new StringBuilder(" "), builder);
        }
        if (this._paramPresentDict.get("ExcOperEndSummaryNotify").booleanValue() && this.ExcOperEndSummaryNotify) {
            ChannelHelper.appendLowerCase(".ExcOperEndSummaryNotify", locale, new StringBuilder(" "), builder);
        }
        if (this._paramPresentDict.get("IncInvEndSummaryNotify").booleanValue() && this.IncInvEndSummaryNotify) {
            ChannelHelper.appendLowerCase(".IncInvEndSummaryNotify", locale, new StringBuilder(" "), builder);
        }
        if (this._paramPresentDict.get("ExcInvEndSummaryNotify").booleanValue() && this.ExcInvEndSummaryNotify) {
            ChannelHelper.appendLowerCase(".ExcInvEndSummaryNotify", locale, new StringBuilder(" "), builder);
        }
        if (this._paramPresentDict.get("IncStartOperationNotify").booleanValue() && this.IncStartOperationNotify) {
            ChannelHelper.appendLowerCase(".IncStartOperationNotify", locale, new StringBuilder(" "), builder);
        }
        if (this._paramPresentDict.get("ExcStartOperationNotify").booleanValue() && this.ExcStartOperationNotify) {
            ChannelHelper.appendLowerCase(".ExcStartOperationNotify", locale, new StringBuilder(" "), builder);
        }
        if (this._paramPresentDict.get("IncStopOperationNotify").booleanValue() && this.IncStopOperationNotify) {
            ChannelHelper.appendLowerCase(".IncStopOperationNotify", locale, new StringBuilder(" "), builder);
        }
        // The token spelling matches the presence key checked in the same condition and the key
        // seeded in the constructor.
        if (this._paramPresentDict.get("ExcStopoperationNotify").booleanValue() && this.ExcStopoperationNotify) {
            ChannelHelper.appendLowerCase(".ExcStopoperationNotify", locale, new StringBuilder(" "), builder);
        }
        if (this._paramPresentDict.get("Inctriggereventnotify").booleanValue() && this.Inctriggereventnotify) {
            ChannelHelper.appendLowerCase(".Inctriggereventnotify", locale, new StringBuilder(" "), builder);
        }
        if (this._paramPresentDict.get("Exctriggereventnotify").booleanValue() && this.Exctriggereventnotify) {
            ChannelHelper.appendLowerCase(".Exctriggereventnotify", locale, new StringBuilder(" "), builder);
        }
        if (this._paramPresentDict.get("IncBatteryEventNotify").booleanValue() && this.IncBatteryEventNotify) {
            ChannelHelper.appendLowerCase(".IncBatteryEventNotify", locale, new StringBuilder(" "), builder);
        }
        if (this._paramPresentDict.get("ExcBatteryEventNotify").booleanValue() && this.ExcBatteryEventNotify) {
            ChannelHelper.appendLowerCase(".ExcBatteryEventNotify", locale, new StringBuilder(" "), builder);
        }
        if (this._paramPresentDict.get("IncTemperatureEventNotify").booleanValue() && this.IncTemperatureEventNotify) {
            ChannelHelper.appendLowerCase(".IncTemperatureEventNotify", locale, new StringBuilder(" "), builder);
        }
        if (this._paramPresentDict.get("ExcTemperatureEventNotify").booleanValue() && this.ExcTemperatureEventNotify) {
            ChannelHelper.appendLowerCase(".ExcTemperatureEventNotify", locale, new StringBuilder(" "), builder);
        }
        if (this._paramPresentDict.get("IncPowerEventNotify").booleanValue() && this.IncPowerEventNotify) {
            ChannelHelper.appendLowerCase(".IncPowerEventNotify", locale, new StringBuilder(" "), builder);
        }
        if (this._paramPresentDict.get("ExcPowerEventNotify").booleanValue() && this.ExcPowerEventNotify) {
            ChannelHelper.appendLowerCase(".ExcPowerEventNotify", locale, new StringBuilder(" "), builder);
        }
        if (this._paramPresentDict.get("IncDatabaseEventNotify").booleanValue() && this.IncDatabaseEventNotify) {
            ChannelHelper.appendLowerCase(".IncDatabaseEventNotify", locale, new StringBuilder(" "), builder);
        }
        if (this._paramPresentDict.get("ExcDatabaseEventNotify").booleanValue() && this.ExcDatabaseEventNotify) {
            ChannelHelper.appendLowerCase(".ExcDatabaseEventNotify", locale, new StringBuilder(" "), builder);
        }
        if (this._paramPresentDict.get("IncRadioerrorEventNotify").booleanValue() && this.IncRadioerrorEventNotify) {
            ChannelHelper.appendLowerCase(".IncRadioerrorEventNotify", locale, new StringBuilder(" "), builder);
        }
        if (this._paramPresentDict.get("ExcRadioerrorEventNotify").booleanValue() && this.ExcRadioerrorEventNotify) {
            ChannelHelper.appendLowerCase(".ExcRadioerrorEventNotify", locale, new StringBuilder(" "), builder);
        }
        if (this._paramPresentDict.get("IncBatchmodeEventNotify").booleanValue() && this.IncBatchmodeEventNotify) {
            ChannelHelper.appendLowerCase(".IncBatchmodeEventNotify", locale, new StringBuilder(" "), builder);
        }
        if (this._paramPresentDict.get("ExcBatchmodeEventNotify").booleanValue() && this.ExcBatchmodeEventNotify) {
            ChannelHelper.appendLowerCase(".ExcBatchmodeEventNotify", locale, new StringBuilder(" "), builder);
        }
        if (this._paramPresentDict.get("IncWpaEventNotify").booleanValue() && this.IncWpaEventNotify) {
            ChannelHelper.appendLowerCase(".IncWpaEventNotify", locale, new StringBuilder(" "), builder);
        }
        if (this._paramPresentDict.get("ExcWpaEventNotify").booleanValue() && this.ExcWpaEventNotify) {
            ChannelHelper.appendLowerCase(".ExcWpaEventNotify", locale, new StringBuilder(" "), builder);
        }
        // The builder is local, so each call rebuilds the text from the current fields and
        // presence map.
        return builder.toString();
    }

    @Override // com.zebra.rfid.ZIOTC_SDK.Command
    public String getCommand() {
        return null;
    }

    @Override // com.zebra.rfid.ZIOTC_SDK.Command
    public String getCommandName() {
        // Returns the mixed-case constant, not the lowercased form that starts ToString's output.
        return commandName;
    }

    @Override // com.zebra.rfid.ZIOTC_SDK.Command
    public COMMAND_TYPE getCommandType() {
        // Every instance reports the same enum tag, COMMAND_PROTOCOLCONFIG.
        return COMMAND_TYPE.COMMAND_PROTOCOLCONFIG;
    }

    /**
     * Getters return the raw field. They cannot tell an unset parameter from one set to false or
     * to level 0, because whether a value was set is kept only in the private presence map, which
     * only ToString reads.
     */
    public byte getDebugLevel() {
        return this.DebugLevel;
    }

    public boolean getDisableDebug() {
        return this.DisableDebug;
    }

    public boolean getEchoOff() {
        return this.EchoOff;
    }

    public boolean getEchoOn() {
        return this.EchoOn;
    }

    public boolean getEnableDebug() {
        return this.EnableDebug;
    }

    public boolean getExcBatchmodeEventNotify() {
        return this.ExcBatchmodeEventNotify;
    }

    public boolean getExcBatteryEventNotify() {
        return this.ExcBatteryEventNotify;
    }

    public boolean getExcCRC() {
        return this.ExcCRC;
    }

    public boolean getExcDatabaseEventNotify() {
        return this.ExcDatabaseEventNotify;
    }

    public boolean getExcInvEndSummaryNotify() {
        return this.ExcInvEndSummaryNotify;
    }

    public boolean getExcOperEndSummaryNotify() {
        return this.ExcOperEndSummaryNotify;
    }

    public boolean getExcPowerEventNotify() {
        return this.ExcPowerEventNotify;
    }

    public boolean getExcRadioerrorEventNotify() {
        return this.ExcRadioerrorEventNotify;
    }

    public boolean getExcStartOperationNotify() {
        return this.ExcStartOperationNotify;
    }

    public boolean getExcStopoperationNotify() {
        return this.ExcStopoperationNotify;
    }

    public boolean getExcTemperatureEventNotify() {
        return this.ExcTemperatureEventNotify;
    }

    public boolean getExcWpaEventNotify() {
        return this.ExcWpaEventNotify;
    }

    public boolean getExctriggereventnotify() {
        return this.Exctriggereventnotify;
    }

    public boolean getIncBatchmodeEventNotify() {
        return this.IncBatchmodeEventNotify;
    }

    public boolean getIncBatteryEventNotify() {
        return this.IncBatteryEventNotify;
    }

    public boolean getIncCRC() {
        return this.IncCRC;
    }

    public boolean getIncDatabaseEventNotify() {
        return this.IncDatabaseEventNotify;
    }

    public boolean getIncInvEndSummaryNotify() {
        return this.IncInvEndSummaryNotify;
    }

    public boolean getIncOperEndSummaryNotify() {
        return this.IncOperEndSummaryNotify;
    }

    public boolean getIncPowerEventNotify() {
        return this.IncPowerEventNotify;
    }

    public boolean getIncRadioerrorEventNotify() {
        return this.IncRadioerrorEventNotify;
    }

    public boolean getIncStartOperationNotify() {
        return this.IncStartOperationNotify;
    }

    public boolean getIncStopOperationNotify() {
        return this.IncStopOperationNotify;
    }

    public boolean getIncTemperatureEventNotify() {
        return this.IncTemperatureEventNotify;
    }

    public boolean getIncWpaEventNotify() {
        return this.IncWpaEventNotify;
    }

    public boolean getInctriggereventnotify() {
        return this.Inctriggereventnotify;
    }

    /**
     * Each setter raises the presence entry before storing the value, and no method here lowers it
     * again. After any setter call, the parameter counts as present for ToString for the rest of
     * the object's life.
     */
    public void setDebugLevel(byte DebugLevel1) {
        this._paramPresentDict.put("DebugLevel", Boolean.TRUE);
        this.DebugLevel = DebugLevel1;
    }

    /**
     * Passing false marks DisableDebug present, yet ToString still omits it because output also
     * needs the value true. Passing true adds the token even when EnableDebug is also true.
     */
    public void setDisableDebug(boolean DisableDebug1) {
        this._paramPresentDict.put("DisableDebug", Boolean.TRUE);
        this.DisableDebug = DisableDebug1;
    }

    public void setEchoOff(boolean EchoOff1) {
        this._paramPresentDict.put("EchoOff", Boolean.TRUE);
        this.EchoOff = EchoOff1;
    }

    public void setEchoOn(boolean EchoOn1) {
        this._paramPresentDict.put("EchoOn", Boolean.TRUE);
        this.EchoOn = EchoOn1;
    }

    public void setEnableDebug(boolean EnableDebug1) {
        this._paramPresentDict.put("EnableDebug", Boolean.TRUE);
        this.EnableDebug = EnableDebug1;
    }

    public void setExcBatchmodeEventNotify(boolean ExcBatchmodeEventNotify1) {
        this._paramPresentDict.put("ExcBatchmodeEventNotify", Boolean.TRUE);
        this.ExcBatchmodeEventNotify = ExcBatchmodeEventNotify1;
    }

    public void setExcBatteryEventNotify(boolean ExcBatteryEventNotify1) {
        this._paramPresentDict.put("ExcBatteryEventNotify", Boolean.TRUE);
        this.ExcBatteryEventNotify = ExcBatteryEventNotify1;
    }

    /**
     * Setting ExcCRC leaves IncCRC unchanged. Both are independent fields, and both tokens appear
     * in ToString output when both are true.
     */
    public void setExcCRC(boolean ExcCRC1) {
        this._paramPresentDict.put("ExcCRC", Boolean.TRUE);
        this.ExcCRC = ExcCRC1;
    }

    public void setExcDatabaseEventNotify(boolean ExcDatabaseEventNotify1) {
        this._paramPresentDict.put("ExcDatabaseEventNotify", Boolean.TRUE);
        this.ExcDatabaseEventNotify = ExcDatabaseEventNotify1;
    }

    public void setExcInvEndSummaryNotify(boolean ExcInvEndSummaryNotify1) {
        this._paramPresentDict.put("ExcInvEndSummaryNotify", Boolean.TRUE);
        this.ExcInvEndSummaryNotify = ExcInvEndSummaryNotify1;
    }

    public void setExcOperEndSummaryNotify(boolean ExcOperEndSummaryNotify1) {
        this._paramPresentDict.put("ExcOperEndSummaryNotify", Boolean.TRUE);
        this.ExcOperEndSummaryNotify = ExcOperEndSummaryNotify1;
    }

    public void setExcPowerEventNotify(boolean ExcPowerEventNotify1) {
        this._paramPresentDict.put("ExcPowerEventNotify", Boolean.TRUE);
        this.ExcPowerEventNotify = ExcPowerEventNotify1;
    }

    public void setExcRadioerrorEventNotify(boolean ExcRadioerrorEventNotify1) {
        this._paramPresentDict.put("ExcRadioerrorEventNotify", Boolean.TRUE);
        this.ExcRadioerrorEventNotify = ExcRadioerrorEventNotify1;
    }

    public void setExcStartOperationNotify(boolean ExcStartOperationNotify1) {
        this._paramPresentDict.put("ExcStartOperationNotify", Boolean.TRUE);
        this.ExcStartOperationNotify = ExcStartOperationNotify1;
    }

    /**
     * The presence key keeps the lowercase o spelling used in the constructor, FromString and
     * ToString. A different spelling here would add a key that ToString never reads.
     */
    public void setExcStopoperationNotify(boolean ExcStopoperationNotify1) {
        this._paramPresentDict.put("ExcStopoperationNotify", Boolean.TRUE);
        this.ExcStopoperationNotify = ExcStopoperationNotify1;
    }

    public void setExcTemperatureEventNotify(boolean ExcTemperatureEventNotify1) {
        this._paramPresentDict.put("ExcTemperatureEventNotify", Boolean.TRUE);
        this.ExcTemperatureEventNotify = ExcTemperatureEventNotify1;
    }

    /**
     * ExcWpaEventNotify is the last token ToString checks, so when set true it always ends the
     * emitted text.
     */
    public void setExcWpaEventNotify(boolean ExcWpaEventNotify1) {
        this._paramPresentDict.put("ExcWpaEventNotify", Boolean.TRUE);
        this.ExcWpaEventNotify = ExcWpaEventNotify1;
    }

    /**
     * The lowercase key matches the constructor's entry. If it differed, ToString would still read
     * the original FALSE entry and never emit this switch.
     */
    public void setExctriggereventnotify(boolean Exctriggereventnotify1) {
        this._paramPresentDict.put("Exctriggereventnotify", Boolean.TRUE);
        this.Exctriggereventnotify = Exctriggereventnotify1;
    }

    public void setIncBatchmodeEventNotify(boolean IncBatchmodeEventNotify1) {
        this._paramPresentDict.put("IncBatchmodeEventNotify", Boolean.TRUE);
        this.IncBatchmodeEventNotify = IncBatchmodeEventNotify1;
    }

    public void setIncBatteryEventNotify(boolean IncBatteryEventNotify1) {
        this._paramPresentDict.put("IncBatteryEventNotify", Boolean.TRUE);
        this.IncBatteryEventNotify = IncBatteryEventNotify1;
    }

    public void setIncCRC(boolean IncCRC1) {
        this._paramPresentDict.put("IncCRC", Boolean.TRUE);
        this.IncCRC = IncCRC1;
    }

    public void setIncDatabaseEventNotify(boolean IncDatabaseEventNotify1) {
        this._paramPresentDict.put("IncDatabaseEventNotify", Boolean.TRUE);
        this.IncDatabaseEventNotify = IncDatabaseEventNotify1;
    }

    public void setIncInvEndSummaryNotify(boolean IncInvEndSummaryNotify1) {
        this._paramPresentDict.put("IncInvEndSummaryNotify", Boolean.TRUE);
        this.IncInvEndSummaryNotify = IncInvEndSummaryNotify1;
    }

    public void setIncOperEndSummaryNotify(boolean IncOperEndSummaryNotify1) {
        this._paramPresentDict.put("IncOperEndSummaryNotify", Boolean.TRUE);
        this.IncOperEndSummaryNotify = IncOperEndSummaryNotify1;
    }

    public void setIncPowerEventNotify(boolean IncPowerEventNotify1) {
        this._paramPresentDict.put("IncPowerEventNotify", Boolean.TRUE);
        this.IncPowerEventNotify = IncPowerEventNotify1;
    }

    public void setIncRadioerrorEventNotify(boolean IncRadioerrorEventNotify1) {
        this._paramPresentDict.put("IncRadioerrorEventNotify", Boolean.TRUE);
        this.IncRadioerrorEventNotify = IncRadioerrorEventNotify1;
    }

    public void setIncStartOperationNotify(boolean IncStartOperationNotify1) {
        this._paramPresentDict.put("IncStartOperationNotify", Boolean.TRUE);
        this.IncStartOperationNotify = IncStartOperationNotify1;
    }

    public void setIncStopOperationNotify(boolean IncStopOperationNotify1) {
        this._paramPresentDict.put("IncStopOperationNotify", Boolean.TRUE);
        this.IncStopOperationNotify = IncStopOperationNotify1;
    }

    public void setIncTemperatureEventNotify(boolean IncTemperatureEventNotify1) {
        this._paramPresentDict.put("IncTemperatureEventNotify", Boolean.TRUE);
        this.IncTemperatureEventNotify = IncTemperatureEventNotify1;
    }

    public void setIncWpaEventNotify(boolean IncWpaEventNotify1) {
        this._paramPresentDict.put("IncWpaEventNotify", Boolean.TRUE);
        this.IncWpaEventNotify = IncWpaEventNotify1;
    }

    /**
     * The key here must stay identical to the one ToString reads, or setting this switch to true
     * would never reach the output.
     */
    public void setInctriggereventnotify(boolean Inctriggereventnotify1) {
        this._paramPresentDict.put("Inctriggereventnotify", Boolean.TRUE);
        this.Inctriggereventnotify = Inctriggereventnotify1;
    }
}
