package com.ralsarex.huijia.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.huijia.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 日期选择对话框
 *
 */
public class DatePickerDialog2 extends AlertDialog implements DialogInterface.OnClickListener {
    View dialogView;
    private DateSelectListener listener;
    /**
     * Holds the current selection. Every picker writes into it, and the positive button reads from
     * it.
     */
    GregorianCalendar calendar;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private String datePattern;

    /**
     * @param context
     * @param year   the initially selected year
     * @param month  the initially selected month, from 0 to 11
     * @param day    the initially selected day of month
     */
    public DatePickerDialog2(Context context, DateSelectListener listener, int year, int month, int day) {
        super(context);
        setListener(listener);
        // Must be built before initView, which reads its fields to set up the pickers.
        calendar = new GregorianCalendar(year, month, day);
        calendar.set(year, month, day);
        initView();
        initYearPicker(year);
        initMonthPicker(month);
        initDayPicker(calendar.get(GregorianCalendar.DAY_OF_MONTH));
    }

    private void initView() {
        dialogView = LayoutInflater.from(getContext()).inflate(R.layout.date_picker_layout, null);
        setView(dialogView);
        // Both buttons route here, but only the positive one reports a date.
        setButton(DialogInterface.BUTTON_POSITIVE, "确定", this);
        setButton(DialogInterface.BUTTON_NEGATIVE, "取消", this);
        initYearPicker(calendar.get(GregorianCalendar.YEAR));
        initMonthPicker(calendar.get(GregorianCalendar.MONTH));
        initDayPicker(calendar.get(GregorianCalendar.DAY_OF_MONTH));
    }

