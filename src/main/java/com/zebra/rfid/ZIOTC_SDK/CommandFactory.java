package com.zebra.rfid.ZIOTC_SDK;

/**
 * Creates command instances from their names.
 */
class CommandFactory {

    public CommandFactory() {

    }

    /**
     * Gets a command instance.
     *
     * @param commandName The name of the command to create.
     * @return The command instance, or null for an unknown name.
     */
    public static Command getCommandInstance(String commandName) {

        // Matching is exact and case-sensitive against lowercase names. A null name throws
        // NullPointerException from the switch.
        switch (commandName) {

            // Connect command
            case "connect":
                return new Command_Connect();

            //Authenticate command
            case "authenticate":
                return new Command_authenticate();

            // Inventory Command
            case "inventory":
                return new Command_Inventory();

            // GetAttrInfo Command
            case "getattrinfo":
                return new Command_GetAttrInfo();

            // GetDeviceInfo Command
            case "getdeviceinfo":
                return new Command_GetDeviceInfo();

            // GetTags Command
            case "gettags":
                return new Command_GetTags();

            // Crypto Command
            case "crypto":
                return new Command_crypto();

            // Set Attribute Command
            case "setattr":
                return new Command_SetAttr();

            // Set Report Configuration Command
            case "setreportconfig":
                return new Command_SetReportConfig();

            // Set Regulatory Command
            case "setregulatory":
                return new Command_SetRegulatory();

            // Set Start Trigger Command
            case "setstarttrigger":
                return new Command_SetStartTrigger();

            // Set Stop Trigger Command
            case "setstoptrigger":
                return new Command_SetStopTrigger();

            // Set Query Params Command
            case "setqueryparams":
                return new Command_SetQueryParams();

            //Set Unique Report Command
            case "setuniquereport":
                return new Command_setuniquereport();

            //Protocol Config Command
            case "protocolconfig":
                return new Command_ProtocolConfig();

            //Cradle Status Command
            case "getcradlestatus":
                    return new Command_getCradlestatus();

            // Set Select Records Command
            case "setselectrecords":
                return new Command_SetSelectRecords();

            // Set Access Criteria Command
            case "setaccesscriteria":
                return new Command_SetAccessCriteria();

            //Set Dynamic Power Command
            case "setdynamicpower":
                return new Command_SetDynamicPower();

            //User Feedback Command
            case "userfeedback":
                return new Command_UserFeedback();

            //Friendly Name Command
            case "cmfriendlyname":
                return new Command_FriendlyName();

            //Set Antenna Configuration Command
            case "setantennaconfiguration":
                return new Command_SetAntennaConfiguration();

            //Brand Check Command
            case "brandcheck":
                return new Command_BrandCheck();

            //Admin List Connections Command
            case "admlistconnections":
                return new Command_admlistconnections();

            //Admin Connect Command
            case "admconnect":
                return new Command_admconnect();

            //Admin Disconnect Command
            case "admdisconnect":
                return new Command_admdisconnect();

            //Admin Password Command
            case "admpassword":
                return new Command_admpassword();

            //Read Buffer Command
            case "readbuffer":
                return new Command_readbuffer();

            //Wifi Command
            case "wifi":
                return new Command_WifiConfig();

            //Untraceable Command
            case "untraceable":
                return new Command_untraceable();

            // Read Command
            case "read":
                return new Command_Read();

            // Write Command
            case "write":
                return new Command_Write();

            // Lock Command
            case "lock":
                return new Command_Lock();

            // Kill Command
            case "kill":
                return new Command_Kill();

            // BlockErase Command
            case "blockerase":
                return new Command_BlockErase();

            // BlockPermaLock Command
            case "blockpermalock":
                return new Command_BlockPermaLock();

            // An unknown name returns null rather than throwing, so callers must check the result
            // before use.
            default:
                return null;
        }
    }
}
