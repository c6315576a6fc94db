/*
 * Shows a car's daily driving report for one chosen day, defaulting to yesterday. Every date
 * change goes through setSelectedDate, which keeps reportDate in step, and then through
 * loadReport, which requests the report and passes it to a callback; updateViews writes the report
 * into text views whose leading numbers are coloured orange. The day can be changed three ways:
 * the arrows, which step one day through nextDay and previousDay; and the calendar button, which
 * opens a three-wheel picker whose choice is checked in applyPickedDate. All three share one
 * Calendar field as scratch space and are held between the latest allowed date and a 30-day window
 * behind it.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsarex.framework.db.format.TimeFormatter;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.framework.util.DensityUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.heixiazi.responsebean.DailyDrivingReportVO;
import com.ralsarex.lejia.heixiazi.dataparser.response.DailyDrivingReportParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.widget.wheel.ArrayWheelAdapter;
import com.ralsarex.lejia.pub.widget.wheel.WheelView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * ［单次］／［日常］驾驶行为分析
 * 
 */
public class DriveDailyActivity extends VehicleActivity {

	private RelativeLayout driveNumLayout;
	private TextView driveScoreText;// 分数
	private TextView avgSpeedText;
	private TextView topSpeedText;
	private TextView driveNumText;// 本次开车次数
	private TextView driveMileageText;
	private TextView driveTimeText;
	private TextView speedUpText;
	private TextView speedDownText;
	private TextView turnText;// 转向
	private TextView topText;// 分数顶部的文字
	/**
	 * Default id "2", replaced in onCreate by a non-empty "carId" extra.
	 */
	private String carId = "2";
	private Boolean isDefaultCar = false;// 是否是默认车辆
	private ImageView arrowRight;
	private ImageView arrowLeft;
	private String reportDate;

	Context context;

	// 年月日的滚轴
	private WheelView yearWheel = null;
	private WheelView monthWheel = null;
	private WheelView dayWheel = null;

	private TextView selectedTimeText;
	private int selectedDay;
	private int selectedMonth;
	private int selectedYear;

	private String[] years = null;
	private String[] days = null;
	private String[] months = null;
	/**
	 * Set once in onCreate to the current moment minus one day, with the time of day kept, and
	 * never changed afterwards.
	 */
	private Date latestDate;// 最近可选择的日期，即前一天
	DailyDrivingReportVO report;
	/**
	 * Only changed through setSelectedDate, so reportDate always holds this date in formatted
	 * form.
	 */
	private Date selectedDate;
	/**
	 * One Calendar shared by nextDay, previousDay, applyPickedDate and updateWheels; each method
	 * sets it before use, but updateWheels positions the wheels from whatever date the calendar
	 * was last given.
	 */
	private Calendar calendar;
	private Date pickedDate;

	/**
	 * Keeps the displayed date and the request date in step; any date change that skips this
	 * method would load the report for the old reportDate.
	 */
	private void setSelectedDate(Date d) {
		selectedDate = d;
		this.reportDate = TimeFormatter.formatDate(selectedDate);
	}

	/** 获取汽车日常报告内容 */
	private void loadReport(String carId, String date) {
		// 每条消息的请求，构造为一个request
		Request<DailyDrivingReportVO> request = new Request<DailyDrivingReportVO>();
		// When the date counts as empty, the date query is left off the URL.
		if (AmountFormatter.isEmpty(date)) {
			request.setUrl("https://app.vehicle.example/user/v1/rest/cars/" + carId + "/drivingReports/daily");
		} else {
			request.setUrl("https://app.vehicle.example/user/v1/rest/cars/" + carId + "/drivingReports/daily?date=" + date);
		}
		request.setMethod(Request.METHOD_GET);
		request.setParser(new DailyDrivingReportParser());
		// 检查网络连通
		if (CommonUtils.isNetworkAvailable(this)) {
			// 创建RequestExecutor处理
			RequestExecutor requestExecutor = new RequestExecutor(this);
			// 执行请求
			requestExecutor.execute(request, new DailyReportResultCallback(this));
		}
	}

	Handler handler = new DriveDailyHandler(this);

