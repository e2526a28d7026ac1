/*
 * Declares the operations that each reader transport must supply. These include connecting and
 * reconnecting, raw and JSON writes, string and byte reads, firmware update, beeper and LED
 * control, service settings, power state, and regulatory records. The base class holds no state,
 * so each subclass decides how every call behaves and what it returns on failure.
 */
package com.zebra.rfid.api3;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;

import org.json.JSONObject;

abstract class TransportAbstract {

	public TransportAbstract() {
	}

	/**
	 * Returns a short name that identifies the concrete transport, for example "FX".
	 */
	public abstract String		 	getTransportType();
	public abstract boolean 		isConnected();
	/**
	 * Two connect forms: one takes a single address string and reports success, the other takes
	 * host, port and a spec id and returns nothing.
	 */
	public abstract boolean 	    Connect(String address);
	public abstract void			Connect(String ipAddress, int port, String roSpecId);
	public abstract boolean			wakeUp();
	public abstract boolean	    	openPort();
	public abstract void 	    	Disconnect();
	public abstract void			DeInit();
	/**
	 * Four write and read forms exist: String and JSON writes, a byte write that reports success,
	 * a String read, and a read into a caller-supplied buffer that returns an int.
	 */
	public abstract void 		    WriteData(String data) throws IOException;
	public abstract void 		    WriteData(JSONObject object);
	public abstract String		    ReadData();
	public abstract int				ReadData(byte[] data, int length);
	public abstract boolean			doFirmwareUpdate(String fileName, boolean checksum);
	public abstract boolean 		performReaderAction(int actionID);
	public abstract String 			getBatteryStatus();
	public abstract void 			beep(int timeOn, int timeOff, int cycles);
	public abstract void 			LedBlink(int level, int interval, int blinks, int duration);
	public abstract void 			LedBlink();
	public abstract boolean			ProgramBaudRate(int iNewBaudRate);
	/**
	 * Hands the transport a queue of String packets; the type lets producer and consumer threads
	 * exchange them.
	 */
	public abstract void 			SetQueue(BlockingQueue<String> packetQueue);
	public abstract ArrayList<String>  GetAvailableReaders();
	public abstract void		SecureConnection(boolean secure);
	public abstract boolean 	ReConnect();
	public abstract void 		switchMode();
	public abstract boolean 	writeData(byte[] data);
	public abstract void 		SetLedBlinkEnable(boolean enable);
	public abstract HashMap<Integer,String> queueEvents();
	public abstract String 		getServiceConfig(String str);
	public abstract boolean 	setServiceConfig(String key, String value);
	public abstract int 		getRfidPowerEnable();
	public abstract void 		setRfidPowerEnable(int value);
	public abstract String		fetchRegulatoryRecord(int info);
}
