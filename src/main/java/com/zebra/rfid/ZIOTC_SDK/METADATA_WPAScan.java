/*
 * Header for scan result replies; FromString returns it with the header's label positions stored,
 * ready for valueOf on each found-network line.
 */
package com.zebra.rfid.ZIOTC_SDK;

/*
* header of the reply lines that carry one network found by a scan (wpaconfig scan)
* */
class METADATA_WPAScan extends MetaData
{
    @Override
    public RESPONSE_TYPE getResponseType()
    {
        return RESPONSE_TYPE.WPACONFIG_SCAN;
    }

    public static METADATA_WPAScan FromString(String result)
    {
        METADATA_WPAScan metaData = new METADATA_WPAScan();
        metaData.readLabels(result);
        return metaData;
    }
}
