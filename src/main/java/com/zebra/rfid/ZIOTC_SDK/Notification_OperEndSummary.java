/*
 * Reads three counters from a comma-separated notification line, each looked up on its own by its
 * key, so a missing key leaves only that field at zero.
 */
package com.zebra.rfid.ZIOTC_SDK;

/*
* OperEndSummary notification type: rounds, tags and time of a finished operation
* */
public class Notification_OperEndSummary extends Notification
{
    public int TotalRounds;
    public int TotalTags;
    /**
     * Held as a long, unlike the two counters, and parsed with the "long" type name.
     */
    public long TotalTimeuS;

    @Override
    public Notification.NOTIFICATION_TYPE getNotificationType()
    {
        return NOTIFICATION_TYPE.OPERENDSUMMARY;
    }

    public static Notification_OperEndSummary FromString(String param)
    {
        String[] node_val = param.split(",", -1);

        Notification_OperEndSummary oe = new Notification_OperEndSummary();
        String pString = ZIOTCUtil.GetNodeValue1(node_val, "TotalRounds");
        // Each field is parsed only when its value is present and not blank; otherwise it keeps
        // the Java default of 0.
        if (!ZIOTCUtil.isNullOrBlank(pString))
        {
            oe.TotalRounds = (int)ZIOTCUtil.ParseValueTypeFromString(pString, "int", "");
        }
        pString = ZIOTCUtil.GetNodeValue1(node_val, "TotalTags");
        if (!ZIOTCUtil.isNullOrBlank(pString))
        {
            oe.TotalTags = (int)ZIOTCUtil.ParseValueTypeFromString(pString, "int", "");
        }
        pString = ZIOTCUtil.GetNodeValue1(node_val, "TotalTimeuS");
        if (!ZIOTCUtil.isNullOrBlank(pString))
        {
            oe.TotalTimeuS = (long)ZIOTCUtil.ParseValueTypeFromString(pString, "long", "");
        }
        return oe;
    }
}
