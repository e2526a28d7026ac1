/*
 * Models the btconfig command with one optional text parameter, mode, whose flag is raised by
 * setmode or by FromString finding a non-blank mode node; ToString writes "btconfig", then " .mode
 * <mode>" only when flagged.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Command_BluetoothConfig extends Command {
    private String mode;

    public static final String commandName = "btconfig";

    private Map<String, Boolean> _paramPresentDict = new HashMap<String, Boolean>();

    public String getmode()
    {
        return mode;
    }

    public void setmode(String m)
    {
        _paramPresentDict.put("mode", true);

        mode = m;
    }

    public Command_BluetoothConfig()
    {
        _paramPresentDict.put("mode", false);
    }

    //Create command from a string
    public void FromString(String command)
    {
        // Nodes are read only from the text before the first comma.
        String cmd = command.split(",")[0];
        String[] nodes = cmd.split("\\.");
        String nodeValue = "";

        nodeValue = ZIOTCUtil.GetNodeValue(nodes, "mode");
        if (!ZIOTCUtil.isNullOrBlank(nodeValue))
        {
            // The value is kept as given, with no parsing or change of case.
            mode = nodeValue;
            _paramPresentDict.put("mode", true);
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

        if (_paramPresentDict.get("mode"))
        {
            cmd.append(" .mode".toLowerCase(Locale.ENGLISH) + " ");

            // mode is appended verbatim, so setmode("on") gives "btconfig .mode on"; StringBuilder
            // prints a flagged null mode as "null".
            cmd.append(mode);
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
        return COMMAND_TYPE.COMMAND_BTCONFIG;
    }
}
