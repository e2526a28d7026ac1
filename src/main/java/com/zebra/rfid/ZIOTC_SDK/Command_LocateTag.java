/*
 * Describes a tag-locate request whose optional version, EPC, EPM and MultiEnable values come from
 * the setters or from parsing a dotted command line. ToString turns the present values back into a
 * lowercase command line. Each value has a presence flag, seeded false in the constructor, that
 * decides whether ToString writes it. The EPC and EPM bytes travel as hex text through ZIOTCUtil
 * in both directions. No JSON payload or command path is produced, since ToJsonString and
 * getCommand return null.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * <p>
 * LocateTag command: builds the command string used to locate tags.
 */

public class Command_LocateTag extends Command
{
    public final static String commandName = "LocateTag";

    // Optional Parameters
    private short version;
    /**
     * Assigned directly by setepc and setepm rather than copied, so later changes to the caller's
     * array show up in ToString.
     */
    private byte[] epc;
    private byte[] epm;
    private boolean MultiEnable;

    private Map<String, Boolean> _paramPresentDict = new HashMap<String, Boolean>();

    public Command_LocateTag()
    {
        _paramPresentDict.put("version",false);
        _paramPresentDict.put("epc",false);
        _paramPresentDict.put("epm",false);
        _paramPresentDict.put("MultiEnable",false);
    }

    public short getversion() {
        return this.version;
    }
    public byte[] getepc() {
        return this.epc;
    }
    public byte[] getepm() {
        return this.epm;
    }
    public boolean getMultiEnable() {return this.MultiEnable;}

    public void setversion(short param) {
        _paramPresentDict.put("version", true);
        this.version  = param;
    }
    public void setepc(byte[] param) {
        _paramPresentDict.put("epc", true);
        this.epc  = param;
    }
    public void setepm(byte[] param) {
        _paramPresentDict.put("epm", true);
        this.epm  = param;
    }
    public void setMultiEnable(boolean param) {
        _paramPresentDict.put("MultiEnable", true);
        this.MultiEnable  = param;
    }
    public void FromJsonString(String jsonString) {
    }

    public void FromString(String commandString) {
        // For "locatetag.epc 3000.multienable,x" the cut at the comma leaves "locatetag.epc
        // 3000.multienable". The split on dots then gives three nodes, "locatetag", "epc 3000" and
        // "multienable", which ZIOTCUtil searches by name.
        String cmdLine = commandString.split(",")[0];
        String[] cmdNodes = cmdLine.split("\\.");
        String nodeValue = "", paramPath = "";

        nodeValue = "";
        paramPath = "version";
        nodeValue = ZIOTCUtil.GetNodeValue(cmdNodes, paramPath);
        if (!ZIOTCUtil.isNullOrBlank(nodeValue)) {
            // The returned object must be a Short for this cast to succeed, and a blank or missing
            // node leaves version and its flag untouched.
            version = (short)ZIOTCUtil.ParseValueTypeFromString(nodeValue, "short", "");
            _paramPresentDict.put(paramPath, true);

        }
        nodeValue = "";
        paramPath = "epc";
        nodeValue = ZIOTCUtil.GetNodeValue(cmdNodes, paramPath);
        if (!ZIOTCUtil.isNullOrBlank(nodeValue)) {
            // The text is read as hex into a byte array, the same encoding ToString uses to write
            // it back.
            epc = (byte[])ZIOTCUtil.ParseArrayFromString(nodeValue, "byteArray", "Hex");
            _paramPresentDict.put(paramPath, true);

        }
        nodeValue = "";
        paramPath = "epm";
        nodeValue = ZIOTCUtil.GetNodeValue(cmdNodes, paramPath);
        if (!ZIOTCUtil.isNullOrBlank(nodeValue)) {
            epm = (byte[])ZIOTCUtil.ParseArrayFromString(nodeValue, "byteArray", "Hex");
            _paramPresentDict.put(paramPath, true);

        }

        paramPath = "MultiEnable";
        // MultiEnable is a bare flag with no value. Its presence alone makes it true, while
        // absence sets it false but leaves any earlier presence flag set.
        if (ZIOTCUtil.IsNodePresent(cmdNodes, paramPath)) {
            _paramPresentDict.put(paramPath, true);
            MultiEnable = true;
        }
        else
        {
            MultiEnable = false;
        }


    }

    @Override
    public String ToJsonString() {
        return null;
    }

    public String ToString() {
        StringBuilder commandStringBuilder = new StringBuilder();
        commandStringBuilder.append(Command_LocateTag.commandName.toLowerCase(Locale.ENGLISH));
        if (_paramPresentDict.get("version")) {
            commandStringBuilder.append(" ").append(".version".toLowerCase(Locale.ENGLISH)).append(" ");
            commandStringBuilder.append(version);
        }
        if (_paramPresentDict.get("epc")) {
            commandStringBuilder.append(" ").append(".epc".toLowerCase(Locale.ENGLISH)).append(" ");
            commandStringBuilder.append(ZIOTCUtil.ConvertArrayToString(epc, "byteArray", "Hex"));
        }
        if (_paramPresentDict.get("epm")) {
            commandStringBuilder.append(" ").append(".epm".toLowerCase(Locale.ENGLISH)).append(" ");
            commandStringBuilder.append(ZIOTCUtil.ConvertArrayToString(epm, "byteArray", "Hex"));
        }
        // Both checks are needed: setMultiEnable(false) marks the flag present, yet only a true
        // value adds ".multienable", which is written without a following value.
        if ((_paramPresentDict.get("MultiEnable")) && (MultiEnable)) {
            commandStringBuilder.append(" ").append(".MultiEnable".toLowerCase(Locale.ENGLISH));
        }
        return commandStringBuilder.toString();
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
        // Reported as NON_CONFIG, unlike Kill and Lock, which carry their own command types.
        return COMMAND_TYPE.NON_CONFIG;
    }
}
