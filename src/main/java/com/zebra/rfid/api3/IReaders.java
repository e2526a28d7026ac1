/*
 * Gives SDK internals a static way to reach the application context held by Readers, plus a lazily
 * created singleton that receives notices of readers arriving and leaving. The notice methods only
 * log the reader name at INFO level and change no state.
 */
package com.zebra.rfid.api3;

import android.content.Context;

import java.util.logging.Level;

/**
 * The SDK's inner side of Readers: the context every part takes, and the notices of readers that
 * come and go, which the transports and the NGE layer send. getContext() is static and needs no
 * instance, because static initialisers call it before any reader object exists.
 */
class IReaders {
    /**
     * A single logger shared by every instance, named after this class.
     */
    private static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("IReaders");
    private static IReaders instance;

    /** The context given to Readers; null until a Readers is created. */
    static Context getContext() {
        return Readers.m_scontext;
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; later calls return
     * that same object.
     */
    static synchronized IReaders getInstance() {
        if (instance == null)
            instance = new IReaders();
        return instance;
    }

    /** An NGE reader came back (after a reset, or when the host reports it available). */
    void NGEDeviceAttached(String readerName) {
        LOGGER.log(Level.INFO, "NGE reader attached: " + readerName);
    }

    /** An NGE reader went away (reset, or the host reports it unavailable). */
    void NGEDeviceDeAttached(String readerName) {
        LOGGER.log(Level.INFO, "NGE reader detached: " + readerName);
    }

    void readerAvailable(String readerName) {
        LOGGER.log(Level.INFO, "reader available: " + readerName);
    }

    void readerDisappeared(String readerName) {
        LOGGER.log(Level.INFO, "reader disappeared: " + readerName);
    }
}
