package com.zebra.rfid.api3;

/**
 * User LED settings argument of SetUserLED. No reader path reads its content.
 */
public class LedInfo {
}
