/*
 * Turns a raw response string into a typed response message. It switches on the response type in
 * the metadata and passes both the string and the metadata to the matching class's FromString.
 * Fourteen types are handled, and any other type returns null. Whatever the chosen parser returns
 * is passed through unchanged.
 */
package com.zebra.rfid.ZIOTC_SDK;

class ResponseFactory {

	/**
	 * The factory method is static, so no instance is needed to use it.
	 */
	public ResponseFactory() {}

	public static ResponseMsg getResponseInstance(String responseString, MetaData 	metadata) {
		ResponseMsg responseMessage;

        // metadata must be non-null, and a null response type makes this switch throw
        // NullPointerException.
        switch (metadata.getResponseType()) {
            case TAGDATA:
            	responseMessage = Response_TagData.FromString(responseString, metadata);
                break;
            case TAGPROXIMITYPERCENT:
            	responseMessage = Response_TagProximityPercent.FromString(responseString, metadata);
                break;
            case ATTRIBUTEINFO:
            	responseMessage = Response_AttributeInfo.FromString(responseString, metadata);
                break;
            case LISTCONNECTIONSRESPONSE:
            	responseMessage = Response_ListConnectionsResponse.FromString(responseString, metadata);
                break;
            case WPACONFIG_BSSLIST:
            	responseMessage = Response_WPAListBSS.FromString(responseString, metadata);
                break;
            case WPACONFIG_STATUS:
            	responseMessage = Response_WPAStatus.FromString(responseString, metadata);
                break;
            case WPACONFIG_SCAN:
            	responseMessage = Response_WPAScan.FromString(responseString, metadata);
                break;
            case WIFICONFIG:
            	responseMessage = Response_WifiConfig.FromString(responseString, metadata);
                break;
                
            case CHARGETERMINAL:
            	responseMessage = Response_ChargeTerminal.FromString(responseString, metadata);
                break;
            case READERFRIENDLYNAME:
            	responseMessage = Response_ReaderFriendlyName.FromString(responseString, metadata);
                break;
                
            case CRADLESTATUS:
            	responseMessage = Response_CradleStatus.FromString(responseString, metadata);
                break;
                
            case READERPOWERSTATE:
            	responseMessage = Response_ReaderPowerState.FromString(responseString, metadata);
                break;
            case READERBATTERYHEALTH:
            	responseMessage = Response_ReaderBatteryHealth.FromString(responseString, metadata);
                break;
            case BATTERYSTATS:
            	responseMessage = Response_BatteryStats.FromString(responseString, metadata);
                break;
    
            // Any type outside the fourteen cases yields null, so callers must check the result
            // before use.
            default:
                return null;
        }

        return responseMessage;
    }

}
