package com.zebra.rfid.api3;

/**
 * Run status argument of GetCurrentUserAppRunStatus. No reader path reads a value from it.
 */
public enum RUN_STATUS {
}
