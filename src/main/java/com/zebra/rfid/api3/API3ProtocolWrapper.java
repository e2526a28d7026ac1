/*
 * Forwards transport events to whatever protocol the static field holds. Both methods check the
 * field and do nothing while it is null, so calls that arrive before a connection or after it is
 * cleared are dropped.
 */
package com.zebra.rfid.api3;

/**
 * Static holder of the protocol of the connected reader, set by RFIDReader when it connects and
 * cleared when it disconnects. The transports and the other static parts of the SDK (API3Wrapper,
 * SoftwareUpdate) reach the reader through it.
 */
class API3ProtocolWrapper {
    /** The active protocol; null while no reader is connected. */
    static ProtocolAbstract protocol;

    /** A transport reports a change of its link (e.g. "disconnected") for the named reader. */
    static void NotificationsFromTransport(String status, String readerName) {
        if (protocol != null)
            protocol.NotificationsFromTransport(status, readerName);
    }

    /** The link to the reader is lost for good: the protocol drops its connection. */
    static void Disconnect() {
        if (protocol != null)
            protocol.Disconnect();
    }
}
