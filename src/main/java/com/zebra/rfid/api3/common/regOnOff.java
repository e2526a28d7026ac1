/*
 * Holds two public int times; the constructor takes the max-on time before the min-off time, the
 * reverse of field order.
 */
package com.zebra.rfid.api3.common;

public class regOnOff {
    public int msMinOffTime;  
    public int msMaxOnTime;
	
	public regOnOff( int msMaxOnTime, int msMinOffTime) {
		this.msMaxOnTime = msMaxOnTime;  
		this.msMinOffTime = msMinOffTime;
	}
	
	public regOnOff() {
	}
}
