/*
 * Has public fields only: status values are kept as text, and antennaStatus starts as an empty map
 * keyed by antenna number.
 */
package com.zebra.rfid.api3;

import java.util.HashMap;

/**
 * Status of a reader: antennas by number (1-based) and its status texts.
 */
public class DeviceStatus {
    /**
     * Set on its own and not kept in step with the size of antennaStatus.
     */
    public int numOfAntennas;
    public HashMap<Integer, String> antennaStatus = new HashMap<>();
    public String radioActivity;
    public String temperature;
    public String powerNegotiation;
    public String powerSource;
    public String radioConnection;
    public String systemTime;
    public String uptime;
}
