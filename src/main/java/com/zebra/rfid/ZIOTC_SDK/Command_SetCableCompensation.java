/*
 * Wraps an array of cable loss entries and turns it into the JSON body for a cable loss
 * compensation command, keyed by each entry's 1-based position.
 */
package com.zebra.rfid.ZIOTC_SDK;

import com.zebra.rfid.api3.CableLossCompensation;

import org.json.JSONException;
import org.json.JSONObject;

public class Command_SetCableCompensation extends Command {
	
	private CableLossCompensation[] cableLossCompensationInfo;
	
	public static final String cloudCommand = "PUT:/cloud/cableLossCompensation";
	
	public static final String commandName = "cableLossCompensation";
	
	public void setCableLossCompensation(CableLossCompensation[] cableLossCompensationInfo)
	   {
		this.cableLossCompensationInfo = cableLossCompensationInfo;
	   }
	 @Override
	   public COMMAND_TYPE getCommandType() {
	      return COMMAND_TYPE.COMMAND_SETCABLELOSSCOMPENSATION;
	   }
	 
	 @Override
	   public String getCommand() {
	      return cloudCommand;
	   }
	 
	 @Override
	   public String getCommandName() {
	      return commandName;
	   }
	
	 @Override
		public String ToJsonString() {
		 JSONObject jsonObject = new JSONObject();
		 JSONObject CableLossPerFtMap;
			   try {
				   if(cableLossCompensationInfo == null)
					   return null;
				   
				   // Keys count from 1 while the array is read at i-1, so two entries become
				   // {"1":{...},"2":{...}}, each holding cableLength and cableLossPerHundredFt.
				   for(int i=1; i<=cableLossCompensationInfo.length; i++){
					   CableLossPerFtMap = new JSONObject();
					   CableLossPerFtMap.put("cableLength", cableLossCompensationInfo[i-1].getCableLengthInFeet());
		   			   CableLossPerFtMap.put("cableLossPerHundredFt", cableLossCompensationInfo[i-1].getCableLossPer100Feet());
		   			   jsonObject.put(String.valueOf(i), CableLossPerFtMap);
				   }
		   			 
			   
			  } catch (JSONException e) {
				  return null;
			}
			     
			return jsonObject.toString();
		}
		   
		   @Override
		public void FromJsonString(String string) {

		  return;
		   }
}
