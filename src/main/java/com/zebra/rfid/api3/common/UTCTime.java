/*
 * Keeps two SYSTEMTIME values, one first-seen and one last-seen. Each can be replaced by passing
 * an object or filled in place from eight shorts. The object setters store the caller's reference
 * and the getters return the held one, so an in-place setter call writes into an object a caller
 * may still hold. Setting either to null makes its short-argument setter throw
 * NullPointerException.
 */
package com.zebra.rfid.api3.common;

public class UTCTime {
	
	 com.zebra.rfid.api3.SYSTEMTIME m_FirstSeenTimeStamp = new com.zebra.rfid.api3.SYSTEMTIME();
	 com.zebra.rfid.api3.SYSTEMTIME m_LastSeenTimeStamp = new com.zebra.rfid.api3.SYSTEMTIME();
	
	 public void setFirstSeenTimeStamp(com.zebra.rfid.api3.SYSTEMTIME firstseentimestamp){
		 m_FirstSeenTimeStamp = firstseentimestamp;
	 }
	 
	 public void setLastSeenTimeStamp(com.zebra.rfid.api3.SYSTEMTIME lastseentimestamp){
		 m_LastSeenTimeStamp =  lastseentimestamp;
	 }
	 
	 /**
	  * Argument order matches the SYSTEMTIME constructor, with DayOfWeek after Day.
	  */
	 public void setFirstSeenTimeStamp(short Year,short Month,short Day,short DayOfWeek,short Hour,short Minute,short Second,short Milliseconds){
		 
		 m_FirstSeenTimeStamp.Year = Year;
		 m_FirstSeenTimeStamp.Month = Month;
		 m_FirstSeenTimeStamp.Day =  Day;
		 m_FirstSeenTimeStamp.Hour =  Hour;
		 m_FirstSeenTimeStamp.Minute =  Minute;
		 m_FirstSeenTimeStamp.Second = Second;
		 m_FirstSeenTimeStamp.Milliseconds =  Milliseconds;
		 m_FirstSeenTimeStamp.DayOfWeek =  DayOfWeek;
	 
	 }
	 
	 public void setLastSeenTimeStamp(short Year,short Month,short Day,short DayOfWeek,short Hour,short Minute,short Second,short Milliseconds){
		 
		 m_LastSeenTimeStamp.Year = Year;
		 m_LastSeenTimeStamp.Month = Month;
		 m_LastSeenTimeStamp.Day =  Day;
		 m_LastSeenTimeStamp.Hour =  Hour;
		 m_LastSeenTimeStamp.Minute =  Minute;
		 m_LastSeenTimeStamp.Second = Second;
		 m_LastSeenTimeStamp.Milliseconds =  Milliseconds;
		 m_LastSeenTimeStamp.DayOfWeek =  DayOfWeek;
	 
	 }
	 
	 public com.zebra.rfid.api3.SYSTEMTIME getFirstSeenTimeStamp() {
		  return m_FirstSeenTimeStamp;
	  }
	  
	  public com.zebra.rfid.api3.SYSTEMTIME getLastSeenTimeStamp() {
		  return m_LastSeenTimeStamp;
	  }

}
