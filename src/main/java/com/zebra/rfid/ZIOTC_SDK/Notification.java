/*
 * Common parent of the notification classes: each subclass reports its own NOTIFICATION_TYPE, and
 * all answer NOTIFICATION as their message kind, so a handler can sort first by getMsgType and
 * then by getNotificationType.
 */
package com.zebra.rfid.ZIOTC_SDK;

/**
 * Base of every notification.
 */
public abstract class Notification implements INotification {

    public enum NOTIFICATION_TYPE {
        BATCHMODEEVENT,
        BATTERYEVENT,
        CRADLE_EVENT,
        DATABASEEVENT,
        FIRMWAREUPDATE,
        HEARTBEAT,
        INFOEVENT,
        OPERENDSUMMARY,
        POWEREVENT,
        RADIOERROREVENT,
        STARTOPERATION,
        STOPOPERATION,
        TEMPERATUREEVENT,
        TRIGGEREVENT,
        WPAEVENT
    }

    public abstract NOTIFICATION_TYPE getNotificationType();

    @Override
    public MSG_TYPE getMsgType() {
        return MSG_TYPE.NOTIFICATION;
    }
}
