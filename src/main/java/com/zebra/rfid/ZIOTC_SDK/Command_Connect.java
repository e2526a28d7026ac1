/*
 * Holds the login parameters for a reader connection and renders them two ways: ToJsonString
 * builds the body for the local REST login endpoint whose address geturi composes, and ToString
 * gives the text command. Presence flags in _paramPresentDict decide what is emitted, and
 * FromJsonString fills the fields from dotted text rather than JSON. Only the password reaches
 * either output; override and disableLowPower are stored and flagged, but neither renderer writes
 * them.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the login request: as JSON for the local REST connection, as "connect [.password <p>]"
 * in the text protocol.
 */
public class Command_Connect extends Command {
    private boolean override;

    private boolean disableLowPower;
    private String password;
    /**
     * Holds only the host part; geturi adds the scheme and the login path.
     */
    private String uri;

    public static final String commandName = "Connect";
    public static final String cloudCommand = "cloud/localRestLogin";
    private Map<String, Boolean> _paramPresentDict = new HashMap<String, Boolean>();

    public boolean getoverride()
    {
        return override;
    }

    public void setoverride(boolean override)
    {
        _paramPresentDict.put("override", true);

        this.override = override;
    }

    public boolean getdisableLowPower()
    {
        return disableLowPower;
    }

    public void setdisableLowPower(boolean disableLowPower)
    {
        _paramPresentDict.put("disableLowPower", true);

        this.disableLowPower = disableLowPower;
    }

    public String getpassword()
    {
        return password;
    }

    public void setpassword(String password)
    {
        _paramPresentDict.put("password", true);

        this.password = password;
    }

    public String geturi()
    {
        return "https://" + uri + "//" + cloudCommand;
    }

    public void seturi(String uri)
    {
        _paramPresentDict.put("password", true);

        this.uri = uri;
    }

    public Command_Connect()
    {
        _paramPresentDict.put("override", false);
        _paramPresentDict.put("disableLowPower", false);
        _paramPresentDict.put("password", false);
        _paramPresentDict.put("uri", false);
    }

    @Override
    public void FromJsonString(String jsonCommand) {
        // The input is handled like the dotted text form: the text before the first comma, split
        // on dots. override and disableLowPower become true by bare presence and false otherwise,
        // while password needs a non-blank value.
        String cmd = jsonCommand.split(",")[0];
        String[] nodes = cmd.split("\\.");

        boolean boolNodePresent = ZIOTCUtil.IsNodePresent(nodes, "override");
        if (boolNodePresent)
        {
            _paramPresentDict.put("override", true);
            this.override = true;
        }
        else
        {
            this.override = false;
        }


        boolNodePresent = ZIOTCUtil.IsNodePresent(nodes, "disableLowPower");
        if (boolNodePresent)
        {
            _paramPresentDict.put("disableLowPower", true);
            this.disableLowPower = true;
        }
        else
        {
            this.disableLowPower = false;
        }


        String nodeValue = "";
        nodeValue = ZIOTCUtil.GetNodeValue(nodes, "password");
        if (!ZIOTCUtil.isNullOrBlank(nodeValue))
        {
            this.password = nodeValue;
            _paramPresentDict.put("password", true);
        }
    }

    @Override
    public String ToJsonString() {
        JSONObject jsonOject = new JSONObject();
        try {
            // With a password flagged, the object holds user "admin" and that password; without
            // one the result is "{}". JSONObject.put throws the checked JSONException, which is
            // rethrown unchecked.
            if (_paramPresentDict.get("password")) {
                jsonOject.put("user", "admin");
                jsonOject.put("password", password);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonOject.toString();
    }

    /**
     * Text form: "connect", with " .password <password>" when a password was set.
     */
    public String ToString() {
        StringBuilder sb = new StringBuilder(commandName.toLowerCase(Locale.ENGLISH));
        if (_paramPresentDict.get("password")) {
            sb.append(" .password ").append(password);
        }
        return sb.toString();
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
        return COMMAND_TYPE.COMMAND_CONNECT;
    }
}
