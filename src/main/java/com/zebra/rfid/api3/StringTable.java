/*
 * Maps fixed error keys to English messages, built once in a static initializer into a class-wide
 * sorted map. Callers pass a key to GetString and get the message text back, or null when the key
 * is absent. The map is filled when the class first loads, before any lookup can run, and no shown
 * code changes it afterwards, so every caller reads the same entries.
 */
package com.zebra.rfid.api3;

import java.util.TreeMap;

class StringTable {

	/**
	 * Raw TreeMap holding key to message, both Strings; GetString relies on that and casts each
	 * value to String. It is sorted by key with String.compareTo, so lookups are exact and
	 * case-sensitive: "error_read_fail" finds nothing while "ERROR_READ_FAIL" finds "Failure in
	 * reading tag".
	 */
	private static  TreeMap ResourceString = new TreeMap();



	 static {
				// Each put adds one entry, and a repeated key would silently replace the earlier
				// message. Insertion order has no effect on the map's order or on lookups.
				ResourceString.put("ERROR_ADDPREFILTER_FAIL","Failure in adding pre-filter");
				ResourceString.put("ERROR_ADDTOSEQUENCE_FAIL","Failure in adding operation to sequence");
				ResourceString.put("ERROR_BLOCKERASE_FAIL","Failure in erasing block from tag");
				ResourceString.put("ERROR_BLOCKWRITE_FAIL","Failure in writing block to tag");
				ResourceString.put("ERROR_CONNECTION_NOT_IDLE","Cannot connect again. Try Reconnect()");
				ResourceString.put("ERROR_DEINIT_OPERATIONSEQUENCE_FAIL","Failure in de-initializing the operation sequence");
				ResourceString.put("ERROR_DELETEALLFROMSEQUENCE_FAIL","Failure in deleting all operations from sequence");
				ResourceString.put("ERROR_DELETEFROMSEQUENCE_FAIL","Failure in deleting operation from sequence");
				ResourceString.put("ERROR_DELETEPREFILTER_FAIL","Failure in deleting pre-filter");
				ResourceString.put("ERROR_DISCONNECT_FAIL","Failure in disconnecting from the reader");
				ResourceString.put("ERROR_DISPOSEDOBJECTACCESS","Trying to access a disposed object");
				ResourceString.put("ERROR_GETCONFIG_FAIL","Failure in getting configuration");
				ResourceString.put("ERROR_GETREADERCAPS_FAIL","Failure in getting reader capabilities");
				ResourceString.put("ERROR_GETVERSION_FAIL","Failure in getting version information");
				ResourceString.put("ERROR_INDEXOUTOFRANGE","Index specified is out of the range");
				ResourceString.put("ERROR_INIT_OPERATIONSEQUENCE_FAIL","Failure in initializing the operation sequence");
				ResourceString.put("ERROR_KILL_FAIL","Failure in killing tag");
				ResourceString.put("ERROR_LOCK_FAIL","Failure in locking tag");
				ResourceString.put("ERROR_PARAMETER_EMPTY","Empty Parameter");
				ResourceString.put("ERROR_PARAMETER_LENGTH_INVALID","Parameter Length is Invalid");
				ResourceString.put("ERROR_PARAMETER_NULL","Null Parameter");
				ResourceString.put("ERROR_PARAMS_OUT_OF_RANGE","Failure in using parameter which is out of range");
				ResourceString.put("ERROR_PERFORMINVENTORY_FAIL","Failure in performing inventory");
				ResourceString.put("ERROR_PERFORMSEQUENCE_FAIL","Failure in performing operation sequence");
				ResourceString.put("ERROR_READ_FAIL","Failure in reading tag");
				ResourceString.put("ERROR_READER_NOTCONNECTED","Reader is not connected");
				ResourceString.put("ERROR_READERMGMT_DOWNLOADCONFIGFILE_FAIL","Failure in downloading config file");
				ResourceString.put("ERROR_READERMGMT_GETANTENNAMODE_FAIL","Failure in getting antenna mode");
				ResourceString.put("ERROR_READERMGMT_GETRADIOPOWERSTATE_FAIL","Failure in getting radio power state");
				ResourceString.put("ERROR_READERMGMT_GETREADPOINTSTATUS_FAIL","Failure in getting readpoint status");
				ResourceString.put("ERROR_READERMGMT_GETSOFTWAREUPDATESTATUS_FAIL","Failure in getting software update status");
				ResourceString.put("ERROR_READERMGMT_GETSYSTEMINFO_FAIL","Failure in getting system info");
				ResourceString.put("ERROR_READERMGMT_LOGIN_FAIL","Failure in logging in to reader");
				ResourceString.put("ERROR_READERMGMT_LOGOUT_FAIL","Failure in logging out of the reader");
				ResourceString.put("ERROR_READERMGMT_NOTLOGGEDIN","Not logged in to reader");
				ResourceString.put("ERROR_READERMGMT_RESTART_FAIL","Failure in restarting the reader");
				ResourceString.put("ERROR_READERMGMT_SETANTENNAMODE_FAIL","Failure in setting antenna mode");
				ResourceString.put("ERROR_READERMGMT_SETRADIOPOWERSTATE_FAIL","Failure in setting radio power state");
				ResourceString.put("ERROR_READERMGMT_SETREADPOINTSTATUS_FAIL","Failure in setting readpoint status");
				ResourceString.put("ERROR_READERMGMT_UPDATERADIOFIRMWARE_FAIL","Failure in updating radio firmware");
				ResourceString.put("ERROR_READERMGMT_UPDATESOFTWARE_FAIL","Failure in updating software");
				ResourceString.put("ERROR_READERMGMT_UPLOADCONFIGFILE_FAIL","Failure in uploading config file");
				ResourceString.put("ERROR_RECONNECTION_STATE_DISCONNECTED","Cannot Reconnect after calling Disconnect().");
				ResourceString.put("ERROR_RECONNECTION_STATE_IDLE","Cannot Reconnect unless connected once. Call Connect().");
				ResourceString.put("ERROR_REGISTER_FAIL","Failure in registering event notification");
				ResourceString.put("ERROR_RESET_TO_FACTORY_DEFAULTS_FAIL","Failure in resetting to factory defaults");
				ResourceString.put("ERROR_SETCONFIG_FAIL","Failure in setting configuration");
				ResourceString.put("ERROR_STOPINVENTORY_FAIL","Failure in stopping inventory");
				ResourceString.put("ERROR_STOPSEQUENCE_FAIL","Failure in stopping operation sequence");
				ResourceString.put("ERROR_UNREGISTER_FAIL","Failure in deregistering event notification");
				ResourceString.put("ERROR_WRITE_FAIL","Failure in writing to tag");
				// This key sits out of alphabetical order here, but the TreeMap sorts it among the
				// others, so it is found like any other key.
				ResourceString.put("ERROR_PACKAGE_NOT_FOUND","Failure in resolving dependency");

	}

	/**
	 * All state is static, so an instance adds nothing; GetString works without one.
	 */
	public StringTable() {
	}

	/*Static table is being used below */

	public static String GetString(String id) {
		// The id is copied before lookup, and the copy compares equal to the original, so the
		// result is the same either way. A null id fails in the String constructor with a
		// NullPointerException before reaching the map. An unknown key returns null, and callers
		// that build messages from it must handle that.
		return (String) ResourceString.get(new String(id));
	}


}
