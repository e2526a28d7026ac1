/*
 * Carries an array of Param_SelectRecord entries and converts them between text and JSON.
 * FromString splits the command on the SelectRecord marker and parses each piece after the command
 * name into a new record. ToJsonString lists each record's ToJSON under "selects", and ToString
 * appends each record's text after the lowercased name. Both serializers read SelectRecord.length,
 * so the array must be set, either by FromString or directly, before either is called.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Command_SetSelectRecords extends Command {
    public static final String commandName = "SetSelectRecords";

    public static final String cloudCommand = "PUT:cloud/mode";

    public Param_SelectRecord[] SelectRecord;
    private Map<String, Boolean> _paramPresentDict;
    
    public Command_SetSelectRecords()
    {
        _paramPresentDict=new HashMap<String, Boolean>();
    }
	@Override
	public void FromJsonString(String jsonString) {
		
	}
	@Override
	public String ToJsonString() {
        JSONObject jsonBackup=new JSONObject();
        JSONObject json=new JSONObject();
        JSONArray selects = new JSONArray();
		try {
			json.put("selects", selects);
			// Index i is kept so that JSON positions match array positions. A null record is
			// skipped; if a later record is set, the library pads the skipped slot with null.
			for (int i = 0; i < SelectRecord.length; i++) {
				Param_SelectRecord param_SelectRecord = SelectRecord[i];
				if (param_SelectRecord!=null) {
					selects=selects.put(i, param_SelectRecord.ToJSON());
				}
			}
	    } catch (JSONException e) {
	        throw new RuntimeException(e);
	    }

	    return json.toString();
	}

	public void FromString(String commandString) {
        String[] nodes = commandString.split(",")[0].split("\\.");
        String[] selectRecordNodes = ZIOTCUtil.GetNodes(commandString, "\\.SelectRecord");

        // Pieces after the first become records, so three pieces give an array of two. With fewer
        // than two pieces, SelectRecord is left as it was.
        if (selectRecordNodes != null && selectRecordNodes.length >1)
        {
            SelectRecord = new Param_SelectRecord[selectRecordNodes.length - 1]; // exclude the command name

            for (int index = 1; index < selectRecordNodes.length; index++)
            {
                SelectRecord[index - 1] = new Param_SelectRecord();
                SelectRecord[index - 1].FromString(selectRecordNodes[index]);
            }
        }
	}

	@Override
	public COMMAND_TYPE getCommandType() {
		return COMMAND_TYPE.COMMAND_SETSELECTRECORDS;
	}

	@Override
	public String getCommandName() {
		return commandName;
	}
	@Override
	public String getCommand() {
		return cloudCommand;
	}
	public String ToString() {
		StringBuilder commandStringBuilder = new StringBuilder();
		commandStringBuilder.append(Command_SetSelectRecords.commandName.toLowerCase(Locale.ENGLISH));;

        int recordCount = this.SelectRecord.length;
        for (int index = 0; index < recordCount; index++)
        {
            if (this.SelectRecord[index] != null)
            {
                // Each non-null record's text is prefixed with " ."; null entries add nothing.
                commandStringBuilder.append(" ." + this.SelectRecord[index].ToString());

            }
        }

        return commandStringBuilder.toString();
	}

}
