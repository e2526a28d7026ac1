/*
 * Connects to a reader through two bound Android services: a serial service that supplies a port
 * and a host service that reports reader state, runs reader actions and pushes events. The
 * constructor and performBind start the binds, and the connection callbacks set
 * mConnectedToServices once both services report connected. ReConnect, called from Connect, runs
 * host reader actions and opens the serial port at 921600 baud. ReadData and writeData then move
 * bytes over iPort, while host events arrive through mHostcallback into hostEventQueue, which
 * queueEvents drains by blocking. Disconnect and onServiceDisconnected drop the port and clear
 * both connection flags.
 */
package com.zebra.rfid.api3;

import android.content.Context;
import android.os.Build;
import android.os.RemoteException;
import android.os.SystemClock;

import com.zebra.rfidhost.IRFIDHostCallBack;
import com.zebra.rfidhost.RfidHost;
import com.zebra.rfidserial.RfidSerial;

import ha.IPort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Level;

import org.json.JSONObject;

class TransportNGE extends TransportAbstract implements RfidSerial.ConnectionListener, RfidHost.ConnectionListener {
    /**
     * Receives host events over the binder: each call wraps one code/text pair in a new
     * single-entry map and appends it to hostEventQueue, so events keep their arrival order.
     */
    public final IRFIDHostCallBack.Stub mHostcallback;
    protected String transport;
    public IRFIDLogger LOGGER = IRFIDLogger.getLogger("TransportNGE");
    public RfidSerial mRFSerial;
    /**
     * Set only after ReConnect opens the port and sets the baud rate, and cleared by Disconnect
     * and onServiceDisconnected; while it is false, ReConnect opens the port again.
     */
    private boolean mConnectedToReader;
    public IPort iPort;
    public RfidHost mRfidHost;
    private String portname;
    /**
     * True only when both services last reported connected. The constructor, the connection
     * callbacks and GetAvailableReaders recompute it, and Connect and isConnected require it.
     */
    private boolean mConnectedToServices;
    private final long CONNECTION_TIMEOUT = 1000;
    /**
     * Monitor for waitUntilConnected, which waits on it for up to one second.
     */
    private NGELock ngelock;
    protected Context contextGlobal;
    /**
     * Unbounded queue: postHostEvent's add does not block, while queueEvents' take blocks until an
     * event is present.
     */
    public BlockingQueue<HashMap<Integer, String>> hostEventQueue;
    /**
     * Replaced with a new map on every postHostEvent, so maps already queued are not changed by
     * later events.
     */
    private HashMap<Integer, String> hostEvents;

    /**
     * Mutable flag object used as the monitor in waitUntilConnected; holdLock is set to true just
     * before the wait.
     */
    public class NGELock {
        private Boolean holdLock = false;

        public NGELock(boolean holdLock) {
            this.holdLock = holdLock;
        }

        public Boolean getHoldLock() {
            return holdLock;
        }

        public void setHoldLock(Boolean holdLock) {
            this.holdLock = holdLock;
        }
    }

    /**
     * Gets the application context from IReaders and creates both service clients with this object
     * as their connection listener. It then starts binding any service that is not yet connected;
     * binding completes later through onServiceConnected.
     */
    public TransportNGE() {
        contextGlobal = IReaders.getContext();
        mConnectedToServices = false;
        ngelock = new NGELock(false);
        mConnectedToReader = false;
        hostEventQueue = new LinkedBlockingQueue<>();
        mHostcallback = new IRFIDHostCallBack.Stub() {

            @Override
            public void postHostEvent(int i, String s) {
                LOGGER.log(Level.INFO, "postHostEvent: i = " + String.valueOf(i));
                LOGGER.log(Level.INFO, "postHostEvent: s = " + s);
                hostEvents = new HashMap<>();
                hostEvents.put(i, s);
                hostEventQueue.add(hostEvents);
                LOGGER.log(Level.INFO, "postHostEvent: queue = " + hostEventQueue.size());
            }

        };

        if (mRfidHost == null)
            mRfidHost = new RfidHost(contextGlobal, this);

        if (mRFSerial == null)
            mRFSerial = new RfidSerial(contextGlobal, this);

        LOGGER.log(Level.INFO, "Binding to RFID services..");
        //Bind to hardware service
        mConnectedToServices = mRFSerial.isConnected() && mRfidHost.isConnected();
        if (!mRFSerial.isConnected())
            mRFSerial.bindSerialService();
        if (!mRfidHost.isConnected())
            mRfidHost.bindHostService();

        LOGGER.log(Level.INFO, "Binding status to RFID services: " + mConnectedToServices);

    }

