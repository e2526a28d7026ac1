/*
 * Turns a heartbeat JSON object into an event whose data lives in a static field rather than in
 * the instance.
 */
package com.zebra.rfid.ZIOTC_SDK;

import org.json.JSONObject;

/*
* heartbeat notification type
* */
public class Notification_Heartbeat extends Notification
{
    // The data of the latest heartbeat; ZIOTCHelper hands it on with the event.
    public static JSONObject heartBeatObject;

    @Override
    public Notification.NOTIFICATION_TYPE getNotificationType()
    {
        return NOTIFICATION_TYPE.HEARTBEAT;
    }

    public static Notification_Heartbeat FromJson(JSONObject data)
    {
        // Overwrites the shared object, so every instance sees only the newest heartbeat.
        heartBeatObject = data;
        return new Notification_Heartbeat();
    }
}
