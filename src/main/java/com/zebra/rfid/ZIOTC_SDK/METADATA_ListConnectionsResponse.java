/*
 * FromString returns a new instance whose labels come from the inherited readLabels run on the
 * header line. The class differs from MetaData only in reporting LISTCONNECTIONSRESPONSE.
 */
package com.zebra.rfid.ZIOTC_SDK;

/*
* header of the reply lines that carry one connection (admlistconnections)
* */
class METADATA_ListConnectionsResponse extends MetaData
{
    @Override
    public RESPONSE_TYPE getResponseType()
    {
        return RESPONSE_TYPE.LISTCONNECTIONSRESPONSE;
    }

    public static METADATA_ListConnectionsResponse FromString(String result)
    {
        METADATA_ListConnectionsResponse metaData = new METADATA_ListConnectionsResponse();
        metaData.readLabels(result);
        return metaData;
    }
}
