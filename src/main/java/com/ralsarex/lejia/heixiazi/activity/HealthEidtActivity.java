/*
 * Adds one health record for the car whose id arrives in the "carId" intent extra. The user picks
 * one of four record types, types content and, for every type except examination, an amount, and
 * picks a date in a year/month/day wheel dialog. The wheels share the value arrays and the
 * selectedYear/selectedMonth/selectedDay fields with their change listeners: a year or month
 * change rebuilds the day list and clamps the day, and applyPickedDate rejects dates after today
 * before writing recordTime. submitRecord checks the placeholder time text and the amount, then
 * sends the record as JSON.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.util.DensityUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.heixiazi.netbean.HealthRecordVO;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.widget.wheel.ArrayWheelAdapter;
import com.ralsarex.lejia.pub.widget.wheel.WheelView;
import com.ralsarex.lejia.pub.widget.ToastFinishCallback;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

public class HealthEidtActivity extends VehicleActivity {

	private String carId;
	private TextView timeText;
	private RelativeLayout timeLayout;
	private LinearLayout moneyLayout;
	private TextView addButton;
	private EditText contentEdit;
	EditText moneyEdit;
	/**
	 * The default matches the examination layout that onCreate marks as selected. The four values
	 * set in onClick are sent unchanged.
	 */
	private String recordType = "examination";
	/**
	 * Set only by applyPickedDate, and only for a date not after today.
	 */
	private String recordTime;
	MyHealthEditLayout examLayout;
	MyHealthEditLayout maintainLayout;
	MyHealthEditLayout repairLayout;
	MyHealthEditLayout beautyLayout;
	private WheelView yearWheel = null;
	private WheelView monthWheel = null;
	private WheelView dayWheel = null;
	private Calendar calendar;
	private Date selectedDate;
	/**
	 * Captured once in onCreate, including the time of day, and compared against in
	 * applyPickedDate.
	 */
	private Date today;
	private String[] yearValues = null;
	private String[] dayValues = null;
	private String[] monthValues = null;
	private TextView timeChose;
	/**
	 * 1-based month, as shown on the month wheel. applyPickedDate subtracts 1 for Calendar.
	 */
	private int selectedYear;
	private int selectedMonth;
	private int selectedDay;

	/**
	 * Builds a new bottom-aligned dialog on each tap, 100 px narrower than the screen, fills the
	 * wheels, then selects the calendar's date.
	 */
	private void showTimePicker() {
		View view = LayoutInflater.from(this).inflate(R.layout.my_car_select_time, null);
		final Dialog dialog = new Dialog(this, R.style.call_dialog);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(view);
		dialog.show();
		Window window = dialog.getWindow();
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.width = DensityUtils.getScreenWidth(HealthEidtActivity.this) - 100;
		window.setGravity(Gravity.BOTTOM);
		window.setAttributes(params);
		TextView textView_ok = (TextView) view.findViewById(R.id.tv_ok);
		textView_ok.setOnClickListener(new TimeConfirmClickListener(this, dialog));
		timeChose = (TextView) view.findViewById(R.id.time_chose);
		yearWheel = (WheelView) view.findViewById(R.id.time_year);
		monthWheel = (WheelView) view.findViewById(R.id.time_month);
		dayWheel = (WheelView) view.findViewById(R.id.time_day);
		// 设置年月日的数据
		yearValues = yearList(2000, 50);
		monthValues = numberList(12);
		yearWheel.setVisibleItems(7);
		monthWheel.setVisibleItems(7);
		dayWheel.setVisibleItems(7);
		yearWheel.setLabel(getString(R.string.year_str));
		monthWheel.setLabel(getString(R.string.month_str));
		dayWheel.setLabel(getString(R.string.day_str));
		yearWheel.setCyclic(true);
		monthWheel.setCyclic(true);
		dayWheel.setCyclic(true);
		// 设置默认时间
		setupWheels();
	}

	private void setupWheels() {
		// The adapters must be in place before initWheelSelection reads the wheels' current items.
		yearWheel.setAdapter(new ArrayWheelAdapter<String>(yearValues));
		monthWheel.setAdapter(new ArrayWheelAdapter<String>(monthValues));
		yearWheel.addChangingListener(new YearMonthWheelListener(this));
		monthWheel.addChangingListener(new YearMonthWheelListener(this));
		dayWheel.addChangingListener(new DayWheelListener(this));
		initWheelSelection();
	}

	/**
	 * The shared calendar keeps the time of day from onCreate, so picking today's date gives
	 * exactly today's time and is accepted. A later date is rejected. For example, year 2020,
	 * month 3, day 15 becomes calendar.set(2020, 2, 15).
	 */
	final void applyPickedDate(){
		calendar.set(selectedYear, selectedMonth - 1,
				selectedDay);
		selectedDate = calendar.getTime();
		if (selectedDate.getTime() > today.getTime()) {
			CommonUtils.showMessage(HealthEidtActivity.this, "只能添加今天之前的记录。");
		} else {
			recordTime = com.ralsarex.framework.db.util.DateUtils.formatDate(selectedDate);
			timeText.setText(recordTime);
		}
	}
	
	/**
	 * Prints at most two decimals and drops trailing zeros: 12.5 gives "12.5", 3.456 gives "3.46"
	 * and 8.0 gives "8".
	 */
	public static String formatAmount(Double amount) {
        DecimalFormat format = new DecimalFormat("######0.##");
        return format.format(amount);
    }

	/**
	 * The time is checked against the placeholder text rather than recordTime. The amount is
	 * required and formatted for every type except examination.
	 */
	private void submitRecord() {
		if ("请选择该项操作发生的时间".equals(timeText.getText().toString())) {
			CommonUtils.showToast(HealthEidtActivity.this, "请选择操作时间");
		} else {
			HealthRecordVO healthRecordVO = new HealthRecordVO();
			healthRecordVO.setCarId(carId);
			healthRecordVO.setRecordType(recordType);
			healthRecordVO.setRecordContent(contentEdit.getText().toString().trim());
			if (!recordType.equals("examination") && TextUtils.isEmpty(moneyEdit.getText().toString().trim())) {
				CommonUtils.showToast(HealthEidtActivity.this, "请输入金额");
			} else {
				if (!"examination".equals(recordType)) {
					healthRecordVO.setFees(formatAmount(Double.valueOf(moneyEdit.getText().toString().trim())));
					// Amounts of 1000000 or more stop the submit before any request is built.
					if (Double.valueOf(moneyEdit.getText().toString().trim()) >= 1000000) {
						CommonUtils.showToast(HealthEidtActivity.this, "请输入小于1000000的数");
						return;
					}
				}
				healthRecordVO.setRecordTime(recordTime);
				String requestString = JSON.toJSONString(healthRecordVO);
				Request request = new Request();
				request.setUrl("https://app.service.example/user/v1/rest/terminals/health");
				request.setRequestType(Request.METHOD_PUT);
				request.setMethod(Request.METHOD_DELETE);
				request.setBody(requestString);
				// The request is sent only when the network check passes, and its result goes to a
				// ToastFinishCallback carrying the add-success string.
				if (CommonUtils.checkNetwork(HealthEidtActivity.this)) {
					RequestExecutor requestExecutor = new RequestExecutor(HealthEidtActivity.this);
					requestExecutor.execute(request, new ToastFinishCallback(this, R.string.hxz_add_success));
				}
			}
		}

	}

	/**
	 * Takes a 1-based month and uses the Gregorian leap rule: 2000 is a leap year, 1900 is not, so
	 * February 2000 has 29 days and February 1900 has 28.
	 */
	public int daysInMonth(int year, int month) {
		boolean isLeapyear;
		isLeapyear = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
		if (isLeapyear) {
			return (month == 1) || (month == 3) || (month == 5) || (month == 7) || (month == 8) || (month == 10)
					|| (month == 12) ? 31 : (month == 2 ? 29 : 30);
		} else {
			return (month == 1) || (month == 3) || (month == 5) || (month == 7) || (month == 8) || (month == 10)
					|| (month == 12) ? 31 : (month == 2 ? 28 : 30);
		}
	}

	/**
	 * Returns 0 when the value is missing, so the wheel falls back to its first entry, for example
	 * "2000" for a year outside the list.
	 */
	int indexOfValue(String value, String avalues[]) {
		for (int i = 0; i < avalues.length; i++)
			if (value.equals(avalues[i]))
				return i;
		return 0;
	}

	void initWheelSelection() {
		// MONTH is zero-based. The wheels start on the calendar's date.
		yearWheel.setCurrentItem(indexOfValue(String.valueOf(calendar.get(Calendar.YEAR)), yearValues));
		monthWheel.setCurrentItem(indexOfValue(
				String.valueOf(1 + calendar.get(Calendar.MONTH)), monthValues));
		// The day count comes from the selectedYear and selectedMonth fields rather than from the
		// calendar.
		dayValues = numberList(daysInMonth(selectedYear, selectedMonth));
		dayWheel.setAdapter(new ArrayWheelAdapter<String>(dayValues));
		dayWheel.setCurrentItem(indexOfValue(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)),
				dayValues));
		refreshTimeText();
	}

	/**
	 * Stores the day as a number and zero-pads month and day for the preview: "2023", "3", "7"
	 * becomes "2023-03-07".
	 */
	void showPickedTime(String year, String month, String day) {
		selectedDay = Integer.valueOf(day);
		if (month.length() == 1)
			month = "0" + month;
		if (day.length() == 1)
			day = "0" + day;
		String str = year + "-" + month + "-" + day;
		timeChose.setText(str);
	}

	/**
	 * Returns the labels "1" to range, for example 12 gives "1" to "12".
	 */
	public String[] numberList(int range) {
		String aStrings[] = new String[range];
		for (int i = 0; i < range; i++)
			aStrings[i] = String.valueOf(i + 1);
		return aStrings;
	}

	/**
	 * Rebuilds the day list for the new month and clamps the day index. Moving from the 31st
	 * (index 30) to February of a non-leap year leaves 28 entries, so the index becomes 27.
	 */
	void onYearMonthChanged() {
		selectedYear = Integer.parseInt(yearValues[yearWheel.getCurrentItem()]);
		selectedMonth = Integer.parseInt(monthValues[monthWheel.getCurrentItem()]);
		dayValues = numberList(daysInMonth(selectedYear, selectedMonth));
		dayWheel.setAdapter(new ArrayWheelAdapter<String>(dayValues));
		if (dayWheel.getCurrentItem() >= dayValues.length)
			dayWheel.setCurrentItem(dayValues.length - 1);
	}

	public String[] yearList(int startYear, int range) {
		String aStrings[] = new String[range];
		for (int i = 0; i < range; i++)
			aStrings[i] = String.valueOf(startYear + i);
		return aStrings;
	}

	/**
	 * Reads all three wheels, so dayValues must already be built, as initWheelSelection does
	 * before calling this.
	 */
	void refreshTimeText() {
		showPickedTime(yearValues[yearWheel.getCurrentItem()], monthValues[monthWheel.getCurrentItem()], dayValues[dayWheel.getCurrentItem()]);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// Each type tap selects only its own layout. Examination hides the amount field and the
		// other three types show it.
		case R.id.rel_layout_tj:
			recordType = "examination";
			moneyLayout.setVisibility(View.GONE);
			examLayout.setFlag(true);
			maintainLayout.setFlag(false);
			repairLayout.setFlag(false);
			beautyLayout.setFlag(false);
			break;
		case R.id.rel_layout_by:
			recordType = "maintain";
			moneyLayout.setVisibility(View.VISIBLE);
			maintainLayout.setFlag(true);
			examLayout.setFlag(false);
			repairLayout.setFlag(false);
			beautyLayout.setFlag(false);
			break;
		case R.id.rel_layout_wx:
			recordType = "repair";
			moneyLayout.setVisibility(View.VISIBLE);
			repairLayout.setFlag(true);
			maintainLayout.setFlag(false);
			examLayout.setFlag(false);
			beautyLayout.setFlag(false);
			break;
		case R.id.rel_layout_mr:
			recordType = "beauty";
			moneyLayout.setVisibility(View.VISIBLE);
			beautyLayout.setFlag(true);
			maintainLayout.setFlag(false);
			repairLayout.setFlag(false);
			examLayout.setFlag(false);
			break;
		case R.id.time_layout:
			showTimePicker();
			break;
		case R.id.add_btn:
			submitRecord();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.health_edit);
		super.initTop();
		setTitle(R.string.hxz_add_new);
		carId = getIntent().getStringExtra("carId");
		selectedDate = new Date();
		calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		// Adding 0 days leaves the date unchanged, so today is the moment of creation.
		calendar.add(Calendar.DAY_OF_YEAR, 0);
		today = calendar.getTime();
		examLayout = (MyHealthEditLayout) findViewById(R.id.rel_layout_tj);
		maintainLayout = (MyHealthEditLayout) findViewById(R.id.rel_layout_by);
		repairLayout = (MyHealthEditLayout) findViewById(R.id.rel_layout_wx);
		beautyLayout = (MyHealthEditLayout) findViewById(R.id.rel_layout_mr);
		// Examination starts selected, matching the default recordType.
		examLayout.setFlag(true);
		examLayout.setOnClickListener(this);
		maintainLayout.setOnClickListener(this);
		repairLayout.setOnClickListener(this);
		beautyLayout.setOnClickListener(this);
		addButton = (TextView) findViewById(R.id.add_btn);
		addButton.setOnClickListener(this);
		moneyLayout = (LinearLayout) findViewById(R.id.money_layout);
		contentEdit = (EditText) findViewById(R.id.content_health);
		moneyEdit = (EditText) findViewById(R.id.money_edit);
		moneyEdit.addTextChangedListener(new MoneyTextWatcher(this));
		timeText = (TextView) findViewById(R.id.tv_time);
		timeLayout = (RelativeLayout) findViewById(R.id.time_layout);
		timeLayout.setOnClickListener(this);
	}
}
