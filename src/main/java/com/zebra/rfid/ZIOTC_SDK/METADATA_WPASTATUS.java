/*
 * Header for Wi-Fi status replies, answering WPACONFIG_STATUS; FromString builds it with its label
 * positions already read from the given header line.
 */
package com.zebra.rfid.ZIOTC_SDK;

/*
* header of the reply lines that carry one Wi-Fi status value (wpaconfig status)
* */
class METADATA_WPASTATUS extends MetaData
{
    @Override
    public RESPONSE_TYPE getResponseType()
    {
        return RESPONSE_TYPE.WPACONFIG_STATUS;
    }

    public static METADATA_WPASTATUS FromString(String result)
    {
        METADATA_WPASTATUS metaData = new METADATA_WPASTATUS();
        metaData.readLabels(result);
        return metaData;
    }
}