	/**
	 * 初始化view
	 */
	private void initViews() {

		this.btn_top_right.setBackgroundResource(R.drawable.hxz_selector_calendar);
		this.btn_top_right.setVisibility(View.VISIBLE);
		driveNumLayout = (RelativeLayout) findViewById(R.id.drivedaily_drivenum_layout);
		driveScoreText = (TextView) findViewById(R.id.my_dirve_score_textview);
		avgSpeedText = (TextView) findViewById(R.id.hxz_drive_avgspeedtext);
		topSpeedText = (TextView) findViewById(R.id.hxz_drive_topspeedtext);
		driveNumText = (TextView) findViewById(R.id.hxz_drivescore_dirvenum);
		driveMileageText = (TextView) findViewById(R.id.hxz_drivescore_dirvemailage);
		driveTimeText = (TextView) findViewById(R.id.hxz_drivescore_dirvetimetake);
		speedUpText = (TextView) findViewById(R.id.hxz_drivescore_speeduptimes);
		speedDownText = (TextView) findViewById(R.id.hxz_drivescore_speeddowntimes);
		turnText = (TextView) findViewById(R.id.hxz_drivescore_turn);
		topText = (TextView) findViewById(R.id.hxz_drive_toptext);
		arrowRight = (ImageView) findViewById(R.id.dirve_daily_arrowright);
		arrowLeft = (ImageView) findViewById(R.id.dirve_daily_arrowleft);
		arrowRight.setVisibility(View.GONE);
	}

	private void setListeners() {
		btn_top_right.setOnClickListener(this);
		driveNumLayout.setOnClickListener(this);
		arrowLeft.setOnClickListener(this);
		arrowRight.setOnClickListener(this);
	}

