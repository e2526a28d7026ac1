/*
 * Records whether dynamic power should be turned on or off and writes that choice as a dotted text
 * command; no JSON form is produced.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.Locale;
import java.util.regex.Pattern;

public class Command_SetDynamicPower extends Command{
	
	/**
	 * -1 means neither choice has been made, and in that case ToString writes only the command
	 * name.
	 */
	private int status = -1;

	   public int getStatus() {
	      return status;
	   }
	   
	   public static final String commandName = "setdynamicpower";
	   
	   
	   /**
	    * Only the text before the first comma is examined. If both "enable" and "disable" nodes
	    * appear, disable wins because it is checked second; if neither appears, the status is left
	    * unchanged.
	    */
	   public void FromString(String string) {
		      String [] splitString = string.split(",");
		      splitString = splitString[0].split(Pattern.quote("."));

		      if(ZIOTCUtil.IsNodePresent(splitString,"enable")) {
		    	  setEnable();
		      }
		      if(ZIOTCUtil.IsNodePresent(splitString,"disable")) {
		    	  setDisable();
		      }
		   }
	   
	   public static final int ENABLE_DYNAMIC_POWER = 1;
	   public static final int DISABLE_DYNAMIC_POWER = 0;
	   
	   public Command_SetDynamicPower() {
	      super();
	   }

	   @Override
	   public COMMAND_TYPE getCommandType() {
	      return COMMAND_TYPE.COMMAND_SETDYNAMICPOWER;
	   }
	   
	   

	   @Override
	   public String getCommand() {
	      return null;
	   }

	   @Override
	   public String getCommandName() {
	      return commandName;
	   }

	   public void setEnable()
	   {
	      this.status = ENABLE_DYNAMIC_POWER;
	   }

	   public void setDisable()
	   {
	      this.status = DISABLE_DYNAMIC_POWER;
	   }

	   /**
	    * For example, after setEnable the result is "setdynamicpower .enable". The status holds a
	    * single value, so at most one suffix is ever appended.
	    */
	   public String ToString()
	   {
	      StringBuilder strBldr = new StringBuilder();
	      strBldr.append(commandName.toLowerCase(Locale.ENGLISH));

	      if(this.status == ENABLE_DYNAMIC_POWER )
	      {
	         strBldr.append(" .enable".toLowerCase(Locale.ENGLISH));
	      }
	      if( this.status ==  DISABLE_DYNAMIC_POWER )
	      {
	         strBldr.append(" .disable".toLowerCase(Locale.ENGLISH));
	      }

	      return strBldr.toString();
	   }
	   
	   @Override
	   public void FromJsonString(String string) {

	      return;
	   }
	   @Override
		public String ToJsonString() {

			return null;
		}

}
