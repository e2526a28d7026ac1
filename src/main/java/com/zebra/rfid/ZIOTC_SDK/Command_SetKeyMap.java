/*
 * Carries a key layout choice and a restore-defaults flag for a key map command and converts them
 * to and from a dotted text form. The layout travels as text: FromString turns it into an
 * ENUM_KEYLAYOUT_TYPE through getEnum, and ToString writes it back with getEnumValue. Both the
 * setters and FromString mark values as supplied in _paramPresentDict. No JSON form is produced.
 */
package com.zebra.rfid.ZIOTC_SDK;

import com.zebra.rfid.api3.ENUM_KEYLAYOUT_TYPE;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class Command_SetKeyMap extends Command {

	private boolean defaults;
	private ENUM_KEYLAYOUT_TYPE keylayoutType;
	private boolean keylayout;
	public static final String commandName = "keymap";
	private Map<String, Boolean> _paramPresentDict = new HashMap<String, Boolean>();

	   
	public Command_SetKeyMap() {
		_paramPresentDict.put("keylayout", Boolean.valueOf(false));
		_paramPresentDict.put("defaults", Boolean.valueOf(false));
	}

	public boolean getdefaults(){
		return defaults;
	}
	
	public void setdefaults(boolean val){
		_paramPresentDict.put("defaults", Boolean.valueOf(true));
		defaults = val;
	}
	
	public ENUM_KEYLAYOUT_TYPE getkeylayoutType(){
		return keylayoutType;
	}
	
	/**
	 * The presence key is "keylayout" even though the stored field is keylayoutType, and ToString
	 * reads that key.
	 */
	public void setkeylayout(ENUM_KEYLAYOUT_TYPE val){
		_paramPresentDict.put("keylayout", Boolean.valueOf(true));
		keylayoutType = val;
	}
	
	@Override
	public String getCommand() {
		return null;
	}

	@Override
	public String getCommandName() {
		return commandName;
	}

	@Override
	public COMMAND_TYPE getCommandType() {
		return COMMAND_TYPE.COMMAND_KEYMAP;
	}
	
	/**
	 * Only the text before the first comma is read. The layout changes only when a non-blank value
	 * is found, while a missing "defaults" node resets defaults to false but leaves its presence
	 * flag as it was.
	 */
	public void FromString(String string) {
		String [] splitString = string.split(",");
		splitString = splitString[0].split(Pattern.quote("."));

		String parseString = ZIOTCUtil.GetNodeValue(splitString, "keylayout");
		if (!ZIOTCUtil.isNullOrBlank(parseString)) {
			keylayoutType =
	            ENUM_KEYLAYOUT_TYPE.getEnum(parseString);
	         _paramPresentDict.put("keylayout", Boolean.valueOf(true));
		}

	      if (ZIOTCUtil.IsNodePresent(splitString,
                  "defaults")) {
	         _paramPresentDict.put("defaults", Boolean.valueOf(true)); 
	         defaults = true;
	      }
	      else
	      {
	    	  defaults = false;
	      }
	}

	public String ToString()
	{
		 StringBuilder strBldr = new StringBuilder();
	      strBldr.append(commandName.toLowerCase(Locale.ENGLISH));

	      if(_paramPresentDict.get("keylayout").booleanValue())
	      {
	         strBldr.append(" .keylayout".toLowerCase(Locale.ENGLISH)
	                        + " ");
	         strBldr.append(keylayoutType.getEnumValue());
	      }
	      // defaults is a bare flag, written only when it is supplied and true, so false and
	      // unsupplied give the same text.
	      if (_paramPresentDict.get("defaults").booleanValue()) {
	            if( defaults )
	            strBldr.append(" .defaults".toLowerCase(Locale.ENGLISH));
	         }
	      return strBldr.toString();
	}

	@Override
	public void FromJsonString(String cmdParams) {
		
	}

	@Override
	public String ToJsonString() {
		 return null;
		
	}

	
}