    /**
     * init yearPicker around the given year
     *
     * @param year
     *
     * @return void
     */
    public void initYearPicker(int year) {
        NumberPicker yearPicker = (NumberPicker) dialogView.findViewById(R.id.num_year);
        final String[] years = getYearNames(year);
        yearPicker.setDisplayedValues(years);
        yearPicker.setMinValue(0);
        yearPicker.setMaxValue(years.length - 1);
        // Label i is year + i - 14, so index 14 is the given year. For 2020 the labels run from
        // 2006 to 2035.
        yearPicker.setValue(years.length / 2 - 1);
        disableEditText(yearPicker);
        yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Parses the year back out of its label, so labels must stay an integer followed
                // by 年.
                updateDate(
                        Integer.parseInt(years[newVal].replace("年", "")), calendar.get(GregorianCalendar.MONTH));
            }

        });
    }

    /**
     * init monthPicker
     *
     * @return void
     */
    public void initMonthPicker(int month) {
        NumberPicker monthPicker = (NumberPicker) dialogView.findViewById(R.id.num_month);
        String[] monthNames = {"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};
        // Months are zero-based like Calendar, and 12 or more throws.
        if (month > monthNames.length - 1) {
            throw new IllegalArgumentException("Illegal month value!");
        }
        monthPicker.setDisplayedValues(monthNames);
        monthPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The picker index equals Calendar's zero-based month, so newVal is passed
                // straight through.
                updateDate(calendar.get(GregorianCalendar.YEAR), newVal);
            }
        });
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(monthNames.length - 1);
        monthPicker.setValue(month);
        disableEditText(monthPicker);
    }

    /**
     * update date when year or month value changed,
     *
     * if days number are different in different year or month also should change adapted i.e. 29,30,31 days
     */
    private void updateDate(int year, int month) {
        int day = calendar.get(GregorianCalendar.DAY_OF_MONTH);
        int daysInMonth = getDaysInMonth(year, month);
        // Clamps the day to the target month's length before the month changes, so it cannot roll
        // over into the next month. For example, 31 Jan moved to February 2020 becomes the 29th,
        // and to February 2021 becomes the 28th.
        day = day > daysInMonth ? daysInMonth : day;
        calendar.set(GregorianCalendar.DAY_OF_MONTH, day);
        calendar.set(GregorianCalendar.MONTH, month);
        calendar.set(GregorianCalendar.YEAR, year);
        // The day picker is rebuilt because the month length may have changed.
        initDayPicker(calendar.get(GregorianCalendar.DAY_OF_MONTH));
    }

    /**
     * init dayPicker with the given day
     *
     * @return void
     */
    public void initDayPicker(int day) {
        NumberPicker dayPicker = (NumberPicker) dialogView.findViewById(R.id.num_day);
        // One label per day of the calendar's current month, e.g. 30 for April.
        String[] daysNames = getDayNames(calendar.getActualMaximum(GregorianCalendar.DAY_OF_MONTH));
        // a patch for num picker
        if (day - 1 > daysNames.length) {
            dayPicker.setMinValue(0);
            dayPicker.setValue(dayPicker.getMaxValue());
            dayPicker.setDisplayedValues(daysNames);
            dayPicker.setMaxValue(daysNames.length - 1);
        } else {
            dayPicker.setMinValue(0);
            dayPicker.setValue(day - 1);
            // Labels are cleared before the max changes, so the picker never looks up a value in
            // the old label array of a different length. The new labels go in once the range
            // matches.
            dayPicker.setDisplayedValues(null);
            dayPicker.setMaxValue(daysNames.length - 1);
            dayPicker.setDisplayedValues(daysNames);
        }
        dayPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The picker index is zero-based and the day of month is one-based.
                calendar.set(GregorianCalendar.DAY_OF_MONTH, newVal + 1);
            }
        });
        disableEditText(dayPicker);
    }

    /**
     * Because the given number may vary depends on the situation like leap year, it returns number of days month by month,
     * this approach is planed to avoid code duplication
     *
     *
     * @param daysNum
     *
     * @return the day labels
     */
    public String[] getDayNames(int daysNum) {
        String[] daysNames = new String[daysNum];
        for (int i = 0; i < daysNum; i++) {
            // Produces "1日" through e.g. "31日".
            daysNames[i] = i + 1 + "日";
        }
        return daysNames;
    }

    public String[] getYearNames(int age) {
        String[] yearNames = new String[30];
        for (int i = 0; i < yearNames.length; i++) {
            // Always 30 labels, spanning age - 14 to age + 15.
            yearNames[i] = (i + 1 - yearNames.length / 2) + age + "年";
        }
        return yearNames;
    }

    /*
     * NumberPickers' Edittext is disabled
     */
    private void disableEditText(NumberPicker np) {
        // Blocks typing by making the inner text field unfocusable. This only applies when that
        // field is the first child, and otherwise does nothing.
        if (np.getChildCount() > 0) {
            View child = np.getChildAt(0);
            if (child instanceof EditText) {
                EditText editText = (EditText) child;
                editText.setInputType(InputType.TYPE_NULL);
                editText.setFocusableInTouchMode(false);
                editText.setFocusable(false);
            }
        }
    }

    /*
     * Current pattern of  outputs .
     * @param datePattern
     */
    public void setDatePattern(String datePattern) {
        this.datePattern = datePattern;
        // Replaces the default yyyy-MM-dd. This only affects the string passed to
        // onFormattedDateSet.
        dateFormat = new SimpleDateFormat(datePattern);
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                if (listener != null) {
                    // Callbacks fire in this fixed order and all read the same calendar. The long
                    // is epoch milliseconds.
                    listener.onFormattedDateSet(dateFormat.format(calendar.getTime()), calendar.getTimeInMillis());
                    // The dialog's own calendar instance is handed over, so changes made to it
                    // carry into later selections.
                    listener.onCalendarSet(calendar);
                    listener.onDateSelected(calendar.get(GregorianCalendar.YEAR),
                            calendar.get(GregorianCalendar.MONTH),
                            calendar.get(GregorianCalendar.DAY_OF_MONTH));

                }
        }
    }

    public void setListener(DateSelectListener listener) {
        this.listener = listener;
    }

    /**
     * get the number of days of the given month of the given year
     *
     * @param year
     * @param month
     * @return the number of days of the given month of the given year
     */
    public int getDaysInMonth(int year, int month) {
        // month is received from 0 to 11, like java.util.Calendar
        month++;
        if (month == 2) {
            return calendar.isLeapYear(year) ? 29 : 28;
        }
        if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
            return 31;
        }
        return 30;
    }

    /**
     * Callback class to get the result through the three types below
     */
    public static abstract class DateSelectListener {
        public void onFormattedDateSet(String date, long days) {
        }

        /**
         * Only this callback must be implemented. The other two default to doing nothing.
         */
        public abstract void onDateSelected(int year, int monthOfYear, int dayOfMonth);

        public void onCalendarSet(Calendar calendar) {
        }
    }
}
