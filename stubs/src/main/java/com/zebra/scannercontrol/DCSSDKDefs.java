/*
 * Stand-in for the scanner SDK's client classes (this machine has no scanner SDK): the result codes
 * and operational modes its callers name.
 */
package com.zebra.scannercontrol;

public class DCSSDKDefs {

    /** The result of every handler call. */
    public enum DCSSDK_RESULT {
        DCSSDK_RESULT_SUCCESS,
        DCSSDK_RESULT_FAILURE,
        DCSSDK_RESULT_SCANNER_NOT_AVAILABLE,
        DCSSDK_RESULT_SCANNER_NOT_ACTIVE,
        DCSSDK_RESULT_INVALID_PARAMS,
        DCSSDK_RESULT_RESPONSE_TIMEOUT,
        DCSSDK_RESULT_OPCODE_NOT_SUPPORTED,
        DCSSDK_RESULT_SCANNER_ALREADY_ACTIVE,
        DCSSDK_RESULT_FIRMWARE_UPDATE_IN_PROGRESS,
        DCSSDK_RESULT_FIRMWARE_UPDATE_ABORTED,
        DCSSDK_RESULT_SCALE_NOT_PRESENT,
        DCSSDK_RESULT_FIRMWARE_UPDATE_FAILED_LOW_BATTERY_LEVEL,
        DCSSDK_RESULT_FIRMWARE_UPDATE_FAILED_COMMANDS_ARE_OUT_OF_SYNC,
        DCSSDK_RESULT_FIRMWARE_UPDATE_FAILED_HAS_OVERLAPPING_ADDRESS,
        DCSSDK_RESULT_FIRMWARE_UPDATE_FAILED_LOAD_COUNT_ERROR
    }

    /** The link over which scanners are looked for; DISABLED reaches none. */
    public enum DCSSDK_MODE {
        DCSSDK_OPMODE_DISABLED,
        DCSSDK_OPMODE_BT_NORMAL,
        DCSSDK_OPMODE_SNAPI,
        DCSSDK_OPMODE_USB_CDC,
        DCSSDK_OPMODE_BT_LE
    }
}
