/*
 * Each call to FromString creates a new instance and hands the header line to the inherited
 * readLabels. The only addition here is the READERBATTERYHEALTH response type.
 */
package com.zebra.rfid.ZIOTC_SDK;

/*
* header of the reply lines that carry the battery health (getbatteryhealth)
* */
class METADATA_ReaderBatteryHealth extends MetaData
{
    @Override
    public RESPONSE_TYPE getResponseType()
    {
        return RESPONSE_TYPE.READERBATTERYHEALTH;
    }

    public static METADATA_ReaderBatteryHealth FromString(String result)
    {
        METADATA_ReaderBatteryHealth metaData = new METADATA_ReaderBatteryHealth();
        metaData.readLabels(result);
        return metaData;
    }
}
