/*
 * Carries the four attribute fields of a set-attribute command (attnum, atttype, attvalue and
 * offset) and converts them to and from a dotted text form. The setters and FromString mark each
 * field as supplied in _paramPresentDict, and ToString writes only the supplied fields. getCommand
 * and ToJsonString return null and FromJsonString does nothing, so this command exists only in its
 * text form.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class Command_SetAttr extends Command {

	private int attnum;
	private String atttype;
	private String attvalue;
	private int offset;
	public static final String commandName = "SetAttr";
	/**
	 * Supplied flags keyed by field name, all seeded false in the constructor. ToString calls
	 * booleanValue on each lookup, so a key missing here would throw NullPointerException.
	 */
	private Map<String, Boolean> _paramPresentDict = new HashMap<String, Boolean>();

	   
	public Command_SetAttr() {
		_paramPresentDict.put("attnum", Boolean.valueOf(false));
		_paramPresentDict.put("atttype", Boolean.valueOf(false));
		_paramPresentDict.put("attvalue", Boolean.valueOf(false));
		_paramPresentDict.put("offset", Boolean.valueOf(false));
	}

	public int getattnum(){
		return attnum;
	}
	
	public void setattnum(int val){
		_paramPresentDict.put("attnum", Boolean.valueOf(true));
		attnum = val;
	}
	
	public String getatttype(){
		return atttype;
	}
	
	public void setatttype(String val){
		_paramPresentDict.put("atttype", Boolean.valueOf(true));
		atttype = val;
	}
	
	public String getattvalue(){
		return attvalue;
	}
	
	public void setattvalue(String val){
		_paramPresentDict.put("attvalue", Boolean.valueOf(true));
		attvalue = val;
	}
	
	public int getoffset(){
		return offset;
	}
	
	public void setoffset(int val){
		_paramPresentDict.put("offset", Boolean.valueOf(true));
		offset = val;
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
		return COMMAND_TYPE.COMMAND_SETATTR;
	}
	
	/**
	 * Only the part before the first comma is read, and it is cut into pieces at each literal dot.
	 * A field and its flag change only when a non-blank value is found for its node, so omitted
	 * fields keep their earlier values.
	 */
	public void FromString(String string) {
		String [] splitString = string.split(",");
		splitString = splitString[0].split(Pattern.quote("."));

		String parseString = ZIOTCUtil.GetNodeValue(splitString, "attnum");
		if (!ZIOTCUtil.isNullOrBlank(parseString)) {
			// attnum and offset go through ZIOTCUtil.ParseValueTypeFromString with the "int" type
			// and are cast to int. atttype and attvalue are kept as the raw text that was found.
			attnum =
	            (int)ZIOTCUtil.ParseValueTypeFromString(parseString, "int",
	                                               "");
	         _paramPresentDict.put("attnum", Boolean.valueOf(true));
		}

	      parseString = ZIOTCUtil.GetNodeValue(splitString, "atttype");
	      if (!ZIOTCUtil.isNullOrBlank(parseString)) {
	    	  atttype =
	            parseString;
	         _paramPresentDict.put("atttype", Boolean.valueOf(true));
	      }
	      parseString = ZIOTCUtil.GetNodeValue(splitString, "attvalue");
	      if (!ZIOTCUtil.isNullOrBlank(parseString)) {
	    	  attvalue =
	            parseString;
	        
	         _paramPresentDict.put("attvalue", Boolean.valueOf(true));
	      }
	      parseString = ZIOTCUtil.GetNodeValue(splitString, "offset");
	      if (!ZIOTCUtil.isNullOrBlank(parseString)) {
	    	  offset =
	            (int)ZIOTCUtil.ParseValueTypeFromString(parseString,
	                                               "int", "");
	        
	         _paramPresentDict.put("offset", Boolean.valueOf(true));
	      }

	}
	

	/**
	 * Writes the lowercase name, then " .field value" for each supplied field in the fixed order
	 * attnum, atttype, attvalue, offset. For example, attnum 3 and offset 2 give "setattr .attnum
	 * 3 .offset 2".
	 */
	public String ToString()
	{
		 StringBuilder strBldr = new StringBuilder();
	      strBldr.append(commandName.toLowerCase(Locale.ENGLISH));

	      if(_paramPresentDict.get("attnum").booleanValue())
	      {
	         strBldr.append(" .attnum".toLowerCase(Locale.ENGLISH)
	                        + " ");
	         strBldr.append(attnum);
	      }
	      if(_paramPresentDict.get("atttype").booleanValue())
	      {
	         strBldr.append(" .atttype".toLowerCase(Locale.ENGLISH)
	                        + " ");
	         strBldr.append(atttype);
	      }
	      if(_paramPresentDict.get("attvalue").booleanValue())
	      {
	         strBldr.append(" .attvalue".toLowerCase(Locale.ENGLISH)
	                        + " ");
	         strBldr.append(attvalue);
	      }
	      if(_paramPresentDict.get("offset").booleanValue())
	      {
	         strBldr.append(" .offset".toLowerCase(Locale.ENGLISH)
	                        + " ");
	         strBldr.append(offset);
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
