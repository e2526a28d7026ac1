/*
 * Parses a trigger notification line into a trigger id and a trigger type, both converted by the
 * enums' getEnum lookups.
 */
package com.zebra.rfid.ZIOTC_SDK;

/*
* TriggerEvent notification type: Notification:TriggerEvent,TriggerValue:0[,TriggerType:n]
* */
public class Notification_TriggerEvent extends Notification
{
    /**
     * Null when the line has no TriggerValue or only a blank one.
     */
    public ENUM_TRIGGER_ID TriggerValue;
    /**
     * Preset default that a present TriggerType value replaces.
     */
    public ENUM_TRIGGER_TYPE TriggerType = ENUM_TRIGGER_TYPE.TRIGGER_RFID;

    @Override
    public Notification.NOTIFICATION_TYPE getNotificationType()
    {
        return NOTIFICATION_TYPE.TRIGGEREVENT;
    }

    /**
     * Without a TriggerType the trigger is taken to start RFID.
     */
    public static Notification_TriggerEvent FromString(String param)
    {
        String[] node_val = param.split(",", -1);

        Notification_TriggerEvent te = new Notification_TriggerEvent();
        String pString = ZIOTCUtil.GetNodeValue1(node_val, "TriggerValue");
        if (!ZIOTCUtil.isNullOrBlank(pString))
        {
            te.TriggerValue = ENUM_TRIGGER_ID.getEnum(pString);
        }
        pString = ZIOTCUtil.GetNodeValue1(node_val, "TriggerType");
        if (!ZIOTCUtil.isNullOrBlank(pString))
        {
            // Whatever getEnum returns for the text is stored, replacing the default.
            te.TriggerType = ENUM_TRIGGER_TYPE.getEnum(pString);
        }
        return te;
    }
}
