/*
 * Selects which device-status items a device-info query asks for (battery, temperature, power,
 * cradle and trigger) and converts that selection to and from the text command form. Each item has
 * a boolean value and a presence flag in _paramPresentDict. FromString and the setters raise
 * flags, and ToString appends an item only when its flag and its value are both true. Nothing
 * clears a flag after the constructor, so a reused instance keeps flags raised earlier.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Command_GetDeviceInfo extends Command {
    private boolean battery;
    private boolean cradleStatus;
    private boolean power;
    private boolean temperature;
    private boolean trigger;
    public static final String commandName = "GetDeviceInfo";
    /**
     * Keys are battery, temperature, power, cradle and trigger; the constructor seeds all five as
     * false so ToString can unbox each one without a missing entry.
     */
    private Map<String, Boolean> _paramPresentDict = new HashMap();

    public Command_GetDeviceInfo() {
        this._paramPresentDict.put("battery", Boolean.valueOf(false));
        this._paramPresentDict.put("temperature", Boolean.valueOf(false));
        this._paramPresentDict.put("power", Boolean.valueOf(false));
        this._paramPresentDict.put("cradle", Boolean.valueOf(false));
        this._paramPresentDict.put("trigger", Boolean.valueOf(false));
    }

    @Override
    public void FromJsonString(String jsonString) {
    }

    public void FromString(String str) {
        // Only the text before the first comma is examined, split on dots into nodes. Every call
        // sets each item's value to true or false, replacing earlier values, while flags are only
        // ever raised.
        String[] cmdTileParts = str.split(",")[0].split("\\.");
        if (ZIOTCUtil.IsNodePresent(cmdTileParts, "battery")) {
            this._paramPresentDict.put("battery", Boolean.valueOf(true));
            this.battery = true;
        } else {
            this.battery = false;
        }
        if (ZIOTCUtil.IsNodePresent(cmdTileParts, "temperature")) {
            this._paramPresentDict.put("temperature", Boolean.valueOf(true));
            this.temperature = true;
        } else {
            this.temperature = false;
        }
        if (ZIOTCUtil.IsNodePresent(cmdTileParts, "power")) {
            this._paramPresentDict.put("power", Boolean.valueOf(true));
            this.power = true;
        } else {
            this.power = false;
        }
        // The node looked up is onCradle, but the flag key and the output token are both cradle,
        // so parsing and rendering spell this item differently.
        if (ZIOTCUtil.IsNodePresent(cmdTileParts, "onCradle")) {
            this._paramPresentDict.put("cradle", Boolean.valueOf(true));
            this.cradleStatus = true;
        } else {
            this.cradleStatus = false;
        }
        if (ZIOTCUtil.IsNodePresent(cmdTileParts, "trigger")) {
            this._paramPresentDict.put("trigger", Boolean.valueOf(true));
            this.trigger = true;
            // Returning here skips the false assignment below, giving the same effect as the
            // if/else used for the other items.
            return;
        }
        this.trigger = false;
    }

    @Override
    public String ToJsonString() {
        return null;
    }

    public String ToString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getCommandName().toString().toLowerCase(Locale.ENGLISH));
        // Example: with battery and trigger true and the other three false, this builds
        // "getdeviceinfo .battery .trigger"; items always appear in this fixed order whatever
        // order they were parsed or set in.
        if (this._paramPresentDict.get("battery").booleanValue() && this.battery) {
            sb.append(String.format(" .%1$s", new Object[]{"battery"}));
        }
        if (this._paramPresentDict.get("temperature").booleanValue() && this.temperature) {
            sb.append(String.format(" .%1$s", new Object[]{"temperature"}));
        }
        if (this._paramPresentDict.get("power").booleanValue() && this.power) {
            sb.append(String.format(" .%1$s", new Object[]{"power"}));
        }
        if (this._paramPresentDict.get("cradle").booleanValue() && this.cradleStatus) {
            sb.append(String.format(" .%1$s", new Object[]{"cradle"}));
        }
        if (this._paramPresentDict.get("trigger").booleanValue() && this.trigger) {
            sb.append(String.format(" .%1$s", new Object[]{"trigger"}));
        }
        return sb.toString();
    }

    @Override
    public String getCommandName() {
        return commandName;
    }

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_GETDEVICEINFO;
    }

    public String getCommand() {
        return null;
    }

    public boolean getOnCradleStatus() {
        return this.cradleStatus;
    }

    public boolean getTrigger() {
        return this.trigger;
    }

    public boolean getbattery() {
        return this.battery;
    }

    public boolean getpower() {
        return this.power;
    }

    public boolean gettemperature() {
        return this.temperature;
    }

    /**
     * Each setter raises the presence flag even when given false, but ToString still leaves the
     * item out because it also requires the value to be true.
     */
    public void setCradleStatus(boolean cradleStatus) {
        this._paramPresentDict.put("cradle", Boolean.valueOf(true));
        this.cradleStatus = cradleStatus;
    }

    public void setTrigger(boolean trigger) {
        this._paramPresentDict.put("trigger", Boolean.valueOf(true));
        this.trigger = trigger;
    }

    public void setbattery(boolean battery) {
        this._paramPresentDict.put("battery", Boolean.valueOf(true));
        this.battery = battery;
    }

    public void setpower(boolean power) {
        this._paramPresentDict.put("power", Boolean.valueOf(true));
        this.power = power;
    }

    public void settemperature(boolean temperature) {
        this._paramPresentDict.put("temperature", Boolean.valueOf(true));
        this.temperature = temperature;
    }
}
