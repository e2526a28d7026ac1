/*
 * Routes every reader operation through one shared, switchable transport object. AssignMethods
 * maps a transport type name to a lazily created, cached TransportAbstract instance and makes it
 * current in API3Transport. Every other static method forwards its call to that current transport,
 * so AssignMethods must run first. Only DeInit, SetLedBlinkEnable, beep, both LedBlink overloads
 * and performReaderAction check for a null transport. The rest dereference it directly and throw
 * NullPointerException if nothing has been selected yet.
 */
package com.zebra.rfid.api3;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;

import org.json.JSONObject;

class API3TransportWrapper {
    private static final String TAG = "RFIDAPI3TPwrap";
    private static Context mContext;
    /**
     * The current transport that the delegating methods use; only AssignMethods assigns it, and it
     * stays null until a recognized type is first requested.
     */
    private static TransportAbstract API3Transport;
    /**
     * Per-type caches: each holds the instance built for one type name, so selecting a type again
     * reuses the same object instead of creating a new one.
     */
    private static TransportAbstract API3TransportSerial;
    private static TransportAbstract API3TransportBT;
    /**
     * Cache for the RE_SERIAL type, built as a TransportNGE.
     */
    private static TransportAbstract API3TransportNGE;
    /**
     * Cache for the FX type, built as a TransportFX.
     */
    private static TransportAbstract API3TransportLLRP;
    private static TransportAbstract API3TransportUsbSerial;
    /**
     * Cache for the RE_USB type, built as a TransportUSBNGE.
     */
    private static TransportAbstract API3TransportNGEUSB;
    private static TransportAbstract API3TransportZIOTC;

    public API3TransportWrapper() {}

    //API will call the following to read any new notification from the reader
    public static String ReadData() {
        return null;
    }


    /**
     * Connects through the current transport; deviceType and options are passed through unchanged.
     */
    public static void Connect(String deviceName, int deviceType, String options)
    {
        API3Transport.Connect(deviceName,deviceType,options);
    }

    //API will call the following to send commands to the reader
    public static boolean WriteData(String command) throws IOException {
        API3Transport.WriteData(command);
        return Boolean.parseBoolean(null);
    }

    //API will call the following to send commands to the reader
    public static void WriteData(JSONObject command) {
        API3Transport.WriteData(command);
    }

    //API will call the following to read any new notification from the reader
    public static int ReadData(byte[] rspBuffer, int timeout) {
       // Returns the transport's result for filling rspBuffer within the timeout; this class does
       // not interpret the value.
       return API3Transport.ReadData(rspBuffer,timeout);

    }

    public static boolean Connect(String deviceName)
    {
       // Returns the transport's own success flag for the connection attempt.
       return API3Transport.Connect(deviceName);
    }

    /**
     * Selects the current transport for a type name; an unrecognized name returns early and leaves
     * the previous selection in place.
     */
    public static void AssignMethods(String transportType) {
        // The body runs only when java.vendor equals "The Android Project" exactly; on any other
        // runtime the selection is left unchanged.
        String sysProp = System.getProperty("java.vendor");
        if(sysProp.compareTo("The Android Project")==0)
        {
            // Each level tests one type name by exact, case-sensitive match and falls through to
            // the next when it differs, so the branch for a name is the else at the same depth.
            if(!transportType.equals("BLUETOOTH")){
                if(!transportType.equals("SERVICE_USB")){
                    if(!transportType.equals("SERVICE_SERIAL")){
                        if(!transportType.equals("FX")){
                            if(!transportType.equals("RE_SERIAL")){
                                if(!transportType.equals("RE_USB")){
                                    if(!transportType.equals("ZIOTC")){
                                        // Unknown transport type: keep the current transport
                                        return;
                                    }
                                    else{
                                        // If initTransport returns null, both the cache and
                                        // API3Transport end up null, and the next request for the
                                        // same type tries to create it again.
                                        if(API3TransportZIOTC == null){
                                            //Create an android version of ZIOTC transport
                                            API3TransportZIOTC = initTransport(transportType);
                                            API3Transport = API3TransportZIOTC;
                                        }
                                        else
                                            API3Transport = API3TransportZIOTC;
                                    }
                                }
                                else{
                                    // RE_USB uses the NGEUSB cache.
                                    if(API3TransportNGEUSB == null){
                                        //Create an android version of NGEUSB transport
                                        API3TransportNGEUSB = initTransport(transportType);
                                        API3Transport = API3TransportNGEUSB;
                                    }
                                    else
                                        API3Transport = API3TransportNGEUSB;
                                }
                            }
                            else{
                                // RE_SERIAL uses the NGE cache.
                                if(API3TransportNGE == null){
                                    //Create an android version of NGE serial transport
                                    API3TransportNGE = initTransport(transportType);
                                    API3Transport = API3TransportNGE;
                                }
                            else
                                API3Transport = API3TransportNGE;
                            }
                        }
                        else{
                            // FX is stored in the LLRP cache.
                            if(API3TransportLLRP == null){
                                //Create an android version of LLRP transport
                                API3TransportLLRP = initTransport(transportType);
                                API3Transport = API3TransportLLRP;
                            }
                            else
                                API3Transport = API3TransportLLRP;
                        }
                    }
                    else{
                        // SERVICE_SERIAL uses the serial cache.
                        if(API3TransportSerial == null) {
                            //Create an android version of serial transport
                            API3TransportSerial = initTransport(transportType);
                            API3Transport = API3TransportSerial;
                        }
                        else{
                            API3Transport = API3TransportSerial;
                        }
                    }
                }
                else{
                    // SERVICE_USB uses the USB serial cache.
                    if(API3TransportUsbSerial == null) {
                        //Create an android version of transport
                        API3TransportUsbSerial= initTransport(transportType);
                        API3Transport = API3TransportUsbSerial;
                    }
                    else
                    {
                        API3Transport =  API3TransportUsbSerial;
                    }
                }
            }
            else{
                // BLUETOOTH uses the Bluetooth cache.
                if(API3TransportBT == null) {
                    //Create an android version of Bluetooth transport
                    API3TransportBT = initTransport(transportType);
                    API3Transport = API3TransportBT;
                }
                else{
                    API3Transport = API3TransportBT;
                }
            }
        }
    }

