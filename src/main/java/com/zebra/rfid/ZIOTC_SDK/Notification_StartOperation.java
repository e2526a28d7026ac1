/*
 * Creates a start-operation event from either a text line or a JSON value; both factories ignore
 * their argument.
 */
package com.zebra.rfid.ZIOTC_SDK;

/*
* StartOperation notification type: the radio started an operation
* */
public class Notification_StartOperation extends Notification
{
    @Override
    public Notification.NOTIFICATION_TYPE getNotificationType()
    {
        return NOTIFICATION_TYPE.STARTOPERATION;
    }

    // The event carries nothing beyond its type, in either form.
    public static Notification_StartOperation FromString(String param)
    {
        return new Notification_StartOperation();
    }

    public static Notification_StartOperation FromJson(Object data)
    {
        // The data is never read, so null or any other object gives the same empty event.
        return new Notification_StartOperation();
    }
}
