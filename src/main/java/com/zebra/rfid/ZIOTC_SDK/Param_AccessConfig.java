/*
 * Keeps four on/off options and a short Power value for an access command, plus a map recording
 * which of them have been given. FromString and the setters raise entries in that map, and
 * ToString reads it to decide which options to write, so a field still at its default is written
 * only after it has been parsed or set. No method here ever lowers a presence entry, so an object
 * accumulates settings over its life.
 */
package com.zebra.rfid.ZIOTC_SDK;

import util.ChannelHelper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Param_AccessConfig {
    /**
     * Keyed by the exact option names and seeded with FALSE for every key in the constructor, so
     * each get in ToString finds an entry and its booleanValue call cannot hit a missing key.
     */
    private Map<String, Boolean> _paramPresentDict = new HashMap();
    private boolean DisableSummaryNotify;
    private boolean DoSelect;
    private boolean EnableSummaryNotify;
    private boolean NoSelect;
    private short Power;

    public Param_AccessConfig() {
        Boolean notPresent = Boolean.FALSE;
        _paramPresentDict.put("DoSelect", notPresent);
        _paramPresentDict.put("NoSelect", notPresent);
        _paramPresentDict.put("EnableSummaryNotify", notPresent);
        _paramPresentDict.put("DisableSummaryNotify", notPresent);
        _paramPresentDict.put("Power", notPresent);
    }

    public void FromString(String str) {
        // Only the text before the first comma is read, cut at literal dots; the backslashes stop
        // split from treating the dot as "any character". For example "x.DoSelect.NoSelect,y"
        // becomes [x, DoSelect, NoSelect] and the part after the comma is ignored.
        String[] split = str.split(",")[0].split("\\.");
        if (ZIOTCUtil.IsNodePresent(split, "DoSelect")) {
            this._paramPresentDict.put("DoSelect", Boolean.TRUE);
            this.DoSelect = true;
        } else {
            // An absent flag is cleared, but its presence entry is left as it was, so a key raised
            // earlier stays present with a false value and ToString then skips it.
            this.DoSelect = false;
        }
        if (ZIOTCUtil.IsNodePresent(split, "NoSelect")) {
            this._paramPresentDict.put("NoSelect", Boolean.TRUE);
            this.NoSelect = true;
        } else {
            this.NoSelect = false;
        }
        if (ZIOTCUtil.IsNodePresent(split, "EnableSummaryNotify")) {
            this._paramPresentDict.put("EnableSummaryNotify", Boolean.TRUE);
            this.EnableSummaryNotify = true;
        } else {
            this.EnableSummaryNotify = false;
        }
        if (ZIOTCUtil.IsNodePresent(split, "DisableSummaryNotify")) {
            this._paramPresentDict.put("DisableSummaryNotify", Boolean.TRUE);
            this.DisableSummaryNotify = true;
        } else {
            this.DisableSummaryNotify = false;
        }
        // Power changes only when a non-blank value is found; otherwise both the previous value
        // and its presence entry are kept.
        String powerValue = ZIOTCUtil.GetNodeValue(split, "Power");
        if (!ZIOTCUtil.isNullOrBlank(powerValue)) {
            this.Power = ((Short) ZIOTCUtil.ParseValueTypeFromString(powerValue, "short", "")).shortValue();
            this._paramPresentDict.put("Power", Boolean.TRUE);
        }
    }

    /**
     * Writes options in a fixed order, whatever order they were set in. Each flag needs both a
     * raised presence entry and a true value, while Power is written whenever present, so a Power
     * of 0 that was set still appears.
     */
    public String ToString() {
        StringBuilder sb = new StringBuilder();
        if (this._paramPresentDict.get("DoSelect").booleanValue() && this.DoSelect) {
            ChannelHelper.appendOption(".DoSelect", Locale.ENGLISH, new StringBuilder(" "), sb);
        }
        if (this._paramPresentDict.get("NoSelect").booleanValue() && this.NoSelect) {
            ChannelHelper.appendOption(".NoSelect", Locale.ENGLISH, new StringBuilder(" "), sb);
        }
        if (this._paramPresentDict.get("EnableSummaryNotify").booleanValue() && this.EnableSummaryNotify) {
            ChannelHelper.appendOption(".EnableSummaryNotify", Locale.ENGLISH, new StringBuilder(" "), sb);
        }
        if (this._paramPresentDict.get("DisableSummaryNotify").booleanValue() && this.DisableSummaryNotify) {
            ChannelHelper.appendOption(".DisableSummaryNotify", Locale.ENGLISH, new StringBuilder(" "), sb);
        }
        if (this._paramPresentDict.get("Power").booleanValue()) {
            // The option name goes out through ChannelHelper, then the short is appended in
            // decimal by StringBuilder.
            ChannelHelper.appendOptionValue(".Power", Locale.ENGLISH, new StringBuilder(" "), " ", sb);
            sb.append(this.Power);
        }
        return sb.toString();
    }

    public boolean getDisableSummaryNotify() {
        return this.DisableSummaryNotify;
    }

    public boolean getDoSelect() {
        return this.DoSelect;
    }

    public boolean getEnableSummaryNotify() {
        return this.EnableSummaryNotify;
    }

    public boolean getNoSelect() {
        return this.NoSelect;
    }

    public short getPower() {
        return this.Power;
    }

    public void setDisableSummaryNotify(boolean value) {
        this._paramPresentDict.put("DisableSummaryNotify", Boolean.TRUE);
        this.DisableSummaryNotify = value;
    }

    public void setDoSelect(boolean value) {
        this._paramPresentDict.put("DoSelect", Boolean.TRUE);
        this.DoSelect = value;
    }

    public void setEnableSummaryNotify(boolean value) {
        this._paramPresentDict.put("EnableSummaryNotify", Boolean.TRUE);
        this.EnableSummaryNotify = value;
    }

    public void setNoSelect(boolean value) {
        this._paramPresentDict.put("NoSelect", Boolean.TRUE);
        this.NoSelect = value;
    }

    public void setPower(short power) {
        this._paramPresentDict.put("Power", Boolean.TRUE);
        this.Power = power;
    }
}
