/*
 * Holds a date and time as eight public short fields and turns it into text. ConvertTimetoString
 * joins the fields with slashes and leaves out DayOfWeek. GetCurrentTime ignores the fields and
 * formats the device clock instead. Both methods overwrite private scratch fields, so concurrent
 * calls on one instance share them.
 */
package com.zebra.rfid.api3;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SYSTEMTIME {
	public  short Year = 0;
	public  short Month = 0;
	public  short Day = 0;
	public  short Hour = 0;
	public  short Minute = 0;
	public  short Second = 0;
	public  short  Milliseconds = 0;
	public  short  DayOfWeek = 0;
	
	private String currentTime,time;
	private Date date;
	private DateFormat dateFormat;
	
	public SYSTEMTIME(){}
	
	/**
	 * DayOfWeek comes fourth in the argument list, after Day, although it is declared last among
	 * the fields.
	 */
	public SYSTEMTIME(short Year,short Month,short Day,short DayOfWeek,short Hour,short Minute,short Second,short Milliseconds) {
		
		this.Year = Year;
		this.Month = Month;
		this.Day = Day;
		this.Hour = Hour;
		this.Minute = Minute;
		this.Second = Second;
		this.Milliseconds =  Milliseconds;
		this.DayOfWeek = DayOfWeek;
	}
	
	public String ConvertTimetoString() {
		// No zero padding: Month 3 and Milliseconds 7 come out as "3" and "7", unlike
		// GetCurrentTime's fixed-width pattern.
		time = String.valueOf(Year) + "/" + String.valueOf(Month) + "/" + String.valueOf(Day) + "/" + String.valueOf(Hour)
				+ "/" + String.valueOf(Minute) + "/" +  String.valueOf(Second) + "/" + String.valueOf(Milliseconds);
		return time;

	}
	
	public String GetCurrentTime()
	{
		// The pattern puts the full weekday name, in the default locale, between day and hour, so
		// the layout differs from ConvertTimetoString.
		dateFormat = new SimpleDateFormat("yyyy/MM/dd/EEEE/HH/mm/ss/SSS");
		date = new Date();
		currentTime = dateFormat.format(date);
		return currentTime;
	}
	
    private void getDayOfWeek(String currentime)
    {
    }
}
