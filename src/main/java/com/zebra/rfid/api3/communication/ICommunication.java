package com.zebra.rfid.api3.communication;

/**
 * Communication channel to a reader; the code only names this type.
 */
public interface ICommunication {
}
