/*
 * Models the BrandCheck command with two optional numeric parameters, brandid and epclength, each
 * tracked by a presence flag in _paramPresentDict. Setters and FromString raise the flags, and
 * ToString emits "brandcheck" followed by each flagged parameter in that fixed order, so unset
 * parameters are never sent as zeros.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Command_BrandCheck extends Command {
    private int brandid;
    private short epclength;

    public static final String commandName = "BrandCheck";

    /**
     * Seeded with false for both keys in the constructor, so ToString can unbox get without a null
     * check.
     */
    private Map<String, Boolean> _paramPresentDict = new HashMap<String, Boolean>();

    public int getbrandid()
    {
        return brandid;
    }

    public void setbrandid(int b)
    {
        _paramPresentDict.put("brandid", true);

        brandid = b;
    }

    public short getepclength()
    {
        return epclength;
    }

    public void setepclength(short epclength)
    {
        _paramPresentDict.put("epclength", true);

        this.epclength = epclength;
    }


    public Command_BrandCheck()
    {
        _paramPresentDict.put("brandid", false);
        _paramPresentDict.put("epclength", false);
    }

    //Create command from a string
    public void FromString(String command)
    {
        // Only the part before the first comma is split on dots into nodes; a blank or missing
        // node value leaves the field and its flag untouched.
        String cmd = command.split(",")[0];
        String[] nodes = cmd.split("\\.");

        String nodeValue = "";
        nodeValue = ZIOTCUtil.GetNodeValue(nodes, "brandid");
        if (!ZIOTCUtil.isNullOrBlank(nodeValue))
        {
            brandid = (int)ZIOTCUtil.ParseValueTypeFromString(nodeValue, "int", "");
            _paramPresentDict.put("brandid", true);
        }
        nodeValue = ZIOTCUtil.GetNodeValue(nodes, "epclength");
        if (!ZIOTCUtil.isNullOrBlank(nodeValue))
        {
            epclength = (short)ZIOTCUtil.ParseValueTypeFromString(nodeValue, "short", "");
            _paramPresentDict.put("epclength", true);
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

        // StringBuilder writes the numbers in decimal: brandid 4660 with epclength 12 yields
        // "brandcheck .brandid 4660 .epclength 12". The lowercase calls affect only the fixed node
        // names.
        if (_paramPresentDict.get("brandid"))
        {
            cmd.append(" .brandid".toLowerCase(Locale.ENGLISH));
            cmd.append(" ".toLowerCase(Locale.ENGLISH));
            cmd.append(brandid);
        }
        if (_paramPresentDict.get("epclength"))
        {
            cmd.append(" .epclength".toLowerCase(Locale.ENGLISH));
            cmd.append(" ".toLowerCase(Locale.ENGLISH));
            cmd.append(epclength);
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
        return COMMAND_TYPE.COMMAND_BRANDCHECK;
    }
}
