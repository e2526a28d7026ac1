/*
 * FromString builds a new instance and leaves the parsing of the header line to the inherited
 * readLabels. The class itself contributes only the CHARGETERMINAL response type.
 */
package com.zebra.rfid.ZIOTC_SDK;

/*
* header of the reply lines that carry the charge terminal state (chargeterminal)
* */
class METADATA_ChargeTerminal extends MetaData
{
    @Override
    public RESPONSE_TYPE getResponseType()
    {
        return RESPONSE_TYPE.CHARGETERMINAL;
    }

    public static METADATA_ChargeTerminal FromString(String result)
    {
        METADATA_ChargeTerminal metaData = new METADATA_ChargeTerminal();
        metaData.readLabels(result);
        return metaData;
    }
}
