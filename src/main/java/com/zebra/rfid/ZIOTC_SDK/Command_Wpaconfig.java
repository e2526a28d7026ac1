/*
 * Builds and parses the "wpaconfig" command line that carries Wi-Fi settings to the module.
 * Setters and FromString store values in private fields and set matching flags in
 * _paramPresentDict. ToString then appends only the flagged parts, always in the order option,
 * ssid, password, nested config. The option text comes from wifi_cmdmap, so set_wpaconfigCommand
 * turns an ENUM_WIFI_COMMAND_TYPE into its command word. No JSON or cloud form is produced:
 * getCommand and ToJsonString return null and FromJsonString does nothing.
 */
package com.zebra.rfid.ZIOTC_SDK;

import com.zebra.rfid.api3.ENUM_WIFI_COMMAND_TYPE;
import com.zebra.rfid.api3.ENUM_WIFI_PROTOCOL_TYPE;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * @implNote : Class implementation for executing WifiConfig Commands the Module.
 * Provide: wifi config commands to module.
 */
public class Command_Wpaconfig extends Command {
    public final static String commandName = "wpaconfig";
    /**
     * Presence flags keyed by "Command ", "ssid ", "password " and "config ", each with a trailing
     * space. Every get and put in this class uses the same spelling. ToString unboxes each
     * looked-up Boolean, so a key missing from the map would throw there.
     */
    private Map<String, Boolean> _paramPresentDict = null;
    /* declare optional parameters */
    public Param_WifiConfig Paramwificonfig;
    /**
     * Public, so callers can read or replace entries; set_wpaconfigCommand reads the command word
     * from it at call time.
     */
    public EnumMap<ENUM_WIFI_COMMAND_TYPE, String> wifi_cmdmap;
    private EnumMap<ENUM_WIFI_PROTOCOL_TYPE, String> wifi_protocolmap;
    private String ssid;
    private String password;
    /**
     * Holds the bare command word, such as "scan", not a full command line.
     */
    private String Command;
    public Command_Wpaconfig() {
        Paramwificonfig = null;
        _paramPresentDict = new HashMap<String, Boolean>();
        _paramPresentDict.put("Command ", false);
        _paramPresentDict.put("ssid ", false);
        _paramPresentDict.put("password ", false);
        _paramPresentDict.put("config ", false);
        wifi_cmdmap = new EnumMap<ENUM_WIFI_COMMAND_TYPE, String >(ENUM_WIFI_COMMAND_TYPE.class);
        wifi_cmdmap.put(ENUM_WIFI_COMMAND_TYPE.WIFI_SETCONFIG, "set");
        wifi_cmdmap.put(ENUM_WIFI_COMMAND_TYPE.WIFI_GETSTATUS, "status");
        wifi_cmdmap.put(ENUM_WIFI_COMMAND_TYPE.WIFI_ENABLE, "enable");
        wifi_cmdmap.put(ENUM_WIFI_COMMAND_TYPE.WIFI_DISABLE, "disable");
        wifi_cmdmap.put(ENUM_WIFI_COMMAND_TYPE.WIFI_ADDBSS, "add");
        wifi_cmdmap.put(ENUM_WIFI_COMMAND_TYPE.WIFI_DELETEBSS, "delete");
        wifi_cmdmap.put(ENUM_WIFI_COMMAND_TYPE.WIFI_lISTBSS, "list");
        wifi_cmdmap.put(ENUM_WIFI_COMMAND_TYPE.WIFI_SAVEBSS, "save");
        wifi_cmdmap.put(ENUM_WIFI_COMMAND_TYPE.WIFI_SCAN, "scan");
        wifi_cmdmap.put(ENUM_WIFI_COMMAND_TYPE.WIFI_CONNECT, "connect");
        wifi_cmdmap.put(ENUM_WIFI_COMMAND_TYPE.WIFI_DISCONNECT, "disconnect");
        // The certificate list is asked for, and answered, under "upload".
        wifi_cmdmap.put(ENUM_WIFI_COMMAND_TYPE.WIFI_GET_CERTIFICATES, "upload");
        wifi_protocolmap = new EnumMap<ENUM_WIFI_PROTOCOL_TYPE, String >(ENUM_WIFI_PROTOCOL_TYPE.class);
        wifi_protocolmap.put(ENUM_WIFI_PROTOCOL_TYPE.WPAPSK, "WPA-PSK");
        wifi_protocolmap.put(ENUM_WIFI_PROTOCOL_TYPE.IEEE8021X, "IEE8021X");
    }
    /**
     * Generates a string corresponding to the command in the ZIOTC command line format.
     */
    public String ToString()
    {
        StringBuilder cmd = new StringBuilder();
        cmd.append(commandName.toLowerCase(Locale.ENGLISH));
        // Example: after set_wpaconfigCommand(WIFI_SCAN) and set_wifissid("lab") this builds
        // "wpaconfig .option scan .ssid lab"; each value follows the trailing space of its literal
        // directly.
        if(_paramPresentDict.get("Command ")) {
            cmd.append(" ").append(".option ".toLowerCase(Locale.ENGLISH)).append(this.Command);
        }
        if(_paramPresentDict.get("ssid ")) {
            cmd.append(" ").append(".ssid ".toLowerCase(Locale.ENGLISH)).append(this.ssid);
        }
        if(_paramPresentDict.get("password ")) {
            // The literal already ends in a space and another is appended, so the password is
            // preceded by two spaces.
            cmd.append(" ").append(".password ".toLowerCase(Locale.ENGLISH)).append(" ").append(this.password);
        }
        if(_paramPresentDict.get("config ")) {
            // set_paramwificonfig sets the config flag even for null, so this check keeps a null
            // Param_WifiConfig out. Its text is appended with no separator added here.
            if(this.Paramwificonfig != null)
                cmd.append(Paramwificonfig.ToString());
        }
        return cmd.toString();
    }

