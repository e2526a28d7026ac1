/*
 * Builds a table once, at class load, with one entry per RFIDResults constant in declaration
 * order, pairing each code with its name.
 */
package com.zebra.rfid.api3;

/**
 * Error code to description table. The description of a code is the code's name, the same text
 * the ASCII protocol's GetErrorDescription gives.
 */
public class ErrorDescription {
    public static ErrorDescription[] g_oRFIDAPIErrorDescription = buildTable();

    public final RFIDResults rfidStatusCode;
    public final String statusDesc;

    private ErrorDescription(RFIDResults rfidStatusCode, String statusDesc) {
        this.rfidStatusCode = rfidStatusCode;
        this.statusDesc = statusDesc;
    }

    private static ErrorDescription[] buildTable() {
        RFIDResults[] codes = RFIDResults.values();
        ErrorDescription[] table = new ErrorDescription[codes.length];
        for (int i = 0; i < codes.length; i++) {
            // Entry i matches RFIDResults.values()[i], so a code's ordinal indexes its own
            // description; for example, the first declared constant sits at index 0.
            table[i] = new ErrorDescription(codes[i], codes[i].toString());
        }
        return table;
    }
}
