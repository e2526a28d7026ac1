/*
 * Three constants in a fixed order, with ordinals 0 to 2 and no extra data.
 */
package com.zebra.rfid.api3.common;

/**
 * Kind of message a firmware update event carries: a status text, a progress percentage or the
 * final update status code.
 */
public enum FIRMWARE_UPDATE_EVENT_TYPE {
    StatusMessage,
    Progress,
    UpdateStatus
}
