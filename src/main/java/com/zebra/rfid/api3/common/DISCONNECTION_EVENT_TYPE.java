package com.zebra.rfid.api3.common;

import helper.ChannelHelper;

import java.util.TreeMap;

/**
 * Typed constants with fixed ordinals. The map lets a raw ordinal from the reader be turned back
 * into a constant; each constant is also the api3 type of the same name, which the lookup returns.
 */
public class DISCONNECTION_EVENT_TYPE extends com.zebra.rfid.api3.DISCONNECTION_EVENT_TYPE {
	
	public final static DISCONNECTION_EVENT_TYPE READER_INITIATED_DISCONNECTION = new DISCONNECTION_EVENT_TYPE("READER_INITIATED_DISCONNECTION",0);	
	public final static DISCONNECTION_EVENT_TYPE READER_EXCEPTION = new DISCONNECTION_EVENT_TYPE("READER_EXCEPTION",1);	
	public final static DISCONNECTION_EVENT_TYPE CONNECTION_LOST = new DISCONNECTION_EVENT_TYPE("CONNECTION_LOST",2);
	
	private static TreeMap disconnectionEventTypeMap;
	
	static {
		disconnectionEventTypeMap = new TreeMap();
		disconnectionEventTypeMap.put(new Integer(READER_INITIATED_DISCONNECTION.ordinal),READER_INITIATED_DISCONNECTION);
		disconnectionEventTypeMap.put(new Integer(READER_EXCEPTION.ordinal),READER_EXCEPTION);
		disconnectionEventTypeMap.put(new Integer(CONNECTION_LOST.ordinal),CONNECTION_LOST);
	}
	
	public final int ordinal;
	private final String name;
	private DISCONNECTION_EVENT_TYPE(String name,int ordinal){
		super(name, ordinal);
		this.name = name;
		this.ordinal = ordinal;		
	}
	/**
	 * Returns the constant as the api3-package type with the same name, which this class extends.
	 */
	public static com.zebra.rfid.api3.DISCONNECTION_EVENT_TYPE GetDisconnectionEventTypeValue(int ordinal) {
		return(com.zebra.rfid.api3.DISCONNECTION_EVENT_TYPE)ChannelHelper.lookup(ordinal, disconnectionEventTypeMap);
	}
	/**
	 * Compares against a raw ordinal, so, for example, CONNECTION_LOST.equals(2) is true.
	 */
	public boolean equals(int ordinal) {
		return(ordinal == this.ordinal);
	}
	@Override
	public String toString() {
		return this.name;
	}
	public int getValue() {
		return this.ordinal;
	}
}
