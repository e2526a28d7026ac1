/*
 * Builds and parses the text form of the friendly-name command: FromString reads a set node or a
 * get node from the first comma-separated segment of its input, and ToString emits either a set
 * form carrying the name or a bare get form. The map _paramPresentDict records whether a name was
 * supplied. The set branch of FromString and setFriendlyName both mark it, and ToString reads it
 * to choose between the two forms.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Command_FriendlyName extends Command {
    private String friendlyName;
    public static final String commandName = "cmfriendlyname";
    /**
     * Presence flags keyed by parameter name; the constructor seeds friendlyName as false so
     * ToString can unbox the entry without finding it missing.
     */
    private Map<String, Boolean> _paramPresentDict = new HashMap();
    public Command_FriendlyName() {
        this._paramPresentDict.put("friendlyName", Boolean.valueOf(false));
    }

    @Override
    public void FromJsonString(String jsonString) {
    }

    public void FromString(String str) {
        String[] cmdTileParts = str.split(",")[0].split("\\.");
        String cmfriendlyname = ZIOTCUtil.GetNodeValue(cmdTileParts, "setcmfriendlyname");
        if (!ZIOTCUtil.isNullOrBlank(cmfriendlyname)) {
            this._paramPresentDict.put("friendlyName", Boolean.valueOf(true));
            this.friendlyName = cmfriendlyname;
        }
        // A get node overwrites the stored name but leaves the presence flag as it was, so on its
        // own it does not switch ToString to the set form.
        String cmfriendlyname_gn = ZIOTCUtil.GetNodeValue(cmdTileParts, "getcmfriendlyname");
        if (!ZIOTCUtil.isNullOrBlank(cmfriendlyname_gn)) {
            this.friendlyName = cmfriendlyname_gn;
        }
    }

    @Override
    public String ToJsonString() {
        return null;
    }

    public String ToString() {
        Object propertyValToSend;
        StringBuilder sb = new StringBuilder();
        String strAppend = getCommandName().toString();
        Locale locale = Locale.ENGLISH;
        sb.append(strAppend.toLowerCase(locale));
        // Example: after setFriendlyName("dock") this yields "cmfriendlyname .sn dock"; with no
        // name flagged it yields "cmfriendlyname .gn" followed by one trailing space.
        if (this._paramPresentDict.get("friendlyName").booleanValue()) {
            sb.append(new StringBuilder().append(" ").append(".sn".toString().toLowerCase(locale)).toString());
            sb.append(" ");
            propertyValToSend = this.friendlyName;
        } else {
            sb.append(new StringBuilder().append(" ").append(".gn".toString().toLowerCase(locale)).toString());
            propertyValToSend = " ";
        }
        sb.append(propertyValToSend);
        return sb.toString();
    }

    @Override
    public String getCommandName() {
        return "cmfriendlyname";
    }

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.NON_CONFIG;
    }

    public String getCommand() {
        return null;
    }

    public String getFriendlyName() {
        return this.friendlyName;
    }

    public void setFriendlyName(String friendlyName) {
        this._paramPresentDict.put("friendlyName", Boolean.valueOf(true));
        this.friendlyName = friendlyName;
    }
}
