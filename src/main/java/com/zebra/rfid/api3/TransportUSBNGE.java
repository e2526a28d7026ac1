/*
 * Connects to an embedded RFID reader over USB through two collaborators: an RfidHost bound to a
 * host service, and the shared RfidUsbMgr obtained with the "shortRange" key, which carries the
 * byte traffic. The constructor and Connect bind the host service. Connect then opens the "RE_USB"
 * link and inspects the host's reader state. The onServiceConnected callback routes to
 * onHostConnected, which wakes the reader, registers an event listener and sets
 * mConnectedToServices. That flag, together with mRfidHost.isConnected(), decides isConnected and
 * the result of Connect, while writeData and ReadData pass raw bytes straight to RfidUsbMgr and
 * LED, beep and regulatory calls go through the host only while it is bound.
 */
package com.zebra.rfid.api3;

import android.content.Context;
import android.os.Build;
import android.os.RemoteException;

import com.zebra.rfidhost.IRFIDHostCallBack;
import com.zebra.rfidhost.RfidHost;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.logging.Level;

import org.json.JSONObject;

class TransportUSBNGE extends TransportAbstract implements RfidHost.ConnectionListener {
    protected Context contextGlobal; // context taken from IReaders
    protected String transport;
    private String portname;
    /**
     * Upper bound in milliseconds that waitUntilConnected blocks on ngelock; 2000 means at most
     * two seconds per call.
     */
    private final long CONNECTION_TIMEOUT = 2000;
    public RfidHost mRfidHost;
    private boolean mConnectedToServices;
    /**
     * Monitor object for waitUntilConnected: the instance itself is what wait is called on, and
     * holdLock records that a caller has entered the wait.
     */
    public class NGELock{
        private Boolean holdLock = false;
        public NGELock(boolean state){
            holdLock = state;
        }
        public Boolean getHoldLock() {
            return holdLock;
        }

        public void setHoldLock(Boolean holdLock) {
            this.holdLock = holdLock;
        }
    }
    private NGELock ngelock;
    private boolean mConnectedToReader;
    private RfidUsbMgr rfidUsbMgr = null;

    public IRFIDLogger LOGGER = IRFIDLogger.getLogger("TransportUSBNGE");
    public TransportUSBNGE() {
        contextGlobal = IReaders.getContext();
        mConnectedToServices = false;
        ngelock = new NGELock(false);
        mConnectedToReader = false;

        LOGGER.log(Level.INFO, "Binding status to RFID services: " + mConnectedToServices);
        // Looked up through getInstance rather than constructed, so transports using the same key
        // get the manager that getInstance returns for it rather than each building their own.
        rfidUsbMgr = RfidUsbMgr.getInstance("shortRange");
        // bind to host service
        if (mRfidHost == null) {
            mRfidHost = new RfidHost(contextGlobal, this);
        }
        LOGGER.log(Level.INFO, "Binding to RFID services..");
        // Captures the bind state before binding is requested; the flag is later updated by
        // onHostConnected when the service connection callback arrives.
        mConnectedToServices = mRfidHost.isConnected();
        if(!mRfidHost.isConnected())
            mRfidHost.bindHostService(); //Bind to HostService
        LOGGER.log(Level.INFO, "Binding status to RFID services: " + mConnectedToServices);
    }

    @Override
    public void SetQueue(BlockingQueue<String> queue) {

    }

    /**
     * Binds on a background thread so the caller is not blocked; it returns true at once whether
     * or not binding succeeds, and the thread does nothing if the host is already bound.
     */
    private boolean performBind() {
        Thread thread = new Thread(new Runnable() {
            public void run() {
                if (mRfidHost != null && !mRfidHost.isConnected() ) {
                    mRfidHost.bindHostService(); //Bind to HostService
                }
            }
        });
        thread.start();
        return true;
    }

    @Override
    public void Connect(String address, int port, String type) {

    }

