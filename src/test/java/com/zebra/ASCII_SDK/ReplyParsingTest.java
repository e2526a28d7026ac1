/*
 * Feeds single reply lines to ASCIIProcessor.getReplyMsg and checks which object each becomes. A
 * line is a status line naming its command, a header whose field names lay out the data lines that
 * follow, a data line read against a header, or a notification. A header returned for one line
 * must be passed in again with every data line, because a data line carries no field names of its
 * own. A line of no known kind throws, while data with no header, a header of an unknown reply or
 * an unknown notification gives null.
 */
package com.zebra.ASCII_SDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zebra.rfid.ZIOTC_SDK.AcessOperation;
import com.zebra.rfid.ZIOTC_SDK.Command_SetQueryParams;
import com.zebra.rfid.ZIOTC_SDK.ENUM_TRIGGER_ID;
import com.zebra.rfid.ZIOTC_SDK.ENUM_TRIGGER_TYPE;
import com.zebra.rfid.ZIOTC_SDK.MetaData;
import com.zebra.rfid.ZIOTC_SDK.Notification_BatteryEvent;
import com.zebra.rfid.ZIOTC_SDK.Notification_TriggerEvent;
import com.zebra.rfid.ZIOTC_SDK.RESPONSE_TYPE;
import com.zebra.rfid.ZIOTC_SDK.Response_Status;
import com.zebra.rfid.ZIOTC_SDK.Response_VersionInfo;
import com.zebra.rfid.ZIOTC_SDK.Response_WPAListBSS;
import com.zebra.rfid.api3.ACCESS_OPERATION_STATUS;

import org.junit.Test;

/** Reply lines of the text protocol as the ASCII reader path parses them, one line at a time. */
public class ReplyParsingTest {

    /**
     * The second argument is the header from an earlier line, or null when the line is not meant
     * to be read as data.
     */
    private static Object parse(String line, MetaData header) {
        return ASCIIProcessor.getReplyMsg(line, header);
    }

    @Test
    public void statusLinesNameTheirCommand() {
        // The text after Command: up to the first comma becomes the command, and the Status value
        // is kept whole, spaces included.
        Response_Status status = (Response_Status) parse("Command:abort,Status:No Radio Operation in Progress", null);
        assertEquals("abort", status.command);
        assertEquals("No Radio Operation in Progress", status.Status);
        // For wpaconfig the option is the command the caller waits for.
        assertEquals("set", ((Response_Status) parse("Command:wpaconfig,Status:OK,Option:set", null)).command);
        // A settings echo becomes the command it echoes, filled from its options.
        Command_SetQueryParams query = (Command_SetQueryParams) parse("Command:setqueryparams .querysession 2 .querytarget 1 .noexec", null);
        // The echoed query session 2 is held as the enum whose value is 2.
        assertEquals(2, query.getQuerySession().getEnumValue());
    }

    @Test
    public void multiLineRepliesReadEachDataLineAgainstTheirHeader() {
        // A header lists the reply's fields with empty values, and getversion is still recognised
        // as VERSIONINFO with a trailing space after the name.
        MetaData header = (MetaData) parse("Command:getversion ,Status:OK,Device:,Version:", null);
        assertSame(RESPONSE_TYPE.VERSIONINFO, header.getResponseType());
        // The two leading empty fields stand where Command and Status sit in the header, so Device
        // and Version take the third and fourth values, NGE and 1.2.
        Response_VersionInfo version = (Response_VersionInfo) parse(",,NGE,1.2", header);
        assertEquals("NGE", version.Device);
        assertEquals("1.2", version.Version);

        header = (MetaData) parse("Command:getcapabilities,Status:OK,Name:,Value:", null);
        // Name and Value take the third and fourth values the same way, and both are kept as
        // strings, so 300 stays text.
        Response_Capabilities capability = (Response_Capabilities) parse(",,MAX_POWER,300", header);
        assertEquals("MAX_POWER", capability.Name);
        assertEquals("300", capability.Value);
        header = (MetaData) parse("Command:getpowerstate,Status:OK,Power_State:", null);
        // Power_State is stored as a number, so the third value 3 compares as an int.
        assertEquals(3, ((Response_ReaderPowerState) parse(",,3", header)).Power_State);

        header = (MetaData) parse("Command:wpaconfig,Status:OK,Option:list,ssid:,password:,state:", null);
        // The wpaconfig header has an extra Option field, so its data lines carry three empty
        // leading fields before ssid, password and state.
        Response_WPAListBSS network = (Response_WPAListBSS) parse(",,,home,secret,connect", header);
        assertEquals("home", network.ssid);
        assertEquals("connect", network.state);
    }

