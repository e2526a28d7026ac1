/*
 * Sends a reader mode JSON object, built by the caller, as the body of a set-mode command.
 */
package com.zebra.rfid.ZIOTC_SDK;

import org.json.JSONObject;

public class Command_SetMode extends Command {
	public static final String commandName = "Setmode";
	public static final String cloudCommand = "PUT:/cloud/mode";
	
	private JSONObject mReaderMode;
	
	public Command_SetMode()
	{
	}
	
	@Override
	public COMMAND_TYPE getCommandType()
	{
		return COMMAND_TYPE.COMMAND_SETMODE;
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
	public void FromJsonString(String cmdParams) {
	
	}
	   
	@Override
	public String ToJsonString() 
	{ 
		// setReaderMode must be called first; with no object stored, this throws
		// NullPointerException.
		return mReaderMode.toString();
	}

	public void setReaderMode(JSONObject mReaderMode) {
		this.mReaderMode = mReaderMode;
	}
}
