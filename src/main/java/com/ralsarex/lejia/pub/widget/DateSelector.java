/*
 * Shows a date picker set to today and writes the chosen date into the target TextView. With
 * showTime on, choosing a date opens a 24-hour time picker, and the text is written only once a
 * time is chosen. Both dialogs use the same cancelable setting, and cancelling either one leaves
 * the text unchanged.
 */
package com.ralsarex.lejia.pub.widget;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * 日期（可带时间）选择：选好后以 yyyy-MM-dd（带时间时 yyyy-MM-dd HH:mm）写入目标文本
 */
public class DateSelector {

	private final Context context;
	/**
	 * May stay null, in which case setText drops the chosen value.
	 */
	private TextView targetView;
	private boolean showTime;
	private boolean cancelable = true;

	public DateSelector(Context context) {
		this.context = context;
	}

	public void setTargetView(TextView targetView) {
		this.targetView = targetView;
	}

	public void bindTextView(TextView targetView) {
		setTargetView(targetView);
	}

	public void bind(TextView targetView) {
		setTargetView(targetView);
	}

	public void setShowTime(boolean showTime) {
		this.showTime = showTime;
	}

	public void setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
	}

	public void show() {
		Calendar now = Calendar.getInstance();
		DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int day) {
				// DatePicker months start at 0, so month 0 is written as 01. The fixed locale
				// keeps the digits ASCII whatever the device locale is.
				final String date = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day);
				if (!showTime) {
					setText(date);
					return;
				}
				Calendar now = Calendar.getInstance();
				TimePickerDialog timeDialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
					@Override
					public void onTimeSet(TimePicker view, int hour, int minute) {
						setText(date + String.format(Locale.CHINA, " %02d:%02d", hour, minute));
					}
				}, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);
				timeDialog.setCancelable(cancelable);
				timeDialog.show();
			}
		}, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
		dialog.setCancelable(cancelable);
		dialog.show();
	}

	private void setText(String text) {
		if (targetView != null) {
			targetView.setText(text);
		}
	}
}
