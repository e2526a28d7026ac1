/*
 * Binds to a fixed service component and forwards calls to the IRFIDHostInterface it returns,
 * rethrowing each RemoteException as a RuntimeException. bindHostService only requests the
 * binding. When the system later delivers the binder, mConnection converts it, registers a new
 * Binder through registerProcessDeath and then tells the optional ConnectionListener. mManager
 * holds the interface only from that callback until a disconnect or unbindHostService, and the
 * wrapper methods use it unchecked, so callers must wait until isConnected() is true. mBound makes
 * repeated bind and unbind calls return without acting.
 */
package com.zebra.rfidhost;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

public class RfidHost {
    /**
     * Always true, so every debug log call in this class runs.
     */
    private static final boolean DEBUG = true;
    private static final String TAG = "RfidHostManager";

    /**
     * Both callbacks run after mManager has been set or cleared, so a listener calling
     * isConnected() sees the new state.
     */
    public interface ConnectionListener {
        public void onServiceConnected();

        public void onServiceDisconnected();
    }

    private static final String INTENT_ACTION_BIND = "rfidhost.intent.action.bindMessageService";
    private static final String SERVICE_PACKAGE = "com.zebra.rfidhost";
    /**
     * Appended to SERVICE_PACKAGE to form the explicit class name that bindHostService puts on its
     * intent.
     */
    private static final String SERVICE_CLASS = ".RFIDHostService";

    private final Context mContext;
    private final ConnectionListener mConnectionListener;
    /**
     * Null until onServiceConnected runs, and null again after onServiceDisconnected or
     * unbindHostService.
     */
    private IRFIDHostInterface mManager;
    /**
     * Tracks the bind request, not the live connection: it stays true across onServiceDisconnected
     * and only unbindHostService clears it.
     */
    private Boolean mBound = false;

    public RfidHost(Context context) {
        this(context, null);
    }

    public RfidHost(Context context, final ConnectionListener listener) {
        mContext = context;
        mConnectionListener = listener;
    }

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(final ComponentName name, final IBinder service) {
            if (RfidHost.DEBUG)
                Log.d(RfidHost.TAG, "connection with rfidhostService established (" + name + ")");

            // mManager is set before the remote call below; if registerProcessDeath fails, the
            // RuntimeException escapes this callback with mManager already set and the listener
            // not notified.
            mManager = IRFIDHostInterface.Stub.asInterface(service);
            try {
                mManager.registerProcessDeath(new Binder());
            } catch (RemoteException re) {
                throw new RuntimeException(re);
            }

            if (null != RfidHost.this.mConnectionListener) {
                RfidHost.this.mConnectionListener.onServiceConnected();
            }
        }

        @Override
        public void onServiceDisconnected(final ComponentName name) {
            if (RfidHost.DEBUG)
                Log.d(RfidHost.TAG, "connection with rfidhostService disconnected (" + name + ")");

            mManager = null;

            if (null != mConnectionListener) {
                mConnectionListener.onServiceDisconnected();
            }
        }
    };

    /**
     * The listener is unregistered before unbinding because the call needs a live mManager; if the
     * service is not connected that step is skipped.
     */
    public void unbindHostService() {
        if (!mBound) return;
        // Cleared before any remote call, so a second unbind returns immediately.
        mBound = false;
        if (mManager != null) unRegisterDataListener();
        mContext.unbindService(mConnection);
        // Cleared here because an explicit unbind does not deliver onServiceDisconnected.
        mManager = null;
        if (RfidHost.DEBUG) Log.d(RfidHost.TAG, "unbindhostService");
    }

    /**
     * Returns true at once if already bound. Otherwise a true result only means the system
     * accepted the request, and isConnected() stays false until onServiceConnected arrives.
     */
    public boolean bindHostService() {
        if (mBound) return true;

        Intent intent = new Intent(INTENT_ACTION_BIND);
        if (RfidHost.DEBUG) Log.d(RfidHost.TAG, "bindhostService");

        try {
            intent.setClassName(SERVICE_PACKAGE, SERVICE_PACKAGE + SERVICE_CLASS);
            mBound = mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!mBound) {
            Log.e(RfidHost.TAG, "bindhostService fail (" + intent + ")");
        }
        return mBound;
    }

    public boolean isConnected() {
        return mManager != null;
    }

    /* IRfidHostInterface APIs */
    public RFIDHostEventAndReason getRfidState() {
        try {
            return mManager.getRfidState();
        } catch (RemoteException re) {
            throw new RuntimeException(re);
        }
    }

    public String getBatteryStatus() {
        try {
            return mManager.getBatteryStatus();
        } catch (RemoteException re) {
            throw new RuntimeException(re);
        }
    }

    public boolean setServiceConfig(final int fieldId, final String value) {
        try {
            return mManager.setServiceConfig(fieldId, value);
        } catch (RemoteException re) {
            throw new RuntimeException(re);
        }
    }

    public String getServiceConfig(final int fieldId) {
        try {
            return mManager.getServiceConfig(fieldId);
        } catch (RemoteException re) {
            throw new RuntimeException(re);
        }
    }

    public String fetchRegulatoryRecord(final int recordId) {
        try {
            return mManager.fetchRegulatoryRecord(recordId);
        } catch (RemoteException re) {
            throw new RuntimeException(re);
        }
    }

    public void performReaderAction(final int action) {
        try {
            mManager.performReaderAction(action);
        } catch (RemoteException re) {
            throw new RuntimeException(re);
        }
    }

    public void addDataListener(final IRFIDHostCallBack handler) {
        try {
            mManager.addDataListener(handler);
        } catch (RemoteException re) {
            throw new RuntimeException(re);
        }
    }

    /**
     * Takes no handler, unlike addDataListener; unbindHostService calls it automatically while
     * connected.
     */
    public void unRegisterDataListener() {
        try {
            mManager.unRegisterDataListener();
        } catch (RemoteException re) {
            throw new RuntimeException(re);
        }
    }

    public void beep(final int beepVolume, final int offTime, final int pause) {
        try {
            mManager.beep(beepVolume, offTime, pause);
        } catch (RemoteException re) {
            throw new RuntimeException(re);
        }
    }

    public void ledBlink(final int onTime, final int offTime, final int pause, final int repeat) {
        try {
            mManager.ledBlink(onTime, offTime, pause, repeat);
        } catch (RemoteException re) {
            throw new RuntimeException(re);
        }
    }

    /**
     * The connection callback already calls this with a new Binder each time the service connects.
     */
    public void registerProcessDeath(final IBinder b) {
        try {
            mManager.registerProcessDeath(b);
        } catch (RemoteException re) {
            throw new RuntimeException(re);
        }
    }

    public void setRFIDOperationStatus(final int enableRfid) {
        try {
            mManager.setRFIDOperationStatus(enableRfid);
        } catch (RemoteException re) {
            throw new RuntimeException(re);
        }
    }

}
