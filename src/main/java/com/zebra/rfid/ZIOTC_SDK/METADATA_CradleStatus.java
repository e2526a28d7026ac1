/*
 * A new instance is created on each FromString call, and MetaData's readLabels parses the header
 * line. This class adds just the CRADLESTATUS response type.
 */
package com.zebra.rfid.ZIOTC_SDK;

/*
* header of the reply lines that carry the cradle state (getcradlestatus)
* */
class METADATA_CradleStatus extends MetaData
{
    @Override
    public RESPONSE_TYPE getResponseType()
    {
        return RESPONSE_TYPE.CRADLESTATUS;
    }

    public static METADATA_CradleStatus FromString(String result)
    {
        METADATA_CradleStatus metaData = new METADATA_CradleStatus();
        metaData.readLabels(result);
        return metaData;
    }
}
