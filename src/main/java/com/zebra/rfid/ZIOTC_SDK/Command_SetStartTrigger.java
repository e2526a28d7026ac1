/*
 * Stores start-trigger settings and converts them in two independent ways. ToJsonString builds
 * {"radioStartConditions":{"type":...,"gpis":[...]}} only from radioStartConditionsType and the
 * GPITrigger array handed in through getGPI. ToString writes the hand-held, trigger type, delay
 * and repeat fields, which FromString parses from text. Those text fields are gated by
 * _paramPresentDict flags set by their setters or by FromString; the radio type, port and signal
 * fields have no flags.
 */
package com.zebra.rfid.ZIOTC_SDK;

import com.zebra.rfid.api3.GPITrigger;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Command_SetStartTrigger extends Command {

    public static final String commandName = "SetStartTrigger";

    
    /**
     * The constructor seeds nine keys with false, so the unboxing get calls in ToString never meet
     * a missing key. No code ever sets a flag back to false.
     */
    private Map<String, Boolean> _paramPresentDict;
    
	private boolean StartOnHandHeldTrigger;
    private boolean IgnoreHandHeldTrigger;
    private ENUM_TRIGGER_ID TriggerType;
    private long StartDelay;
    private boolean Repeat;
    private boolean NoRepeat;
    
    /**
     * Has no default value. ToJsonString reads its length and each element, so a non-null array
     * with non-null entries must be supplied through getGPI first.
     */
    private GPITrigger[] GPI;
	private String radioStartConditionsType;
    private int port;
    private String signal;
    
    public Command_SetStartTrigger()
    {
        _paramPresentDict=new HashMap<String, Boolean>();
        _paramPresentDict.put("StartOnHandHeldTrigger", false);
        _paramPresentDict.put("IgnoreHandHeldTrigger", false);
        _paramPresentDict.put("TriggerType", false);
        _paramPresentDict.put("StartDelay", false);
        _paramPresentDict.put("Repeat", false);
        _paramPresentDict.put("NoRepeat", false);  
        _paramPresentDict.put("radioStartConditionsType", false);
        _paramPresentDict.put("port", false);   
        _paramPresentDict.put("signal", false);   
    }
	@Override
	public void FromJsonString(String jsonString) {
		
	}
	@Override
	public String ToJsonString() {
        JSONObject jsonObj=new JSONObject();
        JSONObject radioStartConditions=new JSONObject();
        JSONArray gpis = new JSONArray();
        // Each GPI gets its own gpi object, holding its port and signal, added as an array entry.
        JSONObject gpi = new JSONObject();
		try {
			// If no type was set, the value is null and the library does not store a null-valued
			// key, so "type" is absent from the output.
			radioStartConditions.put("type",this.getRadioStartConditionsType());
			for (int i = 0; i < GPI.length; i++) {
				gpi = new JSONObject();
				gpi.put("port", GPI[i].getPortNumber());
				// A true signal maps to "HIGH" and false to "LOW": a trigger on port 1 with signal
				// true gives {"port":1,"signal":"HIGH"}.
				gpi.put("signal", GPI[i].getSinal()==true? "HIGH":"LOW");
				gpis.put(gpi);
			}
		
			radioStartConditions.put("gpis",gpis);
		
			jsonObj.put("radioStartConditions", radioStartConditions);
	    } catch (JSONException e) {
	        // The JSONException is wrapped in an unchecked exception, so the overridden signature
	        // stays free of checked exceptions.
	        throw new RuntimeException(e);
	    }

	    return jsonObj.toString();
	}
	/**
	 * Text form: the flags set to true as bare nodes, the trigger type and start delay as values,
	 * in the order FromString reads them.
	 */
	public String ToString() {
		StringBuilder sb = new StringBuilder(commandName.toLowerCase(Locale.ENGLISH));
		if (_paramPresentDict.get("StartOnHandHeldTrigger") && StartOnHandHeldTrigger) {
			sb.append(" .startonhandheldtrigger");
		}
		if (_paramPresentDict.get("IgnoreHandHeldTrigger") && IgnoreHandHeldTrigger) {
			sb.append(" .ignorehandheldtrigger");
		}
		// The trigger type is skipped when it is null, even if flagged.
		if (_paramPresentDict.get("TriggerType") && TriggerType != null) {
			sb.append(" .triggertype ").append(TriggerType.getEnumValue());
		}
		// The start delay is written whenever flagged, including a value of 0. The boolean flags,
		// by contrast, need both the flag and a true value.
		if (_paramPresentDict.get("StartDelay")) {
			sb.append(" .startdelay ").append(StartDelay);
		}
		if (_paramPresentDict.get("Repeat") && Repeat) {
			sb.append(" .repeat");
		}
		if (_paramPresentDict.get("NoRepeat") && NoRepeat) {
			sb.append(" .norepeat");
		}
		return sb.toString();
	}
	public void FromString(String commandString) {
        String[] nodes = commandString.split(",")[0].split("\\.");

        // Only text before the first comma is split on dots: "setstarttrigger .StartDelay 500
        // .Repeat" gives the nodes "setstarttrigger ", "StartDelay 500 " and "Repeat". A bare
        // node's presence sets its value and flag to true. Its absence sets the value to false but
        // leaves any earlier flag on.
        if (ZIOTCUtil.IsNodePresent(nodes, "StartOnHandHeldTrigger"))
        {
            _paramPresentDict.put("StartOnHandHeldTrigger", true);
            this.StartOnHandHeldTrigger = true;
        }
        else
        {
        	this.StartOnHandHeldTrigger = false;
        }
        if (ZIOTCUtil.IsNodePresent(nodes, "IgnoreHandHeldTrigger"))
        {
            _paramPresentDict.put("IgnoreHandHeldTrigger", true);
            this.IgnoreHandHeldTrigger = true;
        }
        else
        {
        	this.IgnoreHandHeldTrigger = false;
        }

        String nodeValue = ZIOTCUtil.GetNodeValue(nodes, "TriggerType");
        if (!ZIOTCUtil.isNullOrBlank(nodeValue)) {
            this.TriggerType = ENUM_TRIGGER_ID.getEnum(nodeValue);
            _paramPresentDict.put("TriggerType", true);
        }

        nodeValue = ZIOTCUtil.GetNodeValue(nodes, "StartDelay");
        if (!ZIOTCUtil.isNullOrBlank(nodeValue)) {
            // The cast expects ParseValueTypeFromString to return a Long for the "long" type; any
            // other result fails with ClassCastException.
            this.StartDelay = (Long) ZIOTCUtil.ParseValueTypeFromString(nodeValue, "long", "");
            _paramPresentDict.put("StartDelay", true);
        }

        // Repeat and NoRepeat are parsed independently, so both can end up true, and ToString
        // would then emit both.
        if (ZIOTCUtil.IsNodePresent(nodes, "Repeat"))
        {
            _paramPresentDict.put("Repeat", true);
            this.Repeat= true;
        }
        else
        {
        	this.Repeat = false;
        }
        if (ZIOTCUtil.IsNodePresent(nodes, "NoRepeat"))
        {
            _paramPresentDict.put("NoRepeat", true);
            this.NoRepeat= true;
        }
        else
        {
        	this.NoRepeat = false;
        }

	}

	public long getStartDelay() {
		return StartDelay;
	}
	public void setStartDelay(long startDelay) {
        this._paramPresentDict.put("StartDelay", true);
		StartDelay = startDelay;
	}
	public boolean getRepeat() {
		return Repeat;
	}
	public void setRepeat(boolean repeat) {
        this._paramPresentDict.put("Repeat", true);
		Repeat = repeat;
	}
	public boolean getNoRepeat() {
		return NoRepeat;
	}
	public void setNoRepeat(boolean noRepeat) {
        this._paramPresentDict.put("NoRepeat", true);
		NoRepeat = noRepeat;
	}

    public boolean getStartOnHandHeldTrigger() {
		return StartOnHandHeldTrigger;
	}
    public void setStartOnHandHeldTrigger(boolean startOnHandHeldTrigger) {
        this._paramPresentDict.put("StartOnHandHeldTrigger", true);
		StartOnHandHeldTrigger = startOnHandHeldTrigger;
	}
	public boolean getIgnoreHandHeldTrigger() {
		return IgnoreHandHeldTrigger;
	}
	public void setIgnoreHandHeldTrigger(boolean ignoreHandHeldTrigger) {
        this._paramPresentDict.put("IgnoreHandHeldTrigger", true);
		IgnoreHandHeldTrigger = ignoreHandHeldTrigger;
	}

	public ENUM_TRIGGER_ID getTriggerType() {
		return TriggerType;
	}
	public void setTriggerType(ENUM_TRIGGER_ID triggerType) {
        this._paramPresentDict.put("TriggerType", true);
		TriggerType = triggerType;
	}

	@Override
	public COMMAND_TYPE getCommandType() {
		return COMMAND_TYPE.COMMAND_SETSTARTTRIGGER;
	}

	@Override
	public String getCommandName() {
		return commandName;
	}
	@Override
	public String getCommand() {
		return null;
	}
	
	/**
	 * Stores the given array reference as GPI. This is the only method that sets GPI, which
	 * ToJsonString needs.
	 */
	public void getGPI(GPITrigger[] gpi) {
		GPI=gpi;
	}
	public String getRadioStartConditionsType() {
		return radioStartConditionsType;
	}
	/**
	 * Sets no presence flag; ToJsonString writes whatever value is here.
	 */
	public void setRadioStartConditionsType(String radioStartConditionsType) {
		this.radioStartConditionsType = radioStartConditionsType;
	}
	public int getPort() {
		return port;
	}
	public void setPort(int port) {
		this.port = port;
	}
	public String getSignal() {
		return signal;
	}

	public void setSignal(String signal) {
		this.signal = signal;
	}
	
	/**
	 * Uses the same mapping as the JSON gpi signal: true becomes "HIGH" and false becomes "LOW".
	 */
	public void setSignal(boolean signal) {
		this.signal = signal?"HIGH": "LOW" ;
	}

}
