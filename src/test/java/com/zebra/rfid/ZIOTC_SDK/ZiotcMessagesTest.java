/*
 * Covers the message layer of the reader path. Command objects are turned into command text and
 * JSON. Reader replies, given as JSON with a string body, are parsed by the Response_* classes.
 * Header and notification text go through ResponseMetaDataFactory and NotificationFactory. The
 * last test checks that unknown, malformed or error replies give null or empty results instead of
 * throwing.
 */
package com.zebra.rfid.ZIOTC_SDK;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** Command text out, and replies and notifications in, as the reader path builds and parses them. */
public class ZiotcMessagesTest {

    /** A queued reader reply: {command, ziotccommand, responseCode, response:"<body>"}. */
    private static JSONObject reply(String command, int code, String body) throws Exception {
        // The body is put in as a string, not as a nested object, so each parser must parse the
        // body text itself. The command name and the response code travel beside the body.
        return new JSONObject().put("command", command).put("ziotccommand", "GET:/cloud/x")
                .put("responseCode", code).put("response", body);
    }

    @Test
    public void commandsCarryOnlyTheOptionsThatAreSet() throws Exception {
        Command_Read read = new Command_Read();
        // With no option set, the text is only the command word, so an option appears only once
        // its setter has been called.
        assertEquals("read", read.ToString());
        read.setBank(ENUM_MEMORY_BANK.TID);
        read.setOffset((short) 2);
        read.setLength((short) 4);
        assertEquals("read .bank tid .offset 2 .length 4", read.ToString());
        JSONArray accesses = new JSONObject(read.ToJsonString()).getJSONArray("accesses");
        assertEquals(1, accesses.length());
        assertEquals("TID", accesses.getJSONObject(0).getJSONObject("config").getString("membank"));
        // Setting a password adds a separate access before the read. That moves the READ access to
        // index 1 and puts the password, written as hex text ("1234" for 0x1234), in the access at
        // index 0.
        read.setPassword(0x1234);
        accesses = new JSONObject(read.ToJsonString()).getJSONArray("accesses");
        assertEquals("1234", accesses.getJSONObject(0).getJSONObject("config").getString("password"));
        assertEquals("READ", accesses.getJSONObject(1).getString("type"));

        Command_SetQueryParams query = new Command_SetQueryParams();
        query.setQuerySession(ENUM_SESSION.getEnum("2"));
        query.setQueryTarget(ENUM_STATE.STATE_B);
        JSONObject q = new JSONObject(query.ToJsonString()).getJSONArray("query").getJSONObject(0);
        assertEquals(2, ENUM_SESSION.getIntValue(q.getString("session")));
        assertEquals(1, ENUM_STATE.getIntValue(q.getString("target")));
        // No select was set, so the "sel" key must be absent rather than present and empty.
        assertFalse(q.has("sel"));
        assertEquals("setqueryparams .querysession 2 .querytarget 1", query.ToString());

        Command_Lock lock = new Command_Lock();
        lock.setEpcMem(ENUM_ACCESS_PERMISSIONS.ALWAYS_NOT_ACCESSIBLE);
        JSONObject lockConfig = new JSONObject(lock.ToJsonString()).getJSONArray("accesses").getJSONObject(0).getJSONObject("config");
        // ALWAYS_NOT_ACCESSIBLE on the EPC bank must become the PERMALOCK_EPC_BANK action.
        assertEquals("PERMALOCK_EPC_BANK", lockConfig.getJSONArray("actions").getString(0));

        Command_SetStopTrigger stop = new Command_SetStopTrigger();
        stop.FromString("setstoptrigger .stoptimeout 5");
        // After ".stoptimeout 5" is parsed from text, the JSON form still has an empty
        // radioStopConditions object.
        assertEquals("{\"radioStopConditions\":{}}", stop.ToJsonString());
        Param_SelectRecord untargeted = Param_SelectRecord.FromJson(new JSONObject().put("action", "INVB_NOTHING"));
        // A select record without a target must still give back its action when it is written as
        // JSON again.
        assertEquals("INVB_NOTHING", untargeted.ToJSON().getString("action"));
    }

