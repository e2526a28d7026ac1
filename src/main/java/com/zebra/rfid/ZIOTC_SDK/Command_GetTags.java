package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Represents a parameterless tags query in the text command form: ToString emits only the
 * lowercased command name, "gettags", and getCommandType reports COMMAND_GETTAGS. getCommand
 * returns null, so there is no cloud request path for it.
 */
public class Command_GetTags extends Command {
    public static final String commandName = "GetTags";
    private Map<String, Boolean> _paramPresentDict = new HashMap();

    @Override
    public void FromJsonString(String jsonString) {
    }

    public void FromString(String str) {
        str.split(",")[0].split("\\.");
    }

    @Override
    public String ToJsonString() {
        return null;
    }

    public String ToString() {
        StringBuilder sb = new StringBuilder();
        // Lowercasing with Locale.ENGLISH keeps the output the same under default locales whose
        // case rules differ.
        sb.append(getCommandName().toString().toLowerCase(Locale.ENGLISH));
        return sb.toString();
    }

    @Override
    public String getCommandName() {
        return commandName;
    }

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_GETTAGS;
    }

    public String getCommand() {
        return null;
    }
}
