/*
 * One callback per event kind; an implementer must supply both methods.
 */
package com.zebra.rfid.api3.eventHandling;

/**
 * Receives the read and status events that Events fans out.
 */
public interface EventListener {
    void eventReadNotify(ReadEvents e);

    void eventStatusNotify(StatusEvents e);
}
