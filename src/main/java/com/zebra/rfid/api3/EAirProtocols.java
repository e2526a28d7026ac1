/*
 * Each constant carries its code as a final int read through getCode, which differs from ordinal()
 * (0 for this constant).
 */
package com.zebra.rfid.api3;

/**
 * Air protocol of an RF mode table; the code is the LLRP air protocol identifier.
 */
public enum EAirProtocols {
    AirProtocols_EPCGlobalClass1Gen2(1);

    private final int code;

    EAirProtocols(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
