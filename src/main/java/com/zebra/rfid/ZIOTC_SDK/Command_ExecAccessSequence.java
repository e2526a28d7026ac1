/*
 * Models the ExecAccessSequence command with two bare switches, DoSelect and NoSelect, an optional
 * CriteriaIndex and a Param_ReportConfig. FromString hands the whole string to a new ReportConfig
 * and reads its own nodes from the text before the first comma. ToString writes the lowercase
 * name, the report config text, then each flagged switch and the index. getCommandType reports
 * NON_CONFIG.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Command_ExecAccessSequence extends Command {
    private boolean DoSelect;
    private boolean NoSelect;
    private short CriteriaIndex;

    public static final String commandName = "ExecAccessSequence";

    /**
     * Assigned by FromString; while null, ToString writes no report config text.
     */
    public Param_ReportConfig ReportConfig;

    /**
     * The constructor seeds all three keys with false, which ToString relies on when unboxing get.
     */
    private Map<String, Boolean> _paramPresentDict = new HashMap<String, Boolean>();

    public boolean getDoSelect()
    {
        return DoSelect;
    }

    public void setDoSelect(boolean doSelect)
    {
        _paramPresentDict.put("DoSelect", true);

        this.DoSelect = doSelect;
    }

    public boolean getNoSelect()
    {
        return NoSelect;
    }

    public void setNoSelect(boolean noSelect)
    {
        _paramPresentDict.put("NoSelect", true);

        this.NoSelect = noSelect;
    }

    public short getCriteriaIndex()
    {
        return CriteriaIndex;
    }

    public void setCriteriaIndex(short criteriaIndex)
    {
        _paramPresentDict.put("CriteriaIndex", true);

        this.CriteriaIndex = criteriaIndex;
    }

    public Command_ExecAccessSequence()
    {
        _paramPresentDict.put("DoSelect", false);
        _paramPresentDict.put("NoSelect", false);
        _paramPresentDict.put("CriteriaIndex", false);
    }

    //Create command from a string
    public void FromString(String command)
    {
        String cmd = command.split(",")[0];
        String[] nodes = cmd.split("\\.");


        // Each call replaces ReportConfig with a fresh object built from the complete string,
        // including any text after the first comma.
        ReportConfig = new Param_ReportConfig();
        ReportConfig.FromString(command);

        String nodeValue = "";

        boolean boolNodePresent = ZIOTCUtil.IsNodePresent(nodes, "DoSelect");
        if (boolNodePresent)
        {
            _paramPresentDict.put("DoSelect", true);
            DoSelect = true;
        }
        else
        {
            DoSelect = false;
        }

        // The switches are read independently, so a command carrying both nodes sets both; an
        // absent switch becomes false but keeps its flag.
        boolNodePresent = ZIOTCUtil.IsNodePresent(nodes, "NoSelect");
        if (boolNodePresent)
        {
            _paramPresentDict.put("NoSelect", true);
            NoSelect = true;
        }
        else
        {
            NoSelect = false;
        }
        nodeValue = ZIOTCUtil.GetNodeValue(nodes, "CriteriaIndex");
        if (!ZIOTCUtil.isNullOrBlank(nodeValue))
        {
            CriteriaIndex = (short)ZIOTCUtil.ParseValueTypeFromString(nodeValue, "short", "");
            _paramPresentDict.put("CriteriaIndex", true);
        }
    }

    @Override
    public void FromJsonString(String jsonCommand) {

    }

    @Override
    public String ToJsonString() {
        return null;
    }

    public String ToString()
    {
        StringBuilder cmd = new StringBuilder();
        cmd.append(commandName.toLowerCase(Locale.ENGLISH));
        if (ReportConfig != null)
            cmd.append(ReportConfig.ToString());

        // A switch is written only when flagged and true, since it has no argument. With DoSelect
        // true, CriteriaIndex 3 and no report config, the output is "execaccesssequence .doselect
        // .criteriaindex 3".
        if (_paramPresentDict.get("DoSelect") && DoSelect)
        {
            cmd.append(" .DoSelect".toLowerCase(Locale.ENGLISH));
        }
        if (_paramPresentDict.get("NoSelect") && NoSelect)
        {
            cmd.append(" .NoSelect".toLowerCase(Locale.ENGLISH));
        }
        if (_paramPresentDict.get("CriteriaIndex"))
        {
            cmd.append(" .CriteriaIndex".toLowerCase(Locale.ENGLISH));
            cmd.append(" ".toLowerCase(Locale.ENGLISH));
            cmd.append(CriteriaIndex);
        }
        return cmd.toString();
    }

    @Override
    public String getCommandName() {
        return commandName;
    }

    @Override
    public String getCommand() {
        return null;
    }

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.NON_CONFIG;
    }
}
