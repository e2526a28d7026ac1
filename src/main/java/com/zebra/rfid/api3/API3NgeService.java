/*
 * Adapts the NGE reader link to API3TransportWrapper. Construction opens the transport, and reads,
 * writes, connection checks, baud-rate changes and wake-up calls pass straight through to it.
 * Every packet read or written is logged both as upper-case hex and as spaced lower-case hex, and
 * writes are also logged in NGEFrameViewer's decoded form. The connected flag only caches the
 * transport's state: isConnected refreshes it and closePort clears it.
 */
package com.zebra.rfid.api3;

import java.util.Arrays;
import java.util.HashMap;
import java.util.logging.Level;

public class API3NgeService
{
	// Class variables
	private static final char[] hexArray = "0123456789ABCDEF".toCharArray();;
	private static final char[] hexLowercaseArray = "0123456789abcdef".toCharArray();;
	/**
	 * All instances share this one static read buffer; serialReadData copies out the bytes read,
	 * so callers never hold the buffer itself.
	 */
	private static final byte[] buffer = new byte[2048];
	public static final IRFIDLogger LOGGER  = IRFIDLogger.getLogger("API3NgeService");
	private static final String NGE_BINARY_CMD_WELCOME_HEX_STRING_RESPONSE = "AAAB0810001257656C636F6D6520746F20746865204E474532E4";
	private static final long TIMEOUT_CONNECTION = 1000;

	private boolean mConnectedToReader = false;

	String portname = "";

	public API3NgeService()
	{
		API3TransportWrapper.Connect("NGE", 0, "");
	}


	public static String byteArrayToHexString(byte[] bytes){
		char[] hexChars = new char[bytes.length * 2];
		for ( int j = 0; j < bytes.length; j++ ) {
			// Masking with 0xFF turns a negative byte into the range 0..255 before it is split
			// into two nibbles: -1 becomes 255, which is written "FF".
			int v = bytes[j] & 0xFF;
			hexChars[j * 2] = hexArray[v >>> 4];
			hexChars[j * 2 + 1] = hexArray[v & 0x0F];
		}
		return new String(hexChars);
	}

	public String byteArrayToHexStringInLowerCase(byte[] bytes){
		// Uses three characters per byte, with each pair followed by a space, so {0x0A, 0xFF}
		// gives "0a ff " with a trailing space.
		char[] hexChars = new char[bytes.length * 3];
		for ( int j = 0; j < bytes.length; j++ ) {
			int v = bytes[j] & 0xFF;
			hexChars[j * 3] = hexLowercaseArray[v >>> 4];
			hexChars[j * 3 + 1] = hexLowercaseArray[v & 0x0F];
			hexChars[j * 3 + 2] = ' ';
		}
		return new String(hexChars);
	}

	public void closePort()
	{
		try {
			if(API3TransportWrapper.isConnected())
			{
				API3TransportWrapper.Disconnect();
			}
		} finally {
			// Placed in finally so the flag is cleared even if Disconnect throws.
			mConnectedToReader = false;
		}
	}

	public void ClearQueue()
	{
		//Nothing to do here
	}

	public HashMap<Integer, String> getHostEventsFromQueue()
	{
		return API3TransportWrapper.queueEvents();
	}

	/**
	 * This function is used for read data from the serial port
	 */
	public byte[] serialReadData(int maxBytesToRead)
	{
	    byte[] pktHexLowerCase = null;
		byte[] b = null;
			int read = API3TransportWrapper.ReadData(buffer,-1);
			// When the transport reports a count of zero or less, the method returns null.
			if (read > 0)
			{
			    b = Arrays.copyOfRange(buffer, 0, read);
	            pktHexLowerCase = b;
				LOGGER.log(Level.INFO, "< NGE_PKT " + byteArrayToHexString(b) );
				LOGGER.log(Level.INFO, "< NGE_PKT_Factory " + byteArrayToHexStringInLowerCase(b) );
			}
		return pktHexLowerCase;
	}

	/**
	 * This function is used to write data to serial port
	 */
	public NGE_API_STATUS serialWriteData(byte[] pkt, int timeout, int buffLength)
	{
		// The status stays at this error value unless the transport accepts the write.
		NGE_API_STATUS status = NGE_API_STATUS.NGE_API_ERROR_UNSUPPORTED_PARAMID;
		LOGGER.log(Level.INFO, "> NGE_PKT " + byteArrayToHexString(pkt) );
		LOGGER.log(Level.INFO, "> NGE_PKT_Factory " + byteArrayToHexStringInLowerCase(pkt) );

		// Decoding Packet
		String pktString = NGEFrameViewer.decodeFrame(pkt, false);
		LOGGER.log(Level.INFO, "> NGE_PKT" + pktString );

		if(API3TransportWrapper.writeData(pkt))
		{
			status = NGE_API_STATUS.NGE_API_STATUS_SUCCESS;
		}
		return status;
	}

	public boolean isConnected()
	{
		mConnectedToReader = API3TransportWrapper.isConnected();
		return mConnectedToReader;
	}

	public boolean ProgramBaudRate(int newBaudRate)
	{
		return API3TransportWrapper.ProgramBaudRate(newBaudRate);
	}

	public boolean wakeUpPeripheral()
	{
		boolean status = API3TransportWrapper.wakeUp();
		return status;
	}
}