    /**
     * Programs the command properties according to a string-encoded representation of the command in the
     * ZIOTC command line format.
     * @param command command format to convert.
     */
    public void FromString(String command)
    {
        String[] strSplit = command.split(",");
        // Only the part before the first comma is read, broken into dot-separated nodes that
        // GetNodeValue searches by name.
        String[] compositeParamStrSplit = strSplit[0].split("\\.");
        String value;
        value = ZIOTCUtil.GetNodeValue(compositeParamStrSplit, "Command");
        // A blank or missing value leaves the field and its flag as they were, so values from
        // earlier setter calls survive parsing; the nested config is never read here.
        if(!ZIOTCUtil.isNullOrBlank(value)) {
            this.Command = "" + value;
            _paramPresentDict.put("Command ", true);
        }

        value = ZIOTCUtil.GetNodeValue(compositeParamStrSplit, "ssid");
        if(!ZIOTCUtil.isNullOrBlank(value)) {
          this.ssid = "" + value;
          _paramPresentDict.put("ssid ", true);
        }

        value = ZIOTCUtil.GetNodeValue(compositeParamStrSplit, "password");
        if(!ZIOTCUtil.isNullOrBlank(value)) {
               this.password = "" + value;
               _paramPresentDict.put("password ", true);
        }
       }

    /**
     * @implNote Method to get the Command Name.
     */
    @Override
    public String getCommandName() {
        return commandName;
    }

    /**
     * @implNote Method to get the Command Type.
     */
    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_WPACONFIG;
    }

    @Override
    public void FromJsonString(String jsonString) {

    }

    @Override
    public String getCommand() {
        return null;
    }
    @Override
    public String ToJsonString() {
        return null;
    }


    public String get_wpaconfigCommand() {
        return Command;
    }

    public void set_wpaconfigCommand(ENUM_WIFI_COMMAND_TYPE commandtype) {
        _paramPresentDict.put("Command ", true);
        // The constructor fills twelve entries, so this passes unless a caller empties the public
        // map.
        if(this.wifi_cmdmap.size() > 0)
        {
            if(this.wifi_cmdmap != null)
            Command = wifi_cmdmap.get(commandtype);
        }
        return;
    }

    public String get_wifissid() {
        return ssid;
    }

    public void set_wifissid(String ssid) {
        _paramPresentDict.put("ssid ", true);
        this.ssid = ssid;
    }

    public String get_wifipassword() {
        return password;
    }

    public void set_wifipassword(String password) {
        _paramPresentDict.put("password ", true);
        this.password = password;
    }

    public Param_WifiConfig get_paramwificonfig() {
        return this.Paramwificonfig;
    }

    public void set_paramwificonfig(Param_WifiConfig paramconfig){
        _paramPresentDict.put("config ", true);
        this.Paramwificonfig = paramconfig;
    }
}
