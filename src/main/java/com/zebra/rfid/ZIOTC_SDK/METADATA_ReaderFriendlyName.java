/*
 * FromString makes a new instance and lets MetaData's readLabels read the header line's labels.
 * This class adds nothing beyond the READERFRIENDLYNAME response type.
 */
package com.zebra.rfid.ZIOTC_SDK;

/*
* header of the reply lines that carry the reader's friendly name (cmfriendlyname)
* */
class METADATA_ReaderFriendlyName extends MetaData
{
    @Override
    public RESPONSE_TYPE getResponseType()
    {
        return RESPONSE_TYPE.READERFRIENDLYNAME;
    }

    public static METADATA_ReaderFriendlyName FromString(String result)
    {
        METADATA_ReaderFriendlyName metaData = new METADATA_ReaderFriendlyName();
        metaData.readLabels(result);
        return metaData;
    }
}
