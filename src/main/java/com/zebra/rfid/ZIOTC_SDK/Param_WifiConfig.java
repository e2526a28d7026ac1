/*
 * Builds the text of a Wi-Fi config command. It writes the command name, then the pairwise, group
 * and psk values that were set, then any protocol and EAP options in the order they were first
 * added. The three named values carry presence entries. The options live in an ordered map, so
 * only setters that were called add text.
 */
package com.zebra.rfid.ZIOTC_SDK;

import com.zebra.rfid.api3.ENUM_WIFI_PROTOCOL_TYPE;

import util.ChannelHelper;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class Param_WifiConfig {
	
	public static final String commandName = "config";
	
	private String pairwise;
	private String group;
	private String psk;
	private Map<String, Boolean> _paramPresentDict = new HashMap<String, Boolean>();
	/** Protocol and EAP options in the order they were set, keyed by their option name. */
	private final Map<String, String> options = new LinkedHashMap<String, String>();
	
	/**
	 * Seeds the three presence keys so that ToString can unbox them directly.
	 */
	public Param_WifiConfig() {
		_paramPresentDict.put("pairwise", false);
		_paramPresentDict.put("group", false);
		_paramPresentDict.put("psk", false);
	}
	
	public String ToString() {
		StringBuilder sb = new StringBuilder();
		Locale locale = Locale.ENGLISH;
		ChannelHelper.appendLowerCased(commandName, locale, new StringBuilder("."), sb);
		if(_paramPresentDict.get("pairwise")) {
			ChannelHelper.appendLowerCasedWithSuffix(".pairwise", locale, new StringBuilder(" "), " ", sb);
			sb.append(pairwise);
		}
		if(_paramPresentDict.get("group")) {
			ChannelHelper.appendLowerCasedWithSuffix(".group", locale, new StringBuilder(" "), " ", sb);
			sb.append(group);
		}
		if(_paramPresentDict.get("psk")) {
			ChannelHelper.appendLowerCasedWithSuffix(".psk", locale, new StringBuilder(" "), " ", sb);
			sb.append(psk);
		}
		// The security protocol (its constant's name) and the enterprise (EAP) settings, each
		// written when set.
		for (Map.Entry<String, String> option : options.entrySet()) {
			// Each option becomes " .key value"; for example, setIdentity("abc") adds " .identity
			// abc". Setting a key again replaces its value but keeps its first position, and a
			// null value is written as "null".
			sb.append(" .").append(option.getKey()).append(' ').append(option.getValue());
		}
		return sb.toString();
	}

	/**
	 * Stores the enum constant's name; a null protocol throws NullPointerException.
	 */
	public void setProtocol(ENUM_WIFI_PROTOCOL_TYPE protocol) {
		options.put("protocol", protocol.name());
	}
	public void setEap(String eap) {
		options.put("eap", eap);
	}
	public void setCaCert(String caCert) {
		options.put("cacert", caCert);
	}
	public void setIdentity(String identity) {
		options.put("identity", identity);
	}
	public void setClientCert(String clientCert) {
		options.put("clientcert", clientCert);
	}
	public void setPrivateKey(String privateKey) {
		options.put("privatekey", privateKey);
	}
	public void setPrivatePassword(String privatePassword) {
		options.put("privatepassword", privatePassword);
	}
	public void setAnonymousIdentity(String anonymousIdentity) {
		options.put("anonymousidentity", anonymousIdentity);
	}
	public void setPassword(String password) {
		options.put("password", password);
	}
	/**
	 * Only the three marked values have getters; option values cannot be read back.
	 */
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
	 * Each setter marks its value as present even when it is null, and ToString then writes it as
	 * "null".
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
