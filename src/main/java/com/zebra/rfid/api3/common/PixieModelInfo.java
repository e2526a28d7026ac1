/*
 * A mutable holder: the String fields start null and the int fields zero until a caller sets them.
 */
package com.zebra.rfid.api3.common;

/**
 * Model information the NGE reader returns: firmware revision, serial number, manufacture date,
 * model name and number of antennas.
 */
public class PixieModelInfo {
    public String RevStr;
    public String SerialNumber;
    public int manufactureDate;
    public String ModelName;
    public int NumOfAntennas;
}
