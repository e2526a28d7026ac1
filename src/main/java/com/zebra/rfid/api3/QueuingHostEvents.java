/*
 * Runs on a thread as a Runnable, repeatedly taking a batch of host events from
 * API3TransportWrapper.queueEvents() and dispatching each by its integer type. Types 0 and 3 tell
 * the IReaders singleton that the device detached or attached, 9 and 10 become handheld trigger
 * press and release status events, and 11 reopens the port and either asks listeners to
 * reinitialize inventory parameters or disconnects. Status events go through the events object
 * taken from the NGEApi passed to the constructor.
 */
package com.zebra.rfid.api3;

import helper.ChannelHelper;

import com.zebra.rfid.api3.common.StatusEventData;

import java.util.Date;
import java.util.HashMap;
import java.util.logging.Level;

public class QueuingHostEvents implements Runnable {

    /**
     * Loop condition checked before each batch; it starts true.
     */
    private boolean queuing = true;
    private IReaders mReaders;
    /**
     * Holds the latest batch keyed by event type; it is replaced on every pass, so the empty map
     * made in the constructor only lasts until the first fetch.
     */
    private HashMap<Integer, String> hostEventsQueue;

    public com.zebra.rfid.api3.eventHandling.Events events;

    private InventoryOperations inventoryOperations;
    Date date;

    /**
     * Takes events from api3Service at construction, so status notifications reach that instance's
     * listeners.
     */
    public QueuingHostEvents(API3NgeService context, NGEApi api3Service, InventoryOperations inventoryOperations) {
        mReaders = IReaders.getInstance();
        this.api3NgeService = context;
        hostEventsQueue = new HashMap<Integer, String>();
        this.events = api3Service.events;
        this.inventoryOperations = inventoryOperations;
        date = new Date();

    }

    public API3NgeService api3NgeService;

    private void QueueHostEvents() {
        while (queuing) {
            HashMap<Integer, String> event = API3TransportWrapper.queueEvents();
            hostEventsQueue = event;
            // A null batch is skipped and the loop fetches again.
            if (hostEventsQueue != null) {
                // Keys are HashMap keys, so a type occurs at most once per batch, and the map does
                // not fix iteration order: if one batch held both 9 and 10, release could be
                // dispatched before press.
                for (int type : hostEventsQueue.keySet()) {
                    ChannelHelper.logInt("Host Event type ", type, LOGGER, Level.INFO);
                    ChannelHelper.logAppend(new StringBuilder("Host Event data "), hostEventsQueue.get(type), LOGGER, Level.INFO);
                    switch (type) {
                        case 0: {
                            LOGGER.log(Level.INFO, "READER_UNAVAILABLE so disconnect");
                            // The attach and detach calls both pass the fixed name "NODEVICE".
                            mReaders.NGEDeviceDeAttached("NODEVICE");
                        }
                        break;

                        case 3: {
                            LOGGER.log(Level.INFO, "READER_AVAILABLE connect back");
                            mReaders.NGEDeviceAttached("NODEVICE");

                        }
                        break;

                        case 9: {
                            LOGGER.log(Level.INFO, "RFID_TRIGGER_PRESS");
                            // Types 9 and 10 build the same HANDHELD_TRIGGER_EVENT with trigger
                            // type HANDHELD_TRIGGER_RFID and differ only in pressed versus
                            // released.
                            StatusEventData statusEvent = new StatusEventData();
                            statusEvent.setStatusEventType(com.zebra.rfid.api3.common.STATUS_EVENT_TYPE.HANDHELD_TRIGGER_EVENT);
                            statusEvent.handheldTriggerEventData.SetHandheldTriggerTypeData(HANDHELD_TRIGGER_TYPE.HANDHELD_TRIGGER_RFID);
                            statusEvent.handheldTriggerEventData.SetHandheldTriggerEventData(HANDHELD_TRIGGER_EVENT_TYPE.HANDHELD_TRIGGER_PRESSED);
                            events.notifyStatusEvent(statusEvent);
                        }
                        break;

                        case 10: {
                            LOGGER.log(Level.INFO, "RFID_TRIGGER_RELEASE");
                            StatusEventData statusEvent = new StatusEventData();
                            statusEvent.setStatusEventType(com.zebra.rfid.api3.common.STATUS_EVENT_TYPE.HANDHELD_TRIGGER_EVENT);
                            statusEvent.handheldTriggerEventData.SetHandheldTriggerTypeData(HANDHELD_TRIGGER_TYPE.HANDHELD_TRIGGER_RFID);
                            statusEvent.handheldTriggerEventData.SetHandheldTriggerEventData(HANDHELD_TRIGGER_EVENT_TYPE.HANDHELD_TRIGGER_RELEASED);

                            events.notifyStatusEvent(statusEvent);
                        }
                        break;

                        case 11: {
                            // Success of openPort decides the outcome: true sends
                            // REINIT_INVENTORY_PARAMS_EVENT to listeners, false calls the static
                            // API3ProtocolWrapper.Disconnect.
                            if (API3TransportWrapper.openPort()) {
                                StatusEventData statusEvent = new StatusEventData();
                                statusEvent.setStatusEventType(com.zebra.rfid.api3.common.STATUS_EVENT_TYPE.REINIT_INVENTORY_PARAMS_EVENT);
                                events.notifyStatusEvent(statusEvent);
                            } else {
                                API3ProtocolWrapper.Disconnect();
                            }
                        }
                        break;

                        // Any other type is logged above and otherwise ignored.
                        default:
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void run() {

        // Enters the loop directly, so run returns only after queuing becomes false.
        QueueHostEvents();
    }

    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("QueuingHostEvents");
}
