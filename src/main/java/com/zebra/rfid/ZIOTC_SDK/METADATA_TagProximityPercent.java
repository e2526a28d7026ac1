/*
 * Header for tag proximity replies, tagged TAGPROXIMITYPERCENT; FromString reads its label
 * positions at once, so the returned object is ready to decode the data lines.
 */
package com.zebra.rfid.ZIOTC_SDK;

/*
* header of the reply lines that carry how near a located tag is, in percent (locatetag)
* */
class METADATA_TagProximityPercent extends MetaData
{
    @Override
    public RESPONSE_TYPE getResponseType()
    {
        return RESPONSE_TYPE.TAGPROXIMITYPERCENT;
    }

    public static METADATA_TagProximityPercent FromString(String result)
    {
        METADATA_TagProximityPercent metaData = new METADATA_TagProximityPercent();
        metaData.readLabels(result);
        return metaData;
    }
}
