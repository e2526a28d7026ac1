/*
 * Wraps an IService so that reader commands go out as bytes and received data is queued for the
 * caller. The no-argument constructor picks API3SystemService or API3Service depending on
 * API3Utils.isDeviceRFID, and both constructors register this object as the service's data
 * handler. WriteData sends string bytes through the service, dataReceivedFromPort puts each
 * received string on the queue given to SetQueue, and Disconnect posts a disconnected
 * notification. Most port and host methods here do nothing and return fixed values.
 */
package com.zebra.rfid.api3;

import android.os.Debug;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.logging.Level;

import org.json.JSONObject;

class TransportSerial extends TransportAbstract implements API3Service.SerialDataHandler {

    private static final String TAG = "RFIDAPI3";
    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("API3");
    /**
     * Set only by SetQueue and written by dataReceivedFromPort, so SetQueue must run before data
     * arrives.
     */
    private BlockingQueue<String> queueData;
    /**
     * Stays null if service creation threw InvalidUsageException, and every forwarding method
     * calls through it, so they need a successful construction first.
     */
    private IService api3Service;


    public TransportSerial() {

        try {
            if (API3Utils.isDeviceRFID())
                api3Service = new API3SystemService();
            else
                api3Service = new API3Service();
        } catch (InvalidUsageException e) {
            LOGGER.log(Level.INFO, e.getMessage());
        }
        // If the constructor threw, api3Service is still null here and is left unregistered.
        if (api3Service != null)
            api3Service.setgeneric(this);

    }

    /** A transport over the given service (TransportBT: the Bluetooth link). */
    TransportSerial(IService service) {
        api3Service = service;
        // Registers this object so the service delivers received data to dataReceivedFromPort.
        api3Service.setgeneric(this);
    }

    private Object SetLedBlinkEnable(Object o) {
        return null;
    }

    /**
     * Forwards to the static API3ProtocolWrapper.NotificationsFromTransport with the event text
     * and reader name.
     */
    private void sendNotification(String notificationStr, String name) {
        API3ProtocolWrapper.NotificationsFromTransport(notificationStr, name);
    }
    // region ITRANSPORT

    @Override
    public void beep(int beepCount, int onTime, int offTime) {
    }

    @Override
    public void Connect(String address,int port,String trnsport) {
    }

    @Override
    public boolean Connect(String address) {
        return api3Service.Connect(address);
    }

    @Override
    public void DeInit() {
        api3Service.DeInit();
    }

    @Override
    public void Disconnect() {
        String reader = api3Service.getConnectedReaderName(); // read before Disconnect so the notification can name the reader
        api3Service.Disconnect();
        sendNotification("disconnected", reader);


    }

    @Override
    public void LedBlink() {
        api3Service.ledblink();
    }

    @Override
    public void LedBlink(int blinkCount, int onTime, int offTime, int leds) {
    }

    @Override
    public int ReadData(byte[] arr, int buffLen) {
        return 0;

    }

    @Override
    public String ReadData() {
        return null;

    }

    @Override
    public void WriteData(String str) {
        LOGGER.log(Level.INFO,"TransportSerial: WriteData >> "+str);
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        api3Service.write(str.getBytes());
    };


    @Override
    public void WriteData(JSONObject jsonObject) {
    }

    @Override
    public ArrayList<String> GetAvailableReaders() {
        return api3Service.GetAvailableReaders();
    }

    @Override
    public boolean ProgramBaudRate(int i) {
        return false;
    }
    // endregion

    @Override
    public boolean ReConnect() {
        return false;
    }

    @Override
    public void SecureConnection(boolean allow) {
    }

    @Override
    public void switchMode() {


    }

    @Override
    public void SetQueue(BlockingQueue<String> crep) {

        // Replaces any earlier queue, so data received after this call goes only to the new queue.
        queueData=crep;
    }
    @Override
    public void SetLedBlinkEnable(boolean Enable) {
        api3Service.SetLedBlinkEnable(Enable);

    }

    @Override
    public boolean doFirmwareUpdate(String filePath, boolean isForce) {

        return api3Service.doFirmwareUpdate(filePath, isForce);
    }

    @Override
    public boolean wakeUp() {

        return false;
    }

    @Override
    public boolean openPort() {
        return false;
    }

    @Override
    public HashMap<Integer, String> queueEvents() {
        return null;
    }

    @Override
    public boolean writeData(byte[] arr) {
        return false;
    }

    @Override
    public boolean isConnected() {
        // Returns true whatever the service state, while Connect asks the service.
        return true;
    }

    @Override
    public void setRfidPowerEnable(int Enable) {
        api3Service.setRfidPowerEnable(Enable);

    }

    @Override
    public int getRfidPowerEnable() {
        return api3Service.getRfidPowerEnable();


    }
    @Override
    public String fetchRegulatoryRecord(int i) {

        return null;
    }

    @Override
    public String getServiceConfig(String cmd) {
        return api3Service.getServiceConfig(cmd);
    }

    @Override
    public boolean setServiceConfig(String cmd, String parms) {
        return api3Service.setServiceConfig(cmd,parms);
    }

    @Override
    public boolean performReaderAction(int i) {
        return false;
    }

    @Override
    public String getTransportType() {
        // Distinguishes this transport from TransportNGE, which reports "RE_SERIAL".
        return "SERVICE_SERIAL";
    }


    @Override
    public void dataReceivedFromPort(String readData) {

        // This log runs only while a debugger is attached; the log after the put records every
        // chunk regardless.
        if (android.os.Debug.isDebuggerConnected()) {
            LOGGER.log(Level.INFO, "TransportSerial: Data from Reader : " + readData);
        }

        try {
            // put blocks while a bounded queue is full; on interruption the chunk is lost after
            // the message is logged.
            queueData.put(readData);
        } catch (InterruptedException e) {
            LOGGER.log(Level.INFO, e.getMessage());
        }
        LOGGER.log(Level.INFO,"TransportSerial: Data from Reader : << " + readData);

    }

    @Override
    public String getBatteryStatus() {
        return null;
    }
}