    /**
     * Starts each bind on its own background thread and returns true at once without waiting. The
     * result does not say whether either bind succeeded, so callers that need the services must
     * wait afterward, as ReConnect does.
     */
    private boolean performBind() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                //Bind to hardware service
                if (mRFSerial != null && !mRFSerial.isConnected()) {
                    mRFSerial.bindSerialService();
                }

            }
        }).start();

        new Thread(new Runnable() {

            @Override
            public void run() {
                //Bind to hardware service
                if (mRfidHost != null && !mRfidHost.isConnected()) {
                    mRfidHost.bindHostService();
                }

            }
        }).start();

        return true;
    }

    @Override
    public void Connect(String s, int port, String transport) {
    }

    @Override
    public boolean Connect(String s) {
        LOGGER.log(Level.INFO, "connection to services status: " + mConnectedToServices);
        ReConnect();
        if (mRfidHost.isConnected()) {
            // The state key is compared as text (key 3 becomes "3"), so equalsIgnoreCase acts as
            // plain equality here.
            String state = String.valueOf(mRfidHost.getRfidState().getKey());
            LOGGER.log(Level.INFO, "getRfidState = : " + state);
            if (state.equalsIgnoreCase(String.valueOf(0)))
                return false;
            if (state.equalsIgnoreCase(String.valueOf(3)))
                mRfidHost.performReaderAction(1);
        }
        // The result of ReConnect is not used directly; a port failure shows up here through
        // mConnectedToReader staying false.
        return mRFSerial.isConnected() && mRfidHost.isConnected() && mConnectedToServices && mConnectedToReader;
    }

    @Override
    public void DeInit() {

    }

    @Override
    public void Disconnect() {
        try {
            if (iPort != null) {
                iPort.close();
            }
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "Serial port close failed with exception - " + e.getMessage());
        }


        iPort = null;

        mRFSerial.unbindSerialService();
        LOGGER.log(Level.INFO, "Unbound from serial service");
        SystemClock.sleep(250);
        if (mRfidHost.isConnected()) {
            mRfidHost.performReaderAction(0);

            mRfidHost.unbindHostService();
            LOGGER.log(Level.INFO, "Unbound from host service");

        }


        mConnectedToReader = false;
        mConnectedToServices = false;


    }

    public ArrayList<String> GetAvailableCOMPorts(List<String> listPortToCheck, Context context, int baudrate, ENUM_TRANSPORT type) {
        return null;
    }

    public String GetAvailableReader(Context context) {


        return "";
    }


    @Override
    public void LedBlink() {
    }

    @Override
    public void LedBlink(int onTime, int offTime, int count, int repeat) {
        // Forwarded only while the host is bound; otherwise the call does nothing.
        if (mRfidHost.isConnected())
            mRfidHost.ledBlink(onTime, offTime, count, repeat);
    }

    @Override
    public int ReadData(byte[] arr, int buffLen) {
        try {
            if (iPort != null)
                return iPort.read(arr, buffLen);

        } catch (RemoteException e) {
        }
        return 0;

    }

    @Override
    public String ReadData() {
        return null;
    }

    @Override
    public void WriteData(String data) {

    }

    @Override
    public void WriteData(JSONObject data) {

    }

    @Override
    public void SetQueue(BlockingQueue<String> queue) {

    }

    @Override
    public ArrayList<String> GetAvailableReaders() {
        ArrayList<String> readers = new ArrayList<String>();

        if (Build.MODEL.equals("TC53E") || Build.MODEL.startsWith("EM45") || Build.MODEL.equals("ET65") || Build.MODEL.equals("ET60")) {

            // Read before performBind, so it reflects the service state before this call's binds.
            mConnectedToServices = (mRFSerial.isConnected() && mRfidHost.isConnected()) ? true : false;
            performBind();
            Collections.addAll(readers, "RE40");
            LOGGER.log(Level.INFO, "GetAvailableReaders " + readers);
        }
        return readers;

    }

    @Override
    public void onServiceDisconnected() {
        LOGGER.log(Level.INFO, "onServiceDisconnected ");
        iPort = null;
        mConnectedToReader = false;
        mConnectedToServices = false;
    }


    @Override
    public boolean ProgramBaudRate(int i) {
        try {
            if (iPort != null)
                return iPort.setBaudRate(i);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean ReConnect() {

        //Bind to the RFID services
        performBind();
        if (!mRFSerial.isConnected() || !mRfidHost.isConnected() || !mConnectedToServices) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return false;
            }
        }
        if (mRFSerial.isConnected() && !mConnectedToReader) {
            mRfidHost.performReaderAction(1);
            mRfidHost.performReaderAction(3);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return false;
            }

            LOGGER.log(Level.INFO, "rfidserial connected ");
            String[] portNames = mRFSerial.getRFIDPortNames();
            // Keeps only the last name in the array. With an empty array, portname keeps its
            // previous value, which is null before any listing.
            for (String portName : portNames) {
                portname = portName;
            }
            LOGGER.log(Level.INFO, "getRFIDPortNames = " + portname);

            try {
                iPort = mRFSerial.openPort(portname);
                if (iPort == null)
                    return false;

                // 921600 is the same fixed rate openPort uses. On false, mConnectedToReader stays
                // unset, so the next ReConnect tries the port again.
                if (iPort.setBaudRate(921600) != true)//Set the baud rate to 921600
                    return false;

            } catch (Exception e) {
                LOGGER.log(Level.INFO, "Serial port creation failed with exception - " + e.getMessage());
                return false;
            }

            mConnectedToReader = true;
            return true;


        }

        return true;
    }

    @Override
    public void SecureConnection(boolean allow) {
        onSerialConnected();
        onHostConnected();
    }

    @Override
    public void switchMode() {

    }

    @Override
    public void beep(int beepCount, int onTime, int offTime) {
        if (mRfidHost.isConnected())
            mRfidHost.beep(beepCount, onTime, offTime);
    }

    @Override
    public boolean doFirmwareUpdate(String filePath, boolean isForce) {
        return false;
    }

    @Override
    public void SetLedBlinkEnable(boolean Enable) {
        if (Enable) {
            setServiceConfig(String.valueOf(5), "ON");
        } else {
            setServiceConfig(String.valueOf(5), "OFF");
        }
    }

    @Override
    public String fetchRegulatoryRecord(int i) {
        if (mRfidHost.isConnected())
            return mRfidHost.fetchRegulatoryRecord(i);
        return null;
    }

    @Override
    public String getServiceConfig(String cmd) {
        mRfidHost.isConnected();
        return mRfidHost.getServiceConfig(Integer.parseInt(cmd));
    }

    @Override
    public boolean setServiceConfig(String cmd, String parms) {
        mRfidHost.isConnected();
        return mRfidHost.setServiceConfig(Integer.parseInt(cmd), parms);
    }

    @Override
    public String getTransportType() {
        return "RE_SERIAL";
    }

    @Override
    public boolean isConnected() {
        return (mRFSerial.isConnected() && mRfidHost.isConnected() && mConnectedToServices) ? true : false;
    }

    @Override
    public void setRfidPowerEnable(int Enable) {

    }

    @Override
    public int getRfidPowerEnable() {
        return 0;
    }

    public void onHostConnected() {

        if (mRfidHost.isConnected()) {


            LOGGER.log(Level.INFO, "rfidHost connected ");
            mRfidHost.addDataListener(mHostcallback);

        }

        mConnectedToServices = (mRFSerial.isConnected() && mRfidHost.isConnected()) ? true : false;
    }


    public void onSerialConnected() {
        LOGGER.log(Level.INFO, "onServiceConnected " + mRfidHost.isConnected() + " - " + mRFSerial.isConnected());
        mConnectedToServices = (mRFSerial.isConnected() && mRfidHost.isConnected()) ? true : false;
    }

    @Override
    public void onServiceConnected() {
        onSerialConnected();
        onHostConnected();
    }

    @Override
    public String getBatteryStatus() {
        if (mRfidHost.isConnected())
            return mRfidHost.getBatteryStatus();
        return null;
    }

    @Override
    public boolean wakeUp() {
        mRfidHost.performReaderAction(3);
        return true;
    }

    @Override
    public boolean writeData(byte[] arr) {
        try {
            if (iPort != null)
                return iPort.write(arr);

        } catch (RemoteException e) {
        }
        return false;
    }

    @Override
    public HashMap<Integer, String> queueEvents() {
        try {
            return hostEventQueue.take();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean openPort() {
        try {

            if (mRFSerial.isConnected()) {
                String[] portNames = mRFSerial.getRFIDPortNames();
                for (String portName : portNames) {
                    portname = portName;
                }
                iPort = mRFSerial.openPort(portname);
                if (iPort != null)
                    return iPort.setBaudRate(921600);

            }

        } catch (RemoteException e) {
            LOGGER.log(Level.INFO, "Serial port creation failed with exception - " + e.getMessage());
            return false;
        }
        return false;
    }

    @Override
    public boolean performReaderAction(int i) {
        if (mRfidHost.isConnected()) {
            switch (i) {
                case 5:
                case 6:
                case 7:
                    mRfidHost.setRFIDOperationStatus(i);
                    break;


                default:
                    mRfidHost.performReaderAction(i);
                    break;
            }
        }
        return true;
    }

    public void waitUntilConnected() {


        if (!mConnectedToServices) {
            synchronized (ngelock) {
                try {
                    ngelock.setHoldLock(true);
                    ngelock.wait(1000);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
