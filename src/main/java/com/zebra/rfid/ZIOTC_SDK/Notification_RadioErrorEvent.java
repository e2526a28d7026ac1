/*
 * Parses a radio error notification line, storing its Cause text when present.
 */
package com.zebra.rfid.ZIOTC_SDK;

/*
* RadioErrorEvent notification type
* */
public class Notification_RadioErrorEvent extends Notification
{
    /**
     * Null unless the line holds a non-blank Cause value.
     */
    public String Cause;

    @Override
    public Notification.NOTIFICATION_TYPE getNotificationType()
    {
        return NOTIFICATION_TYPE.RADIOERROREVENT;
    }

    public static Notification_RadioErrorEvent FromString(String param)
    {
        String[] node_val = param.split(",", -1);

        Notification_RadioErrorEvent ev = new Notification_RadioErrorEvent();
        String pString = ZIOTCUtil.GetNodeValue1(node_val, "Cause");
        // Blank values are dropped, so callers only need a null check.
        if (!ZIOTCUtil.isNullOrBlank(pString))
        {
            ev.Cause = pString;
        }
        return ev;
    }
}
