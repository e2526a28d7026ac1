/*
 * Stores the caller's Android context in a static field that the whole SDK shares, and keeps the
 * transport chosen when the object is built. Listing readers goes through API3TransportWrapper
 * over that transport.
 */
package com.zebra.rfid.api3;

import android.content.Context;

import java.util.ArrayList;

/**
 * Where a caller begins: it gives the SDK its Android context and the transport its readers are
 * reached over. Create it before any RFIDReader, since the transports and protocols take the
 * context from here (IReaders.getContext()).
 */
public class Readers {
    /**
     * Because the field is static, a second Readers instance replaces the context for every user,
     * so it always holds the last context passed in.
     */
    public static Context m_scontext;
    private final ENUM_TRANSPORT transport;

    public Readers(Context context, ENUM_TRANSPORT transport) {
        m_scontext = context;
        this.transport = transport;
    }

    /**
     * Names of the readers the transport reaches now; the names are what RFIDReader takes as its
     * reader name.
     */
    public ArrayList<String> GetAvailableReader() {
        // Runs on every listing with this instance's transport name, so the static
        // GetAvailableReader call that follows works over that transport and not over one chosen
        // by another Readers.
        API3TransportWrapper.AssignMethods(transport.name());
        return API3TransportWrapper.GetAvailableReader();
    }
}
