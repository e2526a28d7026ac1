/*
 * Builds a firmware update progress event from a JSON object, copying its status text and two
 * progress counters.
 */
package com.zebra.rfid.ZIOTC_SDK;

import org.json.JSONObject;

/*
* firmwareUpdateProgress notification type
* */
public class Notification_FirmwareUpdate extends Notification
{
    public String status;
    public int imageDownloadProgress;
    public int overallUpdateProgress;

    @Override
    public Notification.NOTIFICATION_TYPE getNotificationType()
    {
        return NOTIFICATION_TYPE.FIRMWAREUPDATE;
    }

    /**
     * Absent keys give "" and 0, so the event can always be queued.
     */
    public static Notification_FirmwareUpdate FromJson(JSONObject data)
    {
        Notification_FirmwareUpdate fu = new Notification_FirmwareUpdate();
        fu.status = data.optString("status");
        // optInt also gives 0 for a value that cannot be read as a number, so a progress of 0 does
        // not prove the key was present.
        fu.imageDownloadProgress = data.optInt("imageDownloadProgress");
        fu.overallUpdateProgress = data.optInt("overallUpdateProgress");
        return fu;
    }
}
