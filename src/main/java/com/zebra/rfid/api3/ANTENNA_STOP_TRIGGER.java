/*
 * A mutable holder with no logic; stopTriggerType and gpiTrigger stay null unless they are
 * assigned.
 */
package com.zebra.rfid.api3;

/**
 * When an antenna's inventory round ends: type, value, and the GPI for a GPI stop.
 */
public class ANTENNA_STOP_TRIGGER {
    public ANTENNA_STOP_TRIGGER_TYPE stopTriggerType;
    public int stopTriggerValue;
    public GPITrigger gpiTrigger;
}
