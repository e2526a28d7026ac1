/*
 * Parses a power notification line into its Cause text and three float readings, each taken from
 * its own key so that any subset of them may be present.
 */
package com.zebra.rfid.ZIOTC_SDK;

/*
* PowerEvent notification type
* */
public class Notification_PowerEvent extends Notification
{
    public String Cause;
    /**
     * Voltage, Current and Power stay 0.0 when absent or blank, so 0.0 cannot be told apart from a
     * missing reading.
     */
    public float Voltage;
    public float Current;
    public float Power;

    @Override
    public Notification.NOTIFICATION_TYPE getNotificationType()
    {
        return NOTIFICATION_TYPE.POWEREVENT;
    }

    public static Notification_PowerEvent FromString(String param)
    {
        String[] node_val = param.split(",", -1);

        Notification_PowerEvent pe = new Notification_PowerEvent();
        String pString = ZIOTCUtil.GetNodeValue1(node_val, "Cause");
        if (!ZIOTCUtil.isNullOrBlank(pString))
        {
            pe.Cause = pString;
        }
        pString = ZIOTCUtil.GetNodeValue1(node_val, "Voltage");
        if (!ZIOTCUtil.isNullOrBlank(pString))
        {
            // The parsed value is cast to float, matching the type name passed to the parser.
            pe.Voltage = (float)ZIOTCUtil.ParseValueTypeFromString(pString, "float", "");
        }
        pString = ZIOTCUtil.GetNodeValue1(node_val, "Current");
        if (!ZIOTCUtil.isNullOrBlank(pString))
        {
            pe.Current = (float)ZIOTCUtil.ParseValueTypeFromString(pString, "float", "");
        }
        pString = ZIOTCUtil.GetNodeValue1(node_val, "Power");
        if (!ZIOTCUtil.isNullOrBlank(pString))
        {
            pe.Power = (float)ZIOTCUtil.ParseValueTypeFromString(pString, "float", "");
        }
        return pe;
    }
}
