/*
 * Parses a database notification line, keeping only its Cause text.
 */
package com.zebra.rfid.ZIOTC_SDK;

/*
* DatabaseEvent notification type
* */
public class Notification_DatabaseEvent extends Notification
{
    /**
     * Null when the line carries no Cause or only a blank one.
     */
    public String Cause;

    @Override
    public Notification.NOTIFICATION_TYPE getNotificationType()
    {
        return NOTIFICATION_TYPE.DATABASEEVENT;
    }

    public static Notification_DatabaseEvent FromString(String param)
    {
        String[] node_val = param.split(",", -1);

        Notification_DatabaseEvent ev = new Notification_DatabaseEvent();
        String pString = ZIOTCUtil.GetNodeValue1(node_val, "Cause");
        // A blank value is skipped, so Cause stays null rather than holding spaces or an empty
        // string.
        if (!ZIOTCUtil.isNullOrBlank(pString))
        {
            ev.Cause = pString;
        }
        return ev;
    }
}
