/*
 * Parses a reader's reply to a command into a command name, a status and an optional message.
 * FromString handles comma-separated "key:value" text and picks the fields by their position.
 * FromJSON reads "command" and "responseCode", then unwraps a nested message from the "response"
 * text. Both methods return an object even when parsing fails, with the unfilled fields left null.
 */
package com.zebra.rfid.ZIOTC_SDK;

import com.zebra.rfid.api3.IRFIDLogger;

import java.util.logging.Level;

import org.json.JSONException;
import org.json.JSONObject;

public class Response_Status extends ResponseMsg {

    public String command;
    public String Status;
    public String message;

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.STATUS;
    }
    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("Response_Status");

    /**
     * Fields stay null when the input is null, has no comma, or its pieces are not in "key:value"
     * form.
     */
    public static  Response_Status FromString(String Response)
    {
        Response_Status statusResponse = new Response_Status();

        if(null != Response) {
            if (Response.contains(",")) {

                // A wpaconfig reply with an option carries the command in the third piece. For
                // example, "a:x,b:OK,c:set" gives command "set" and Status "OK". The "wpaconfig"
                // check is case-sensitive, but the "option" check ignores case.
                if(Response.contains("wpaconfig") && Response.toLowerCase().contains("option"))
                {

                    String[] s = Response.split(",");

                    if(s.length > 2)
                    {
                        if(s[0].contains(":") && s[1].contains(":") && s[2].contains(":"))
                        {
                            if(s[0].split(":").length > 1 && s[1].split(":").length > 1 && s[2].split(":").length > 1)
                            {
                                // Only the text between the first and second colon is kept, so
                                // "k:a:b" yields "a". Whitespace is not trimmed.
                                statusResponse.command = s[2].split( ":")[1];
                                statusResponse.Status = s[1].split(":")[1];
                            }
                        }
                    }
                }

                else{

                    String[] s = Response.split(",");

                    if(s.length > 1)
                    {
                        if(s[0].contains(":") && s[1].contains(":"))
                        {
                            if(s[0].split(":").length > 1 && s[1].split(":").length > 1)
                            {
                                // Example: "cmd:start,status:OK" gives command "start" and Status
                                // "OK".
                                statusResponse.command = s[0].split( ":")[1];
                                statusResponse.Status = s[1].split(":")[1];
                            }
                        }
                    }
                }
            }
        }
        LOGGER.log(Level.INFO,"RFIDResponse_status: statusResponse.command = " + statusResponse.command + "statusResponse.Status = " + statusResponse.Status);
        return statusResponse;
    }

    public static Response_Status FromJSON(JSONObject Response) {
        Response_Status apiResponse = new Response_Status();
        try {
            // get throws if either key is missing. The catch below then leaves any field that was
            // already read in place.
            apiResponse.command = Response.get("command").toString();
            apiResponse.Status = Response.get("responseCode").toString();

            if (Response.has("response")) {
                // "response" is itself JSON text. When that text parses and has a "message" key,
                // the inner message replaces the raw text.
                apiResponse.message = Response.getString("response");
                JSONObject response = new JSONObject(apiResponse.message);

                if (response.has("message")) {
                    apiResponse.message = response.getString("message");
                }

            }
        } catch (JSONException e) {
            // A parse failure, including unparseable "response" text, discards the message but
            // keeps command and Status if they were already set.
            apiResponse.message = null;

        }

        return apiResponse;
    }
}
