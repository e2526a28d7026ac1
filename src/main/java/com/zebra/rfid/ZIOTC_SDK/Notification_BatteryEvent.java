/*
 * Parses a comma-separated battery notification into its cause text, charge level and charging
 * flag. Cause stays null and Level 0 when their values are blank. Charging is false unless a
 * Charging node is present, in which case its value is parsed as a boolean.
 */
package com.zebra.rfid.ZIOTC_SDK;

/*
* BatteryEvent notification type
* */
public class Notification_BatteryEvent extends Notification
{
    public String Cause;
    public int Level;
    public boolean Charging;

    @Override
    public Notification.NOTIFICATION_TYPE getNotificationType()
    {
        return NOTIFICATION_TYPE.BATTERYEVENT;
    }

    public static Notification_BatteryEvent FromString(String param)
    {
        // The -1 limit keeps trailing empty fields instead of dropping them.
        String[] node_val = param.split(",", -1);

        Notification_BatteryEvent be = new Notification_BatteryEvent();
        // Cause
        String pString = ZIOTCUtil.GetNodeValue1(node_val, "Cause");
        if (!ZIOTCUtil.isNullOrBlank(pString))
        {
            be.Cause = pString;
        }
        // Level
        pString = ZIOTCUtil.GetNodeValue1(node_val, "Level");
        if (!ZIOTCUtil.isNullOrBlank(pString))
        {
            // The level is parsed as a decimal int.
            be.Level = (int)ZIOTCUtil.ParseValueTypeFromString(pString,"int", "");
        }

        // Charging
        be.Charging = (boolean)(ZIOTCUtil.IsNodePresent(node_val, "Charging") ? (boolean)ZIOTCUtil.ParseValueTypeFromString(ZIOTCUtil.GetNodeValue1(node_val, "Charging"), "boolean", "") : false);

        return be;
    }
}
