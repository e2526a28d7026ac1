/*
 * Header for Wi-Fi module replies, answering WIFICONFIG; FromString reads the header's labels into
 * the position map before returning it.
 */
package com.zebra.rfid.ZIOTC_SDK;

/*
* header of the reply lines that carry the Wi-Fi module state (wificonfig)
* */
class METADATA_WifiConfig extends MetaData
{
    @Override
    public RESPONSE_TYPE getResponseType()
    {
        return RESPONSE_TYPE.WIFICONFIG;
    }

    public static METADATA_WifiConfig FromString(String result)
    {
        METADATA_WifiConfig metaData = new METADATA_WifiConfig();
        metaData.readLabels(result);
        return metaData;
    }
}
