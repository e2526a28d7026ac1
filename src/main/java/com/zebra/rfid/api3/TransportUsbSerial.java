/*
 * Adapts the shared API3UsbService instance to the transport interface for readers reached over a
 * USB serial link. The constructor registers this object as the service's SerialDataHandler, and
 * strings handed to dataReceivedFromPort are put on the queue supplied by SetQueue. SetQueue
 * should therefore be called before data arrives, or those strings are only logged. Commands go
 * out as bytes through WriteData, while connection, reader listing, configuration, firmware update
 * and power settings are delegated directly to the service. Methods with no serial counterpart
 * return false, null or 0.
 */
package com.zebra.rfid.api3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.logging.Level;

import org.json.JSONObject;

class TransportUsbSerial extends TransportAbstract implements API3UsbService.SerialDataHandler
{
    private API3UsbService usbService = null;
    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("API3");
    private static final String TAG = "RFIDAPI3";
    private BlockingQueue<String> queueData;

    public TransportUsbSerial()
    {
        usbService = API3UsbService.getInstance();
        // Registers this object as the handler for strings the service receives.
        usbService.setgeneric(this);
    }

    public void SetQueue(BlockingQueue<String> queue)
    {
        queueData = queue;
    }

    @Override
    public String ReadData() {
        return null;
    }

    @Override
    public int ReadData(byte[] buffer, int timeout) {
        return 0;
    }

    @Override
    public void WriteData(String CommandText) {
        LOGGER.log(Level.INFO, "TransportUsbSerial: WriteData >> " + CommandText);
        // getBytes encodes with the platform default charset, since no charset is given.
        byte[] buff = CommandText.getBytes();
        usbService.write(buff);
    }

    @Override
    public void WriteData(JSONObject commandData){
    }
    @Override
    public boolean Connect(String RFD_SerialPort) {
        return usbService.Connect(RFD_SerialPort);
    }

    private void sendNotification(String status, String reader)
    {
        API3ProtocolWrapper.NotificationsFromTransport(status, reader);
    }

    @Override
    public void DeInit() {
        usbService.DeInit();
    }

    @Override
    public void Disconnect()
    {
        String reader = usbService.m_ConnectedReaderName;// read before Disconnect so the notification can name the reader
        usbService.Disconnect();
        // The protocol layer is told "disconnected" along with the reader name captured above.
        sendNotification("disconnected", reader);
    }

    @Override
    public ArrayList<String> GetAvailableReaders() {
        return usbService.GetAvailableReaders();
    }

    @Override
    public boolean ProgramBaudRate(int currentBaudRate) {
        return false;
    }

    @Override
    public boolean ReConnect() {
        return false;
    }

    @Override
    public void SetLedBlinkEnable(boolean flag) {
        usbService.SetLedBlinkEnable(flag);
    }

    @Override
    public void Connect(String bluetoothAddress, int securePort, String isSBTDevice) {
        // not in use .. still empty implementation to support polymorphism.
    }

    @Override
    public void SecureConnection(boolean status) {
        // not in use .. still empty implementation to support polymorphism.
    }

    @Override
    public boolean openPort() {
        // not in use
        return false;
    }

    @Override
    public void dataReceivedFromPort(String ReceivedData)
    {
        try {
            if (queueData != null) {
                // put blocks while a bounded queue is full; an interrupt drops this string after
                // logging the exception message.
                queueData.put(ReceivedData);
            } else {
                // With no queue set, received data is dropped here but still logged below.
                LOGGER.log(Level.WARNING, "<<<<<<<<<<<<<<<<<<<<<<< queueData null >>>>>>>>>>>>>>>>> ");
            }
        } catch (InterruptedException e) {
            LOGGER.log(Level.INFO, e.getMessage());
        }
        LOGGER.log(Level.INFO, "TransportUsbSerial :dataReceivedFromPort << " + ReceivedData);
    }

    @Override
    public void LedBlink() {
        usbService.ledblink();
    }

    @Override
    public void LedBlink(int onDuration, int offDuration, int loopNum, int formatIndex) {
    }

    @Override
    public void beep(int onMs, int offMs, int iterations) {
    }

    @Override
    public String getTransportType() {
        return "SERVICE_USB";
    }

    @Override
    public HashMap<Integer, String> queueEvents() {
        //this method is not required here
        return null;
    }

    @Override
    public void switchMode() {
        usbService.switchmode();
    }

    @Override
    public boolean wakeUp() {
        return false;//not in use
    }
    @Override
    public boolean performReaderAction(int action)
    {
        return false; // Reader action not in use
    }

    @Override
    public String getServiceConfig(String subKey)
    {
        return usbService.getServiceConfig(subKey);
    }

    @Override
    public boolean setServiceConfig(String SubKey, String subvalue)
    {
        return usbService.setServiceConfig(SubKey, subvalue);
    }

    @Override
    public boolean doFirmwareUpdate(String filePath, boolean update)
    {
        return usbService.doFirmwareUpdate(filePath, update);
    }

    @Override
    public String fetchRegulatoryRecord(int NColors){
        //this method is not required here
        return null;
    }

    @Override
    public int getRfidPowerEnable() {
        return usbService.getRfidPowerEnable();
    }

    @Override
    public void setRfidPowerEnable(int scanEnable) {
        usbService.setRfidPowerEnable(scanEnable);
    }

    @Override
    public boolean isConnected() {
        // Reports connected unconditionally; the service's link state is not consulted.
        return true;
    }

    @Override
    public String getBatteryStatus() {
        //this method is not required here
        return null;
    }

    /**
     * Private overload taking an Object; it shares the name of the public setter but returns null
     * and touches no state.
     */
    private Object SetLedBlinkEnable(Object prevInstance) {
        return null;
    }

    @Override
    public boolean writeData(byte[] data) {
        return false;
    }
}
