/*
 * Static front that forwards reader transport calls to one shared TransportZIOTC held in a static
 * field. AssignMethods creates that object on first use and must run before the others. Most
 * methods dereference the field directly and throw NullPointerException if it is still null. Only
 * DeInit, SetLedBlinkEnable and LedBlink check for null and then do nothing. The token argument of
 * AssignMethods is not read.
 */
package com.zebra.rfid.api3;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;

class ZIOTCTransportWrapper{

    private static final String TAG = "RFIDAPI3TPwrap";
    private static TransportZIOTC API3TransportZIOTC;

    public ZIOTCTransportWrapper() {}

	    public static ArrayList<String> GetAvailableReader(){
    	
         return API3TransportZIOTC.GetAvailableReaders();
	    }
	    
	    public static void AssignMethods(String token)
	    {
	        // Creates the transport only once; DeInit does not clear the field, so a later
	        // AssignMethods keeps the same object.
	        if(API3TransportZIOTC == null) {
	        	API3TransportZIOTC = new TransportZIOTC();
	        }
	    }
	    
	    public static boolean Connect(String apnAddress) 
	    {
	            boolean bResult = API3TransportZIOTC.Connect(apnAddress);
	            return bResult;
	    }
	    public static void DeInit(){
            if(API3TransportZIOTC != null)
	        API3TransportZIOTC.DeInit();
	    }
	    
	    public static void Disconnect() 
	    {     
	    	    API3TransportZIOTC.Disconnect();
	    }
	    
	    public static String ReadData()
	    {
	    	return null;
	    }
	    public static boolean ReConnect() 
	    {
	    	boolean bResult = API3TransportZIOTC.ReConnect();
	    	return bResult;
	    }
	    
	    public static boolean WriteData(String dataToWrite) 
	    {
	    	boolean bres =false;
	    	API3TransportZIOTC.WriteData(dataToWrite);
	    	return bres;
	    }

		@SuppressLint("LongLogTag")
		public static void SetQueue(BlockingQueue<String> cmdqueue)
		{
			API3TransportZIOTC.SetQueue(cmdqueue);
		}
		
		public static void SetLedBlinkEnable(boolean blinkEnable) {
            if(API3TransportZIOTC!= null)
			API3TransportZIOTC.SetLedBlinkEnable(blinkEnable);
		}
		public static void LedBlink() {
            if(API3TransportZIOTC!= null)
			API3TransportZIOTC.LedBlink();
		}

		public static void switchMode(){
			API3TransportZIOTC.switchMode();
		}

    public static int getRfidPowerEnable() {

		return API3TransportZIOTC.getRfidPowerEnable();
    }

	public static void setRfidPowerEnable(int i) {
		API3TransportZIOTC.setRfidPowerEnable(i);

	}
    public static String getServiceConfig(String mod_name) {
         return API3TransportZIOTC.getServiceConfig(mod_name);
    }
    public static boolean setServiceConfig(String mod_name, String mod_conf) {

        return API3TransportZIOTC.setServiceConfig(mod_name, mod_conf);
    }
	public static boolean doFirmwareUpdate(String firmwareImagePath, Boolean bNotifyOnProgress) {
		return API3TransportZIOTC.doFirmwareUpdate(firmwareImagePath, bNotifyOnProgress);
	}

}
