/*
 * Holds the version, mode and readrate settings of a simulate-inventory command and moves them
 * between a dotted text command and its rebuilt text form. FromString and the setters mark each
 * parameter present in _paramPresentDict, and ToString writes only marked parameters, always in
 * the order version, mode, readrate. There is no JSON form: ToJsonString returns null and
 * FromJsonString does nothing.
 */
package com.zebra.rfid.ZIOTC_SDK;

import helpers.ChannelHelper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Command_SimulateInventory extends Command {
    public static final  String commandName = "SimulateInventory";

    private Map<String, Boolean> _paramPresentDict = new HashMap<String, Boolean>();

    private short version;

    private short mode;

    private int readrate;

    public Command_SimulateInventory()
    {
        _paramPresentDict.put("version", false);
        _paramPresentDict.put("mode", false);
        _paramPresentDict.put("readrate", false);
    }

    @Override
    public String getCommand() {
        return null;
    }

    @Override
    public String getCommandName() {
        return commandName;
    }

    @Override
    public COMMAND_TYPE getCommandType() {
        // Reported as NON_CONFIG, unlike the other commands here, which each return their own
        // COMMAND_TYPE value.
        return COMMAND_TYPE.NON_CONFIG;
    }

    /**
     * Only the text before the first comma is split into dotted nodes. A missing or blank value
     * leaves both the field and its presence mark unchanged, so parsing a string that names only
     * mode keeps any version set earlier.
     */
    public void FromString(String s)
    {
        String[] allnodes = s.split(",");
        String[] nodes = allnodes[0].split("\\.");
        String nodeValue = "";

        nodeValue = ZIOTCUtil.GetNodeValue(nodes, "version");
        if (!ZIOTCUtil.isNullOrBlank(nodeValue))
        {
            // version and mode are parsed as short and narrowed with a cast; readrate is parsed as
            // int.
            version = (short)ZIOTCUtil.ParseValueTypeFromString(nodeValue, "short","");
            _paramPresentDict.put("version", true);
        }

        nodeValue = ZIOTCUtil.GetNodeValue(nodes, "mode");
        if (!ZIOTCUtil.isNullOrBlank(nodeValue))
        {
            mode = (short)ZIOTCUtil.ParseValueTypeFromString(nodeValue, "short","");
            _paramPresentDict.put("mode", true);
        }

        nodeValue = ZIOTCUtil.GetNodeValue(nodes, "readrate");
        if (!ZIOTCUtil.isNullOrBlank(nodeValue))
        {
            readrate = (int)ZIOTCUtil.ParseValueTypeFromString(nodeValue, "int","");
            _paramPresentDict.put("readrate", true);
        }

    }

    @Override
    public String ToJsonString() { return null;
    }

    @Override
    public void FromJsonString(String s){}

    /**
     * Lowercases the command name under Locale.ENGLISH, then adds each present parameter's name
     * through ChannelHelper followed by its number; a fresh command yields only the lowercased
     * name.
     */
    public String ToString()
    {
        StringBuilder sb = new StringBuilder();
        Locale locale = Locale.ENGLISH;
        sb.append(commandName.toLowerCase(locale));

        if (_paramPresentDict.get("version"))
        {
            ChannelHelper.appendLowerCaseWithSuffix(".version", locale, new StringBuilder(" "), " ", sb);
            sb.append(version);
        }

        if (_paramPresentDict.get("mode"))
        {
            ChannelHelper.appendLowerCaseWithSuffix(".mode", locale, new StringBuilder(" "), " ", sb);
            sb.append(mode);
        }

        if (_paramPresentDict.get("readrate"))
        {
            ChannelHelper.appendLowerCaseWithSuffix(".readrate", locale, new StringBuilder(" "), " ", sb);
            sb.append(readrate);
        }

        return sb.toString();
    }
    public short getversion() {
        return  version;
    }
    public void setversion(short value) {
        _paramPresentDict.put("version",true);
        version = value;
    }

    public short getmode() {
        return  mode;
    }
    public void setmode(short value) {
        _paramPresentDict.put("mode",true);
        mode = value;
    }

    public int getreadrate() {
        return  readrate;
    }
    public void setreadrate(int value) {
        _paramPresentDict.put("readrate",true);
        readrate = value;
    }

}
