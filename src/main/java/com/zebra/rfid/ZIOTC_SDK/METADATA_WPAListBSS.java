/*
 * Header for saved-network list replies; FromString creates it and reads the labels, so each
 * following data line can be looked up by label.
 */
package com.zebra.rfid.ZIOTC_SDK;

/*
* header of the reply lines that carry one saved network (wpaconfig list)
* */
class METADATA_WPAListBSS extends MetaData
{
    @Override
    public RESPONSE_TYPE getResponseType()
    {
        return RESPONSE_TYPE.WPACONFIG_BSSLIST;
    }

    public static METADATA_WPAListBSS FromString(String result)
    {
        METADATA_WPAListBSS metaData = new METADATA_WPAListBSS();
        metaData.readLabels(result);
        return metaData;
    }
}
