/*
 * Adapts DateTimePickerDialog so callers can get the booked day and time through a smaller
 * listener interface. setTimeSelectListener wraps the given listener and forwards each selection
 * to it.
 */
package com.ralsarex.smxc.ui.dialog;

import android.content.Context;

/**
 * 预约时间选择器，选中的日期形如"2018年05月03日"，时间形如"15:30"
 */
public class TimePickerDialog extends DateTimePickerDialog {

    public TimePickerDialog(Context context) {
        super(context);
    }

    public void setTimeSelectListener(final TimeSelectListener listener) {
        // The date and time slot are forwarded unchanged; a null listener would throw only when a
        // selection is made.
        setListener(new DateSelectListener() {
            @Override
            public void onDateTimeSelected(String date, String timeSlot) {
                listener.onTimeSelected(date, timeSlot);
            }
        });
    }

    public interface TimeSelectListener {
        void onTimeSelected(String day, String time);
    }
}
