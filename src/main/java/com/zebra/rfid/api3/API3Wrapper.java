/*
 * Passes region and frequency settings to whatever protocol object API3ProtocolWrapper.protocol
 * holds when the call is made, and returns its RFIDResults unchanged; the wrapper keeps no state
 * of its own.
 */
package com.zebra.rfid.api3;

/**
 * Static calls on the connected reader for callers that hold no RFIDReader (RFIDManagerAPI's
 * region settings); each forwards to the active protocol's method of the same name.
 */
class API3Wrapper {

    /** Makes the region (code, e.g. "USA") with the given standard the reader's active one. */
    static RFIDResults SetActiveRegion(String regionCode, String standardName) {
        // The static protocol field is read again on every call, so the protocol that is current
        // at that moment gets the request.
        return API3ProtocolWrapper.protocol.SetActiveRegion(regionCode, standardName);
    }

    /** Turns hopping on or off and selects the channels (indexes) the reader may use. */
    static RFIDResults SetFrequencySetting(int readerHandle, boolean hoppingEnabled, int[] channels) {
        // readerHandle and the channel array are passed through without any check.
        return API3ProtocolWrapper.protocol.SetFrequencySetting(readerHandle, hoppingEnabled, channels);
    }
}
