package com.zebra.rfid.ZIOTC_SDK;

import util.ChannelHelper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Holds the Wi-Fi config command fields. Each is emitted only after its setter has been called.
 */
public class Param_WifiConfig {
	
	public static final String commandName = "config";
	
	private String pairwise;
	private String group;
	private String psk;
	private Map<String, Boolean> _paramPresentDict = new HashMap<String, Boolean>();
	
	public Param_WifiConfig() {
		_paramPresentDict.put("pairwise", false);
		_paramPresentDict.put("group", false);
		_paramPresentDict.put("psk", false);
	}
	
	public String ToString() {
		StringBuilder sb = new StringBuilder();
		Locale locale = Locale.ENGLISH;
		// The command name is appended first, ahead of any field.
		ChannelHelper.appendLowerCased(commandName, locale, new StringBuilder("."), sb);
		if(_paramPresentDict.get("pairwise")) {
			// pairwise uses appendLowerCased without the suffix argument that group and psk pass.
			// Its value is appended directly after the node name.
			ChannelHelper.appendLowerCased(".pairwise", locale, new StringBuilder(" "), sb);
			sb.append(pairwise);
		}
		if(_paramPresentDict.get("group")) {
			ChannelHelper.appendLowerCasedWithSuffix(".group", locale, new StringBuilder(" "), " ", sb);
			sb.append(group);
		}
		if(_paramPresentDict.get("psk")) {
			ChannelHelper.appendLowerCasedWithSuffix(".psk", locale, new StringBuilder(" "), " ", sb);
			// The psk value is written verbatim into the command text.
			sb.append(psk);
		}
		return sb.toString();
	}
	public String getgroup() {
		return group;
	}
	public String getpairwise() {
		return pairwise;
	}
	public String getpsk() {
		return psk;
	}
	
	public void setgroup(String group) {
		_paramPresentDict.put("group", true);
		this.group = group;
	}
	public void setpairwise(String pairwise) {
		_paramPresentDict.put("pairwise", true);
		this.pairwise = pairwise;
	}
	public void setpsk(String psk) {
		_paramPresentDict.put("psk", true);
		this.psk = psk;
	}
}
