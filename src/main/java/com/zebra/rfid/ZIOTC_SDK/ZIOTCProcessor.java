/*
 * Builds outbound reader command strings and turns inbound reply strings into message objects.
 * Outbound text comes from getCommandConfig or from a Command's JSON, and always ends with a
 * newline. For inbound text, getReplyMsg runs parseMsg, which picks a reply type and a command
 * name from the text's prefix and its comma-separated fields. getReplyMsg then hands the full
 * string to the matching factory or parser. After the blank check, any failure, including a
 * malformed reply, reaches the caller as a RuntimeException that wraps the cause.
 */
package com.zebra.rfid.ZIOTC_SDK;

import com.zebra.rfid.api3.IRFIDLogger;

import java.util.Locale;
import java.util.logging.Level;

public class ZIOTCProcessor
{
	public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("API3");
	public static String getCommandConfig(COMMAND_TYPE commandType,
										  CONFIG_TYPE configType)
	{
		if ((commandType == null) || (configType == null))
		{
			throw new IllegalArgumentException("The argument cannot be null");
		}
		if (COMMAND_TYPE.NON_CONFIG == commandType)
		{
			throw new IllegalArgumentException("COMMAND_TYPE.NON_CONFIG is not allowed for this call");
		}

		// Keeps the text after the first underscore of the constant's name, lower-cased: a
		// constant named A_B gives "b .noexec\n", or "b .noexec .defaults\n" for DEFAULT. A name
		// with no underscore is used whole, because indexOf returns -1 and adding 1 gives 0.
		String s = commandType.toString();
		s = s.substring(s.indexOf("_")+1).toLowerCase(Locale.ENGLISH);

		StringBuilder sb1 = new StringBuilder();
		sb1.append(s).append(" .noexec");
		StringBuilder sb2 = new StringBuilder((sb1.toString()));
		if (CONFIG_TYPE.DEFAULT == configType)
		{
			sb2.append(" .defaults");
		}

		return sb2.toString() + "\n";
	}

	public static String getCommandString(Command command)
	{
		if (command == null)
		{
			throw new NullPointerException("Command argument cannot be null");
		}

		return command.ToJsonString() + "\n";
	}
	public static IMsg getReplyMsg(String msgString, MetaData metaData)
	{
		LOGGER.log(Level.INFO, " RFIDASCIIProcessor: getReplyMsg = " + msgString);
		// This check sits outside the try, so blank input reaches callers as an
		// IllegalArgumentException, not wrapped in a RuntimeException.
		if (ZIOTCUtil.isNullOrBlank(msgString))
		{
			throw new IllegalArgumentException("Mesage String cannot be null");
		}

		try
		{
			IMsg msg = null;

			ReplyDetails replyDetails = parseMsg(msgString);

			switch(replyDetails.replyType)
			{
				case GET_SETTINGS:
					// If the factory knows no command by this name, command1 is null and
					// getReplyMsg returns null.
					Command command1 = CommandFactory.getCommandInstance(replyDetails.command);
					if(command1 != null)
					{
						command1.FromJsonString(msgString);
					}
					msg = command1;
					break;
				case METADATA:
					Response_MetaData responseMetaData = ResponseMetaDataFactory.getMetaDataInstance(replyDetails.command, msgString);
					msg = responseMetaData;
					break;
				case DATA:
					Response response =  ResponseFactory.getResponseInstance(msgString, metaData);
					msg = response;
					break;
				case STATUS:
					Response_Status response_Status = Response_Status.FromString(msgString);
					msg = response_Status;
					break;
				case NOTIFY:
					INotification notification = NotificationFactory.getNotificationInstance(replyDetails.command, msgString);
					msg = notification;
					break;
				case UNKNOWN:
					throw new Exception("Incorrect Message Format");
			}

			return msg;
		}
		catch(Exception e)
		{
			throw new RuntimeException("Error in parsing" , e);
		}
	}

	/**
	 * Branch order matters: the Command and Notification prefixes are tested before the bare comma
	 * test. So any other text with a comma counts as DATA, and text without one is UNKNOWN. A
	 * field without a colon makes an index lookup below throw, and getReplyMsg wraps that
	 * exception.
	 */
	private static ReplyDetails parseMsg(String msgString)
	{
		ReplyDetails replyDetails = new ReplyDetails();
		if (msgString.startsWith("Command"))
		{
			if (msgString.indexOf(".noexec") != -1)
			{
				replyDetails.replyType = REPLY_TYPE.GET_SETTINGS;
				// For "Command:foo .noexec,x" the first field is "Command:foo .noexec", the part
				// after the colon is "foo .noexec", and its first word is "foo".
				replyDetails.command = (msgString.split(",")[0].split(":"))[1].split(" ")[0];
			}
			else if(msgString.contains("wpaconfig") && msgString.toLowerCase().contains("option"))
			{
				// Replies for wpaconfig with an option take the name from the third field; more
				// than three fields means metadata, otherwise the reply is a status.
				if(msgString.split(",").length > 3)
				{
					replyDetails.replyType = REPLY_TYPE.METADATA;
					replyDetails.command = (msgString.split(",")[2].split(":"))[1];
				}
				else
				{
					replyDetails.replyType = REPLY_TYPE.STATUS;
					replyDetails.command = (msgString.split(",")[2].split(":"))[1];
				}
			}
			else if ((msgString.split(",")).length > 2)
			{
				// METADATA
				replyDetails.replyType = REPLY_TYPE.METADATA;
				// Three or more fields mark metadata, and one or two fields mark a status; in both
				// cases the name is the text after the first colon of the first field.
				replyDetails.command = msgString.split(",")[0].split(":")[1];
			}
			else
			{
				replyDetails.replyType = REPLY_TYPE.STATUS;
				replyDetails.command = msgString.split(",")[0].split(":")[1];
			}

		}
		else if (msgString.startsWith("Notification"))
		{
			replyDetails.replyType = REPLY_TYPE.NOTIFY;
			// For "Notification:TriggerEvent,TriggerValue:0" the command is "TriggerEvent".
			replyDetails.command = msgString.split(",")[0].split(":")[1];
		}
		else if(msgString.indexOf(",") != -1)
		{
			replyDetails.replyType = REPLY_TYPE.DATA;
		}
		else
		{
			replyDetails.replyType = REPLY_TYPE.UNKNOWN;
		}

		LOGGER.log(Level.INFO, "parseMsg RFIDASCIIProcessor: replyType = " + replyDetails.replyType);
		return replyDetails;
	}
}
