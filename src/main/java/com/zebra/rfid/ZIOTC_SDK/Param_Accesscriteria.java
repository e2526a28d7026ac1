/*
 * Holds the settings of two tag filters for an access-criteria command: for each, a memory bank,
 * start position, hex data, hex mask, match length and do/no-match flags, together with a presence
 * map of which settings have been given. FromString fills fields and presence entries from a
 * dot-separated string, the setters do the same one field at a time, and ToString turns the
 * present entries back into a command string headed by the lowercased command name. Presence
 * entries are only raised, never lowered, so settings from earlier parses or setters persist.
 */
package com.zebra.rfid.ZIOTC_SDK;

import util.ChannelHelper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Param_Accesscriteria {
    /**
     * ToString lowercases this with the English locale, so its output always starts with
     * "accesscriteria".
     */
    public static final String commandName = "Accesscriteria";
    /**
     * Byte arrays are stored as given or as parsed, and the getters return that same array object,
     * so a caller's later change to its contents shows up in the next ToString.
     */
    private byte[] filter1data;
    private boolean filter1domatch;
    private byte[] filter1mask;
    /**
     * Must be non-null once its presence entry is raised, for this and filter2maskbank alike,
     * because ToString calls getEnumValue on it without a null check.
     */
    private ENUM_MEMORY_BANK filter1maskbank;
    /**
     * Start position and match length default to 0, and ToString writes them only once present, so
     * the presence map is the only thing telling an unset 0 from a set 0.
     */
    private short filter1maskstartpos;
    private short filter1matchlength;
    private boolean filter1nomatch;
    private byte[] filter2data;
    private boolean filter2domatch;
    private byte[] filter2mask;
    private ENUM_MEMORY_BANK filter2maskbank;
    private short filter2maskstartpos;
    private short filter2matchlength;
    private boolean filter2nomatch;
    /**
     * Seeded with FALSE for all fourteen keys in the constructor; a key missing here would make
     * the booleanValue calls in ToString throw.
     */
    private Map<String, Boolean> _paramPresentDict = new HashMap();

    public Param_Accesscriteria() {
        Boolean bool = Boolean.FALSE;
        this._paramPresentDict.put("filter1maskbank", bool);
        this._paramPresentDict.put("filter1maskstartpos", bool);
        this._paramPresentDict.put("filter1data", bool);
        this._paramPresentDict.put("filter1mask", bool);
        this._paramPresentDict.put("filter1matchlength", bool);
        this._paramPresentDict.put("filter1domatch", bool);
        this._paramPresentDict.put("filter1nomatch", bool);
        this._paramPresentDict.put("filter2maskbank", bool);
        this._paramPresentDict.put("filter2maskstartpos", bool);
        this._paramPresentDict.put("filter2data", bool);
        this._paramPresentDict.put("filter2mask", bool);
        this._paramPresentDict.put("filter2matchlength", bool);
        this._paramPresentDict.put("filter2domatch", bool);
        this._paramPresentDict.put("filter2nomatch", bool);
    }

    public void FromString(String str) {
        // Only the part before the first comma is parsed, split at literal dots; e.g.
        // "x.filter1domatch.filter2nomatch,y" yields [x, filter1domatch, filter2nomatch].
        String[] split = str.split(",")[0].split("\\.");
        // Each valued setting follows one rule: only a non-blank value replaces the field and
        // raises its presence entry, so an absent or blank value keeps whatever an earlier parse
        // or setter left.
        String maskBank1Value = ZIOTCUtil.GetNodeValue(split, "filter1maskbank");
        if (!ZIOTCUtil.isNullOrBlank(maskBank1Value)) {
            this.filter1maskbank = ENUM_MEMORY_BANK.getEnum(maskBank1Value);
            this._paramPresentDict.put("filter1maskbank", Boolean.TRUE);
        }
        String maskStartPos1Value = ZIOTCUtil.GetNodeValue(split, "filter1maskstartpos");
        if (!ZIOTCUtil.isNullOrBlank(maskStartPos1Value)) {
            // The result of ParseValueTypeFromString is cast to Short and unboxed, so it must come
            // back as a non-null Short for the "short" type name.
            this.filter1maskstartpos = ((Short) ZIOTCUtil.ParseValueTypeFromString(maskStartPos1Value, "short", "")).shortValue();
            this._paramPresentDict.put("filter1maskstartpos", Boolean.TRUE);
        }
        String data1Value = ZIOTCUtil.GetNodeValue(split, "filter1data");
        if (!ZIOTCUtil.isNullOrBlank(data1Value)) {
            // Data and mask text are parsed with the same "byteArray" and "Hex" arguments that
            // ToString later passes to ConvertArrayToString.
            this.filter1data = (byte[]) ZIOTCUtil.ParseArrayFromString(data1Value, "byteArray", "Hex");
            this._paramPresentDict.put("filter1data", Boolean.TRUE);
        }
        String mask1Value = ZIOTCUtil.GetNodeValue(split, "filter1mask");
        if (!ZIOTCUtil.isNullOrBlank(mask1Value)) {
            this.filter1mask = (byte[]) ZIOTCUtil.ParseArrayFromString(mask1Value, "byteArray", "Hex");
            this._paramPresentDict.put("filter1mask", Boolean.TRUE);
        }
        String matchLength1Value = ZIOTCUtil.GetNodeValue(split, "filter1matchlength");
        if (!ZIOTCUtil.isNullOrBlank(matchLength1Value)) {
            this.filter1matchlength = ((Short) ZIOTCUtil.ParseValueTypeFromString(matchLength1Value, "short", "")).shortValue();
            this._paramPresentDict.put("filter1matchlength", Boolean.TRUE);
        }
        // Match flags are bare nodes with no value: the name's presence sets the flag, and its
        // absence clears the flag but leaves any earlier presence entry raised. Both domatch and
        // nomatch can end up true; nothing here makes them exclusive.
        if (ZIOTCUtil.IsNodePresent(split, "filter1domatch")) {
            this._paramPresentDict.put("filter1domatch", Boolean.TRUE);
            this.filter1domatch = true;
        } else {
            this.filter1domatch = false;
        }
        if (ZIOTCUtil.IsNodePresent(split, "filter1nomatch")) {
            this._paramPresentDict.put("filter1nomatch", Boolean.TRUE);
            this.filter1nomatch = true;
        } else {
            this.filter1nomatch = false;
        }
        // Filter 2 is read from the same split array under the same rules as filter 1.
        String maskBank2Value = ZIOTCUtil.GetNodeValue(split, "filter2maskbank");
        if (!ZIOTCUtil.isNullOrBlank(maskBank2Value)) {
            this.filter2maskbank = ENUM_MEMORY_BANK.getEnum(maskBank2Value);
            this._paramPresentDict.put("filter2maskbank", Boolean.TRUE);
        }
        String maskStartPos2Value = ZIOTCUtil.GetNodeValue(split, "filter2maskstartpos");
        if (!ZIOTCUtil.isNullOrBlank(maskStartPos2Value)) {
            this.filter2maskstartpos = ((Short) ZIOTCUtil.ParseValueTypeFromString(maskStartPos2Value, "short", "")).shortValue();
            this._paramPresentDict.put("filter2maskstartpos", Boolean.TRUE);
        }
        String data2Value = ZIOTCUtil.GetNodeValue(split, "filter2data");
        if (!ZIOTCUtil.isNullOrBlank(data2Value)) {
            this.filter2data = (byte[]) ZIOTCUtil.ParseArrayFromString(data2Value, "byteArray", "Hex");
            this._paramPresentDict.put("filter2data", Boolean.TRUE);
        }
        String mask2Value = ZIOTCUtil.GetNodeValue(split, "filter2mask");
        if (!ZIOTCUtil.isNullOrBlank(mask2Value)) {
            this.filter2mask = (byte[]) ZIOTCUtil.ParseArrayFromString(mask2Value, "byteArray", "Hex");
            this._paramPresentDict.put("filter2mask", Boolean.TRUE);
        }
        String matchLength2Value = ZIOTCUtil.GetNodeValue(split, "filter2matchlength");
        if (!ZIOTCUtil.isNullOrBlank(matchLength2Value)) {
            this.filter2matchlength = ((Short) ZIOTCUtil.ParseValueTypeFromString(matchLength2Value, "short", "")).shortValue();
            this._paramPresentDict.put("filter2matchlength", Boolean.TRUE);
        }
        if (ZIOTCUtil.IsNodePresent(split, "filter2domatch")) {
            this._paramPresentDict.put("filter2domatch", Boolean.TRUE);
            this.filter2domatch = true;
        } else {
            this.filter2domatch = false;
        }
        if (ZIOTCUtil.IsNodePresent(split, "filter2nomatch")) {
            this._paramPresentDict.put("filter2nomatch", Boolean.TRUE);
            this.filter2nomatch = true;
        } else {
            this.filter2nomatch = false;
        }
    }

    /**
     * Output order is fixed: the command name, then filter 1, then filter 2, each in bank, start
     * position, data, mask, length, domatch, nomatch order, independent of the order they were
     * parsed or set.
     */
    public String ToString() {
        StringBuilder sb = new StringBuilder();
        // The English locale is used for the command name and passed to every ChannelHelper call,
        // keeping the result independent of the platform's default locale.
        Locale locale = Locale.ENGLISH;
        sb.append(commandName.toLowerCase(locale));
        if (this._paramPresentDict.get("filter1maskbank").booleanValue()) {
            ChannelHelper.appendOptionValue(".filter1maskbank", locale, new StringBuilder(" "), " ", sb);
            // The bank is written through getEnumValue rather than the enum constant's name.
            sb.append(this.filter1maskbank.getEnumValue());
        }
        if (this._paramPresentDict.get("filter1maskstartpos").booleanValue()) {
            ChannelHelper.appendOptionValue(".filter1maskstartpos", locale, new StringBuilder(" "), " ", sb);
            // Shorts are appended in decimal by StringBuilder, so a start position set to 0
            // appears as 0.
            sb.append(this.filter1maskstartpos);
        }
        if (this._paramPresentDict.get("filter1data").booleanValue()) {
            ChannelHelper.appendOptionValue(".filter1data", locale, new StringBuilder(" "), " ", sb);
            sb.append(ZIOTCUtil.ConvertArrayToString(this.filter1data, "byteArray", "Hex"));
        }
        if (this._paramPresentDict.get("filter1mask").booleanValue()) {
            ChannelHelper.appendOptionValue(".filter1mask", locale, new StringBuilder(" "), " ", sb);
            sb.append(ZIOTCUtil.ConvertArrayToString(this.filter1mask, "byteArray", "Hex"));
        }
        if (this._paramPresentDict.get("filter1matchlength").booleanValue()) {
            ChannelHelper.appendOptionValue(".filter1matchlength", locale, new StringBuilder(" "), " ", sb);
            sb.append(this.filter1matchlength);
        }
        // Flags need both a raised presence entry and a true value, so setting a flag to false
        // through its setter writes nothing, the same as never setting it; a true flag is written
        // as a bare option with no value.
        if (this._paramPresentDict.get("filter1domatch").booleanValue() && this.filter1domatch) {
            ChannelHelper.appendOption(".filter1domatch", locale, new StringBuilder(" "), sb);
        }
        if (this._paramPresentDict.get("filter1nomatch").booleanValue() && this.filter1nomatch) {
            ChannelHelper.appendOption(".filter1nomatch", locale, new StringBuilder(" "), sb);
        }
        if (this._paramPresentDict.get("filter2maskbank").booleanValue()) {
            ChannelHelper.appendOptionValue(".filter2maskbank", locale, new StringBuilder(" "), " ", sb);
            sb.append(this.filter2maskbank.getEnumValue());
        }
        if (this._paramPresentDict.get("filter2maskstartpos").booleanValue()) {
            ChannelHelper.appendOptionValue(".filter2maskstartpos", locale, new StringBuilder(" "), " ", sb);
            sb.append(this.filter2maskstartpos);
        }
        if (this._paramPresentDict.get("filter2data").booleanValue()) {
            ChannelHelper.appendOptionValue(".filter2data", locale, new StringBuilder(" "), " ", sb);
            sb.append(ZIOTCUtil.ConvertArrayToString(this.filter2data, "byteArray", "Hex"));
        }
        if (this._paramPresentDict.get("filter2mask").booleanValue()) {
            ChannelHelper.appendOptionValue(".filter2mask", locale, new StringBuilder(" "), " ", sb);
            sb.append(ZIOTCUtil.ConvertArrayToString(this.filter2mask, "byteArray", "Hex"));
        }
        if (this._paramPresentDict.get("filter2matchlength").booleanValue()) {
            ChannelHelper.appendOptionValue(".filter2matchlength", locale, new StringBuilder(" "), " ", sb);
            sb.append(this.filter2matchlength);
        }
        if (this._paramPresentDict.get("filter2domatch").booleanValue() && this.filter2domatch) {
            ChannelHelper.appendOption(".filter2domatch", locale, new StringBuilder(" "), sb);
        }
        if (this._paramPresentDict.get("filter2nomatch").booleanValue() && this.filter2nomatch) {
            ChannelHelper.appendOption(".filter2nomatch", locale, new StringBuilder(" "), sb);
        }
        return sb.toString();
    }

    public byte[] getfilter1data() {
        return this.filter1data;
    }

    public boolean getfilter1domatch() {
        return this.filter1domatch;
    }

    public byte[] getfilter1mask() {
        return this.filter1mask;
    }

    public ENUM_MEMORY_BANK getfilter1maskbank() {
        return this.filter1maskbank;
    }

    public short getfilter1maskstartpos() {
        return this.filter1maskstartpos;
    }

    public short getfilter1matchlength() {
        return this.filter1matchlength;
    }

    public boolean getfilter1nomatch() {
        return this.filter1nomatch;
    }

    public byte[] getfilter2data() {
        return this.filter2data;
    }

    public boolean getfilter2domatch() {
        return this.filter2domatch;
    }

    public byte[] getfilter2mask() {
        return this.filter2mask;
    }

    public ENUM_MEMORY_BANK getfilter2maskbank() {
        return this.filter2maskbank;
    }

    public short getfilter2maskstartpos() {
        return this.filter2maskstartpos;
    }

    public short getfilter2matchlength() {
        return this.filter2matchlength;
    }

    public boolean getfilter2nomatch() {
        return this.filter2nomatch;
    }

    /**
     * Every setter raises the presence entry along with the value, so even a null array or a false
     * flag counts as given from then on.
     */
    public void setfilter1data(byte[] filter1data) {
        this._paramPresentDict.put("filter1data", Boolean.TRUE);
        this.filter1data = filter1data;
    }

    public void setfilter1domatch(boolean filter1domatch) {
        this._paramPresentDict.put("filter1domatch", Boolean.TRUE);
        this.filter1domatch = filter1domatch;
    }

    public void setfilter1mask(byte[] filter1mask) {
        this._paramPresentDict.put("filter1mask", Boolean.TRUE);
        this.filter1mask = filter1mask;
    }

    public void setfilter1maskbank(ENUM_MEMORY_BANK filter1maskbank) {
        this._paramPresentDict.put("filter1maskbank", Boolean.TRUE);
        this.filter1maskbank = filter1maskbank;
    }

    public void setfilter1maskstartpos(short filter1maskstartpos) {
        this._paramPresentDict.put("filter1maskstartpos", Boolean.TRUE);
        this.filter1maskstartpos = filter1maskstartpos;
    }

    public void setfilter1matchlength(short filter1matchlength) {
        this._paramPresentDict.put("filter1matchlength", Boolean.TRUE);
        this.filter1matchlength = filter1matchlength;
    }

    public void setfilter1nomatch(boolean filter1nomatch) {
        this._paramPresentDict.put("filter1nomatch", Boolean.TRUE);
        this.filter1nomatch = filter1nomatch;
    }

    public void setfilter2data(byte[] filter2data) {
        this._paramPresentDict.put("filter2data", Boolean.TRUE);
        this.filter2data = filter2data;
    }

    public void setfilter2domatch(boolean filter2domatch) {
        this._paramPresentDict.put("filter2domatch", Boolean.TRUE);
        this.filter2domatch = filter2domatch;
    }

    public void setfilter2mask(byte[] filter2mask) {
        this._paramPresentDict.put("filter2mask", Boolean.TRUE);
        this.filter2mask = filter2mask;
    }

    public void setfilter2maskbank(ENUM_MEMORY_BANK filter2maskbank) {
        this._paramPresentDict.put("filter2maskbank", Boolean.TRUE);
        this.filter2maskbank = filter2maskbank;
    }

    public void setfilter2maskstartpos(short filter2maskstartpos) {
        this._paramPresentDict.put("filter2maskstartpos", Boolean.TRUE);
        this.filter2maskstartpos = filter2maskstartpos;
    }

    public void setfilter2matchlength(short filter2matchlength) {
        this._paramPresentDict.put("filter2matchlength", Boolean.TRUE);
        this.filter2matchlength = filter2matchlength;
    }

    public void setfilter2nomatch(boolean filter2nomatch) {
        this._paramPresentDict.put("filter2nomatch", Boolean.TRUE);
        this.filter2nomatch = filter2nomatch;
    }
}
