/*
 * Stores inventory query settings (select flag, session, target, tag population) and turns them
 * into either a cloud JSON body (ToJsonString) or a text command (ToString). FromString fills the
 * same fields back from text. Each field has an entry in _paramPresentDict that starts false and
 * is set to true by its setter or by FromString. Both serializers emit only flagged fields, so a
 * field that was never touched is left out rather than sent with its Java default.
 */
package com.zebra.rfid.ZIOTC_SDK;

import util.ChannelHelper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Command_SetQueryParams extends Command {
    public static final String commandName = "SetQueryParams";

    public static final String cloudCommand = "PUT:cloud/mode";

    private ENUM_SL_FLAG QuerySelect;
    private ENUM_SESSION QuerySession;
    private ENUM_STATE QueryTarget;
    private int Population;

    
    /**
     * Presence flags keyed by field name. The constructor seeds all four keys with false, so the
     * unboxing get calls in both serializers never meet a missing key. No code ever sets a flag
     * back to false.
     */
    private Map<String, Boolean> _paramPresentDict;
    public Command_SetQueryParams()
    {
        _paramPresentDict = new HashMap<String, Boolean>();
        _paramPresentDict.put("QuerySelect", false);
        _paramPresentDict.put("QuerySession", false);
        _paramPresentDict.put("QueryTarget", false);
        _paramPresentDict.put("Population", false);

    }
	@Override
	public void FromJsonString(String jsonString) {
		
	}
	@Override
	public String ToJsonString() {
        JSONObject json=new JSONObject();
        JSONArray querylist = new JSONArray();
        JSONObject query = new JSONObject();
		try {

			// The array is attached before it is filled. The object keeps a reference to it, so
			// the single query object added at the end still appears in the output, giving
			// {"query":[{...}]} with exactly one entry.
			json.put("query", querylist);

			if (this._paramPresentDict.get("QuerySelect")) {
				query.put("sel", this.QuerySelect.getEnumStringValue());
			}
			
			
			if (this._paramPresentDict.get("QuerySession")) {
				query.put("session", this.QuerySession.getEnumStringValue());
			}
			
			
			if (this._paramPresentDict.get("QueryTarget")) {
				query.put("target", this.QueryTarget.getEnumStringValue());
			}
			
			
			if (this._paramPresentDict.get("Population")) {
				// Population is written as a number under tagPopulation. Once flagged, a value of
				// 0 is still sent.
				query.put("tagPopulation", this.Population);
			}
			querylist.put(0, query);

	    } catch (JSONException e) {
	        // The JSONException is wrapped in an unchecked exception, so the overridden signature
	        // stays free of checked exceptions.
	        throw new RuntimeException(e);
	    }

	    return json.toString();
	}

    public void FromString(String commandString) {

        // parse string to obtain all the nodes
        String[] nodes = commandString.split(",")[0].split("\\.");
        // Only the text before the first comma is parsed, split on dots: "setqueryparams
        // .QuerySession 1,x" yields the nodes "setqueryparams " and "QuerySession 1". Each
        // parameter is then looked up by name among these nodes. A blank or missing value leaves
        // that field and its flag as they were.
        String nodeValue = ZIOTCUtil.GetNodeValue(nodes, "QuerySelect");
        if (!ZIOTCUtil.isNullOrBlank(nodeValue)) {
        	this.QuerySelect = ENUM_SL_FLAG.getEnum(nodeValue);
            _paramPresentDict.put("QuerySelect", true);
        }
        nodeValue = ZIOTCUtil.GetNodeValue(nodes, "QuerySession");
        if (!ZIOTCUtil.isNullOrBlank(nodeValue)) {
            this.QuerySession = ENUM_SESSION.getEnum(nodeValue);
            _paramPresentDict.put("QuerySession", true);
        }
        nodeValue = ZIOTCUtil.GetNodeValue(nodes, "QueryTarget");
        if (!ZIOTCUtil.isNullOrBlank(nodeValue)) {
            this.QueryTarget = ENUM_STATE.getEnum(nodeValue);
            _paramPresentDict.put("QueryTarget", true);
        }
        nodeValue = ZIOTCUtil.GetNodeValue(nodes, "Population");
        if (!ZIOTCUtil.isNullOrBlank(nodeValue)) {
            // The cast expects ParseValueTypeFromString to return an Integer for the "int" type;
            // any other result fails with ClassCastException.
            this.Population = (Integer) ZIOTCUtil.ParseValueTypeFromString(nodeValue, "int", "");
            _paramPresentDict.put("Population", true);
        }
    }

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_SETQUERYPARAMS;
    }

    @Override
    public String getCommandName()
    {
        return commandName;
    }
    
    public String getCommand()
    {
        return cloudCommand;
    }






    /**
     * Returns the QuerySelect
     */
    public ENUM_SL_FLAG getQuerySelect() {
		return QuerySelect;
	}
	/**
     * Returns the QuerySession
     */
    public ENUM_SESSION getQuerySession() {
		return QuerySession;
	}

	public ENUM_STATE getQueryTarget() {
		return QueryTarget;
	}
	/**
     * Returns the Population
     */
    public int getPopulation() {
		return Population;
	}
	/**
     * Sets the QuerySelect
     */
    public void setQuerySelect(ENUM_SL_FLAG QuerySelect) {
        // Pass a non-null value to the enum setters. Once a field is flagged, both serializers
        // call methods on it.
        this._paramPresentDict.put("QuerySelect", true);
		this.QuerySelect = QuerySelect;
	}
	/**
     * Sets the QuerySession
     */
	public void setQuerySession(ENUM_SESSION QuerySession) {
        this._paramPresentDict.put("QuerySession", true);
		this.QuerySession = QuerySession;
	}
	/**
     * Sets the QueryTarget
     */
	public void setQueryTarget(ENUM_STATE QueryTarget) {
        this._paramPresentDict.put("QueryTarget", true);
		this.QueryTarget = QueryTarget;
	}
	/**
     * Sets the Population
     */
	public void setPopulation(int Population) {
        this._paramPresentDict.put("Population", true);
		this.Population = Population;
	}

	public String ToString() {
		StringBuilder commandStringBuilder = new StringBuilder();
        Locale locale = Locale.ENGLISH;
        // The text form starts with the lowercased command name. For each flagged field it appends
        // a label through ChannelHelper, then the value: getEnumValue for the enums (JSON uses
        // getEnumStringValue instead) or the raw population number.
        commandStringBuilder.append(Command_SetQueryParams.commandName.toLowerCase(locale));;
        
        if (this._paramPresentDict.get("QuerySelect")) {
            ChannelHelper.appendLowercaseWithSuffix(".QuerySelect", locale, new StringBuilder(" "), " ", commandStringBuilder);
            commandStringBuilder.append(this.QuerySelect.getEnumValue());
        }
        if (this._paramPresentDict.get("QuerySession")) {
            ChannelHelper.appendLowercaseWithSuffix(".QuerySession", locale, new StringBuilder(" "), " ", commandStringBuilder);
            commandStringBuilder.append(this.QuerySession.getEnumValue());
        }
        if (this._paramPresentDict.get("QueryTarget")) {
            ChannelHelper.appendLowercaseWithSuffix(".QueryTarget", locale, new StringBuilder(" "), " ", commandStringBuilder);
            commandStringBuilder.append(this.QueryTarget.getEnumValue());
        }
        if (this._paramPresentDict.get("Population")) {
            ChannelHelper.appendLowercaseWithSuffix(".Population", locale, new StringBuilder(" "), " ", commandStringBuilder);
            commandStringBuilder.append(this.Population);
        }
        
        return commandStringBuilder.toString();
	}

}
