/*
 * Holds a single integer power state and converts it to and from a dotted text form, marking it as
 * supplied in _paramPresentDict when it is set or parsed. It reports the NON_CONFIG command type,
 * and getCommand and ToJsonString return null.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class Command_SetPowerState extends Command {
	 private int state;
	 public static final String commandName = "SetPowerState";
	 private Map<String, Boolean> _paramPresentDict = new HashMap<String, Boolean>();

	 public Command_SetPowerState() {
		_paramPresentDict.put("state", Boolean.valueOf(false));
	}
	   
	 public int getstate() 
	 {
		 return state;
	 }
	 
	 public void setstate(int state) 
	 {
		 _paramPresentDict.put("state", Boolean.valueOf(true));
		 this.state = state;
	  }
	   
	@Override 
	public COMMAND_TYPE getCommandType() {
		return COMMAND_TYPE.NON_CONFIG;
	}

	@Override 
	public String getCommand() {
		return null;
	}

	@Override
	public String getCommandName() {
		return commandName;
	}

	/**
	 * With a state of 1 supplied this gives "setpowerstate .state 1"; without one it gives just
	 * "setpowerstate".
	 */
	public String ToString()
	{
		StringBuilder strBldr = new StringBuilder();
		strBldr.append(commandName.toLowerCase(Locale.ENGLISH));

	    if(_paramPresentDict.get("state").booleanValue()) 
	    {
	    	strBldr.append(" .state".toLowerCase(Locale.ENGLISH)
	                        + " ");
	    	strBldr.append(state);
	    }
	    
	     return strBldr.toString();
	}
	   
	/**
	 * Only the text before the first comma is read, and state changes only when a non-blank value
	 * is found, so an absent node keeps the earlier value.
	 */
	public void FromString(String string) {
		String [] splitString = string.split(",");
		splitString = splitString[0].split(Pattern.quote("."));

	    String parseString = ZIOTCUtil.GetNodeValue(splitString, "state");
	    if (!ZIOTCUtil.isNullOrBlank(parseString)) 
	    {
	    	state =
	    		(int)ZIOTCUtil.ParseValueTypeFromString(parseString, "int",
	                                               "");
	          _paramPresentDict.put("state", Boolean.valueOf(true));
	    }	      
	}
	
	@Override
	public void FromJsonString(String cmdParams) {}

	@Override
	public String ToJsonString() {	return null; }	
}
