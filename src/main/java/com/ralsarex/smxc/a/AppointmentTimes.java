/*
 * Builds appointment choices on a half-hour grid from opening and closing times. These come from a
 * WcwAppointmentTime (by default the cached one) or from built-in defaults. Times are ints in
 * which a value above 100 means half past: 830 is 8:30, and 8 is 8:00. toSlotHour and toSlotMinute
 * decode them into the start and end slot fields that the other methods compare against.
 * getNextAvailableTime gives the earliest bookable date and time, getTimeSlotsFrom and
 * getAvailableSlots give "H:MM" labels up to closing, and getDates gives seven formatted dates.
 */
package com.ralsarex.smxc.a;

import com.ralsarex.framework.storage.CacheManager;
import com.ralsarex.framework.util.DateUtils;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.smxc.bean.TimeItem;
import com.ralsarex.smxc.bean.WcwAppointmentTime;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AppointmentTimes {

	/**
	 * getAvailableSlots adds timeStep / 2 hours to the current hour, and the parity of timeStep
	 * decides how the half hour is applied.
	 */
	private int timeStep = 2;              // 默认2个时间片对应的是1小时
	
	private int delayMinutes = 60;         // 默认1小时后可预约
	private int startHour = 8;             // 默认8点开始
	private int endHour = 21;              // 默认21点结束
	private int serviceMinutes = 40;   // 服务时间
	
	
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
	private final Calendar calendar = Calendar.getInstance();
	private boolean appointableToday = true;

	private int startHourSlot;
	private int startMinuteSlot;
	private int endHourSlot;
	private int endMinuteSlot;

	
	public AppointmentTimes(WcwAppointmentTime time) {
		// A missing record, or one whose start equals its end, leaves every default in place.
		if(time != null && time.getStartTime() != time.getEndTime()){
			delayMinutes = time.getDefaultDelayAmountMinute();
			startHour = time.getStartTime();
			endHour = time.getEndTime();
			serviceMinutes = time.getServiceMin();
			// 0 disables same-day booking; any other value enables it.
			appointableToday = time.getIsAppointmentToday() == 0 ? false : true;
		}
		startHourSlot = toSlotHour(startHour);
		startMinuteSlot = toSlotMinute(startHour);
		endHourSlot = toSlotHour(endHour);
		endMinuteSlot = toSlotMinute(endHour);
	
		calendar.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR));
		calendar.set(Calendar.DATE, Calendar.getInstance().get(Calendar.DATE));
		calendar.set(Calendar.MONTH, Calendar.getInstance().get(Calendar.MONTH));
		// The calendar field is moved to today at the closing slot and logged; the other methods
		// work on their own local Calendar instances.
		calendar.set(Calendar.HOUR_OF_DAY, endHourSlot);
		calendar.set(Calendar.MINUTE, endMinuteSlot);
		Logger.log(" Timber.v=" + DateUtils.formatDateTime(calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), calendar.get(Calendar.HOUR_OF_DAY),
				calendar.get(Calendar.MINUTE)));

	}

	public AppointmentTimes() {
		// Uses the object cached under param_appoint_time. A null result keeps the defaults, and a
		// value of another type fails the cast.
		this((WcwAppointmentTime) CacheManager.getInstance().get("param_appoint_time"));
	}
	
	public int getTimeStep() {
		return timeStep;
	}

	public int getStartHourSlot() {
		return startHourSlot;
	}

	public int getStartMinuteSlot() {
		return startMinuteSlot;
	}

	public int getEndHourSlot() {
		return endHourSlot;
	}

	public int getEndMinuteSlot() {
		return endMinuteSlot;
	}
	
	public TimeItem getNextAvailableTime() {
		TimeItem timeItem;

		int hour = -1, minute = -1;
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.MINUTE, delayMinutes);

		hour = calendar.get(Calendar.HOUR_OF_DAY);
		// Rounds up to a half-hour boundary. With the default 60 minutes, 10:20 becomes 11:20 and
		// then 11:30, 10:45 becomes 11:45 and then 12:00, and an exact 11:00 also becomes 11:30.
		if (calendar.get(Calendar.MINUTE) <= 30) {
			minute = 30;
		} else {
			// Adding the hour can roll the date over, for example 23:45 to 0:00 of the next day,
			// and the date read below picks that up.
			calendar.add(Calendar.HOUR_OF_DAY, 1);
			hour = calendar.get(Calendar.HOUR_OF_DAY);
			minute = 0;
		}

		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);

		// At or before 6 o'clock, or before the opening slot, the time moves to the opening slot on the same date.
		if (hour <= 6 || hour < startHourSlot || (hour == startHourSlot && minute < startMinuteSlot)) {
			hour = startHourSlot;
			minute = startMinuteSlot;
		} else if (hour > endHourSlot || (hour == endHourSlot && minute > endMinuteSlot)) {
			appointableToday = false;
		}

		if (appointableToday == false) {
			// Tomorrow is counted from the current date, not from the shifted calendar, and always
			// starts at the opening slot.
			Calendar tomorrow = Calendar.getInstance();
			tomorrow.add(Calendar.DAY_OF_MONTH, 1);
			year = tomorrow.get(Calendar.YEAR);
			month = tomorrow.get(Calendar.MONTH);
			day = tomorrow.get(Calendar.DAY_OF_MONTH);

			hour = startHourSlot;
			minute = startMinuteSlot;
		}

		String string = year + "-" + month + "-" + day + " " + hour + ":" + minute;
		Logger.log(string);

		timeItem = new TimeItem();
		timeItem.startYear = year;
		// The month is Calendar's zero-based value, the same as in the log line above.
		timeItem.startMonth = month;
		timeItem.startDay = day;

		timeItem.startHour = hour;
		timeItem.startMinute = minute;

		return timeItem;
	}

	/**
	 * 获取预约所需要的起止时间
	 */
	public static int toSlotHour(int time) {
		// Values above 100 are hour*100+30, so 2130 gives (2130-30)/100 = 21; smaller values are
		// whole hours and are returned unchanged.
		if (time > 100) {
			return (time - 30) / 100;
		}
		return time;
	}

	/**
	 * Pairs with toSlotHour: returns 30 for an encoded half hour and 0 for a whole hour.
	 */
	public static int toSlotMinute(int time) {
		if (time > 100) {
			return 30;
		}
		return 0;
	}
	
	
	/**
	 * 返回所有的时间选项  所有时间段 最大48个
	 * @return 所有时间选项数组
	 */
	public String[] getTimeSlots() {
		return getTimeSlotsFrom(startHour);
	}
	/**
	 * 根据起始时间 返回时间选项
	 * 
	 * @param f_hours　开始时间　ｉｎｔ型
	 * @return 根据开始时间返回的时间
	 */
	public String[] getTimeSlotsFrom(int f_hours) {

		// Index i labels hour i/2, with odd indexes at half past: 0 is 0:00, 17 is 8:30 and 47 is
		// 23:30.
		String[] items = new String[48];
		for (int i = 0; i < items.length; i++) {
			if (i % 2 == 0) {
				items[i] = i / 2 + ":00";
			} else if (i % 2 == 1) {
				items[i] = i / 2 + ":30";
			}
		}
		// A start before the opening slot is moved to the opening slot.
		if (toSlotHour(f_hours) * 2 + toSlotMinute(f_hours) / 30 < startHourSlot * 2 + startMinuteSlot / 30) {
			f_hours = startHour;
		}
		// min_time and max_time are indexes into items. With the defaults 8 and 21 they are 16 and
		// 42, so count is 27 and the labels run from 8:00 to 21:00 inclusive.
		int min_time
		 = f_hours > 100 ?
				(f_hours - 30) / 100 * 2 + 1 : f_hours * 2;
		
		int max_time = endHour > 100 ? (endHour - 30) / 100 *2 + 1 : endHour * 2 ;
		
		int count =  (max_time - min_time) + 1;

		// A start after closing gives a count of 0 or below, and so an empty array.
		if (count >= 0) {
			
			String[] slots = new String[count];
			
			for (int i = 0; i < count; i++) {
				int slot = i + min_time;
				// A closing time past 23:30 maps beyond index 47; the loop stops there and the
				// remaining entries stay null.
				if (slot >= items.length) {
					break;
				} else {
					slots[i] = items[slot];
				}
			}
			return slots;
		} else {
			return new String[0];
		}
	}
	/**
	 * 根据当前时间返回可预约的时间选项；6点前、6:00整或已过结束时间时返回所有时间选项
	 * 
	 * @return
	 */
	public String[] getAvailableSlots() {

		String[] retnAppointTime;
		List<String> times = new ArrayList<String>();

		int now_hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		int now_minutes = Calendar.getInstance().get(Calendar.MINUTE);
		// Closing is compared in hundreds: 21 becomes 2100 and 2130 stays as it is. From 21:00
		// with a closing of 21, the full list is returned; with a closing of 2130, the hour 21
		// still takes the branch below.
		int res_hour = endHour > 100 ? endHour : endHour * 100;
		boolean int_step = timeStep % 2 == 0;
		if (now_hour < 6 || now_hour * 100 >= res_hour) {
			return getTimeSlots();
		} else if(now_hour == 6 && now_minutes == 0){
			
			return getTimeSlots();
		}else {
			if (now_minutes < 30) {
				// With the even default timeStep 2, 10:15 gives 11, so the list starts at 11:00.
				int ava_mil = int_step ? now_hour + timeStep / 2 :
					(now_hour + timeStep / 2) * 100 +30;
				
				retnAppointTime = getTimeSlotsFrom(ava_mil);
			} else if (now_minutes >= 30) {

				int ava_mil =  !int_step ? now_hour + timeStep / 2 + 1
								: now_hour + timeStep / 2;
				// With timeStep 2, 10:40 gives 11 and then 1130, so the list starts at 11:30. At
				// 20:40 with closing 21 it gives 2130, whose index 43 passes the maximum of 42, so
				// count is 0 and the list is empty.
				ava_mil = int_step? ava_mil * 100 + 30 : ava_mil;

				retnAppointTime = getTimeSlotsFrom(ava_mil);

			} else {
				
				retnAppointTime = times.toArray(new String[times.size()]);
			}
		}
		return retnAppointTime;
	}
	
	
	/**
	 * 返回七个连续日期 假设 今天日期为x ，就返回 x,x+1.....x+6 或 x+1,x+2.....x+7
	 * @param contain_first 为true时从明天开始，不包括今天
	 * @return 七个日期字符串
	 */
	public String[] getDates(boolean contain_first) {
		Calendar calendar = Calendar.getInstance();
		Date date = new Date();
		String firstDate = dateFormat.format(date);
		String[] dates = new String[7];
		if (contain_first) { // 返回七天中的 不包括今天
			for (int i = 0; i < dates.length; i++) {
				// Each add moves the same Calendar on by one more day, so the dates stay
				// consecutive across month and year ends.
				calendar.add(Calendar.DAY_OF_MONTH, 1);
				date = calendar.getTime();
				dates[i] = dateFormat.format(date);
			}
		} else {
			dates[0] = firstDate;
			for (int i = 1; i < dates.length; i++) {
				calendar.add(Calendar.DAY_OF_MONTH, 1);
				date = calendar.getTime();
				dates[i] = dateFormat.format(date);
			}
		}
		return dates;
	}
	
}
