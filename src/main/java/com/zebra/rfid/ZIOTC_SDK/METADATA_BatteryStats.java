/*
 * Each FromString call creates a new instance and fills its labels through the inherited
 * readLabels. Apart from that, this class only reports BATTERYSTATS as its response type.
 */
package com.zebra.rfid.ZIOTC_SDK;

/*
* header of the reply lines that carry one battery statistic (getgiftedbattattributes)
* */
class METADATA_BatteryStats extends MetaData
{
    @Override
    public RESPONSE_TYPE getResponseType()
    {
        return RESPONSE_TYPE.BATTERYSTATS;
    }

    public static METADATA_BatteryStats FromString(String result)
    {
        METADATA_BatteryStats metaData = new METADATA_BatteryStats();
        metaData.readLabels(result);
        return metaData;
    }
}
