/*
 * Header for power-state replies: FromString records the header's label positions, so the data
 * lines that follow can then be read by label through valueOf.
 */
package com.zebra.rfid.ZIOTC_SDK;

/*
* header of the reply lines that carry the power state (getpowerstate)
* */
class METADATA_ReaderPowerState extends MetaData
{
    @Override
    public RESPONSE_TYPE getResponseType()
    {
        return RESPONSE_TYPE.READERPOWERSTATE;
    }

    public static METADATA_ReaderPowerState FromString(String result)
    {
        METADATA_ReaderPowerState metaData = new METADATA_ReaderPowerState();
        metaData.readLabels(result);
        return metaData;
    }
}
