/*
 * Holds the options of a select-record command (target, action, mask bank, mask start, match
 * pattern and length, and two truncate flags) and converts them between JSON, dotted node text and
 * command text. Each option has an entry in _paramPresentDict that starts false and turns true
 * when a setter, FromJson or FromString supplies it. ToJSON and ToString write only options whose
 * entry is true. The two FromJson overloads read the same keys, and one also stores an antenna id,
 * which neither output includes. A JSON read error is logged, and the object filled so far is
 * returned.
 */
package com.zebra.rfid.ZIOTC_SDK;

import util.ChannelHelper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Param_SelectRecord {

	/**
	 * Lower-cased, this name opens the text built by ToString.
	 */
	public static final String commandName = "SelectRecord";

	private ENUM_ACTION Action;
	private int antennaId;
	private boolean DoTruncate;
	private ENUM_MEMORY_BANK MaskBank;
	private short MaskStartPos;
	private short MatchLength;
	private byte[] MatchPattern;
	private boolean NoTruncate;
	private ENUM_TARGET Target;

	/**
	 * Maps each option name to whether it was supplied. After the constructor, entries are only
	 * ever set to true, so no method here unmarks an option.
	 */
	private Map<String, Boolean> _paramPresentDict = new HashMap<String, Boolean>();

	/**
	 * Each known key is read only when present, so a missing key leaves that option unset and
	 * unmarked. Reading stops at the first JSONException, such as a non-integer "length", and
	 * options read before it stay set.
	 */
	public static Param_SelectRecord FromJson(int antennaId, JSONObject json)
	{
		Param_SelectRecord param = new Param_SelectRecord();
		try {
			param.setAntennaId(antennaId);

			// The JSON readers go through the setters, so each field read is marked in
			// _paramPresentDict and is emitted by ToJSON and ToString.
			if (json.has("action"))
				param.setAction(ENUM_ACTION.getEnumName(json.getString("action")));

			// The int is narrowed to short, so values outside its range wrap: 40000 becomes
			// -25536.
			if (json.has("length"))
				param.setMatchLength((short) json.getInt("length"));

			if (json.has("mask"))
				param.setMatchPattern((byte[])ZIOTCUtil.ParseArrayFromString(json.getString("mask"), "byteArray", "Hex"));

			// The bank name is lower-cased before lookup, and ToJSON writes it back upper-cased,
			// so its original letter case does not survive a round trip.
			if (json.has("membank"))
				param.setMaskBank(ENUM_MEMORY_BANK.getEnum(json.getString("membank").toLowerCase()));

			if (json.has("pointer"))
				param.setMaskStartPos((short) json.getInt("pointer"));
			
			if (json.has("target"))
				param.setTarget(ENUM_TARGET.getEnumName(json.getString("target")));

			// A value of 1 gives DoTruncate true and NoTruncate false, and 0 gives the reverse.
			// Any other value, such as 2, marks both as present but leaves both false, so ToJSON
			// writes no "truncate" key.
			if (json.has("truncate")) {
				param.setDoTruncate(json.getInt("truncate") == 1);
				param.setNoTruncate(json.getInt("truncate") == 0);
			}
			
			} catch (JSONException e) {
			ZIOTCProcessor.LOGGER.log(java.util.logging.Level.WARNING, "JSONException" + e.getMessage(), e);
		}
		return param;
	}

	/**
	 * Reads the same keys as the overload above, but antennaId is left at its default of 0.
	 */
	public static Param_SelectRecord FromJson(JSONObject json)
	{
		Param_SelectRecord param = new Param_SelectRecord();
		try {
						
			if (json.has("action"))
				param.setAction(ENUM_ACTION.getEnumName(json.getString("action")));
				
			if (json.has("length"))
				param.setMatchLength((short) json.getInt("length"));

			if (json.has("mask"))
				param.setMatchPattern((byte[])ZIOTCUtil.ParseArrayFromString(json.getString("mask"), "byteArray", "Hex"));

			if (json.has("membank"))
				param.setMaskBank(ENUM_MEMORY_BANK.getEnum(json.getString("membank").toLowerCase()));

			if (json.has("pointer"))
				param.setMaskStartPos((short) json.getInt("pointer"));
			
		if (json.has("target"))
				param.setTarget(ENUM_TARGET.getEnumName(json.getString("target")));

			if (json.has("truncate")) {
				param.setDoTruncate(json.getInt("truncate") == 1);
				param.setNoTruncate(json.getInt("truncate") == 0);
			}
			
			} catch (JSONException e) {
			ZIOTCProcessor.LOGGER.log(java.util.logging.Level.WARNING, "JSONException" + e.getMessage(), e);
		}
		return param;
	}
	
	/**
	 * Seeds all eight option keys so that the Boolean lookups in ToJSON and ToString unbox a value
	 * rather than null.
	 */
	public Param_SelectRecord() {
		
		_paramPresentDict.put("Target", false);
		_paramPresentDict.put("Action", false);
		_paramPresentDict.put("MaskBank", false);
		_paramPresentDict.put("MaskStartPos", false);
		_paramPresentDict.put("MatchPattern", false);
		_paramPresentDict.put("MatchLength", false);
		_paramPresentDict.put("DoTruncate", false);
		_paramPresentDict.put("NoTruncate", false);

	}
	
	/**
	 * Only the text before the first comma is used; it is split on dots, and each option is looked
	 * up by node name. Valued options are set only when their value is non-blank, so an absent
	 * node keeps any earlier value and flag. Target and Action are resolved with getEnum here,
	 * whereas FromJson uses getEnumName.
	 */
	public void FromString(String paramStr) {
		
		paramStr = paramStr.split(",")[0];
		String[] valNodes = paramStr.split("\\.");
		String val;
		
		val = ZIOTCUtil.GetNodeValue(valNodes, "Target");
		if (!ZIOTCUtil.isNullOrBlank(val))
		{
			Target = ENUM_TARGET.getEnum(val);
			_paramPresentDict.put("Target", true);
		}
		val = ZIOTCUtil.GetNodeValue(valNodes, "Action");
		if (!ZIOTCUtil.isNullOrBlank(val))
		{
			Action = ENUM_ACTION.getEnum(val);
			_paramPresentDict.put("Action", true);
		}
		val = ZIOTCUtil.GetNodeValue(valNodes, "MaskBank");
		if (!ZIOTCUtil.isNullOrBlank(val))
		{
			MaskBank = ENUM_MEMORY_BANK.getEnum(val);
			_paramPresentDict.put("MaskBank", true);
		}
		val = ZIOTCUtil.GetNodeValue(valNodes, "MaskStartPos");
		if (!ZIOTCUtil.isNullOrBlank(val))
		{
			MaskStartPos = (short)ZIOTCUtil.ParseValueTypeFromString(val, "short", "");
			_paramPresentDict.put("MaskStartPos", true);
		}
		val = ZIOTCUtil.GetNodeValue(valNodes, "MatchPattern");
		if (!ZIOTCUtil.isNullOrBlank(val))
		{
			MatchPattern = (byte[])ZIOTCUtil.ParseArrayFromString(val, "byteArray", "Hex");
			_paramPresentDict.put("MatchPattern", true);
		}
		val = ZIOTCUtil.GetNodeValue(valNodes, "MatchLength");
		if (!ZIOTCUtil.isNullOrBlank(val))
		{
			MatchLength = (short)ZIOTCUtil.ParseValueTypeFromString(val, "short", "");
			_paramPresentDict.put("MatchLength", true);
		}
		// Truncate flags are bare nodes. A present node sets the flag true and marks it present.
		// An absent node sets the flag false but leaves its presence entry as it was, so the flag
		// is not written afterwards.
		if(ZIOTCUtil.IsNodePresent(valNodes, "DoTruncate"))
		{
			_paramPresentDict.put("DoTruncate", true);
			DoTruncate = true;
		}
		else{
			DoTruncate = false;
		}
		if(ZIOTCUtil.IsNodePresent(valNodes, "NoTruncate"))
		{
			_paramPresentDict.put("NoTruncate", true);
			NoTruncate = true;
		}
		else{
			NoTruncate = false;
		}
	}
	
	/**
	 * Emits only fields marked present. A field marked present but null will throw here; an action
	 * without a target takes the inventoried-flag text.
	 */
	public JSONObject ToJSON() {
		 JSONObject paramObject = new JSONObject();
		 try {
			if(_paramPresentDict.get("Target"))
				 paramObject.put("target", Target.getEnumStringValue());
			if(_paramPresentDict.get("Action"))
				paramObject.put("action", Action.getEnumStringValue(Target != null ? Target.getEnumStringValue() : ""));
			if(_paramPresentDict.get("MaskBank"))
				paramObject.put("membank", MaskBank.getEnumValue().toUpperCase());
			if(_paramPresentDict.get("MaskStartPos"))
				paramObject.put("pointer", MaskStartPos);
			if(_paramPresentDict.get("MatchPattern"))
				paramObject.put("mask", ZIOTCUtil.ConvertArrayToString(MatchPattern, "byteArray", "Hex"));
			if(_paramPresentDict.get("MatchLength"))
				paramObject.put("length", MatchLength);
			// Both flags can be true only through the setters. In that case the second put
			// replaces the first, and "truncate" ends up 0.
			if(_paramPresentDict.get("DoTruncate") && DoTruncate)
				paramObject.put("truncate", 1);
			if(_paramPresentDict.get("NoTruncate") && NoTruncate)
				paramObject.put("truncate", 0);
		} catch (JSONException e) {
			// JSONException is rethrown unchecked, so callers see a RuntimeException rather than a
			// checked error.
			throw new RuntimeException(e);
		}
		
		return paramObject;
	}
	
	    /**
	     * Writes the lower-cased command name, then a node and value for each marked option in a
	     * fixed order, whatever order the options were set in. Truncate nodes are added only when
	     * their flag is also true. Action and MaskBank use getEnumValue here, not the forms that
	     * ToJSON writes.
	     */
	    public String ToString() {
        StringBuilder sb = new StringBuilder();
        // A fixed locale keeps the lower-casing independent of the JVM's default locale.
        Locale locale = Locale.ENGLISH;
        sb.append(Param_SelectRecord.commandName.toLowerCase(locale));
        if(_paramPresentDict.get("Target")) {
            ChannelHelper.appendLowerCasedWithSuffix(".Target", locale, new StringBuilder(" "), " ", sb);
            sb.append(Target.getEnumValue());
        }
        if(_paramPresentDict.get("Action")) {
            ChannelHelper.appendLowerCasedWithSuffix(".Action", locale, new StringBuilder(" "), " ", sb);
            sb.append(Action.getEnumValue());
        }
        if(_paramPresentDict.get("MaskBank")) {
            ChannelHelper.appendLowerCasedWithSuffix(".MaskBank", locale, new StringBuilder(" "), " ", sb);
            sb.append(MaskBank.getEnumValue());
        }
        if(_paramPresentDict.get("MaskStartPos")) {
            ChannelHelper.appendLowerCasedWithSuffix(".MaskStartPos", locale, new StringBuilder(" "), " ", sb);
            sb.append(MaskStartPos);
        }
        if(_paramPresentDict.get("MatchPattern")) {
            ChannelHelper.appendLowerCasedWithSuffix(".MatchPattern", locale, new StringBuilder(" "), " ", sb);
            sb.append(ZIOTCUtil.ConvertArrayToString(MatchPattern, "byteArray", "Hex"));
        }
        if(_paramPresentDict.get("MatchLength")) {
            ChannelHelper.appendLowerCasedWithSuffix(".MatchLength", locale, new StringBuilder(" "), " ", sb);
            sb.append(MatchLength);
        }
        if(_paramPresentDict.get("DoTruncate") && DoTruncate)
            ChannelHelper.appendLowerCased(".DoTruncate", locale, new StringBuilder(" "), sb);
        if(_paramPresentDict.get("NoTruncate") && NoTruncate)
            ChannelHelper.appendLowerCased(".NoTruncate", locale, new StringBuilder(" "), sb);
        return sb.toString();
    }

	public ENUM_ACTION getAction() {
		return Action;
	}

	public int getAntennaId() {
		return antennaId;
	}

	public boolean getDoTruncate() {
		return DoTruncate;
	}

	public ENUM_MEMORY_BANK getMaskBank() {
		return MaskBank;
	}

	public short getMaskStartPos() {
		return MaskStartPos;
	}

	public short getMatchLength() {
		return MatchLength;
	}

	/**
	 * Returns the stored array itself, so changes made by the caller alter the pattern later
	 * written by ToJSON and ToString.
	 */
	public byte[] getMatchPattern() {
		return MatchPattern;
	}

	public boolean getNoTruncate() {
		return NoTruncate;
	}

	public ENUM_TARGET getTarget() {
		return Target;
	}

	/**
	 * Each setter marks its option as present even when given null or false. A false truncate flag
	 * is marked but still not written.
	 */
	public void setAction(ENUM_ACTION action) {
		_paramPresentDict.put("Action", true);
		Action = action;
	}

	/**
	 * antennaId has no presence entry and appears in neither ToJSON nor ToString.
	 */
	public void setAntennaId(int antennaId) {
		this.antennaId = antennaId;
	}

	public void setDoTruncate(boolean doTruncate) {
		_paramPresentDict.put("DoTruncate", true);
		DoTruncate = doTruncate;
	}

	public void setMaskBank(ENUM_MEMORY_BANK maskBank) {
		_paramPresentDict.put("MaskBank", true);
		MaskBank = maskBank;
	}

	public void setMaskStartPos(short maskStartPos) {
		_paramPresentDict.put("MaskStartPos", true);
		MaskStartPos = maskStartPos;
	}

	public void setMatchLength(short matchLength) {
		_paramPresentDict.put("MatchLength", true);
		MatchLength = matchLength;
	}

	/**
	 * The caller's array is stored as is, not copied.
	 */
	public void setMatchPattern(byte[] matchPattern) {
		_paramPresentDict.put("MatchPattern", true);
		MatchPattern = matchPattern;
	}

	public void setNoTruncate(boolean noTruncate) {
		_paramPresentDict.put("NoTruncate", true);
		NoTruncate = noTruncate;
	}

	public void setTarget(ENUM_TARGET target) {
		_paramPresentDict.put("Target", true);
		Target = target;
	}
}
