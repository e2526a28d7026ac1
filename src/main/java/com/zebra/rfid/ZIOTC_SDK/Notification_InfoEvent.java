/*
 * Parses an info notification line into its Cause text, leaving Cause null when the line gives
 * none or a blank one.
 */
package com.zebra.rfid.ZIOTC_SDK;

/*
* InfoEvent notification type
* */
public class Notification_InfoEvent extends Notification
{
    public String Cause;

    @Override
    public Notification.NOTIFICATION_TYPE getNotificationType()
    {
        return NOTIFICATION_TYPE.INFOEVENT;
    }

    public static Notification_InfoEvent FromString(String param)
    {
        // The -1 limit keeps empty trailing fields in the array the lookup scans.
        String[] node_val = param.split(",", -1);

        Notification_InfoEvent ev = new Notification_InfoEvent();
        String pString = ZIOTCUtil.GetNodeValue1(node_val, "Cause");
        if (!ZIOTCUtil.isNullOrBlank(pString))
        {
            ev.Cause = pString;
        }
        return ev;
    }
}