    @Override
    public boolean Connect(String address) {
        LOGGER.log(Level.INFO, "connection to services status: " + mConnectedToServices);
        performBind();
        try {
            // Gives the background bind started by performBind one second before the USB link is
            // opened and the host state is checked; an interrupt during the pause fails the
            // connect.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            return false;
        }

        try {
            rfidUsbMgr.Connect("RE_USB");
        } catch (RemoteException e) {
            LOGGER.log(Level.INFO, "rfidusbMgr connnect failure ");
            return false;
        }

        if (mRfidHost.isConnected()) {
            // The host's reader state key is compared as text: key 0 fails the connect at once,
            // key 3 triggers reader action 1, and any other value falls through to the final
            // check.
            String response = String.valueOf(mRfidHost.getRfidState().getKey());
            LOGGER.log(Level.INFO, "getRfidState = : " + response);
            if (response.equals(String.valueOf(0))) {
                return false;
            } else if (response.equals(String.valueOf(3))) {
                mRfidHost.performReaderAction(1);
            }
        }
        // Succeeds only when the host is bound and mConnectedToServices has been set, so a bind
        // that finished during the sleep but whose callback has not yet run still returns false.
        if (mRfidHost.isConnected() && mConnectedToServices)
            return true;
        return false;
    }

    @Override
    public void DeInit() {

    }

    @Override
    public void Disconnect() {

        // Flags are cleared both before and after teardown so isConnected reports false while the
        // USB manager and host service are being released.
        mConnectedToReader = false;
        mConnectedToServices = false;
        rfidUsbMgr.Disconnect();

        if (mRfidHost.isConnected()) {
            mRfidHost.unbindHostService();
            LOGGER.log(Level.INFO, "Unbound from host service");
        }
        mConnectedToReader = false;
        mConnectedToServices = false;
    }

    public ArrayList<String> GetAvailableCOMPorts(List<String> CustomVID, Context CurrentContext,
            int customBaudRate, ENUM_TRANSPORT transport) {
        return null;

    }

    public String GetAvailableReader(Context context) {
        return "";

    }

    /**
     *
     * Enumerates only zebra Embedded RFD/RE reader
     */
    @Override
    public ArrayList<String> GetAvailableReaders() {
        ArrayList<String> rfdDevices = new ArrayList<String>();
        // Only a fixed set of device models, matched on Build.MODEL, is probed; on any other
        // device the list comes back empty. The USB link is opened first because the reader name
        // comes from the manager, and a null name also leaves the list empty.
        if (Build.MODEL.equals("TC53E")|| Build.MODEL.startsWith("EM45") || Build.MODEL.startsWith("ET60") || Build.MODEL.startsWith("ET65")){
            try {
                 rfidUsbMgr.Connect("RE_USB");
            } catch (RemoteException e) {
                LOGGER.log(Level.INFO, "rfidusbMgr connnect failure ");
                return rfdDevices;
            }
            mConnectedToServices = mRfidHost.isConnected();
            performBind();
            String response = rfidUsbMgr.GetAvailableReader();
            if(response != null){
                rfdDevices.add(response);
            }
        }
        return rfdDevices;
    }

    @Override
    public boolean ProgramBaudRate(int flag) {
        return true;

    }

    @Override
    public boolean ReConnect() {
        return rfidUsbMgr.reConnect(contextGlobal);
    }

    @Override
    public void SetLedBlinkEnable(boolean flag) {

    }

    /**
     * Device gets disconnected from the reader transport layer.
     */
    @Override
    public void onServiceDisconnected() {
        LOGGER.log(Level.INFO, "onServiceDisconnected ");
    }

    @Override
    public void SecureConnection(boolean flag) {
        // There is no separate secure handshake: the flag is ignored and the host connection steps
        // are rerun.
        onHostConnected();
    }

    @Override
    public boolean writeData(byte[] data) {
        // Returns true even when there is no manager and nothing is sent.
        if (rfidUsbMgr != null)
            rfidUsbMgr.send(data);
        return true;
    }

    @Override
    public int ReadData(byte[] buffer, int length){
        // Stays 0 when there is no manager or readData throws IOException, so callers see zero
        // bytes read in both cases.
        int response = 0;
        if (rfidUsbMgr != null){
            try {
                response = rfidUsbMgr.readData(buffer, length);
            } catch (IOException e) {
            }
        }
        return response;
    }

    @Override
    public boolean openPort() {
        return false;
    }

