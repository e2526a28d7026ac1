/*
 * Models the ChangeConfig command, whose only parameter is Mode, an ENUM_CHANGE_CONFIG_MODE value.
 * FromString maps a non-blank Mode node to the enum through getEnum, ToString writes
 * "changeconfig" plus " .mode <value>" when Mode is flagged, and getCommandType reports
 * NON_CONFIG.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Command_ChangeConfig extends Command {
    private ENUM_CHANGE_CONFIG_MODE Mode;

    public static final String commandName = "ChangeConfig";

    private Map<String, Boolean> _paramPresentDict = new HashMap<String, Boolean>();

    public ENUM_CHANGE_CONFIG_MODE getMode()
    {
        return Mode;
    }

    public void setMode(ENUM_CHANGE_CONFIG_MODE mode)
    {
        _paramPresentDict.put("Mode", true);

        Mode = mode;
    }

    public Command_ChangeConfig()
    {
        _paramPresentDict.put("Mode", false);
    }

    //Create command from a string
    public void FromString(String command)
    {
        String cmd = command.split(",")[0];
        String[] nodes = cmd.split("\\.");

        String nodeValue = "";
        nodeValue = ZIOTCUtil.GetNodeValue(nodes, "Mode");
        if (!ZIOTCUtil.isNullOrBlank(nodeValue))
        {
            // Parsing happens only for a non-blank value; otherwise Mode and its flag keep their
            // earlier state, so a later FromString call does not clear a mode set before.
            Mode = (ENUM_CHANGE_CONFIG_MODE)ENUM_CHANGE_CONFIG_MODE.getEnum(nodeValue);
            _paramPresentDict.put("Mode", true);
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

        if (_paramPresentDict.get("Mode"))
        {
            cmd.append(" .Mode".toLowerCase(Locale.ENGLISH));
            cmd.append(" ".toLowerCase(Locale.ENGLISH));
            // The mode is written through getEnumValue rather than the enum constant's name.
            cmd.append(Mode.getEnumValue());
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
        // Grouped as NON_CONFIG, unlike the commands here that return their own COMMAND_TYPE
        // constant.
        return COMMAND_TYPE.NON_CONFIG;
    }
}
