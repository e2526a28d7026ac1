/*
 * FromString makes a new instance and lets the inherited readLabels take the labels from the
 * header line. The only thing this class adds is the ATTRIBUTEINFO response type.
 */
package com.zebra.rfid.ZIOTC_SDK;

/*
* header of the reply lines that carry an attribute (getattrinfo)
* */
class METADATA_AttributeInfo extends MetaData
{
    @Override
    public RESPONSE_TYPE getResponseType()
    {
        return RESPONSE_TYPE.ATTRIBUTEINFO;
    }

    public static METADATA_AttributeInfo FromString(String result)
    {
        METADATA_AttributeInfo metaData = new METADATA_AttributeInfo();
        metaData.readLabels(result);
        return metaData;
    }
}
