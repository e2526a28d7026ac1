/*
 * Describes a GPI port as a small mutable record: the index is fixed at construction, while the
 * enabled flag and the level change through setters.
 */
package com.zebra.rfid.api3;

/**
 * A GPI port of the reader: index, whether it is enabled, and its level.
 */
public class GPI {
    /**
     * Final, so a GPI object always describes the same port.
     */
    private final int index;
    private boolean isEnabled;
    private PORT_STATE portState;

    public GPI(int index, boolean isEnabled, PORT_STATE portState) {
        this.index = index;
        this.isEnabled = isEnabled;
        this.portState = portState;
    }

    public int getIndex() {
        return index;
    }

    public boolean getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void setPortState(PORT_STATE portState) {
        this.portState = portState;
    }
}
