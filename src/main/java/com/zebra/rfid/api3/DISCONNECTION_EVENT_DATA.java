/*
 * The cause is a public field; the reader name is private and has only a setter, spelled
 * setreadername.
 */
package com.zebra.rfid.api3;

/**
 * A disconnection: its cause and the reader that went away.
 */
public class DISCONNECTION_EVENT_DATA {
    public DISCONNECTION_EVENT_TYPE eventInfo;
    private String readerName;

    public void setreadername(String readerName) {
        this.readerName = readerName;
    }
}
