/*
 * Parses a comma-separated cradle notification, like the sample in FromString, into its cause text
 * and whether the device is on the cradle. Cause stays null when blank. onCradle is false unless
 * an onCradle node is present, in which case its value is parsed as a boolean.
 */
package com.zebra.rfid.ZIOTC_SDK;

/*
* cradle event notification type
* */
public class Notification_CradleEvent extends Notification
{
    public String Cause;
    public boolean onCradle;

    @Override
    public Notification.NOTIFICATION_TYPE getNotificationType()
    {
        return NOTIFICATION_TYPE.CRADLE_EVENT;
    }

    public static Notification_CradleEvent FromString(String param)
    {
        // CradleEvent : Cause : FW trigger,onCradle : 1, time stamp
        String[] node_val = param.split(",", -1);

        // The fields are read from the split that keeps empty trailing fields, so a blank last
        // field still counts as a node.
        Notification_CradleEvent be = new Notification_CradleEvent();
        // Cause
        String pString = ZIOTCUtil.GetNodeValue1(node_val, "Cause");
        if (!ZIOTCUtil.isNullOrBlank(pString))
        {
            be.Cause = pString;
        }
        // onCradle
        be.onCradle = (boolean)(ZIOTCUtil.IsNodePresent(node_val, "onCradle") ? (boolean)ZIOTCUtil.ParseValueTypeFromString(ZIOTCUtil.GetNodeValue1(node_val, "onCradle"), "boolean", "") : false);

        return be;
    }
}
