/*
 * Turns commands and settings queries into newline-ended text lines, and reads the reader's reply
 * lines back into message objects. getReplyMsg keeps no state between lines: a multi-line reply
 * yields a HeaderMetaData for its header, and the caller must pass that header back as metaData
 * with each data line that follows, because data lines are parsed only against it. REPLIES decides
 * which parser a header's data lines reach, and data() carries out that choice.
 */
package com.zebra.ASCII_SDK;

import com.zebra.rfid.ZIOTC_SDK.COMMAND_TYPE;
import com.zebra.rfid.ZIOTC_SDK.CONFIG_TYPE;
import com.zebra.rfid.ZIOTC_SDK.Command;
import com.zebra.rfid.ZIOTC_SDK.Command_SetAntennaConfiguration;
import com.zebra.rfid.ZIOTC_SDK.Command_SetDynamicPower;
import com.zebra.rfid.ZIOTC_SDK.Command_SetQueryParams;
import com.zebra.rfid.ZIOTC_SDK.Command_SetSelectRecords;
import com.zebra.rfid.ZIOTC_SDK.Command_SetStartTrigger;
import com.zebra.rfid.ZIOTC_SDK.Command_setuniquereport;
import com.zebra.rfid.ZIOTC_SDK.IMsg;
import com.zebra.rfid.ZIOTC_SDK.MetaData;
import com.zebra.rfid.ZIOTC_SDK.NotificationFactory;
import com.zebra.rfid.ZIOTC_SDK.RESPONSE_TYPE;
import com.zebra.rfid.ZIOTC_SDK.ResponseMsg;
import com.zebra.rfid.ZIOTC_SDK.Response_BatteryStats;
import com.zebra.rfid.ZIOTC_SDK.Response_ChargeTerminal;
import com.zebra.rfid.ZIOTC_SDK.Response_CradleStatus;
import com.zebra.rfid.ZIOTC_SDK.Response_NetworkStatus;
import com.zebra.rfid.ZIOTC_SDK.Response_ReaderFriendlyName;
import com.zebra.rfid.ZIOTC_SDK.Response_Status;
import com.zebra.rfid.ZIOTC_SDK.Response_SupportedRegions;
import com.zebra.rfid.ZIOTC_SDK.Response_TagProximityPercent;
import com.zebra.rfid.ZIOTC_SDK.Response_VersionInfo;
import com.zebra.rfid.ZIOTC_SDK.Response_WPAListBSS;
import com.zebra.rfid.ZIOTC_SDK.Response_WPAScan;
import com.zebra.rfid.ZIOTC_SDK.Response_WPAStatus;
import com.zebra.rfid.ZIOTC_SDK.Response_WifiConfig;
import com.zebra.rfid.api3.IRFIDLogger;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;

/**
 * The text protocol: command lines out, reply lines in.
 *
 * Out: "<command> .<option> <value> …", or "<command> .noexec" to read a setting back.
 * In, one line at a time: "Command:<name>,Status:<text>" is a status; with more fields,
 * "Command:<name>,Status:<text>,<Label>:,…" is the header of a multi-line reply whose data lines
 * (any other line with a comma) follow; "Command:<name> .<option> <value> … .noexec" echoes a
 * setting; "Notification:<Type>,<Key>:<Value>,…" is an event. For wpaconfig the name is the
 * value of the third field ("Command:wpaconfig,Status:OK,Option:list,…").
 */
public class ASCIIProcessor {

    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("API3");

    /** The command whose header announces each kind of multi-line reply. */
    private static final Map<String, RESPONSE_TYPE> REPLIES = new HashMap<>();

