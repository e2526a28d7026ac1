/*
 * Holds an untraceable-config option set: one integer, epcLen, and ten boolean flags, each paired
 * with a presence entry in _paramPresentDict. FromString fills the options from dotted node text,
 * and ToString writes them back as node text. The setters are the other way to supply options.
 * Unlike the other parameter classes here, ToString writes no command name, and there is no JSON
 * form.
 */
package com.zebra.rfid.ZIOTC_SDK;

import util.ChannelHelper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Param_UntraceableConfig {

	private boolean assertu;
	private boolean togglerange;
	private boolean reducerange;
	/**
	 * The only option that carries a value; all the others are bare flags.
	 */
	private int epcLen;
	private boolean hideuser;
	private boolean showuser;
	private boolean hideepc;
	private boolean showepc;
	private boolean hidesometid;
	private boolean showtid;
	private boolean hidealltid;

	/**
	 * Maps each of the eleven option names to whether it was supplied. After construction, entries
	 * are only ever set to true.
	 */
	private Map<String, Boolean> _paramPresentDict = new HashMap<String, Boolean>();
	
	/**
	 * Seeding every key false lets ToString unbox the lookups without a null check.
	 */
	public Param_UntraceableConfig() {
			_paramPresentDict.put("epcLen", false);
			_paramPresentDict.put("assertu", false);
			_paramPresentDict.put("showepc", false);
			_paramPresentDict.put("hideepc", false);
			_paramPresentDict.put("showtid", false);
			_paramPresentDict.put("hidesometid", false);
			_paramPresentDict.put("hidealltid", false);
			_paramPresentDict.put("showuser", false);
			_paramPresentDict.put("hideuser", false);
			_paramPresentDict.put("togglerange", false);
			_paramPresentDict.put("reducerange", false);
		}

	/**
	 * Keeps only the text before the first comma and splits it on dots. epcLen is set only when
	 * its node has a non-blank value. Each flag is set true and marked present when its node
	 * exists; otherwise it is set false and its presence entry is left untouched. For input with
	 * only a hideepc node, hideepc becomes true, every other flag becomes false, and epcLen keeps
	 * its earlier value.
	 */
	public void FromString(String paramStr) {
		
		paramStr = paramStr.split(",")[0];
		String[] valNodes = paramStr.split("\\.");
		String val;
		
		val = ZIOTCUtil.GetNodeValue(valNodes, "epcLen");
		if (!ZIOTCUtil.isNullOrBlank(val))
		{
			// The parsed value is cast to int; a blank value never reaches this parse.
			epcLen = (int)ZIOTCUtil.ParseValueTypeFromString(val, "int", "");
			_paramPresentDict.put("epcLen", true);
		}
		if(ZIOTCUtil.IsNodePresent(valNodes, "assertu"))
		{
			_paramPresentDict.put("assertu", true);
			assertu = true;
		}
		else{
			assertu = false;
		}	
		if(ZIOTCUtil.IsNodePresent(valNodes, "showepc"))
		{
			_paramPresentDict.put("showepc", true);
			showepc = true;
		}
		else{
			showepc = false;
		}
		
		if(ZIOTCUtil.IsNodePresent(valNodes, "hideepc"))
		{
			_paramPresentDict.put("hideepc", true);
			hideepc = true;
		}
		else{
			hideepc = false;
		}
		
		if(ZIOTCUtil.IsNodePresent(valNodes, "showtid"))
		{
			_paramPresentDict.put("showtid", true);
			showtid = true;
		}
		else{
			showtid = false;
		}
		
		if(ZIOTCUtil.IsNodePresent(valNodes, "hidesometid"))
		{
			_paramPresentDict.put("hidesometid", true);
			hidesometid = true;
		}
		else{
			hidesometid = false;
		}
		
		if(ZIOTCUtil.IsNodePresent(valNodes, "hidealltid"))
		{
			_paramPresentDict.put("hidealltid", true);
			hidealltid = true;
		}
		else{
			hidealltid = false;
		}
		
		if(ZIOTCUtil.IsNodePresent(valNodes, "showuser"))
		{
			_paramPresentDict.put("showuser", true);
			showuser = true;
		}
		else{
			showuser = false;
		}
		
		if(ZIOTCUtil.IsNodePresent(valNodes, "hideuser"))
		{
			_paramPresentDict.put("hideuser", true);
			hideuser = true;
		}
		else{
			hideuser = false;
		}	
		if(ZIOTCUtil.IsNodePresent(valNodes, "togglerange"))
		{
			_paramPresentDict.put("togglerange", true);
			togglerange = true;
		}
		else{
			togglerange = false;
		}
		
		if(ZIOTCUtil.IsNodePresent(valNodes, "reducerange"))
		{
			_paramPresentDict.put("reducerange", true);
			reducerange = true;
		}
		else{
			reducerange = false;
		}
	}

	/**
	 * Writes options in a fixed order: epcLen with its value whenever it is marked, even when it
	 * is 0, then each flag that is both marked and true. With setepcLen(0) and sethideepc(true),
	 * only the epcLen node with 0 and the hideepc node are written. With nothing marked, the
	 * result is an empty string.
	 */
	public String ToString() {
		
		StringBuilder sb = new StringBuilder();
		if(_paramPresentDict.get("epcLen")) {
			ChannelHelper.appendLowerCasedWithSuffix(".epcLen", Locale.ENGLISH, new StringBuilder(" "), " ", sb);
			sb.append(epcLen);
		}
		// A flag set false through its setter is marked present but is still skipped here.
		if(_paramPresentDict.get("assertu") && assertu)
			ChannelHelper.appendLowerCased(".assertu", Locale.ENGLISH, new StringBuilder(" "), sb);
		if(_paramPresentDict.get("showepc") && showepc)
			ChannelHelper.appendLowerCased(".showepc", Locale.ENGLISH, new StringBuilder(" "), sb);
		if(_paramPresentDict.get("hideepc") && hideepc)
			ChannelHelper.appendLowerCased(".hideepc", Locale.ENGLISH, new StringBuilder(" "), sb);
		if(_paramPresentDict.get("showtid") && showtid)
			ChannelHelper.appendLowerCased(".showtid", Locale.ENGLISH, new StringBuilder(" "), sb);
		if(_paramPresentDict.get("hidesometid") && hidesometid)
			ChannelHelper.appendLowerCased(".hidesometid", Locale.ENGLISH, new StringBuilder(" "), sb);
		if(_paramPresentDict.get("hidealltid") && hidealltid)
			ChannelHelper.appendLowerCased(".hidealltid", Locale.ENGLISH, new StringBuilder(" "), sb);
		if(_paramPresentDict.get("showuser") && showuser)
			ChannelHelper.appendLowerCased(".showuser", Locale.ENGLISH, new StringBuilder(" "), sb);
		if(_paramPresentDict.get("hideuser") && hideuser)
			ChannelHelper.appendLowerCased(".hideuser", Locale.ENGLISH, new StringBuilder(" "), sb);
		if(_paramPresentDict.get("togglerange") && togglerange)
			ChannelHelper.appendLowerCased(".togglerange", Locale.ENGLISH, new StringBuilder(" "), sb);
		if(_paramPresentDict.get("reducerange") && reducerange)
			ChannelHelper.appendLowerCased(".reducerange", Locale.ENGLISH, new StringBuilder(" "), sb);
				
		return sb.toString();
		
	}

	/**
	 * Before any set or parse, the flags read false and epcLen reads 0, the Java defaults.
	 */
	public boolean getassertu() {
		return assertu;
	}
	public boolean gettogglerange() {
		return togglerange;
	}
	public boolean getreducerange() {
		return reducerange;
	}
	public int getepcLen() {
		return epcLen;
	}
	public boolean gethideuser() {
		return hideuser;
	}
	public boolean getshowuser() {
		return showuser;
	}
	public boolean gethideepc() {
		return hideepc;
	}
	public boolean getshowepc() {
		return showepc;
	}
	public boolean gethidesometid() {
		return hidesometid;
	}
	public boolean getshowtid() {
		return showtid;
	}
	public boolean gethidealltid() {
		return hidealltid;
	}

	/**
	 * Every setter marks its option as present, whatever value is passed.
	 */
	public void setassertu(boolean assertu) {
		_paramPresentDict.put("assertu", true);
		this.assertu = assertu;
	}
	public void settogglerange(boolean togglerange) {
		_paramPresentDict.put("togglerange", true);
		this.togglerange = togglerange;
	}	
	public void setreducerange(boolean reducerange) {
		_paramPresentDict.put("reducerange", true);
		this.reducerange = reducerange;
	}
	public void setepcLen(int epcLen) {
		_paramPresentDict.put("epcLen", true);
		this.epcLen = epcLen;
	}
	public void sethideuser(boolean hideuser) {
		_paramPresentDict.put("hideuser", true);
		this.hideuser = hideuser;
	}
	public void setshowuser(boolean showuser) {
		_paramPresentDict.put("showuser", true);
		this.showuser = showuser;
	}
	public void sethideepc(boolean hideepc) {
		_paramPresentDict.put("hideepc", true);
		this.hideepc = hideepc;
	}
	public void setshowepc(boolean showepc) {
		_paramPresentDict.put("showepc", true);
		this.showepc = showepc;
	}
	public void sethidesometid(boolean hidesometid) {
		_paramPresentDict.put("hidesometid", true);
		this.hidesometid = hidesometid;
	}
	public void setshowtid(boolean showtid) {
		_paramPresentDict.put("showtid", true);
		this.showtid = showtid;
	}
	public void sethidealltid(boolean hidealltid) {
		_paramPresentDict.put("hidealltid", true);
		this.hidealltid = hidealltid;
	}
}
