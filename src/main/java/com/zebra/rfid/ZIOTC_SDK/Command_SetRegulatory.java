/*
 * Stores region settings for the SetRegion command and serializes them as a cloud JSON body or a
 * text command, and also reads the text form back. Each key in _paramPresentDict marks whether its
 * field was set, and each serializer emits only flagged fields. The two outputs draw on different
 * fields: ToJsonString writes country, region, standardname and the numeric channelList, while
 * ToString writes region, the hopping switches and the enabledchannels string. FromString fills
 * only region, the hopping switches and the enabledchannels string, so country, standard name and
 * channelList come only from setters.
 */
package com.zebra.rfid.ZIOTC_SDK;

import util.ChannelHelper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Command_SetRegulatory extends Command {
    public static final String commandName = "SetRegion";
    public static final String cloudCommand = "PUT:/cloud/region";
	private String region;

    

    /**
     * Reading the standard name also flags standardname as present, the same as the setter does.
     */
    public String getStandardName() {
        this._paramPresentDict.put("standardname", true);
		return standardName;
	}
	public void setStandardName(String standardName) {
        this._paramPresentDict.put("standardname", true);
		this.standardName = standardName;
	}
	private String standardName;
    
	private boolean hoppingon;
	private boolean hoppingoff;
    /**
     * Channel text written after the enabledchannels label in ToString; ToJsonString does not read
     * it.
     */
    private String enabledchannels;
    /**
     * Numeric channels, filled only by the String[] overload of setenabledchannels and written to
     * JSON as channeldata.
     */
    private long[] channelList;
    

    private String country;
    /**
     * The constructor seeds six keys with false, so the unboxing get calls in the serializers
     * never meet a missing key.
     */
    private Map<String, Boolean> _paramPresentDict;
    
    public Command_SetRegulatory()
    {
        _paramPresentDict = new HashMap<String, Boolean>();
        _paramPresentDict.put("region", false);
        _paramPresentDict.put("country", false);
        _paramPresentDict.put("hoppingon", false);
        _paramPresentDict.put("hoppingoff", false);
        _paramPresentDict.put("enabledchannels", false);
        _paramPresentDict.put("standardname", false);
        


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
	public COMMAND_TYPE getCommandType() {
		return COMMAND_TYPE.COMMAND_SETREGION;
	}


	@Override
    public void FromJsonString(String jsonString) {
    }
	

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
        this._paramPresentDict.put("country", true);
		this.country = country;
	}
	/**
     * @return the hoppingon
     */
    public boolean gethoppingon() {
        return hoppingon;
    }
    
    public void sethoppingon(boolean hoppingon) {
        this._paramPresentDict.put("hoppingon", true);
        this.hoppingon = hoppingon;
    }
    
    /**
     * @return the hoppingoff
     */
    public boolean gethoppingoff() {
        return hoppingoff;
    }
    
    public void sethoppingoff(boolean hoppingoff) {
        this._paramPresentDict.put("hoppingoff", true);
        this.hoppingoff = hoppingoff;
    }
    
    /**
     * @return the enabledchannels
     */
    public String getenabledchannels() {
        return enabledchannels;
    }
    
    public void setenabledchannels(String enabledchannels) {
        this._paramPresentDict.put("enabledchannels", true);
        this.enabledchannels = enabledchannels;
    }
    
    /**
     * Each entry is parsed with Long.parseLong: {"1","5","10"} becomes [1, 5, 10]. A blank or
     * non-numeric entry throws NumberFormatException after the flag is already set and the array
     * allocated. A null argument changes nothing. This overload does not touch the enabledchannels
     * string.
     */
    public void setenabledchannels(String[] enabledchannels) {
    	if (enabledchannels != null) {
    		this._paramPresentDict.put("enabledchannels", true);
    		channelList = new long[enabledchannels.length];
    		for (int i = 0; i < enabledchannels.length; i++) {
    			channelList[i] = Long.parseLong(enabledchannels[i]);
    		}
    	}
    }
	public void FromString(String commandString) {
        // Only the text before the first comma is split on dots into nodes. Country and standard
        // name are not read here.
        String[] nodes = commandString.split(",")[0].split("\\.");
        String nodeValue = ZIOTCUtil.GetNodeValue(nodes,"region");
        if (!ZIOTCUtil.isNullOrBlank(nodeValue)) {
            this.region = nodeValue;
            _paramPresentDict.put("region", true);
        }
        // A bare hoppingon node sets the value and its flag to true. When the node is absent, the
        // value becomes false but any earlier flag stays on. ToString tolerates that because it
        // also checks the value.
        if (ZIOTCUtil.IsNodePresent(nodes, "hoppingon"))
        {
            _paramPresentDict.put("hoppingon", true);
            this.hoppingon = true;
        }
        else
        {
            this.hoppingon = false;
        }
        if (ZIOTCUtil.IsNodePresent(nodes, "hoppingoff"))
        {
            _paramPresentDict.put("hoppingoff", true);
            this.hoppingoff = true;
        }
        else
        {
            this.hoppingoff = false;
        }
        nodeValue = ZIOTCUtil.GetNodeValue(nodes, "enabledchannels");
        if (!ZIOTCUtil.isNullOrBlank(nodeValue)) {
            this.enabledchannels = nodeValue;
            _paramPresentDict.put("enabledchannels", true);
        }

		
	}
	@Override
	public String ToJsonString() {
        JSONObject regulatory=new JSONObject();
		try {
			// Keys written: country, region and standardname when flagged. The hopping switches
			// add nothing to the JSON.
			if (this._paramPresentDict.get("country")) {
				regulatory.put("country", this.country);
			}
			if (this._paramPresentDict.get("region")) {
				regulatory.put("region", this.region);
			}
			if (this._paramPresentDict.get("standardname")) {
				regulatory.put("standardname", this.standardName);
			}
			if (this._paramPresentDict.get("hoppingon")==false) {
				
			}
			if (this._paramPresentDict.get("hoppingoff")==false) {
				
			}
			// channeldata is written only when the array overload supplied numbers; each long
			// becomes one array element, for example [1,5,10].
			if (this._paramPresentDict.get("enabledchannels") && channelList != null) {
				regulatory.put ("channeldata", new JSONArray(channelList));
			}
		
	    } catch (JSONException e) {
	        // A JSONException makes this method return null rather than throw, so callers must
	        // handle a null body.
	        return null;
	    }
		return regulatory.toString();
	}

    public String ToString()
    {
        StringBuilder commandStringBuilder = new StringBuilder();
        Locale locale = Locale.ENGLISH;
        commandStringBuilder.append(Command_SetRegulatory.commandName.toLowerCase(locale));;

        if (this._paramPresentDict.get("region"))
        {
            ChannelHelper.appendLowercaseWithSuffix(".region", locale, new StringBuilder(" "), " ", commandStringBuilder);
            commandStringBuilder.append(this.region);
        }

        // The hopping switches are bare labels with no value. Each is emitted only when it is both
        // flagged and true, unlike region and enabledchannels, which are written as a label
        // followed by the value.
        if (this._paramPresentDict.get("hoppingon") && this.hoppingon)
        {
            ChannelHelper.appendLowercase(".hoppingon", locale, new StringBuilder(" "), commandStringBuilder);
        }
        
        if (this._paramPresentDict.get("hoppingoff") && this.hoppingoff)
        {
            ChannelHelper.appendLowercase(".hoppingoff", locale, new StringBuilder(" "), commandStringBuilder);
        }

        if (this._paramPresentDict.get("enabledchannels"))
        {
            ChannelHelper.appendLowercaseWithSuffix(".enabledchannels", locale, new StringBuilder(" "), " ", commandStringBuilder);
            commandStringBuilder.append(this.enabledchannels);
        }

        return commandStringBuilder.toString();
    }
    
    /**
     * @return the region
     */
    public String getregion() {
        return region;
    }
    
    public void setregion(String region) {
        // The region set here appears in both the JSON and the text form.
        this._paramPresentDict.put("region", true);
        this.region = region;
    }
}
