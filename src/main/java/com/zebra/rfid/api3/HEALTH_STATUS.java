package com.zebra.rfid.api3;

/**
 * Health of a reader service, the result slot of GetHealthStatus. No reader path fills it.
 */
public enum HEALTH_STATUS {
}
