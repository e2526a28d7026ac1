/*
 * Parses a Wi-Fi notification line into its Type and ssid strings, each left null when absent or
 * blank.
 */
package com.zebra.rfid.ZIOTC_SDK;

/*
* WPAEvent notification type
* */
public class Notification_WPAEvent extends Notification
{
    public String Type;
    public String ssid;

    @Override
    public Notification.NOTIFICATION_TYPE getNotificationType()
    {
        return NOTIFICATION_TYPE.WPAEVENT;
    }

    public static Notification_WPAEvent FromString(String param)
    {
        String[] node_val = param.split(",", -1);

        Notification_WPAEvent we = new Notification_WPAEvent();
        String pString = ZIOTCUtil.GetNodeValue1(node_val, "Type");
        if (!ZIOTCUtil.isNullOrBlank(pString))
        {
            we.Type = pString;
        }
        // Each key is looked up on its own, so a line with only an ssid still gives a Type of
        // null.
        pString = ZIOTCUtil.GetNodeValue1(node_val, "ssid");
        if (!ZIOTCUtil.isNullOrBlank(pString))
        {
            we.ssid = pString;
        }
        return we;
    }
}
