/*
 * Stand-in for the device's RFID host service (this machine has no such device): the binder the
 * service hands out for the intent "rfidhost.intent.action.bindMessageService". It answers the host
 * interface's transactions, as the SDK's client sends them, from the state it is given: regulatory
 * records (JSON, fetched by their "Index"), service config values by id, the battery status (JSON,
 * handed out as a JSON string), and the reader state. It keeps the reader actions asked of it, and
 * posts host events (trigger press and release, reader available ...) to the callback the client
 * registered, as transactions on that callback's binder.
 */
package com.zebra.rfidhost;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RFIDHostService extends Binder {
    private static final String DESCRIPTOR = "com.zebra.rfidhost.IRFIDHostInterface";
    private static final String CALLBACK_DESCRIPTOR = "com.zebra.rfidhost.IRFIDHostCallBack";
    /* Transaction codes of the host interface. */
    private static final int ADD_DATA_LISTENER = 1;
    private static final int REGISTER_PROCESS_DEATH = 2;
    private static final int LED_BLINK = 3;
    private static final int BEEP = 4;
    private static final int SET_SERVICE_CONFIG = 5;
    private static final int GET_SERVICE_CONFIG = 6;
    private static final int GET_BATTERY_STATUS = 7;
    private static final int PERFORM_READER_ACTION = 8;
    private static final int GET_RFID_STATE = 9;
    private static final int SET_RFID_OPERATION_STATUS = 10;
    private static final int FETCH_REGULATORY_RECORD = 11;
    private static final int UNREGISTER_DATA_LISTENER = 12;
    /* Transaction code of the callback. */
    private static final int POST_HOST_EVENT = 1;

    private final Map<Integer, String> regulatoryRecords = new ConcurrentHashMap<>();
    private final Map<Integer, String> serviceConfig = new ConcurrentHashMap<>();
    private final List<Integer> readerActions = new CopyOnWriteArrayList<>();
    private volatile String batteryStatus;
    private volatile int stateKey;
    private volatile String stateReason = "";
    private volatile IBinder callback;

    /**
     * Input: a regulatory record (keys SKU, Index, Country, RegionName, StandardName,
     * HoppingConfigurable, UserNVM, ChannelListWithPower, ChannelTiming), fetched by its Index.
     */
    public void addRegulatoryRecord(JSONObject record) throws JSONException {
        regulatoryRecords.put(record.getInt("Index"), record.toString());
    }

    /** Input, and the host interface's setter: the value of a service config id. */
    public boolean setServiceConfig(int id, String value) {
        serviceConfig.put(id, value);
        return true;
    }

    /** Input: the battery status (keys such as Level, Status, Health, Temperature, Voltage). */
    public void setBatteryStatus(JSONObject status) {
        batteryStatus = status.toString();
    }

    /** Input: the reader state (a host event id, e.g. 3 reader available, 0 unavailable) and its reason. */
    public void setRfidState(int key, String reason) {
        stateKey = key;
        stateReason = reason;
    }

    /** The reader actions asked of the service, in order. */
    public List<Integer> getReaderActions() {
        return readerActions;
    }

    /** Posts a host event to the registered callback; false when none is registered. */
    public boolean postHostEvent(int eventId, String data) throws RemoteException {
        IBinder target = callback;
        if (target == null)
            return false;
        Parcel event = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            event.writeInterfaceToken(CALLBACK_DESCRIPTOR);
            event.writeInt(eventId);
            event.writeString(data);
            target.transact(POST_HOST_EVENT, event, reply, 0);
            reply.readException();
            return true;
        } finally {
            reply.recycle();
            event.recycle();
        }
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(DESCRIPTOR);
            return true;
        }
        if (code < ADD_DATA_LISTENER || code > UNREGISTER_DATA_LISTENER)
            return super.onTransact(code, data, reply, flags);
        data.enforceInterface(DESCRIPTOR);
        switch (code) {
            case ADD_DATA_LISTENER:
                callback = data.readStrongBinder();
                reply.writeNoException();
                break;
            case UNREGISTER_DATA_LISTENER:
                callback = null;
                reply.writeNoException();
                break;
            case REGISTER_PROCESS_DEATH:
            case LED_BLINK:
            case BEEP:
            case SET_RFID_OPERATION_STATUS:
                // Process death, LED, beeper and operation status have nothing to answer here.
                reply.writeNoException();
                break;
            case SET_SERVICE_CONFIG:
                boolean set = setServiceConfig(data.readInt(), data.readString());
                reply.writeNoException();
                reply.writeInt(set ? 1 : 0);
                break;
            case GET_SERVICE_CONFIG:
                String value = serviceConfig.get(data.readInt());
                reply.writeNoException();
                reply.writeString(value);
                break;
            case GET_BATTERY_STATUS:
                String status = batteryStatus;
                reply.writeNoException();
                reply.writeString(status == null ? null : JSONObject.quote(status));
                break;
            case PERFORM_READER_ACTION:
                readerActions.add(data.readInt());
                reply.writeNoException();
                break;
            case GET_RFID_STATE:
                reply.writeNoException();
                reply.writeInt(1);
                reply.writeInt(stateKey);
                reply.writeString(stateReason);
                break;
            case FETCH_REGULATORY_RECORD:
                String record = regulatoryRecords.get(data.readInt());
                reply.writeNoException();
                reply.writeString(record);
                break;
        }
        return true;
    }
}