    @Override
    public String ReadData() {

        return null;
    }

    @Override
    public void WriteData(String data) {


    }

    @Override
    public void WriteData(JSONObject dat) {
    }

    /**
     * Listener registered with the host in onHostConnected; incoming host events are accepted and
     * discarded.
     */
    private IRFIDHostCallBack dataCallBack = new IRFIDHostCallBack.Stub()
    {
        @Override
        public void postHostEvent(int eventType, String eventData)
        {
        }
    };

    /**
     * Device gets connected to the reader transport layer.
     */
    public void onHostConnected() {
        // Reader action 1 and then action 3 are sent before the listener is registered; if the
        // host is not bound none of this happens and the flag ends up false.
        if (mRfidHost.isConnected()) {
            LOGGER.log(Level.INFO, "rfidHost connected ");
            //Send the notifcation to connected and awake reader
            mRfidHost.performReaderAction(1);
            mRfidHost.performReaderAction(3);
            // register for host events
            mRfidHost.addDataListener(dataCallBack);
            mConnectedToServices = true;
        }
        // Overrides the assignment above, so the final value always mirrors the host's bound
        // state.
        mConnectedToServices = mRfidHost.isConnected();
    }

    /**
     * Callback method on connection with reader transport service and application.
     */
    @Override
    public void onServiceConnected() {
        onHostConnected();
    }

    @Override
    public HashMap<Integer, String> queueEvents() {
        return null;
    }

    @Override
    public void switchMode() {

    }

    @Override
    public void LedBlink() {

    }

    @Override
    public void LedBlink(int onDuration, int offDuration, int loopNum, int formatIndex) {
        if (mRfidHost.isConnected())
            mRfidHost.ledBlink(onDuration, offDuration, loopNum, formatIndex);
    }

    @Override
    public void beep(int onMs, int offMs, int iterations) {
        if (mRfidHost.isConnected())
            mRfidHost.beep(onMs, offMs, iterations);
    }

    @Override
    public String fetchRegulatoryRecord(int NColors) {
        if (mRfidHost.isConnected())
            return mRfidHost.fetchRegulatoryRecord(NColors);
        return null;
    }

    @Override
    public boolean wakeUp() {
        // Sends action 3, the same action onHostConnected sends, without checking whether the host
        // is bound, and reports true regardless.
        mRfidHost.performReaderAction(3);
        return true;
    }

    @Override
    public boolean performReaderAction(int action)
    {
        // Action 0 is treated as a no-op success; any other action is forwarded only while bound,
        // and the method returns true in every case.
        if(action==0)
            return true;
        if(mRfidHost.isConnected())
            mRfidHost.performReaderAction(action);
        return true;
    }

    @Override
    public String getServiceConfig(String subKey) {

        mRfidHost.isConnected();
        // subKey must be a decimal integer string, such as "5"; anything else makes
        // Integer.parseInt throw NumberFormatException.
        return mRfidHost.getServiceConfig(Integer.parseInt(subKey));
    }

    @Override
    public boolean setServiceConfig(String key, String bundle) {
        return false;
    }

    @Override
    public boolean doFirmwareUpdate(String filePath, boolean update) {
        return false;
    }

    @Override
    public String getTransportType() {
        return "RE_USB";
    }

    public boolean isConnected() {
        return mRfidHost.isConnected() && mConnectedToServices;
    }

    @Override
    @SuppressWarnings("unused")
    public int getRfidPowerEnable() {
        return 0;
    }

    @Override
    @SuppressWarnings("unused")
    public void setRfidPowerEnable(int scanEnable) {
    }

    public void waitUntilConnected(){
        // Returns at once if services are already connected; otherwise blocks for up to
        // CONNECTION_TIMEOUT milliseconds unless another thread notifies ngelock sooner. An
        // interrupt is rethrown as RuntimeException.
        if(!mConnectedToServices){
            synchronized (ngelock) {
                try {
                    ngelock.setHoldLock(true);
                    ngelock.wait(CONNECTION_TIMEOUT);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }

        }
    }

    @SuppressWarnings("unused")
    public String getBatteryStatus() {
        return null;
    }
}
