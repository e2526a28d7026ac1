/*
 * Turns a tag event's JSON into a Response_TagData, reading the "data" object's fields mostly as
 * strings. When "accessResults" is present, it pairs each result with the pending access request
 * found at the head of ProtocolZIOTC.accessInfoQ. For each pair it builds an AcessOperation
 * holding the memory bank, decoded data, a normalized status and a count of words that succeeded.
 * The request info is held in a static field, so every instance shares the most recent value.
 */
package com.zebra.rfid.ZIOTC_SDK;

import com.zebra.rfid.api3.ACCESS_OPERATION_STATUS;
import com.zebra.rfid.api3.AccessReqInfo;
import com.zebra.rfid.api3.ProtocolZIOTC;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Response_TagData extends ResponseMsg {


    /**
     * FromJson sets both first-seen and last-seen times from the same eventNum.
     */
    public String Firstseentime;
    public String Lastseentime;
    public String RSSI;
    public String PC;
    public String CRC;
    public String EPCId;
    public int antennaId;
    public String Phase;
    public String Channel;
    public String TagSeenCount;
    public String result;
    public String BrandIdStatus;
    public String response;
    public String TID;
    public String USER;
    public String g2v2Accessoperation;
    /**
     * Null unless accessResults were present and request info was available.
     */
    public AcessOperation []tagAcessOprations;

    /**
     * Static: setAccessReqInfo overwrites it for every instance. When the queue head is null, it
     * keeps whatever an earlier call stored.
     */
    private static AccessReqInfo _accessReqInfo;


    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.TAGDATA;
    }

    public static Response_TagData FromString(String Response,MetaData metaData)
    {
        Response_TagData tagresponse = null;
        return  tagresponse;
    }

    public void setAccessReqInfo(AccessReqInfo accessreqInfo) {
        this._accessReqInfo = accessreqInfo;
    }

    public static Response_TagData FromJson(JSONObject jJSONObject) {
        Response_TagData tagData = new Response_TagData();
        int index = 0;
        // peek does not remove the request from the queue.
        AccessReqInfo _accessReqInfo = ProtocolZIOTC.accessInfoQ.peek();
        if (_accessReqInfo != null) {
            tagData.setAccessReqInfo(_accessReqInfo);
        }

        try {



                // A missing "data" or "eventNum" throws JSONException, which is rethrown below as
                // RuntimeException.
                JSONObject jsonObject = jJSONObject.getJSONObject("data");

                    tagData.Firstseentime = jsonObject.getString("eventNum");
                    tagData.Lastseentime = jsonObject.getString("eventNum");
                if(jsonObject.has("PC")) {
                            tagData.PC = jsonObject.getString("PC");
                        }

                 if(jsonObject.has("CRC")) {
                     tagData.CRC = jsonObject.getString("CRC");
                 }
                if(jsonObject.has("antenna")) {
                            // A non-numeric antenna value throws NumberFormatException, which the
                            // JSONException catch does not handle.
                            tagData.antennaId = Integer.parseInt(jsonObject.getString("antenna"));
                        }

                if(jsonObject.has("peakRssi")) {
                        tagData.RSSI = jsonObject.getString("peakRssi");
                        }

                if(jsonObject.has("phase")) {
                            tagData.Phase = jsonObject.getString("phase");
                        }

                if(jsonObject.has("channel")) {
                            tagData.Channel = jsonObject.getString("channel");
                        }

                if(jsonObject.has("reads")) {
                    tagData.TagSeenCount = jsonObject.getString("reads");
                }

                if(jsonObject.has("TID")) {
                    tagData.TID = jsonObject.getString("TID");
                }

                if(jsonObject.has("USER")) {
                    tagData.USER= jsonObject.getString("USER");
                }

                // getString throws when the event has neither EPC nor idHex.
                if(jsonObject.has("EPC"))
                    tagData.EPCId = jsonObject.getString("EPC");
                else
                    tagData.EPCId = jsonObject.getString("idHex");

                if(jsonObject.has("accessResults")) {
                    if(tagData._accessReqInfo!=null) {
                        // One result per request; if there are fewer results than requests,
                        // only the returned results are kept.
                        JSONArray jsonArray1 = jsonObject.getJSONArray("accessResults");
                        tagData.tagAcessOprations = new AcessOperation[Math.min(tagData._accessReqInfo.getCount(), jsonArray1.length())];
                        // Example: with 3 requests and 2 results, the array holds 2 operations,
                        // pairing request i with result i.
                        for (index = 0; index < tagData.tagAcessOprations.length; index++) {
                            AcessOperation operation = new AcessOperation();
                            operation.memoryBank = tagData._accessReqInfo.getAt(index).memBank;

                            // When there are more results than requests, each operation's data
                            // comes from the whole results array's text rather than from its own
                            // element.
                            if (jsonArray1.length() > tagData._accessReqInfo.getCount()) {
                                operation.memoryBankData = decodeMemBankData(tagData._accessReqInfo.getAt(index), jsonArray1.toString());
                            } else {
                                operation.memoryBankData = decodeMemBankData(tagData._accessReqInfo.getAt(index), jsonArray1.getString(index));
                            }

                            // The raw result text is kept only long enough to pass it to
                            // decodeStatus.
                            operation.operationStatus = jsonArray1.getString(index);
                            operation.operationStatus = decodeStatus(tagData._accessReqInfo.getAt(index).access, operation.operationStatus, tagData._accessReqInfo.getAt(index));

                            // Example: a request whose data is 8 characters gives 2 words. The
                            // check is case-sensitive, so the "ok" that decodeStatus returns for
                            // other access types leaves the count at 0.
                            if (operation.operationStatus.contains("ACCESS_SUCCESS") || operation.operationStatus.contains("OK")) {
                                operation.wordsOperationSucceeded = (short) (tagData._accessReqInfo.getAt(index).data.length() / 4);
                            }
                            operation.opration = tagData._accessReqInfo.getAt(index).access;
                            tagData.tagAcessOprations[index] = operation;
                        }
                    }
                    } else if (jsonObject.has("accessResults")) {

                }

        } catch (JSONException e) {
             throw new RuntimeException(e);
        }

        return tagData;
    }

    /**
     * For read, returns the result text, or "" when that text contains "Error". For write, lock
     * and kill, echoes the requested data. Any other access gives "". The checks are substring
     * matches tried in order, so an access name containing "read" is always treated as a read.
     */
    private static String decodeMemBankData(AccessReqInfo.AccessInfo accessinfo,String jsonObject) {

        String memoryBankData = "";
            String access = accessinfo.access;

            if(access.contains("read"))
            {
                memoryBankData = jsonObject;
                if (jsonObject.contains("Error")) {
                    memoryBankData = "";
                }
            }
            else if(access.contains("write"))
            {
                memoryBankData =accessinfo.data;
            }

            else if(access.contains("lock"))
                memoryBankData = accessinfo.data;

            else if(access.contains("kill"))
            memoryBankData = accessinfo.data;

            return memoryBankData;
        }

        /**
         * For read, returns "OK" unless the text contains "Error", in which case the text is kept.
         * For write, returns the ACCESS_SUCCESS name or a mapped error. For lock and kill, returns
         * success or the raw text. Anything else gives lowercase "ok".
         */
        private static String decodeStatus(String access,String responseMessage, AccessReqInfo.AccessInfo accessinfo)
        {
            String operationStatus = "";
            if(access.contains("read")) {
                operationStatus = responseMessage;
                if (responseMessage.contains("Error")) {
                    operationStatus = responseMessage;
                } else {
                    operationStatus = "OK";
                }
            }
            else if(access.contains("write")) {
                if(responseMessage.contains("SUCCESS"))
                    operationStatus = ACCESS_OPERATION_STATUS.ACCESS_SUCCESS.toString();
                else
                    operationStatus =maperror(responseMessage);
            }
            else if(access.contains("lock")) {
                if( responseMessage.contains("SUCCESS")) {
                    operationStatus = ACCESS_OPERATION_STATUS.ACCESS_SUCCESS.toString();
                } else {
                    operationStatus = responseMessage;
                }

            }
            else if(access.contains("kill")) {
                if( responseMessage.contains("SUCCESS")) {
                    operationStatus = ACCESS_OPERATION_STATUS.ACCESS_SUCCESS.toString();
                } else {
                    operationStatus = responseMessage;
                }

            }
            else {
                operationStatus = "ok";
            }
            return operationStatus;
        }

        /**
         * Any message other than a CRC or insufficient-power error, including unrelated failures,
         * becomes "no response from tag".
         */
        private static String maperror(String responseMessage)
        {
            if(responseMessage.contains("CRC error"))
            {
                responseMessage = "tag response crc error";
            }

            else if(responseMessage.contains("Insufficient power"))
            {
                responseMessage = "tag insufficient power";
            }

            else
            {
                responseMessage = "no response from tag";
            }

            return responseMessage;
        }
}
