/*
 * Each constant carries a fixed code, returned by getVal(). The codes are spaced out rather than
 * consecutive, so ordinal() and getVal() differ, e.g. TAG_ACCESS_CRC_ERROR has ordinal 1 but code
 * 0x03. Nothing here maps a code back to a constant, so a lookup has to compare getVal() across
 * values().
 */
package com.zebra.rfid.api3;

/**
 * Status of a tag access as the NGE radio reports it in an access-info packet. Where the radio
 * has a status code of its own, getVal() is that code (see InventoryOperations.GetAccessStatus);
 * the statuses it derives from a tag error code or the bank have values from 0x100 on.
 */
public enum RADIO_STATUS {
    RADIO_STATUS_SUCCESS(0x00),
    TAG_ACCESS_CRC_ERROR(0x03),
    TAG_ACCESS_READLENGTH_ERROR(0x04),
    TAG_ACCESS_NOMATCHING_ERROR(0x05),
    TAG_ACCESS_UNDEFINED_ERROR(0x06),
    TAG_ACCESS_BARKER_ERROR(0x07),
    TAG_ACCESS_LENGTH_BIT_PARITY_ERROR(0x08),
    TAG_ACCESS_OLIO_TIMEOUT_ERROR(0x21),
    TAG_ACCESS_RADIO_DWELL_TIMEOUT_ERROR(0x22),
    TAG_ACCESS_IO_STOP_ERROR(0x23),
    TAG_ACCESS_STOP_REQUEST_ERROR(0x24),
    TAG_ACCESS_UNKNOWN_CAUSE_ERROR(0x25),
    TAG_ACCESS_IN_PROCESS(0x40),
    TAG_ACCESS_FINAL_SUCCESS_STORED(0x48),
    TAG_ACCESS_FINAL_SUCCESS_STORED_LENGTH(0x49),
    TAG_ACCESS_FINAL_SUCCESS_SEND(0x4a),
    TAG_ACCESS_FINAL_SUCCESS_SEND_LENGTH(0x4b),
    TAG_ACCESS_FINAL_ERROR_STORED_LENGTH(0x4d),
    TAG_ACCESS_FINAL_ERROR_SEND(0x4e),
    TAG_ACCESS_FINAL_ERROR_SEND_LENGTH(0x4f),
    TAG_ACCESS_FINAL_ERROR_STORED(0xFC),
    /**
     * From here on the codes are the library's own. Starting at 0x100 keeps them clear of any code
     * the radio sends in one byte.
     */
    TAG_ACCESS_INSUFFICIENT_ERROR(0x100),
    TAG_ACCESS_MEMORY_OVERRUN_ERROR(0x101),
    TAG_ACCESS_MEMORY_LOCKED_ERROR(0x102),
    TAG_ACCESS_PASSWORD_ERROR(0x103),
    TAG_ACCESS_NO_RESPONSE_ERROR(0x104),
    TAG_ACCESS_RAGULATORY_TIMEOUT_ERROR(0x105);

    private final int value;

    RADIO_STATUS(int value) {
        this.value = value;
    }

    public int getVal() {
        return value;
    }
}
