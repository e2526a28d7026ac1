/*
 * Records, for one comma-separated tag report, where known field keys sit and which access
 * operations it contains. FromString splits the report on commas and stores, for each key such as
 * "EPCId:" or "RSSI:", the index of that exact token, or -1 when it is absent. It then scans every
 * token for the five status keys and "readStatus:". For each match it adds a short operation name
 * to accessOperation and the token's position, at the same place, to accessIndex.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
*
* this class contains the data for Tag Data Received (extracted)
* */
class METADATA_TagData extends MetaData
{
    /**
     * Indices into the comma-split token list, pointing at the key token itself; -1 means the key
     * was not found.
     */
    public int EPCId_index = -1;
    public int Firstseentime_index = -1;
    public int Lastseentime_index = -1;
    public int PC_index = -1;
    public int RSSI_index = -1;
    public int Phase_index = -1;
    public int ChannelIndex_index = -1;
    public int TagSeenCount_index = -1;
    public int response_index = -1;
    public int result_index = -1;
    public int BrandIdStatus_index = -1;

    /**
     * Set to "untraceable" when that word appears anywhere in the report; otherwise null.
     */
    public String g2v2Accessoperation;

    public String[] accessOperation;
    public Integer[] accessIndex;

    @Override
    public RESPONSE_TYPE getResponseType()
    {
        return RESPONSE_TYPE.TAGDATA;
    }
    public METADATA_TagData()
    {
    }

    //method to extract the various parameters from the response string
    public static METADATA_TagData FromString(String result)
    {
        METADATA_TagData metaData = new METADATA_TagData();

        // This plain split drops trailing empty fields, which does not shift the indices of
        // earlier tokens.
        String[] strParams = result.split(",");
        List<String> splitWith = Arrays.asList(strParams);
        if(result.contains("EPCId:"))
        {
            // The contains check is looser than indexOf: a token like "xEPCId:" passes the check,
            // but indexOf finds only an exact "EPCId:" token, so the index can stay -1. Example:
            // "EPCId:,E280,RSSI:,-52" gives EPCId_index 0 and RSSI_index 2.
            metaData.EPCId_index = splitWith.indexOf("EPCId:");
        }
        if(result.contains("Firstseentime:"))
        {
            metaData.Firstseentime_index = splitWith.indexOf("Firstseentime:");
        }
        if( result.contains("Lastseentime:"))
        {
            metaData.Lastseentime_index = splitWith.indexOf("Lastseentime:");
        }
        if(result.contains("PC:"))
        {
            metaData.PC_index = splitWith.indexOf("PC:");
        }
        if(result.contains("RSSI:"))
        {
            metaData.RSSI_index = splitWith.indexOf("RSSI:");
        }
        if(result.contains("Phase:"))
        {
            metaData.Phase_index = splitWith.indexOf("Phase:");
        }
        if(result.contains("ChannelIndex:"))
        {
            metaData.ChannelIndex_index = splitWith.indexOf("ChannelIndex:");
        }
        if(result.contains("TagSeenCount:"))
        {
            metaData.TagSeenCount_index = splitWith.indexOf("TagSeenCount:");
        }
        if (result.contains("response:")) {
            metaData.response_index = splitWith.indexOf("response:");
        }
        if (result.contains("result:")) {
            metaData.result_index = splitWith.indexOf("result:");
        }
        if (result.contains("BrandIdStatus:")) {
            metaData.BrandIdStatus_index = splitWith.indexOf("BrandIdStatus:");
        }
        if(result.contains("untraceable"))
        {
            metaData.g2v2Accessoperation = "untraceable";
        }
        List<String> accessopeartions = new ArrayList<>();
        List<Integer> accessopeartionsIndex = new ArrayList<>();
        for(int i=0;i<strParams.length;i++)
        {
            // BrandIdStatus: also contains "Status:" but matches no case, so it is not listed as
            // an access operation.
            if(strParams[i].contains("Status:"))
            {
                switch (strParams[i])
                {
                    case "lockStatus:":
                    case "blockPermaLockStatus:":
                    case "killStatus:":
                    case "blockEraseStatus:":
                    case "writeStatus:":
                        // Dropping the last 7 characters removes "Status:", so "lockStatus:"
                        // becomes "lock".
                        accessopeartions.add(strParams[i].substring(0,strParams[i].length()-7));
                        accessopeartionsIndex.add(i);
                        break;
                    case "readStatus:":
                        // The read result is the following token, so "readStatus:,A1B2" yields
                        // "read:A1B2". A readStatus: token at the very end has no following token,
                        // and strParams[i+1] then throws ArrayIndexOutOfBoundsException.
                        accessopeartions.add(strParams[i].substring(0,strParams[i].length()-7)+":"+strParams[i+1]);
                        accessopeartionsIndex.add(i);
                        break;

                }

            }
        }
        // The two arrays stay parallel: accessIndex[k] is the token position of
        // accessOperation[k]; a report with no matches gives two empty arrays.
        metaData.accessOperation = new String[accessopeartions.size()];
        metaData.accessOperation = accessopeartions.toArray(metaData.accessOperation);
        metaData.accessIndex = new Integer[accessopeartionsIndex.size()];
        metaData.accessIndex = accessopeartionsIndex.toArray(metaData.accessIndex);
        return metaData;
    }
}
