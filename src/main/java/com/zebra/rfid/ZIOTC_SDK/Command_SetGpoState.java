/*
 * Holds a GPO port number and its on or off state and builds the JSON body that sets it; no text
 * form is provided.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Command_SetGpoState extends Command{
	 private int Port;
	 private boolean gpo_state;
	 public static final String commandName = "SetGpoState";
	 public static final String cloudCommand = "PUT:/cloud/gpo";
	 
	 private Map<String, Boolean> _paramPresentDict = new HashMap<String, Boolean>();
	  
	 public Command_SetGpoState() {
		_paramPresentDict.put("Port", Boolean.valueOf(false));
		_paramPresentDict.put("gpo_state", Boolean.valueOf(false));
	}
	 
	 public void setPort(int val)
     {
        Port = val;
     }
     
     public int getPort()
     {
        return Port;
     }
     
     public boolean isGpo_state() {
		return gpo_state;
	}

	public void setGpo_state(boolean gpo_state) {
		this.gpo_state = gpo_state;
	}

	@Override
     public COMMAND_TYPE getCommandType()
     {
        return COMMAND_TYPE.COMMAND_SETGPOSTATE;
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
	   
	/**
	 * Both keys are always written whether or not the setters were called. An untouched command
	 * gives {"port":0,"state":false}, while port 2 with state true gives {"port":2,"state":true}.
	 */
	@Override
	public String ToJsonString() 
	{
		JSONObject jsonObject = new JSONObject();
		try {
			   jsonObject.put("port", getPort());
			   jsonObject.put("state", isGpo_state());
		   
		} catch (JSONException e) {
			// A JSON error is only printed, and the partly filled object is still returned.
			e.printStackTrace();
		}
	     
		return jsonObject.toString();
	}

	  
}
