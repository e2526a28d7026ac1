/*
 * Carries an array of access filter records for the "setaccesscriteria" command, parses them from
 * and writes them to the dotted text form, and builds the JSON filter body for the cloud
 * "PUT:cloud/mode" request. ToString and ToJsonString read AccessFilterRecord, so it must be set
 * or parsed first.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Command_SetAccessCriteria extends Command {
    public static final String commandName = "SetAccessCriteria";
    public static final String cloudCommand = "PUT:cloud/mode";

    public Param_Accesscriteria[] AccessFilterRecord;


    private Map<String, Boolean> _paramPresentDict = new HashMap<>();

    public Command_SetAccessCriteria()
    {

    }

    public String getCommand() {
        return cloudCommand;
    }

    public String getCommandName() {
        return commandName;
    }

    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_SETACCESSCRITERIA;
    }

    public String ToString()
    {
        StringBuilder sb = new StringBuilder();

        // Append command name
        sb.append(commandName.toLowerCase(Locale.ENGLISH));
        for(int i = 0;i<AccessFilterRecord.length;i++) {
            if(AccessFilterRecord[i] != null) {
                // Null slots are skipped; each record is written as " ." followed by its own text
                // form.
                sb.append(" ." + AccessFilterRecord[i].ToString());
            }
        }

        return sb.toString();
    }
    public void FromString(String string) {
        String actualcommand ;
        String[] arrCommand1 = string.split(",");
        actualcommand = arrCommand1[0];
        String[] arrNodes1 = actualcommand.split("\\.");
        // GetNodes is given the ".AccessFilterRecord" pattern. Element 0 of its result is skipped,
        // and each later element becomes one record, so three elements give two records. When one
        // or no element comes back, the previous array is kept.
        String[] nodes = ZIOTCUtil.GetNodes(string, "\\.AccessFilterRecord");
        if(nodes != null && nodes.length > 1) {
            AccessFilterRecord =new Param_Accesscriteria[nodes.length-1];
            for(int i =1;i<nodes.length;i++){
                AccessFilterRecord[i-1]=new Param_Accesscriteria();
                AccessFilterRecord[i-1].FromString(nodes[i]);
            }

        }
    }

    public String ToJsonString()
    {
        JSONObject object = new JSONObject();
        JSONObject filterobj = new JSONObject();
        try {
            object.put("filter",filterobj);

            String data = "";
            // Only the first record's filter data goes into the JSON. Each byte becomes two
            // uppercase hex digits, so the bytes 0x0A and 0xFF give "0AFF".
            byte[] datab = AccessFilterRecord[0].getfilter1data();
            for (byte b : datab) {
                data = data + String.format("%02X", b);
            }
            filterobj.put("value", data);
            // The match mode "prefix" and the operation "include" are fixed values.
            filterobj.put("match","prefix");
            filterobj.put("operation","include");

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return object.toString();
    }

    public void FromJsonString(String string)
    {
        return;
    }


}