    @Test
    public void tagDataLinesCarryTagFieldsAndAccessResults() {
        MetaData inventory = (MetaData) parse("Command:inventory,Status:OK,EPCId:,PC:,RSSI:,ChannelIndex:", null);
        // The trailing comma leaves ChannelIndex empty, and an empty value is stored as null. A
        // plain inventory line builds no access results.
        Response_TagData tag = (Response_TagData) parse(",,E28011606000020000000001,3000,-52,", inventory);
        assertEquals("E28011606000020000000001", tag.EPCId);
        assertEquals("3000", tag.PC);
        assertEquals("-52", tag.RSSI);
        assertNull("an empty field is absent", tag.ChannelIndex);
        assertNull(tag.tagAcessOprations);

        MetaData read = (MetaData) parse("Command:read,Status:OK,EPCId:,readStatus:,TID:", null);
        // The readStatus column yields one access result named read, whose bank is the name of the
        // column after it, TID, and whose data is that column's value.
        AcessOperation result = ((Response_TagData) parse(",,E280,OK,E2801160", read)).tagAcessOprations[0];
        assertEquals("read", result.opration);
        // The status text OK, kept as a string on the result, maps to ACCESS_SUCCESS.
        assertSame(ACCESS_OPERATION_STATUS.ACCESS_SUCCESS, ACCESS_OPERATION_STATUS.GetAccessOperationStatusValue(result.operationStatus));
        assertEquals("TID", result.memoryBank);
        assertEquals("E2801160", result.memoryBankData);

        MetaData sequence = (MetaData) parse("Command:execaccesssequence,Status:OK,EPCId:,writeStatus:,EPC:,lockStatus:,BrandIdStatus:", null);
        // Each status column opens its own access result. For the write, the EPC column's 6 is the
        // number of words written. The lock keeps its status text as it stands, and BrandIdStatus
        // is stored on the tag itself.
        Response_TagData done = (Response_TagData) parse(",,E280,OK,6,tag memory locked,true", sequence);
        assertEquals(2, done.tagAcessOprations.length);
        assertEquals(6, done.tagAcessOprations[0].wordsOperationSucceeded);
        assertEquals("lock", done.tagAcessOprations[1].opration);
        assertEquals("tag memory locked", done.tagAcessOprations[1].operationStatus);
        assertEquals("true", done.BrandIdStatus);

        MetaData untraceable = (MetaData) parse("Command:untraceable,Status:OK,EPCId:,result:", null);
        // For untraceable, the result column sets g2v2Accessoperation to the command name.
        assertEquals("untraceable", ((Response_TagData) parse(",,E280,success", untraceable)).g2v2Accessoperation);
    }

    @Test
    public void notificationsCarryTheirKeyedValues() {
        Notification_TriggerEvent trigger = (Notification_TriggerEvent) parse("Notification:TriggerEvent,TriggerValue:0", null);
        // TriggerValue 0 maps to TRIGGER_PRESS.
        assertSame(ENUM_TRIGGER_ID.TRIGGER_PRESS, trigger.TriggerValue);
        assertSame("a trigger without a type starts RFID", ENUM_TRIGGER_TYPE.TRIGGER_RFID, trigger.TriggerType);
        // Level is read as the number 15, and Charging 1 as true.
        Notification_BatteryEvent battery = (Notification_BatteryEvent) parse("Notification:BatteryEvent,Cause:Low,Level:15,Charging:1", null);
        assertEquals("Low", battery.Cause);
        assertEquals(15, battery.Level);
        assertTrue(battery.Charging);
    }

    @Test
    public void linesThatFitNoKindGiveNothing() {
        try {
            // Unlike the null cases below, a line the parser cannot classify at all throws
            // IllegalArgumentException.
            parse("garbage", null);
            fail("a line that is no status, header, data or notification is refused");
        } catch (IllegalArgumentException expected) {
        }
        // A data line passed without a header gives null.
        assertNull("data without a header", parse(",,E280,3000", null));
        // A header for a command with no known reply type also gives null, so the caller has no
        // header to pass with the data lines.
        assertNull("header of an unknown reply", parse("Command:nosuchcommand,Status:OK,A:", null));
        assertNull("unknown notification", parse("Notification:NoSuchEvent,Cause:x", null));
    }
}
