/*
 * Builds a seven-day appointment picker for the bottom picker base dialog. initOptions takes day
 * labels and one time-slot array per day from AppointmentTimes. fillDates then overwrites the
 * first seven labels with formatted calendar dates, so the constructor must run the two in that
 * order. show() hands both arrays to the base and registers this dialog as the selection callback.
 * onItems turns the two picked indices back into the day and slot strings for the
 * DateSelectListener.
 */
package com.ralsarex.smxc.ui.dialog;

import android.content.Context;

import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.ui.support.VarargCallback;
import com.ralsarex.smxc.a.AppointmentTimes;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 预约时间选择器
 */

public class DateTimePickerDialog extends BottomPickerDialog implements VarargCallback<Integer> {

    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    private String[] dates;
    private String[][] timeSlots;
    private Calendar calendar = Calendar.getInstance();
    private Date selectedDate = new Date();

    private AppointmentTimes timeSlotProvider = new AppointmentTimes();
    private DateSelectListener listener;

    public DateTimePickerDialog(Context context) {
        super(context);

        initOptions();
        fillDates();
    }

    /**
     * When today still has slots, row 0 gets today's slots and every later day gets the full list
     * from getTimeSlots(). Otherwise getDates(true) is used and every row, including row 0, gets
     * the full list. Each row index matches a dates index.
     */
    private void initOptions() {
        String[] todaySlots = timeSlotProvider.getAvailableSlots();
        if (!CollectionUtils.isArrayEmpty(todaySlots)) {
            dates = timeSlotProvider.getDates(false);
            timeSlots = new String[dates.length][];
            timeSlots[0] = todaySlots;
            for (int i = 1; i < dates.length; i++) {
                timeSlots[i] = timeSlotProvider.getTimeSlots();
            }
        } else {
            dates = timeSlotProvider.getDates(true);
            timeSlots = new String[dates.length][];
            for (int i = 0; i < dates.length; i++) {
                timeSlots[i] = timeSlotProvider.getTimeSlots();
            }
        }
    }

    private void fillDates() {
        // From 21:00 on, the calendar is advanced before each write, so dates[0] is tomorrow;
        // earlier in the day, dates[0] is today. Example: at 22:30 the labels run from tomorrow to
        // seven days out. This assumes dates has at least seven entries, and it leaves calendar
        // and selectedDate on the last day written.
        if (calendar.get(Calendar.HOUR_OF_DAY) >= 21){
            for (int i = 0;i < 7;i++){
                calendar.add(Calendar.DAY_OF_MONTH,1);
                selectedDate=calendar.getTime();
                String weekStr =  dateFormat.format(selectedDate);
                dates[i] = weekStr;
            }
        }else {
            dates[0] = dateFormat.format(selectedDate);
            for (int i = 1;i<7;i++){
                calendar.add(Calendar.DAY_OF_MONTH,1);
                selectedDate=calendar.getTime();
                String weekStr =  dateFormat.format(selectedDate);
                dates[i] = weekStr;
            }
        }
    }

    public void setListener(DateSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        setDisplayDays(dates);
        setDisplayTimes(timeSlots);
        setCallback(this);
        super.show();
    }

    @Override
    public void onItems(Integer... value) {
            // value[0] is the day index and value[1] is the slot index within that day's row; any
            // other count is ignored. The listener must be set before a pick is made.
            if (value.length == 2) {
                listener.onDateTimeSelected(dates[value[0]], timeSlots[value[0]][value[1]]);
        }
    }

    public interface DateSelectListener {

        public void onDateTimeSelected(String date, String timeSlot);
    }
}
