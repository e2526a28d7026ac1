/*
 * Starts an inventory. getCommand returns a PUT on the cloud start path, while the text form
 * combines the command name with report and access configuration sections. FromString passes the
 * whole input string, commas included, to a new Param_ReportConfig and a new Param_AccessConfig,
 * replacing any earlier ones.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Command_Inventory extends Command {
    public static final String cloudCommand = "PUT:/cloud/start";
    public Param_AccessConfig AccessConfig;
    public static final String commandName = "Inventory";
    public Param_ReportConfig ReportConfig;
    private Map<String, Boolean> _paramPresentDict = new HashMap();

    @Override
    public void FromJsonString(String jsonString) {
    }

    public void FromString(String str) {
        str.split(",")[0].split("\\.");
        this.ReportConfig = new Param_ReportConfig();
        this.ReportConfig.FromString(str);
        this.AccessConfig = new Param_AccessConfig();
        this.AccessConfig.FromString(str);
    }

    @Override
    public String ToJsonString() {
        return null;
    }

    public String ToString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getCommandName().toString().toLowerCase(Locale.ENGLISH));
        // Either config can be null if neither FromString nor a direct assignment to the public
        // field has set it; a null section is left out, and report text always comes before access
        // text.
        if (this.ReportConfig != null) {
            sb.append(this.ReportConfig.ToString());
        }
        if (this.AccessConfig != null) {
            sb.append(this.AccessConfig.ToString());
        }
        return sb.toString();
    }

    @Override
    public String getCommandName() {
        return commandName;
    }

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_INVENTORY;
    }

    public String getCommand() {
        return cloudCommand;
    }
}
