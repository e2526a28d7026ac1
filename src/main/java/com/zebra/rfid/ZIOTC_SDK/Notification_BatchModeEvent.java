/*
 * Parses a batch mode notification line into its Repeat count.
 */
package com.zebra.rfid.ZIOTC_SDK;

/*
* BatchModeEvent notification type
* */
public class Notification_BatchModeEvent extends Notification
{
    /**
     * Stays 0 when the line has no Repeat value or only a blank one.
     */
    public int Repeat;

    @Override
    public Notification.NOTIFICATION_TYPE getNotificationType()
    {
        return NOTIFICATION_TYPE.BATCHMODEEVENT;
    }

    public static Notification_BatchModeEvent FromString(String param)
    {
        // The -1 limit keeps trailing empty fields in the array handed to the lookup.
        String[] node_val = param.split(",", -1);

        Notification_BatchModeEvent be = new Notification_BatchModeEvent();
        String pString = ZIOTCUtil.GetNodeValue1(node_val, "Repeat");
        if (!ZIOTCUtil.isNullOrBlank(pString))
        {
            be.Repeat = (int)ZIOTCUtil.ParseValueTypeFromString(pString, "int", "");
        }
        return be;
    }
}
