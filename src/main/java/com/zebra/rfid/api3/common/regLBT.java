/*
 * Holder of four public fields; the two-int constructor sets only typeLBT and thrshldLBT, leaving
 * both byte fields at 0.
 */
package com.zebra.rfid.api3.common;

public class regLBT {
   public int thrshldLBT;
   public byte filterBWIdx;
   public byte measurementTime_ms;
   public int typeLBT;
	
   public regLBT( int typeLBT,  int thrshldLBT) {
 		this.typeLBT = typeLBT;  
  		this.thrshldLBT = thrshldLBT;
	}
   
   public regLBT( ) {
   }
}