    static {
        // All of these tag commands share one reply type, so their data lines all reach the
        // Response_TagData parser.
        for (String tagCommand : new String[] {"inventory", "read", "write", "lock", "kill", "blockerase", "blockpermalock",
                "gettags", "untraceable", "crypto", "readbuffer", "authenticate", "brandcheck", "execaccesssequence"}) {
            REPLIES.put(tagCommand, RESPONSE_TYPE.TAGDATA);
        }
        REPLIES.put("locatetag", RESPONSE_TYPE.TAGPROXIMITYPERCENT);
        REPLIES.put("getcapabilities", RESPONSE_TYPE.CAPABILITIES);
        REPLIES.put("getallsupportedregions", RESPONSE_TYPE.SUPPORTEDREGIONS);
        REPLIES.put("getsupportedlinkprofiles", RESPONSE_TYPE.SUPPORTEDLINKPROFILES);
        REPLIES.put("getversion", RESPONSE_TYPE.VERSIONINFO);
        REPLIES.put("getregion", RESPONSE_TYPE.REGULATORYCONFIG);
        REPLIES.put("network", RESPONSE_TYPE.NETWORKSTATUS);
        REPLIES.put("getgiftedbattattributes", RESPONSE_TYPE.BATTERYSTATS);
        REPLIES.put("getbatteryhealth", RESPONSE_TYPE.READERBATTERYHEALTH);
        REPLIES.put("getpowerstate", RESPONSE_TYPE.READERPOWERSTATE);
        REPLIES.put("cmfriendlyname", RESPONSE_TYPE.READERFRIENDLYNAME);
        REPLIES.put("getcradlestatus", RESPONSE_TYPE.CRADLESTATUS);
        REPLIES.put("chargeterminal", RESPONSE_TYPE.CHARGETERMINAL);
        REPLIES.put("wificonfig", RESPONSE_TYPE.WIFICONFIG);
        REPLIES.put("getattrinfo", RESPONSE_TYPE.ATTRIBUTEINFO);
        // getReplyMsg looks up a wpaconfig header by its Option value, so these keys are matched
        // against that value as well as against command names.
        REPLIES.put("list", RESPONSE_TYPE.WPACONFIG_BSSLIST);
        REPLIES.put("status", RESPONSE_TYPE.WPACONFIG_STATUS);
        REPLIES.put("scan", RESPONSE_TYPE.WPACONFIG_SCAN);
        REPLIES.put("upload", RESPONSE_TYPE.WPA_CERTIFICATES);
    }

    /** "<command> .noexec", with " .defaults" for other than the current settings; the command is the constant's name after its first '_'. */
    public static String getCommandConfig(COMMAND_TYPE commandType, CONFIG_TYPE configType) {
        String name = commandType.toString();
        // The part of the constant's name after its first underscore becomes the command, in lower
        // case: A_SETQUERYPARAMS with CONFIG_TYPE.CURRENT gives "setqueryparams .noexec\n". With
        // no underscore, indexOf returns -1 and the whole name is used.
        StringBuilder line = new StringBuilder(name.substring(name.indexOf('_') + 1).toLowerCase(Locale.ENGLISH)).append(" .noexec");
        if (configType != CONFIG_TYPE.CURRENT) {
            // Any config type other than CURRENT gives "setqueryparams .noexec .defaults\n" for
            // the same constant.
            line.append(" .defaults");
        }
        return line.append('\n').toString();
    }

    public static String getCommandString(Command command) {
        return command.ToString() + "\n";
    }

    /**
     * Parses one reply line. A data line is read against the header that came before it. Returns
     * null for a header, echo or notification of a kind not known here and for a data line without
     * a header; throws IllegalArgumentException for a line that is none of the kinds.
     */
    public static IMsg getReplyMsg(String line, MetaData metaData) {
        LOGGER.log(Level.INFO, "ASCIIProcessor: getReplyMsg = " + line);
        // Split once up front, because every branch reads the comma-separated fields, while the
        // parsers still receive the whole line.
        String[] fields = line.split(",");
        if (line.startsWith("Command")) {
            // Takes the text after the first colon of the first field, trimmed and lowercased with
            // Locale.ENGLISH so that matching does not depend on the device locale:
            // "Command:GetVersion,Status:OK" gives "getversion".
            String name = fields[0].substring(fields[0].indexOf(':') + 1).trim().toLowerCase(Locale.ENGLISH);
            // Checked before any field counting, so an echo is never taken for a status or a
            // header. For "Command:setqueryparams .session s0 .noexec" the name covers all the
            // text after the colon, and its first word, "setqueryparams", selects the command.
            if (line.contains(".noexec")) {
                return echoedCommand(name.split(" ")[0], line);
            }
            // A status line holds only the Command and Status fields; any field beyond those makes
            // the line a header.
            int headerFields = 2;
            // For "Command:wpaconfig,Status:OK,Option:list,SSID:" the name becomes "list" and
            // Option counts as a third header field, so this four-field line is a
            // WPACONFIG_BSSLIST header.
            if (name.equals("wpaconfig") && fields.length > 2 && fields[2].toLowerCase(Locale.ENGLISH).startsWith("option")) {
                name = fields[2].substring(fields[2].indexOf(':') + 1).trim().toLowerCase(Locale.ENGLISH);
                headerFields = 3;
            }
            // "Command:getversion,Status:OK" has two fields and parses as a status;
            // "Command:wpaconfig,Status:OK,Option:scan" has three and is a status as well.
            if (fields.length <= headerFields) {
                return Response_Status.FromString(line);
            }
            RESPONSE_TYPE type = REPLIES.get(name);
            // A command missing from REPLIES gives null, which leaves the data lines that follow
            // with no header to be read against.
            return type == null ? null : new HeaderMetaData(name, type, line);
        }
        if (line.startsWith("Notification")) {
            // The text after the first colon, with its case kept, selects the notification kind,
            // and the factory receives the whole line too.
            return NotificationFactory.getNotificationInstance(fields[0].substring(fields[0].indexOf(':') + 1).trim(), line);
        }
        if (line.contains(",")) {
            // Any other line with a comma is a data line: it is parsed when metaData is a header
            // and gives null otherwise, for instance before any header has arrived.
            return metaData instanceof HeaderMetaData ? data(line, (HeaderMetaData) metaData) : null;
        }
        throw new IllegalArgumentException("Incorrect message format: " + line);
    }