    /**
     * Picks the concrete transport class for a type name and creates it reflectively through its
     * no-argument constructor with Class.newInstance.
     */
    private static TransportAbstract initTransport(String transportType) {
        TransportAbstract tempTransport = null;
        Class tmpClass = null;
        try {
            {
                // For BLUETOOTH, SERVICE_USB, ZIOTC, SERVICE_SERIAL and FX, the branch also reads
                // the class's static LOGGER. Reading a non-constant static field initializes that
                // class before it is instantiated.
                if("BLUETOOTH".equals(transportType)){
                    //Create an android version of Bluetooth transport
                    try {
                        tmpClass = TransportBT.class;
                        IRFIDLogger LOGGER = TransportBT.LOGGER;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if(tmpClass == null)
                        return null;
                }
                else{
                    if("SERVICE_USB".equals(transportType)){
                        //Create an android version of transport
                        try {
                            tmpClass = TransportUsbSerial.class;
                            IRFIDLogger LOGGER = TransportUsbSerial.LOGGER;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if(tmpClass == null)
                            return null;
                    }
                    else if("ZIOTC".equals(transportType)){
                        //Create an android version of ZIOTC transport
                        try {
                            tmpClass = TransportZIOTC.class;
                            IRFIDLogger LOGGER = TransportZIOTC.LOGGER;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if(tmpClass == null)
                            return null;
                    }
                    else{
                        if("SERVICE_SERIAL".equals(transportType)){
                            //Create an android version of Serial transport
                            try {
                                tmpClass = TransportSerial.class;
                                IRFIDLogger LOGGER = TransportSerial.LOGGER;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if(tmpClass == null)
                                return null;
                        }
                        else if("FX".equals(transportType)){
                            //Create an android version of LLRP transport
                            try {
                                tmpClass = TransportFX .class;
                                IRFIDLogger LOGGER = TransportFX.LOGGER;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if(tmpClass == null)
                                return null;
                        }
                        else {
                            if("RE_SERIAL".equals(transportType)){
                                //Create an android version of NGE serial transport
                                try {
                                    tmpClass = TransportNGE.class;
                                } catch (Exception e) {
                                }
                                if(tmpClass == null)
                                    return null;
                            }
                            else{
                                if("RE_USB".equals(transportType)){
                                    //Create an android version of NGE transport
                                    try {
                                        tmpClass = TransportUSBNGE.class;
                                    } catch (Exception e) {
                                    }
                                    if(tmpClass == null)
                                        return null;
                                }
                            }
                        }
                    }
                }
                //Create an object of transport class.
                tempTransport = (TransportAbstract) tmpClass.newInstance();
                return tempTransport;
            }
        } catch (SecurityException e) {
            // A SecurityException is only printed, so control falls through to return null.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            // Access and instantiation failures are rethrown unchecked, so they propagate out of
            // AssignMethods instead of producing a null transport.
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        }
        return null;
    }

    /**
     * Guarded: does nothing when no transport has been selected.
     */
    public static void DeInit() {
        if(API3Transport != null)
            API3Transport.DeInit();
    }

    /**
     * Unguarded, like most delegates below: it needs a transport selected by AssignMethods.
     */
    public static void Disconnect() {
        API3Transport.Disconnect();
    }

    /**
     * Returns the list of reader names as the current transport reports it.
     */
    public static ArrayList<String> GetAvailableReader() {
        return API3Transport.GetAvailableReaders();
    }

    /**
     * Returns whether the transport accepted the new baud rate.
     */
    public static boolean ProgramBaudRate(int baudRate) {
        return API3Transport.ProgramBaudRate(baudRate);
    }

    /**
     * Returns the transport's own result for re-establishing the link.
     */
    public static boolean ReConnect() {
       return API3Transport.ReConnect();
    }

    /**
     * Passes the flag straight to the transport.
     */
    public static void SecureConnection(boolean setHostVal) {
        API3Transport.SecureConnection(setHostVal);
    }

    /**
     * Guarded: without a transport the setting is dropped, not stored for later.
     */
    public static void SetLedBlinkEnable(boolean b) {
        if(API3Transport != null)
            API3Transport.SetLedBlinkEnable(b);
    }

    @SuppressLint("LongLogTag")
    public static void SetQueue( BlockingQueue<String> eventQueue) {
        // The queue goes only to the transport that is current now. A transport selected later by
        // AssignMethods is a different cached object and does not receive it unless SetQueue is
        // called again.
        API3Transport.SetQueue(eventQueue);
    }

    /**
     * Guarded: without a transport no beep is requested and nothing is reported.
     */
    public static void beep(int frequency, int duration, int volume) {
        if(API3Transport != null)
            API3Transport.beep(frequency, duration, volume);
    }

    /**
     * Both LedBlink overloads are guarded and do nothing without a transport.
     */
    public static void LedBlink() {
            if(API3Transport != null)
                API3Transport.LedBlink();
    }
     public static void LedBlink(int delayOn,int delayOff, int noOfTimes, int totalTimeMS) {
         if(API3Transport != null)
             API3Transport.LedBlink(delayOn,delayOff,noOfTimes,totalTimeMS);
    }

    /**
     * Delegates the whole update to the transport and returns its success flag.
     */
    public static boolean doFirmwareUpdate(String absFilePath, Boolean isFactoryModeSupported) {
        return API3Transport.doFirmwareUpdate(absFilePath,isFactoryModeSupported);
    }

    /**
     * openPort, wakeUp and writeData return the transport's result unchanged.
     */
    public static boolean openPort() {
        return API3Transport.openPort();
    }

    public static boolean wakeUp() {
        return API3Transport.wakeUp();
    }

    /*
    Purpose: This API writes data to COM Port.
    Parameters: byte[] command: data to be written to the COM port.
    Return: This API returns true/false.
    */
    public static boolean writeData(byte[] command) {
        return API3Transport.writeData(command);
    }

    /**
     * Reports the current transport's link state and throws NullPointerException if none was
     * selected.
     */
    public static boolean isConnected() {
        return  API3Transport.isConnected();
    }

    /**
     * Returns the battery status text as the transport reports it.
     */
    public static String getBatteryStatus() {
            return  API3Transport.getBatteryStatus();
    }

    // To get the reader current regulatory record
    public static String fetchRegulatoryRecord(int nGetTableType) {
        return  API3Transport.fetchRegulatoryRecord(nGetTableType);
    }

    /**
     * Guarded: the action is silently dropped without a transport.
     */
    public static void performReaderAction(int action) {
        if(API3Transport != null)
            API3Transport.performReaderAction(action);
    }

    /**
     * Delegates the mode change to the current transport.
     */
    public static void switchMode() {
        API3Transport.switchMode();
    }
    /**
     * Service configuration reads and writes go to the current transport, keyed by string.
     */
    public static String getServiceConfig(String key)
    {
        return  API3Transport.getServiceConfig(key);
    }
    public static boolean setServiceConfig(String key,String value)
    {
        return  API3Transport.setServiceConfig(key,value);
    }
    /**
     * Passes the power state value through unchanged.
     */
    public static void setRfidPowerEnable(int state)
    {
         API3Transport.setRfidPowerEnable(state);
    }
    /**
     * Returns the power state as the transport reports it.
     */
    public static int getRfidPowerEnable()
    {
        return  API3Transport.getRfidPowerEnable();
    }

    /**
     * Returns the transport's map of queued events.
     */
    public static HashMap<Integer, String> queueEvents() {
        return  API3Transport.queueEvents();
    }
}