	/**
	 * Only the month and the day of the month are compared, not the year, to decide whether to
	 * show the "yesterday" heading.
	 */
	final void updateViews() {
		// 区分单次日常
		if ((this.latestDate.getMonth() == selectedDate.getMonth()) && (this.latestDate.getDate() == selectedDate.getDate())) {
			final String yestoday = getResources().getString(R.string.drive_daily_score_yestoday);
			SpannableString spannableString = new SpannableString(yestoday);
			ForegroundColorSpan fore = new ForegroundColorSpan(getResources().getColor(R.color.hxz_drivereport_orange));
			// The first 2 characters of the "yesterday" heading are coloured.
			spannableString.setSpan(fore, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			topText.setText(spannableString);
			arrowRight.setVisibility(View.INVISIBLE);
		} else {
			arrowRight.setVisibility(View.VISIBLE);
			String dateStr = reportDate;
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			dateStr = sdf.format(selectedDate);
			final String dateTime = getString(R.string.drive_daily_score, dateStr);
			SpannableString spannableString = new SpannableString(dateTime);
			ForegroundColorSpan fore = new ForegroundColorSpan(getResources().getColor(R.color.hxz_drivereport_orange));
			// The colour covers the first dateStr.length() characters, which is 10 for the
			// yyyy-MM-dd pattern; this assumes the resource text starts with the date.
			spannableString.setSpan(fore, 0, dateStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			topText.setText(spannableString);
		}
		driveScoreText.setText(report.getDriveScore() + "");
		// 平均速度
		final String avgSpeed = getString(R.string.drive_daily_average_speed, CommonUtils.formatNumber(report.getAverageSpeed() + ""));
		avgSpeedText.setText(avgSpeed);

		// 最高速度
		final String maxSpeed = getString(R.string.drive_daily_max_speed, CommonUtils.formatNumber(report.getMaxSpeed() + ""));
		topSpeedText.setText(maxSpeed);

		int driveNum = report.getDriveNum();
		final String dNum = driveNum + "";
		final String driveCount = getString(R.string.drive_daily_travel_count, dNum);
		SpannableString driveNumSpan = new SpannableString(driveCount);
		ForegroundColorSpan driveNumColor = new ForegroundColorSpan(getResources().getColor(R.color.hxz_drivereport_orange));
		// Each count text colours as many leading characters as the number has digits; a count of
		// 12 colours the first 2, which assumes the resource text starts with the number.
		driveNumSpan.setSpan(driveNumColor, 0, dNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		driveNumText.setText(driveNumSpan);

		final String dMileageNum = String.valueOf(report.getDriveMiles());
		final String driveMailage = getString(R.string.drive_daily_travel_km, dMileageNum);
		SpannableString mileageSpan = new SpannableString(driveMailage);
		ForegroundColorSpan mileageColor = new ForegroundColorSpan(getResources().getColor(R.color.hxz_drivereport_orange));
		mileageSpan.setSpan(mileageColor, 0, dMileageNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		driveMileageText.setText(mileageSpan);

		final String timeTake = TimeFormatter.formatDuration(report.getDriveTime());
		final int hourIndex = timeTake.indexOf(getString(R.string.hour_str));
		final int minuteIndex = timeTake.indexOf(getString(R.string.minute_str));
		int firstNumLen = 0;
		// The minute span starts two characters after the hour marker's position, or at 0 when the
		// marker is missing or sits at index 0; with the marker at index 1 the minute span starts
		// at 3 and ends where the minute marker begins.
		if (hourIndex > 0) {
			firstNumLen = hourIndex + 2;
		}
		SpannableStringBuilder builder = new SpannableStringBuilder(timeTake);
		// ForegroundColorSpan代表前景色，BackgroundColorSpan代表背景色
		if (hourIndex > 0) {
			ForegroundColorSpan fore = new ForegroundColorSpan(getResources().getColor(R.color.hxz_drivereport_orange));
			builder.setSpan(fore, 0, hourIndex,
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		}
		ForegroundColorSpan fore = new ForegroundColorSpan(getResources().getColor(R.color.hxz_drivereport_orange));
		// This span always runs up to minuteIndex, so the formatted duration is expected to
		// contain the minute marker.
		builder.setSpan(fore, firstNumLen, minuteIndex,
				Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

		driveTimeText.setText(builder);

		int accNum = report.getAccelerationNum();
		final String accNumStr = accNum + "";
		final String accNumText = getString(R.string.drive_daily_speed_count, accNumStr);
		SpannableString speedUpSpan = new SpannableString(accNumText);
		ForegroundColorSpan speedUpColor = new ForegroundColorSpan(getResources().getColor(R.color.hxz_drivereport_orange));
		speedUpSpan.setSpan(speedUpColor, 0, accNumStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		speedUpText.setText(speedUpSpan);

		int decNum = report.getDecelerationNum();
		final String devNumTxt = decNum + "";
		final String devNumStr = getString(R.string.drive_daily_speed_count, devNumTxt);
		SpannableString speedDownSpan = new SpannableString(devNumStr);
		ForegroundColorSpan speedDownColor = new ForegroundColorSpan(getResources().getColor(R.color.hxz_drivereport_orange));
		speedDownSpan.setSpan(speedDownColor, 0, devNumTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		speedDownText.setText(speedDownSpan);

		// 转向
		int turningNum = report.getTurningNum();
		final String turningNumStr = turningNum + "";
		final String turningNumTxt = getString(R.string.drive_daily_speed_count, turningNumStr);
		SpannableString turnSpan = new SpannableString(turningNumTxt);
		ForegroundColorSpan turnColor = new ForegroundColorSpan(getResources().getColor(R.color.hxz_drivereport_orange));
		turnSpan.setSpan(turnColor, 0, turningNumStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		turnText.setText(turnSpan);
	}

	/**
	 * 弹出日期选择器
	 */
	private void showDatePicker() {
		View view = LayoutInflater.from(this).inflate(R.layout.my_car_select_time, null);
		Dialog callConfirmDialog = new Dialog(this, R.style.call_dialog);
		callConfirmDialog.setCanceledOnTouchOutside(true);
		callConfirmDialog.setContentView(view);
		callConfirmDialog.show();
		Window dialogWindow = callConfirmDialog.getWindow();
		WindowManager.LayoutParams lp = callConfirmDialog.getWindow().getAttributes();
		int width = DensityUtils.getScreenWidth(this);
		// The dialog is 100 pixels narrower than the screen and sits at the bottom; its layout
		// params are changed after show().
		lp.width = width - 100;
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setAttributes(lp);

		TextView ok = (TextView) view.findViewById(R.id.tv_ok);
		ok.setOnClickListener(new ConfirmClickListener(this, callConfirmDialog));
		selectedTimeText = (TextView) view.findViewById(R.id.time_chose);
		yearWheel = (WheelView) view.findViewById(R.id.time_year);
		monthWheel = (WheelView) view.findViewById(R.id.time_month);
		dayWheel = (WheelView) view.findViewById(R.id.time_day);
		// The year wheel holds 50 entries from "2000" to "2049", and the month wheel holds "1" to
		// "12".
		years = buildRange(2000, 50);
		months = buildNumberList(12);
		yearWheel.setVisibleItems(7);
		monthWheel.setVisibleItems(7);
		dayWheel.setVisibleItems(7);
		yearWheel.setLabel(getString(R.string.year_str));
		monthWheel.setLabel(getString(R.string.month_str));
		dayWheel.setLabel(getString(R.string.day_str));
		yearWheel.setCyclic(true);
		monthWheel.setCyclic(true);
		dayWheel.setCyclic(true);
		setupWheels();
	}

	/**
	 * 设置wheels
	 */
	private void setupWheels() {
		yearWheel.setAdapter(new ArrayWheelAdapter<String>(years));
		monthWheel.setAdapter(new ArrayWheelAdapter<String>(months));
		// Year and month share one listener type and the day wheel has its own; updateWheels runs
		// last, so the wheels open on the calendar's current date.
		yearWheel.addChangingListener(new YearMonthWheelListener(this));
		monthWheel.addChangingListener(new YearMonthWheelListener(this));
		dayWheel.addChangingListener(new DayWheelListener(this));
		updateWheels();
	}

	/** 下一日 */
	private void nextDay() {
		arrowLeft.setVisibility(View.VISIBLE);
		// 当前时间 加一天 不能晚于最近可选择的日期
		if ((selectedDate.getYear() == this.latestDate.getYear()) && (selectedDate.getMonth() == this.latestDate.getMonth()) && (selectedDate.getDate() == this.latestDate.getDate())) {
			CommonUtils.showToast(context, R.string.drive_daily_get_report_now);
			arrowRight.setVisibility(View.INVISIBLE);
		} else {
			// 选中的时间往后加一天
			calendar.setTime(selectedDate);

			// The shared calendar is reloaded from selectedDate before one day is added, so
			// earlier uses of the calendar have no effect here.
			calendar.add(Calendar.DAY_OF_YEAR, 1);
			setSelectedDate(calendar.getTime());
			loadReport(carId, reportDate);
		}

	}

	/** 前一日 */
	private void previousDay() {
		// 上次选择的时间
		arrowRight.setVisibility(View.VISIBLE);
		calendar.setTime(selectedDate);
		calendar.add(Calendar.DAY_OF_YEAR, -1);
		Date pickedDate = calendar.getTime();
		// 与最后可选择的日期的时间差小于等于一个月
		if ((latestDate.getTime() - pickedDate.getTime()) / 1000 > (30 * 24 * 60 * 60)) {
			arrowLeft.setVisibility(View.INVISIBLE);
			CommonUtils.showToast(context, R.string.drive_daily_get_report_month);
		} else {
			// 选中的时间也要往后退一天
			setSelectedDate(pickedDate);
			loadReport(carId, reportDate);
		}
	}

	final void applyPickedDate() {
		// Calendar months count from 0, so the 1-based month from the wheel has 1 subtracted; the
		// time of day is left as the calendar last held it.
		calendar.set(selectedYear, selectedMonth - 1, selectedDay);
		pickedDate = calendar.getTime();
		long pickedSeconds = calendar.getTimeInMillis() / 1000;
		long latestSeconds = latestDate.getTime() / 1000;
		long change = latestSeconds - pickedSeconds;
		// 与最后可选择的日期的时间差小于等于一个月
		if (Math.abs(change) > (30 * 24 * 60 * 60)) {
			CommonUtils.showToast(context, R.string.drive_daily_get_report_month);
		} else if (pickedDate.getTime() <= latestDate.getTime()) {
			setSelectedDate(pickedDate);
			loadReport(carId, reportDate);
		} else {
			CommonUtils.showToast(context, R.string.drive_daily_get_report_now);
		}
	}

	/**
	 * Months are 1-based here; years divisible by 4 but not by 100 are leap years, and so are
	 * years divisible by 400, so 2000 gives February 29 days and 1900 gives 28. Any month outside
	 * the listed long months and February, including values outside 1–12, returns 30.
	 */
	public int daysInMonth(int year, int month) {
		if (((year % 4) == 0 && (year % 100) != 0) || (year % 400) == 0) {
			if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
				return 31;
			} else {
				if (month == 2) {
					return 29;
				}
				return 30;
			}
		} else {
			if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
				return 31;
			} else {
				if (month == 2) {
					return 28;
				}
				return 30;
			}
		}
	}

	/**
	 * Uses string equality, and returns 0 when the item is not found, so the wheel falls back to
	 * its first entry; a year of 2050 would show "2000".
	 */
	int indexOfItem(String item, String[] a) {
		for (int i = 0; i < a.length; i++) {
			if (item.equals(a[i])) {
				return i;
			}
		}
		return 0;
	}

	void updateWheels() {
		yearWheel.setCurrentItem(indexOfItem(String.valueOf(calendar.get(Calendar.YEAR)), years));

		monthWheel.setCurrentItem(indexOfItem(String.valueOf(1 + calendar.get(Calendar.MONTH)), months));

		// The day list is built from the selectedYear and selectedMonth fields, not from the
		// calendar that places the other wheels.
		days = buildNumberList(daysInMonth(selectedYear, selectedMonth));
		dayWheel.setAdapter(new ArrayWheelAdapter<String>(days));

		dayWheel.setCurrentItem(indexOfItem(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)), days));

		// Runs only after dayWheel has an adapter, because commitSelection reads the days array.
		commitSelection();
	}

	void updateDateText(String year, String month, String day) {
		// selectedDay is set only here, while selectedYear and selectedMonth come from syncDays;
		// applyPickedDate reads all three.
		selectedDay = Integer.valueOf(day);
		if (month.length() == 1) {
			// Single-digit parts are padded, so month "3" and day "7" give "-03-07" after the
			// year, which is left unchanged.
			month = "0" + month;
		}
		if (day.length() == 1) {
			day = "0" + day;
		}

		String dateTime = year + "-" + month + "-" + day;
		selectedTimeText.setText(dateTime);
	}

	/**
	 * Returns "1" up to the given number; 0 gives an empty array.
	 */
	public String[] buildNumberList(int forMaxNumber) {
		String[] result = new String[forMaxNumber];
		for (int i = 0; i < forMaxNumber; i++) {
			result[i] = String.valueOf(i + 1);
		}
		return result;
	}

	void syncDays() {
		selectedYear = Integer.parseInt(years[yearWheel.getCurrentItem()]);
		selectedMonth = Integer.parseInt(months[monthWheel.getCurrentItem()]);
		days = buildNumberList(daysInMonth(selectedYear, selectedMonth));
		dayWheel.setAdapter(new ArrayWheelAdapter<String>(days));

		// When the new month is shorter, the day index is clamped to the last day: index 30 (the
		// 31st) becomes 27 in a 28-day February.
		if (dayWheel.getCurrentItem() >= days.length) {
			dayWheel.setCurrentItem(days.length - 1);
		}
	}

	/**
	 * The second argument is a count, not an end value: (2000, 50) gives "2000" up to "2049".
	 */
	public String[] buildRange(int from, int to) {
		String[] result = new String[to];
		for (int i = 0; i < to; i++) {
			result[i] = String.valueOf(from + i);
		}
		return result;
	}

	void commitSelection() {
		// Reads the label at each wheel's current index; this needs showDatePicker to have filled
		// years, months and days.
		updateDateText(years[yearWheel.getCurrentItem()], months[monthWheel.getCurrentItem()], days[dayWheel.getCurrentItem()]);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		Intent intent;
		switch (v.getId()) {
		case R.id.btn_top_right:
			// 弹出日期选择器
			showDatePicker();
			break;
		case R.id.drivedaily_drivenum_layout:
			// 驾驶次数
			intent = new Intent(this, DriveRecordActivity.class);
			// DriveRecordActivity receives the lowercase "carid" key, together with the formatted
			// reportDate and the default-car flag.
			intent.putExtra("carid", carId);
			intent.putExtra("date", reportDate);
			intent.putExtra("isDefaultCar", isDefaultCar);
			launch(intent);
			break;
		case R.id.dirve_daily_arrowleft:
			// 前一天
			previousDay();
			break;
		case R.id.dirve_daily_arrowright:
			// 后一天
			nextDay();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hxz_drivedaily);
		super.initTop();
		setTitle(getString(R.string.hxz_drivedaily));
		context = this;
		initViews();
		setListeners();
		// The calendar is set to now and moved back one day, so latestDate keeps the current time
		// of day; this is the reference for the 30-day checks.
		pickedDate = new Date();
		calendar = Calendar.getInstance();
		calendar.setTime(new Date());// 当天日期
		calendar.add(Calendar.DAY_OF_YEAR, -1);
		latestDate = calendar.getTime();
		// 设置上一个可选择的日期，即前一天的日期
		setSelectedDate(latestDate);
		String extraCarId = getIntent().getStringExtra("carId"); // carId
		isDefaultCar = getIntent().getBooleanExtra("isDefaultCar", false);
		if (!AmountFormatter.isEmpty(extraCarId)) {
			carId = extraCarId;
		}
		// The first report is requested for yesterday; the arrows and the picker request any later
		// ones.
		loadReport(carId, reportDate);
	}

}
