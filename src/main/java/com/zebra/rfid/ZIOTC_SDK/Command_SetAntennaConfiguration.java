/*
 * Holds the antenna settings for one set-antenna-configuration command and writes them out in two
 * forms. ToString builds a dotted text form and FromString reads it back, while ToJsonString
 * builds a JSON body. Each setter stores its value and also marks its key true in
 * _paramPresentDict, and both output methods check that map so that only values that were set
 * appear. The text form carries power, link profile index, Tari and the two select flags, while
 * the JSON form carries the stop trigger, power and environment. FromJsonString leaves the object
 * unchanged.
 */
package com.zebra.rfid.ZIOTC_SDK;

import com.zebra.rfid.api3.ANTENNA_STOP_TRIGGER_TYPE;
import com.zebra.rfid.api3.Antennas;
import com.zebra.rfid.api3.GPITrigger;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Command_SetAntennaConfiguration extends Command{
	
	private short Power; // antenna power
	private short LinkProfileIndex; // antenna LinkProfileIndex
	private int Tari; //  TariValue
	private boolean DoSelect; // DoSelect
	private boolean NoSelect; // NoSelect
	private Antennas.AntennaRfConfig.AntennaStopTrigger antennaStopTrigger;
	private GPITrigger gpiTrigger;
	private int TransmitPowerIndex;
	private String EnvironmentVariable; // UHF environment settings
	public static final String cloudCommand = "PUT:/cloud/mode";
	
	public static final String commandName = "SetAntennaConfiguration";
	/**
	 * Maps each parameter key to whether its value has been supplied. The output methods read
	 * these flags instead of testing the field values, so a power of 0 that was set on purpose is
	 * still written.
	 */
	private Map<String, Boolean> _paramPresentDict = new HashMap<String, Boolean>();

	
	/**
	 * Seeds every key that the output methods look up with false. A key missing here would make
	 * get return null and the booleanValue call throw NullPointerException, so any new parameter
	 * needs a line here with exactly the same spelling.
	 */
	public Command_SetAntennaConfiguration()
	   {
		_paramPresentDict.put("Power", Boolean.valueOf(false));
		_paramPresentDict.put("LinkProfileIndex", Boolean.valueOf(false));
		_paramPresentDict.put("Tari", Boolean.valueOf(false));
		_paramPresentDict.put("DoSelect", Boolean.valueOf(false));
		_paramPresentDict.put("NoSelect", Boolean.valueOf(false));
		_paramPresentDict.put("antennaStopTrigger", Boolean.valueOf(false));
		_paramPresentDict.put("gpiTrigger", Boolean.valueOf(false));
		_paramPresentDict.put("EnvironmentVariable", Boolean.valueOf(false));
	   }
	
	public short getPower()
	{
	   return Power;
	}

	   /**
	     * @param val Power Antenna power
	     */
	public void setPower(short val)
	{
	   _paramPresentDict.put("Power", Boolean.valueOf(true));
	   Power = val;
	}
	
	public short getLinkProfileIndex()
	{
	   return LinkProfileIndex;
	}

	   /**
	     * @param val LinkProfileIndex LinkProfile Index
	     */
	public void setLinkProfileIndex(short val)
	{
	   _paramPresentDict.put("LinkProfileIndex", Boolean.valueOf(true));
	   LinkProfileIndex = val;
	}
	
	public int getTari()
	{
	   return Tari;
	}

	   /**
	     * @param val TariValue
	     */
	public void setTari(int val)
	{
	   _paramPresentDict.put("Tari", Boolean.valueOf(true));
	   Tari = val;
	}
	
	   public boolean getDoSelect()
	{
	   return DoSelect;
	}

	   /**
	     * @param val DoSelect
	     */
	public void setDoSelect(boolean val)
	{
		_paramPresentDict.put("DoSelect", Boolean.valueOf(true));
        DoSelect = val;
	}
	
	public boolean getNoSelect()
	{
	   return NoSelect;
	}

	   /**
	     * @param val NoSelect
	     */
	public void setNoSelect(boolean val)
	{
		_paramPresentDict.put("NoSelect", Boolean.valueOf(true));
        NoSelect = val;
	}
	
	public Antennas.AntennaRfConfig.AntennaStopTrigger getAntennaStopTrigger()
	{
	   return antennaStopTrigger;
	}

	   /**
	    * @param trigger AntennaStopTrigger
	     */
	public void setAntennaStopTrigger(Antennas.AntennaRfConfig.AntennaStopTrigger trigger)
	{
	   _paramPresentDict.put("antennaStopTrigger", Boolean.valueOf(true));
	   antennaStopTrigger = trigger;
	}
	
	public GPITrigger getGpiTrigger()
	{
	   return gpiTrigger;
	}

	   /**
	    * @param gpitrigger gpiTrigger
	     */
	public void setGpiTrigger(GPITrigger gpitrigger)
	{
	   _paramPresentDict.put("gpiTrigger", Boolean.valueOf(true));
	   gpiTrigger = gpitrigger;
	}
	
	
	  public String getEnvironmentVariable()
	{
	   return EnvironmentVariable;
	}

	   /**
	     * @param val EnvironmentVariable UHF environment settings
	     */
	public void setEnvironmentVariable(String val)
	{
	   _paramPresentDict.put("EnvironmentVariable", Boolean.valueOf(true));
	   EnvironmentVariable = val;
	}
	
	 @Override
	   public String getCommand() {
	      return cloudCommand;
	   }

	   @Override
	   public String getCommandName() {
	      return cloudCommand;
	   }

	   @Override
	   public COMMAND_TYPE getCommandType() {
	      return COMMAND_TYPE.COMMAND_SETANTENNACONFIGURATION;
	   }

	   /**
	    * Writes the lowercase command name, then " .name value" for each numeric parameter that
	    * was set. For example, Power 300 and Tari 25 give "setantennaconfiguration .power 300
	    * .tari 25".
	    */
	   public String ToString()
	   {
		   StringBuilder strBldr = new StringBuilder();
	      strBldr.append(commandName.toLowerCase(Locale.ENGLISH));

	      if(_paramPresentDict.get("Power").booleanValue())
	      {
	         strBldr.append(" .Power".toLowerCase(Locale.ENGLISH)
	                        + " ");
	         strBldr.append(Power);
	      }
	      if(_paramPresentDict.get("LinkProfileIndex").booleanValue())
	      {
	         strBldr.append(" .LinkProfileIndex".toLowerCase(Locale.ENGLISH)
	                        + " ");
	         strBldr.append(LinkProfileIndex);
	      }
	      
	      if(_paramPresentDict.get("Tari").booleanValue())
	      {
	         strBldr.append(" .Tari".toLowerCase(Locale.ENGLISH)
	                        + " ");
	         strBldr.append(Tari);
	      }
	      // The select options are bare flags with no value, written only when set and true. A
	      // select flag set to false therefore gives the same text as one never set.
	      if (_paramPresentDict.get("DoSelect").booleanValue()) {
	            if( DoSelect )
	            strBldr.append(" .DoSelect".toLowerCase(Locale.ENGLISH));
	         }
	      if (_paramPresentDict.get("NoSelect").booleanValue()) {
	            if( NoSelect )
	            strBldr.append(" .NoSelect".toLowerCase(Locale.ENGLISH));
	         }
	      return strBldr.toString();
	   }
	   /**
	    * Text after the first comma is dropped and the rest is cut at each literal dot. So
	    * "setantennaconfiguration .power 300 .tari 25" becomes the pieces "setantennaconfiguration
	    * ", "power 300 " and "tari 25" for the node lookups below.
	    */
	   public void FromString(String string)
	   {
	      String [] splitString = string.split(",");
	      splitString = splitString[0].split(Pattern.quote("."));

	      // A numeric field and its presence flag change only when a non-blank value is found for
	      // its node; otherwise the earlier value and flag stay.
	      String parseString = ZIOTCUtil.GetNodeValue(splitString, "Power");
	      if (!ZIOTCUtil.isNullOrBlank(parseString)) {
	         Power =
	            (Short)ZIOTCUtil.ParseValueTypeFromString(parseString, "short",
	                                               "");
	         _paramPresentDict.put("Power", Boolean.valueOf(true));
	      }

	      parseString = ZIOTCUtil.GetNodeValue(splitString, "LinkProfileIndex");
	      if (!ZIOTCUtil.isNullOrBlank(parseString)) {
	         LinkProfileIndex =
	            (Short)ZIOTCUtil.ParseValueTypeFromString(parseString,
	                                               "short", "");
	        
	         _paramPresentDict.put("LinkProfileIndex", Boolean.valueOf(true));
	      }
	      parseString = ZIOTCUtil.GetNodeValue(splitString, "Tari");
	      if (!ZIOTCUtil.isNullOrBlank(parseString)) {
	    	  Tari =
	            (int)ZIOTCUtil.ParseValueTypeFromString(parseString,
	                                               "int", "");
	        
	         _paramPresentDict.put("Tari", Boolean.valueOf(true));
	      }
	      // Unlike the numeric fields, an absent flag node still resets DoSelect to false, though
	      // its presence flag is left as it was.
	      if (ZIOTCUtil.IsNodePresent(splitString,
	                             "DoSelect")) {
	         _paramPresentDict.put("DoSelect", Boolean.valueOf(true)); 
	         DoSelect = true;
	      }
	      else
	      {
	    	  DoSelect = false;
	      }
	      if (ZIOTCUtil.IsNodePresent(splitString,
                  "NoSelect")) {
	    	  _paramPresentDict.put("NoSelect", Boolean.valueOf(true)); 
	    	  NoSelect = true;
	    	  }
	      else
	      {
	    	  NoSelect = false;
	      }

	   }
	   
	   @Override
	   public void FromJsonString(String string) {

	      return;
	   }
	   
	   /**
	    * Builds the JSON body. Tari, LinkProfileIndex and the select flags are not included, and
	    * if nothing was set the result is "{}".
	    */
	   @Override
		public String ToJsonString() {
		   JSONObject jsonObject = new JSONObject();
		   JSONArray stopTrigger = new JSONArray();
		   JSONArray transmitPower = new JSONArray();
		   JSONObject ValueOfStopTriggerMap = new JSONObject();
		   JSONObject ValueOfGPIsignalMap = new JSONObject();
		   try {
			   
			   if(_paramPresentDict.get("antennaStopTrigger").booleanValue())
			   {
				   String type = antennaStopTrigger.getStopTriggerType().toString();
				   // The two library enum names for duration and attempt count become "DURATION"
				   // and "INVENTORY_COUNT"; any other type keeps the library's own text.
				   if(type.equals(ANTENNA_STOP_TRIGGER_TYPE.ANTENNA_STOP_TRIGGER_TYPE_DURATION_MILLISECS.toString()))
					   type = "DURATION";
				   else if(type.equals(ANTENNA_STOP_TRIGGER_TYPE.ANTENNA_STOP_TRIGGER_TYPE_N_ATTEMPTS.toString()))
					   type = "INVENTORY_COUNT";
				   
				   ValueOfStopTriggerMap.put("type", type);
				   	 // For a GPI stop trigger the value is an object of port, signal and debounce
				   	 // time read from gpiTrigger, so gpiTrigger must also have been set. Every
				   	 // other type takes the numeric stop condition value.
				   	 if(antennaStopTrigger.getStopTriggerType() == ANTENNA_STOP_TRIGGER_TYPE.GPI)
				   	 {
				   		ValueOfGPIsignalMap.put("port", gpiTrigger.getPortNumber());
				   		ValueOfGPIsignalMap.put("signal", gpiTrigger.getGpi_signal().toString());
				   		ValueOfGPIsignalMap.put("debounceTime", gpiTrigger.getDebounceTime());
	            		ValueOfStopTriggerMap.put("value", ValueOfGPIsignalMap);
				   	 }
	            	else
	            	{
	            		ValueOfStopTriggerMap.put("value", antennaStopTrigger.getAntennaStopConditionValue());
	            	}
	   			// The stop condition is placed as a one-element array under
	   			// "antennaStopCondition".
	   			stopTrigger.put(0, ValueOfStopTriggerMap);
	            
	   		   jsonObject.put("antennaStopCondition", stopTrigger);
			   }
			   if(_paramPresentDict.get("Power").booleanValue())
			   {
				   // Power is sent as a string inside a one-element array, so 300 becomes
				   // "transmitPower":["300"].
				   transmitPower.put(0, Integer.toString(getPower()));
				   jsonObject.put("transmitPower", transmitPower);
			   }
			   if(_paramPresentDict.get("EnvironmentVariable").booleanValue())
			   {
				   jsonObject.put("environment", getEnvironmentVariable());
			   }
		   
		} catch (JSONException e) {
			// A JSON error is only printed, and the method still returns whatever keys were added
			// before it.
			e.printStackTrace();
		}
	     
		return jsonObject.toString();
	}
}
