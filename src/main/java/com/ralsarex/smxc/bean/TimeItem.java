/*
 * A mutable time slot with public fields; enable starts true, and the other fields default to zero
 * or null.
 */
package com.ralsarex.smxc.bean;

public class TimeItem {
	public String time;
	public int startYear, startMonth, startDay;
	public int startHour, endHour;
	public int startMinute, endMinute;
	public int position;
	public boolean enable = true;
}
