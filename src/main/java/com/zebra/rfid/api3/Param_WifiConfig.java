/*
 * Builds a command string for "config" that lists only the options whose setters were called. Each
 * setter marks its key present in _paramPresentDict. ToString then appends " .name value" for each
 * present key in the fixed order pairwise, group, psk. For example, after setgroup("g") alone it
 * returns ".config .group g".
 */
package com.zebra.rfid.api3;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Param_WifiConfig {
	private Map<String, Boolean> _paramPresentDict = new HashMap<String, Boolean>();
	public static final String commandName = "config";

	private String pairwise;
	private String group;
	private String psk;


	/**
	 * Seeds every key with false; ToString unboxes these entries, so a missing key would throw
	 * NullPointerException.
	 */
	public Param_WifiConfig()
	{
		_paramPresentDict.put("pairwise", false);
		_paramPresentDict.put("group", false);
		_paramPresentDict.put("psk", false);

	}

	public String ToString()
	{	StringBuilder paramStringBuilder = new StringBuilder();

		String paramString = String.format(Locale.ENGLISH,".%s",commandName);

		paramStringBuilder.append(paramString);

		if (_paramPresentDict.get("pairwise"))
		{	paramString = String.format(Locale.ENGLISH," .%s ", "pairwise");
			paramStringBuilder.append(paramString);
			paramStringBuilder.append(pairwise);
		}

		if (_paramPresentDict.get("group"))
		{	paramString = String.format(Locale.ENGLISH," .%s %s",  "group", group );
			paramStringBuilder.append(paramString);
		}

		if (_paramPresentDict.get("psk"))
		{	paramString = String.format(Locale.ENGLISH," .%s %s",  "psk", psk );
			paramStringBuilder.append(paramString);
		}

		return paramStringBuilder.toString();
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

	/**
	 * Marks the option present even for a null value, which ToString then prints as "null".
	 */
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
