/*
 * A transport of type "FX" that meets the abstract contract with fixed answers and opens no
 * connection. Connect by address, isConnected and ReConnect always report success. The other
 * methods that return a value give false, 0 or null, and the void methods do nothing. Callers
 * therefore see a connected transport whose reads, reader lists, event maps and settings come back
 * empty or null.
 */
package com.zebra.rfid.api3;

import com.zebra.LTK.org.llrp.ltk.net.LLRPConnector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.logging.Level;

import org.json.JSONObject;

public class TransportFX extends TransportAbstract {
	private LLRPConnector mLLRPConnector;
	
	/**
	 * Shared by every instance under the name "RFIDLLRP"; only ReConnect writes to it here.
	 */
	public final static IRFIDLogger LOGGER = IRFIDLogger.getLogger("RFIDLLRP");
	public TransportFX() {
	
	}
	

	public String getTransportType() {
		return "FX";
	}

	@Override
	public boolean openPort() {
		return false;
	}

	@Override
	public void Disconnect() {
	}

	@Override
	public void DeInit() {
	}

	@Override
	public void WriteData(String data) {
	}

	@Override
	public void WriteData(JSONObject object) {
	}

	@Override
	public String ReadData() {
		// Returns null, not an empty string, so any caller parsing this result must check for null
		// first.
		return null;
	}

	@Override
	public int ReadData(byte[] sresponse, int bytesReceived) {
		return 0;
	}

	@Override
	public boolean doFirmwareUpdate(String filname, boolean checksum) {
		return false;
	}

	@Override
	public boolean performReaderAction(int actionID) {
		return false;
	}

	@Override
	public String getBatteryStatus() {
		return null;
	}

	@Override
	public void beep(int count, int onInterval, int offInterval) {
	}

	@Override
	public void LedBlink(int mLedMask, int Interval, int Blinks, int duration) {
	}

	@Override
	public void LedBlink() {
	}

	@Override
	public boolean ProgramBaudRate(int iNewBaudRate) {
		return false;
	}

	@Override
	public void SetQueue(BlockingQueue<String> packetQueue) {
	}

	@Override
	public ArrayList<String> GetAvailableReaders() {
		// Returns null rather than an empty list; iterating over the result without a null check
		// throws.
		return null;
	}

	/**
	 * Always returns true after logging one INFO line, so retry loops that depend on this call end
	 * on their first try.
	 */
	public boolean ReConnect() {
		LOGGER.log(Level.INFO, "ReConnect");
		return true;
	}

	@Override
	public void switchMode() {
	}

	@Override
	public boolean writeData(byte[] data) {
		return false;
	}

	@Override
	public void SecureConnection(boolean enable) {
	}

	@Override
	public void SetLedBlinkEnable(boolean value) {
	}

	@Override
	public boolean isConnected() {
		// Always true, whether or not Connect has been called, so connection-state checks in
		// callers never fail on this transport.
		return true;
	}

	@Override
	public boolean Connect(String address) {
		return true;
	}

	@Override
	public void Connect(String ipAddress, int port, String roSpecID) {
	}

	@Override
	public HashMap<Integer,String> queueEvents() {
		// Returns null, so callers that merge or iterate the event map must treat null as "no
		// events".
		return null;
	}

	@Override
	public boolean wakeUp() {
		return false;
	}
	
	@Override
	public String getServiceConfig(String str){
		return null;
	}
	@Override
	public boolean setServiceConfig(String key, String value){
		return false;
	}
	@Override
	public int getRfidPowerEnable(){
		return 0;
	}
	@Override
	public void setRfidPowerEnable(int value){
	}

	@Override
	public String fetchRegulatoryRecord(int info) {
		return null;
	}

	
}
