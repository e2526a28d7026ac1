/*
 * Parses a temperature notification line into a Cause text and two integer temperatures, each
 * filled only when its key has a non-blank value.
 */
package com.zebra.rfid.ZIOTC_SDK;

/*
* TemperatureEvent notification type
* */
public class Notification_TemperatureEvent extends Notification
{
    public String Cause;
    /**
     * Both temperatures stay 0 when their keys are absent, so a 0 may mean a missing reading.
     */
    public int STM32Temp;
    public int RadioPATemp;

    @Override
    public Notification.NOTIFICATION_TYPE getNotificationType()
    {
        return NOTIFICATION_TYPE.TEMPERATUREEVENT;
    }

    public static Notification_TemperatureEvent FromString(String param)
    {
        String[] node_val = param.split(",", -1);

        Notification_TemperatureEvent te = new Notification_TemperatureEvent();
        String pString = ZIOTCUtil.GetNodeValue1(node_val, "Cause");
        if (!ZIOTCUtil.isNullOrBlank(pString))
        {
            te.Cause = pString;
        }
        // Key prefixes, so "STM32Temp:" and "STM32 Temp:" both match.
        pString = ZIOTCUtil.GetNodeValue1(node_val, "STM32");
        if (!ZIOTCUtil.isNullOrBlank(pString))
        {
            te.STM32Temp = (int)ZIOTCUtil.ParseValueTypeFromString(pString, "int", "");
        }
        // Looked up under Radio, not RadioPATemp; the value is parsed as int and cast the same way
        // as STM32Temp.
        pString = ZIOTCUtil.GetNodeValue1(node_val, "Radio");
        if (!ZIOTCUtil.isNullOrBlank(pString))
        {
            te.RadioPATemp = (int)ZIOTCUtil.ParseValueTypeFromString(pString, "int", "");
        }
        return te;
    }
}
