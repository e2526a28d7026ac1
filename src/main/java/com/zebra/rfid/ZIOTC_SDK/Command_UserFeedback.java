/*
 * Carries one integer profile for a user-feedback command. The profile is parsed from the dotted
 * text form by FromString or set through setprofile, and ToString writes it back only when it is
 * marked present. The JSON methods return null or do nothing.
 */
package com.zebra.rfid.ZIOTC_SDK;

import helpers.ChannelHelper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Command_UserFeedback extends Command {
    public  static  final String commandName = "UserFeedback";

    private Map<String, Boolean> _paramPresentDict = new HashMap<String, Boolean>();

    private int profile;

    public Command_UserFeedback()
    {
        // Seeding the key with false lets ToString unbox the lookup without a null check.
        _paramPresentDict.put("profile", false);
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
        return COMMAND_TYPE.COMMAND_USERFEEDBACK;
    }

    public void FromString(String s) {

        String[] allnodes = s.split(",");
        String command = allnodes[0]; // only the command part is used
        String[] nodes = command.split("\\.");
        String nodeValue = "";


        // A missing or blank value leaves profile and its presence mark as they were, so a string
        // without a profile node changes nothing.
        nodeValue = ZIOTCUtil.GetNodeValue(nodes, "profile");
        if (!ZIOTCUtil.isNullOrBlank(nodeValue))
        {
            profile = (int)ZIOTCUtil.ParseValueTypeFromString(nodeValue, "int","");
            _paramPresentDict.put("profile",true);
        }

    }

    public String ToString()
    {

        StringBuilder sb = new StringBuilder();
        Locale locale = Locale.ENGLISH;
        // Locale.ENGLISH keeps the lowercased name independent of the default locale; with no
        // profile set, the result is just that name.
        sb.append(commandName.toLowerCase(locale));

        if (_paramPresentDict.get("profile"))
        {
            ChannelHelper.appendLowerCaseWithSuffix(".profile", locale, new StringBuilder(" "), " ", sb);
            sb.append(profile);
        }
        return sb.toString();
    }

    @Override
    public String ToJsonString() { return null;
    }

    @Override
    public void FromJsonString(String s){}

    public int getprofile() {
        return  profile;
    }
    public void setprofile(int value) {
        _paramPresentDict.put("profile", true);
        profile = value;
    }
}