    private static ResponseMsg data(String line, HeaderMetaData header) {
        // Each reply type in REPLIES has a case here, so default is reached only by a header whose
        // type does not come from REPLIES.
        switch (header.getResponseType()) {
            case TAGDATA:
                return Response_TagData.FromString(line, header);
            case TAGPROXIMITYPERCENT:
                return Response_TagProximityPercent.FromString(line, header);
            case CAPABILITIES:
                return Response_Capabilities.FromString(line, header);
            case SUPPORTEDREGIONS:
                return Response_SupportedRegions.FromString(line, header);
            case SUPPORTEDLINKPROFILES:
                return Response_SupportedLinkProfiles.FromString(line, header);
            case VERSIONINFO:
                return Response_VersionInfo.FromString(line, header);
            case REGULATORYCONFIG:
                return Response_RegulatoryConfig.FromString(line, header);
            case NETWORKSTATUS:
                return Response_NetworkStatus.FromString(line, header);
            case BATTERYSTATS:
                return Response_BatteryStats.FromString(line, header);
            case READERBATTERYHEALTH:
                return Response_ReaderBatteryHealth.FromString(line, header);
            case READERPOWERSTATE:
                return Response_ReaderPowerState.FromString(line, header);
            case READERFRIENDLYNAME:
                return Response_ReaderFriendlyName.FromString(line, header);
            case CRADLESTATUS:
                return Response_CradleStatus.FromString(line, header);
            case CHARGETERMINAL:
                return Response_ChargeTerminal.FromString(line, header);
            case WIFICONFIG:
                return Response_WifiConfig.FromString(line, header);
            case ATTRIBUTEINFO:
                return Response_AttributeInfo.FromString(line, header);
            case WPACONFIG_BSSLIST:
                return Response_WPAListBSS.FromString(line, header);
            case WPACONFIG_STATUS:
                return Response_WPAStatus.FromString(line, header);
            case WPACONFIG_SCAN:
                return Response_WPAScan.FromString(line, header);
            case WPA_CERTIFICATES:
                // This parser reads the line alone, without the header.
                return Response_WPACertificates.FromString(line);
            default:
                return null;
        }
    }

    /** The settings command a ".noexec" echo reports, filled from the echo; null for another command. */
    private static Command echoedCommand(String name, String line) {
        Command command;
        // The name is the first word of the echo, already lowercased; only these settings commands
        // are rebuilt into objects.
        switch (name) {
            case "setselectrecords":
                command = new Command_SetSelectRecords();
                break;
            case "setqueryparams":
                command = new Command_SetQueryParams();
                break;
            case "setstarttrigger":
                command = new Command_SetStartTrigger();
                break;
            case "setstoptrigger":
                command = new Command_SetStopTrigger();
                break;
            case "setregulatory":
                command = new Command_SetRegulatory();
                break;
            case "setantennaconfiguration":
                command = new Command_SetAntennaConfiguration();
                break;
            case "setreportconfig":
                command = new Command_SetReportConfig();
                break;
            case "setuniquereport":
                command = new Command_setuniquereport();
                break;
            case "setdynamicpower":
                command = new Command_SetDynamicPower();
                break;
            default:
                // getReplyMsg passes this null on for an echo of any other command.
                return null;
        }
        // The new command reads its option values from the whole echo line.
        command.FromString(line);
        return command;
    }
}
