/*
 * Wraps one Param_ReportConfig and hands all content work to it. ToJsonString nests its
 * ToJsonArray under tagMetaData, ToString appends its text after the lowercased command name, and
 * FromString builds a fresh instance from the whole command string. With no ReportConfig, the JSON
 * is "{}" and the text is just the command name.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;

import org.json.JSONException;
import org.json.JSONObject;

public class Command_SetReportConfig extends Command {

    public  static final String commandName ="SetReportConfig";
    public Param_ReportConfig ReportConfig;
    private Map<String, Boolean> _paramPresentDict;

    
    public Command_SetReportConfig()
    {
        _paramPresentDict=new HashMap<String, Boolean>();
    }
	@Override
	public void FromJsonString(String jsonString) {
		
	}
	@Override
	public String ToJsonString() {
        JSONObject reportconfig=new JSONObject();
        if(this.ReportConfig!=null)
        {
			try {
				reportconfig.put("tagMetaData",this.ReportConfig.ToJsonArray());
			} catch (JSONException e) {
                // The exception is logged at WARNING and not rethrown, so the method still returns
                // the object, in that case without tagMetaData.
                Response_Status.LOGGER.log(Level.WARNING, "JSONException"+e.getMessage(), e);
			}
        }
		return reportconfig.toString();
		
	}

	public String ToString() {
		StringBuilder commandStringBuilder = new StringBuilder();
		commandStringBuilder.append(commandName.toLowerCase(Locale.ENGLISH));;

        if (this.ReportConfig != null)
        {
            commandStringBuilder.append(this.ReportConfig.ToString());
        }

        return commandStringBuilder.toString();
	}
	public void FromString(String commandString) {
        // parse string to obtain all the nodes
        String[] nodes = commandString.split(",")[0].split("\\.");
        // Any existing ReportConfig is replaced. The full string, including any text after a
        // comma, is passed to the new instance.
        this.ReportConfig = new Param_ReportConfig();
        this.ReportConfig.FromString(commandString);
	}
	@Override
	public COMMAND_TYPE getCommandType() {
		return COMMAND_TYPE.COMMAND_SETREPORTCONFIG;
	}
	@Override
	public String getCommandName() {
		return commandName;
	}
	@Override
	public String getCommand() {
		return null;
	}

}
