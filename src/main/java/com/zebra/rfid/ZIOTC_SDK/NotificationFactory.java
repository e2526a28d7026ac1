/*
 * Turns raw notifications into Notification subclasses by two routes. The string overload switches
 * on an already extracted type name and hands the payload text to that subclass's FromString
 * parser. The JSONObject overload reads the "type" field and passes the "data" field to that
 * subclass's FromJson parser. Both return null for a type they do not recognise, and the JSON
 * route also returns null when reading the object throws JSONException.
 */
package com.zebra.rfid.ZIOTC_SDK;

import com.zebra.rfid.api3.IRFIDLogger;

import org.json.JSONException;
import org.json.JSONObject;

/*
* contructs the relevant Notification instance from the Notification cotent extracted using Notification parser
* */
public class NotificationFactory
{
    public final static IRFIDLogger LOGGER = IRFIDLogger.getLogger("API3");

    //Method to construct Notification instance form the Notification Information extracted
    public static Notification getNotificationInstance(String notificationType, String jsonPayload)
    {
        // Matching is exact and case-sensitive: an unknown name reaches default and gives null,
        // and a null notificationType throws NullPointerException from the string switch.
        Notification notification;

        switch (notificationType)
        {
            case "RadioErrorEvent":
            {
                notification = Notification_RadioErrorEvent.FromString(jsonPayload);
                break;
            }
            case "StopOperation":
            {
                notification = Notification_StopOperation.FromString(jsonPayload);
                break;
            }
            case "TriggerEvent":
            {
                notification = Notification_TriggerEvent.FromString(jsonPayload);
                break;
            }
            case "WPAEvent":
            {
                notification = Notification_WPAEvent.FromString(jsonPayload);
                break;
            }
            case "CradleEvent":
            {
                notification = Notification_CradleEvent.FromString(jsonPayload);
                break;
            }
            case "OperEndSummary":
            {
                notification = Notification_OperEndSummary.FromString(jsonPayload);
                break;
            }
            case "BatchModeEvent":
            {
                notification = Notification_BatchModeEvent.FromString(jsonPayload);
                break;
            }
            case "PowerEvent":
            {
                notification = Notification_PowerEvent.FromString(jsonPayload);
                break;
            }
            case "TemperatureEvent":
            {
                notification = Notification_TemperatureEvent.FromString(jsonPayload);
                break;
            }
            case "DatabaseEvent":
            {
                notification = Notification_DatabaseEvent.FromString(jsonPayload);
                break;
            }

            case "BatteryEvent":
            {
                notification = Notification_BatteryEvent.FromString(jsonPayload);
                break;
            }

            case "InfoEvent":
            {
                notification = Notification_InfoEvent.FromString(jsonPayload);
                break;
            }
            case "StartOperation":
            {
                notification = Notification_StartOperation.FromString(jsonPayload);
                break;
            }
            default:
            {
                notification = null;
                break;
            }
        }

        return notification;
    }

    //Method to construct Notification instance from json object that was returned in the response
    public static Notification getNotificationInstance(JSONObject jObj)
    {
        // Stays null for unrecognised types and whenever the try block ends in JSONException.
        Notification notification = null;

        try
        {
            // org.json's getString throws JSONException when "type" is missing, and the empty
            // catch turns that into a null result.
            String type = jObj.getString("type");
            if (type.equals("heartbeat"))
            {
                // heartbeat and firmwareUpdateProgress cast data to JSONObject, while the radio
                // start and stop parsers take data as a plain Object.
                notification = Notification_Heartbeat.FromJson((JSONObject) jObj.get("data"));
            }
            else if (type.equals("RadioStop"))
            {
                // RadioStop and RadioStart produce the same classes as the "StopOperation" and
                // "StartOperation" names in the string overload.
                notification = Notification_StopOperation.FromJson(jObj.get("data"));
            }
            else if (type.equals("RadioStart"))
            {
                notification = Notification_StartOperation.FromJson(jObj.get("data"));
            }
            else if (type.equals("firmwareUpdateProgress"))
            {
                notification = Notification_FirmwareUpdate.FromJson((JSONObject) jObj.get("data"));
            }
        }
        catch (JSONException e)
        {
        }

        return notification;
    }
}
