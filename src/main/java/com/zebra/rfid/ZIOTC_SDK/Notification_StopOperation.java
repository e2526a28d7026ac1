/*
 * Creates a stop-operation event from either a text line or a JSON value; neither factory looks at
 * its argument.
 */
package com.zebra.rfid.ZIOTC_SDK;

/*
* StopOperation notification type: the radio stopped an operation
* */
public class Notification_StopOperation extends Notification
{
    @Override
    public Notification.NOTIFICATION_TYPE getNotificationType()
    {
        return NOTIFICATION_TYPE.STOPOPERATION;
    }

    // The event carries nothing beyond its type, in either form.
    public static Notification_StopOperation FromString(String param)
    {
        return new Notification_StopOperation();
    }

    public static Notification_StopOperation FromJson(Object data)
    {
        // Since the data is never read, null or any value gives an identical event.
        return new Notification_StopOperation();
    }
}
