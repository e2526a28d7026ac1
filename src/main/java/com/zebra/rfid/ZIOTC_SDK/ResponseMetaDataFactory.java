/*
 * Turns a command's metadata string into the matching MetaData parser result, chosen by the
 * command keyword. Most tag-access and inventory keywords (inventory, read, write, kill, lock,
 * crypto and others) share METADATA_TagData. Reader, battery, Wi-Fi and connection queries each
 * use their own METADATA_ type. Any keyword with no case gets null, so callers must handle a
 * missing result.
 */
package com.zebra.rfid.ZIOTC_SDK;

class ResponseMetaDataFactory {

    public ResponseMetaDataFactory() {
    }

    /**
     * Passes strmetadata unchanged to the chosen FromString and returns its result, or null when
     * no case matches the keyword.
     */
    public static MetaData getMetaDataInstance(String metadatattype, String strmetadata)
    {
        MetaData temp = null;
        // Only surrounding whitespace is removed and the match is case-sensitive, so " inventory "
        // matches but "Inventory" returns null. A null keyword throws NullPointerException here.
        switch (metadatattype.trim())
        {

            // Tag operations and inventory results share one tag-data format, so this parser
            // recurs in many of the cases below.
            case "inventory":
                temp = METADATA_TagData.FromString(strmetadata);
                break;

            case "write":
                temp = METADATA_TagData.FromString(strmetadata);
                break;

            case "read":
                temp = METADATA_TagData.FromString(strmetadata);
                break;

            case "kill":
                temp = METADATA_TagData.FromString(strmetadata);
                break;

            case "getcradlestatus":
                temp = METADATA_CradleStatus.FromString(strmetadata);
                break;

            case "getattrinfo":
                temp = METADATA_AttributeInfo.FromString(strmetadata);
                break;

            case "admlistconnections":
                temp =  METADATA_ListConnectionsResponse.FromString(strmetadata);
                break;

            case "locatetag":
                temp = METADATA_TagProximityPercent.FromString(strmetadata);
                break;

            case "scan":
                temp = METADATA_WPAScan.FromString(strmetadata);
                break;

            case "list":
                temp = METADATA_WPAListBSS.FromString(strmetadata);
                break;

            case "cmfriendlyname":
                temp = METADATA_ReaderFriendlyName.FromString(strmetadata);
                break;

            // Uses METADATA_BatteryStats, which is a different parser from the "getbatteryhealth"
            // case further down.
            case "getgiftedbattattributes":
                temp = METADATA_BatteryStats.FromString(strmetadata);

                break;

            case "simulateinventory":
                temp = METADATA_TagData.FromString(strmetadata);
                break;

            case "wificonfig":
                temp= METADATA_WifiConfig.FromString(strmetadata);
                break;

            case "untraceable":
                temp = METADATA_TagData.FromString(strmetadata);
                break;

            case "status":
                temp= METADATA_WPASTATUS.FromString(strmetadata);
                break;

            case "gettags":
                temp = METADATA_TagData.FromString(strmetadata);
                break;

            case "blockpermalock":
                temp = METADATA_TagData.FromString(strmetadata);
                break;

            case "blockerase":
                temp = METADATA_TagData.FromString(strmetadata);
                break;

            case "lock":
                temp = METADATA_TagData.FromString(strmetadata);
                break;

            case "crypto":
                temp = METADATA_TagData.FromString(strmetadata);
                break;

            case "getbatteryhealth":
                temp = METADATA_ReaderBatteryHealth.FromString(strmetadata);
                break;

            case "chargeterminal":
                temp = METADATA_ChargeTerminal.FromString(strmetadata);
                break;

            case "readbuffer":
                temp = METADATA_TagData.FromString(strmetadata);
                break;

            case "brandcheck":
                temp = METADATA_TagData.FromString(strmetadata);
                break;

            case "getpowerstate":
                temp = METADATA_ReaderPowerState.FromString(strmetadata);
                break;

            case "authenticate":
                temp = METADATA_TagData.FromString(strmetadata);
                break;

            case "execaccesssequence":
                temp = METADATA_TagData.FromString(strmetadata);
                break;
        }
        // Still null when the keyword matched no case.
        return temp;
    }
}
