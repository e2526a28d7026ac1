/*
 * The control starts as null, and nothing in this class changes readerDefaults when a control is
 * assigned.
 */
package com.zebra.rfid.api3;

/**
 * Singulation control of one antenna; readerDefaults stays true until a control is set for it.
 */
public class SingulationControlInfo {
    public Antennas.SingulationControl singulationControl;
    public boolean readerDefaults = true;
}
