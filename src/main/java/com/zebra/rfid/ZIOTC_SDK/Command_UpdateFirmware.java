/*
 * Builds the JSON body for the "PUT:/cloud/os" firmware update, pointing the device at a file
 * served over HTTP on port 1080 of the host given to setIp. The URL is concatenated from both
 * values, so setIp and setPath must be called before ToJsonString.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class Command_UpdateFirmware extends Command {
    public static final String commandName = "UpdateFirmware";

    private String ip, path;
    public static final String cloudCommand = "PUT:/cloud/os";

    @Override
    public String  getCommand() {
        return cloudCommand;
    }    
    @Override
    public String  getCommandName() {
        return commandName;
    }

    public void setIp(String ip) {
        this.ip = ip;

    }
    /**
     * Rewrites a "/document/primary:" segment to "/storage/emulated/0/"; for example,
     * "/document/primary:fw/os.img" becomes "/storage/emulated/0/fw/os.img".
     */
    public void setPath(String path) {

        File tempPath = new File(path);
        String tmpPath = tempPath.toString().replace("/document/primary:", "/storage/emulated/0/");
        File file = new File(tmpPath);
        this.path = file.getPath();

        
    }

    public String getPath() {
        return path;
    }

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_UPDATEFIRMWARE;
    }

    // JSON String formation
    @Override
    public String ToJsonString() {
        JSONObject obj = new JSONObject();

        try {
            // The port is fixed at 1080 and the path follows it directly, so the stored path
            // supplies the leading slash.
            obj.put("url", "http://" + ip + ":" + 1080 + path);
            obj.put("authenticationType", "NONE");
            obj.put("verifyPeer", false);
            obj.put("verifyHost", false);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return obj.toString();
    }

    public void FromString(String s) {
        
    }

    @Override
    public void FromJsonString(String s) {

    }


}
