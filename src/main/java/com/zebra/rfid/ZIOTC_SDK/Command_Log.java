/*
 * Holds the four short parameters of the "log" command and converts them to and from the dotted
 * text form. Each setter and each successful parse marks its parameter as present in a shared map.
 * ToString writes only present parameters, so a value never set does not appear, even when it is
 * zero. The command has no cloud request or JSON form: getCommand and ToJsonString return null,
 * and FromJsonString does nothing.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Command_Log extends Command {
    public static final String commandName = "Log";

    /**
     * Tracks which parameters were given. The constructor seeds every key with false, so the
     * Boolean unboxing in ToString never meets a missing key.
     */
    private Map<String, Boolean> _paramPresentDict = new HashMap<>();

    public short getOption() {
        return Option;
    }

    public void setOption(short option) {
        _paramPresentDict.put("Option", true);
        Option = option;
    }

    public short getTarget() {
        return Target;
    }

    public void setTarget(short target) {
        _paramPresentDict.put("Target", true);
        Target = target;
    }

    public short getLevel() {
        return Level;
    }

    public void setLevel(short level) {
        _paramPresentDict.put("Level", true);
        Level = level;
    }

    public short getChoice() {
        return Choice;
    }

    public void setChoice(short choice) {
        _paramPresentDict.put("Choice", true);
        Choice = choice;
    }

    //region Parameters

    private short Option;
    private short Target;
    private short Level;
    private short Choice;

    //endregion

    public Command_Log()
    {
        _paramPresentDict.put("Option", false);
        _paramPresentDict.put("Target", false);
        _paramPresentDict.put("Level", false);
        _paramPresentDict.put("Choice", false);
    }


    public String getCommand() {
        return null;
    }

    public String getCommandName() {
        return commandName;
    }

    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.NON_CONFIG;
    }

    /**
     * Writes the lowercased name followed by each present parameter in fixed order; for example,
     * Option 1 and Level 3 set give "log .option 1 .level 3".
     */
    public String ToString() {
        StringBuilder sb = new StringBuilder();

        // Append command name
        sb.append(commandName.toLowerCase(Locale.ENGLISH));

        // Append parameters
        if (_paramPresentDict.get("Option")) {
            sb.append(String.format(" .option %s", Option));
        }
        if (_paramPresentDict.get("Target")) {
            sb.append(String.format(" .target %s", Target));
        }
        if (_paramPresentDict.get("Level")) {
            sb.append(String.format(" .level %s", Level));
        }
        if (_paramPresentDict.get("Choice")) {
            sb.append(String.format(" .choice %s", Choice));
        }

        return sb.toString();
    }
    /**
     * Only the text before the first comma is read; it is split on dots, and each named node's
     * value is parsed as a short. A parameter that is missing or blank in the string keeps its
     * earlier value and presence flag, because nothing here clears them.
     */
    public void FromString(String string) {
        String command;
        // Take the part before the first comma and split it by . [dot]
        String[] arrCommand = string.split(",");

        command = arrCommand[0];

        String[] arrNodes = command.split("\\.");
        String option = ZIOTCUtil.GetNodeValue(arrNodes, "Option");
        if (!ZIOTCUtil.isNullOrBlank(option)) {
            Option = (short) ZIOTCUtil.ParseValueTypeFromString(option, "short", "");
            _paramPresentDict.put("Option", true);
        }
        String target = ZIOTCUtil.GetNodeValue(arrNodes, "Target");
        if (!ZIOTCUtil.isNullOrBlank(target)) {
            Target = (short) ZIOTCUtil.ParseValueTypeFromString(target, "short", "");
            _paramPresentDict.put("Target", true);
        }
        String level = ZIOTCUtil.GetNodeValue(arrNodes, "Level");
        if (!ZIOTCUtil.isNullOrBlank(level)) {
            Level = (short) ZIOTCUtil.ParseValueTypeFromString(level, "short", "");
            _paramPresentDict.put("Level", true);
        }
        String choice = ZIOTCUtil.GetNodeValue(arrNodes, "Choice");
        if (!ZIOTCUtil.isNullOrBlank(choice)) {
            Choice = (short) ZIOTCUtil.ParseValueTypeFromString(choice, "short", "");
            _paramPresentDict.put("Choice", true);
        }
    }

    public String ToJsonString()
    {
        return null;
    }

    public void FromJsonString(String string)
    {
        return;
    }

}