    @Test
    public void readerRepliesAreParsedFromTheirBodies() throws Exception {
        Response_Status status = Response_Status.FromJSON(reply("COMMAND_GETREGION", 200, "{\"message\":\"done\"}"));
        assertEquals("COMMAND_GETREGION", status.command);
        // Status holds the reply's response code as text, "200", while message comes from inside
        // the body.
        assertEquals("200", status.Status);
        assertEquals("done", status.message);

        Response_RegulatoryConfig region = Response_RegulatoryConfig.FromJson(reply("COMMAND_GETREGION", 200,
                "{\"region\":\"USA\",\"standardname\":\"FCC\",\"channeldata\":[902750,903250],\"hopping\":true}"));
        assertEquals("USA", region.RegionName);
        assertEquals("FCC", region.StandardName);
        assertTrue(region.HoppingConfigurable);
        // The channel numbers in the body become strings, in their original order.
        assertArrayEquals(new String[] {"902750", "903250"}, region.SupportedChannels);
        // StandardFromJson takes a body that is an array and uses the first entry, ETSI, not LBT.
        assertEquals("ETSI", Response_RegulatoryConfig.StandardFromJson(reply("x", 200,
                "[{\"standardname\":\"ETSI\"},{\"standardname\":\"LBT\"}]")).StandardName);

        Response_ReaderStatus readerStatus = Response_ReaderStatus.FromJson(reply("COMMAND_GETSTATUS", 200,
                "{\"numAntennasSupported\":4,\"Antenna\":{\"1\":\"connected\"}}"));
        assertEquals("4", readerStatus.readerStatus.get("numAntennasSupported"));
        assertEquals("connected", readerStatus.readerStatus.get("Antenna_1"));
        Response_NetworkStatus network = Response_NetworkStatus.FromJson(reply("COMMAND_NETWORK", 200,
                "{\"eth0\":{\"ipaddr\":\"10.1.2.3\",\"macaddr\":\"00:11\"}}"));
        assertEquals("00:11", network.networkStatus.get("eth0_macaddr"));
        // The GPI body key "2" becomes the integer key 2 in GpiState.
        assertEquals("HIGH", Response_GpiState.FromJson(reply("COMMAND_GETGPISTATE", 200, "{\"2\":\"HIGH\"}")).GpiState.get(2));

        Response_Connect.FromJson(reply("Connect", 200, "{\"message\":\"tok\"}"));
        assertEquals("tok", Response_Connect.token);
    }

    @Test
    public void textRepliesAndNotificationsGoThroughTheFactories() throws Exception {
        MetaData header = ResponseMetaDataFactory.getMetaDataInstance("locatetag ", "Command:locatetag,Status:OK,Proximitypercent:");
        // The header's keys choose the response type: Command locatetag with a Proximitypercent
        // key gives TAGPROXIMITYPERCENT.
        assertSame(RESPONSE_TYPE.TAGPROXIMITYPERCENT, header.getResponseType());
        // The value is taken by position: in ",,63" the third field lines up with
        // Proximitypercent.
        assertEquals("63", Response_TagProximityPercent.FromString(",,63", header).Proximitypercent);

        Notification_OperEndSummary summary = (Notification_OperEndSummary) NotificationFactory.getNotificationInstance(
                "OperEndSummary", "Notification:OperEndSummary,TotalRounds:3,TotalTags:12,TotalTimeuS:5000000000");
        assertEquals(12, summary.TotalTags);
        // 5000000000 µs is beyond the int range, so TotalTimeuS must hold a long to keep the
        // value.
        assertEquals(5000000000L, summary.TotalTimeuS);

        JSONObject progress = new JSONObject().put("type", "firmwareUpdateProgress")
                .put("data", new JSONObject().put("status", "downloading").put("imageDownloadProgress", 40));
        Notification_FirmwareUpdate update = (Notification_FirmwareUpdate) NotificationFactory.getNotificationInstance(progress);
        assertEquals("downloading", update.status);
        assertEquals(40, update.imageDownloadProgress);
        // Here data is a string and not an object. The RadioStop type alone chooses
        // Notification_StopOperation.
        assertTrue(NotificationFactory.getNotificationInstance(new JSONObject().put("type", "RadioStop").put("data", "{}"))
                instanceof Notification_StopOperation);
    }

    @Test
    public void unknownOrMalformedRepliesGiveNothing() throws Exception {
        // A notification type the factory does not map gives null, not an exception.
        assertNull(NotificationFactory.getNotificationInstance(new JSONObject().put("type", "gpiChange").put("data", "{}")));
        assertNull(ResponseMetaDataFactory.getMetaDataInstance("nosuchcommand", "Command:nosuchcommand,Status:OK,A:"));
        // This header has no Proximitypercent key, so the same ",,63" text leaves the field null.
        assertNull(Response_TagProximityPercent.FromString(",,63",
                ResponseMetaDataFactory.getMetaDataInstance("locatetag", "Command:locatetag,Status:OK")).Proximitypercent);

        // With a 404 code and a body that is not JSON, the list of supported regions comes back
        // empty.
        assertTrue(Response_SupportedRegions.FromJson(reply("COMMAND_GETALLSUPPORTEDREGIONS", 404, "Not Found")).supportedRegion.isEmpty());
        // The GPO key "port" is not a port number, so no entry is made and the map stays empty.
        assertTrue(Response_GpoState.FromJson(reply("COMMAND_GETGPOSTATE", 200, "{\"port\":\"HIGH\"}")).GpoState.isEmpty());
        assertNull(Response_ReaderMode.FromJson(reply("COMMAND_GETMODE", 500, "<html>")).getreaderMode());
        // A Connect reply with no message must reset the static token to null, not keep "tok" from
        // an earlier parse.
        Response_Connect.FromJson(reply("Connect", 200, "{}"));
        assertNull(Response_Connect.token);
    }
}
