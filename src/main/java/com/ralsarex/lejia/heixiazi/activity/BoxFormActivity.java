/*
 * Builds the main black-box screen: it loads the saved terminal list and car list from the local
 * database, picks a car, and shows that car's last-drive and weekly figures on a ViewFlipper page
 * that is rebuilt on every switch. The user switches cars by flinging on the flipper or by tapping
 * two invisible overlay images, which sit in the WindowManager only while the activity is resumed.
 * Each switch goes through switchCar. It updates the title and sets the unbound flag from the
 * terminal list, then either requests the last driving report or clears the figures. The unbound
 * flag gates the settings button, the report request and several feature icons, and icon taps
 * start feature activities with the current car's id and tag as extras.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ralsarex.framework.common.StringUtil;
import com.ralsarex.framework.db.DbHelper;
import com.ralsarex.framework.db.util.TimeFormatter;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.heixiazi.responsebean.DailyDrivingReportVO;
import com.ralsarex.lejia.bean.heixiazi.responsebean.DrivingReportVO;
import com.ralsarex.lejia.bean.heixiazi.responsebean.PushConfigVO;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;
import com.ralsarex.lejia.heixiazi.controls.FormIcon;
import com.ralsarex.lejia.heixiazi.dataparser.response.DrivingReportCombinationVOParser;
import com.ralsarex.lejia.heixiazi.netbean.TerminalsBean;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CarInfoHolder;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 黑匣子主页面。包括当前车辆信息车辆概况， 安全伙伴，健康档案，维保查询等。
 */
public class BoxFormActivity extends VehicleActivity implements
		GestureDetector.OnGestureListener, View.OnTouchListener {

	/**
	 * loadFromDatabase replaces this list with the query result. When that result is empty,
	 * initCars adds one placeholder car so that switchCar has an entry to show.
	 */
	private List<CarContentBean> carList = new ArrayList<CarContentBean>();
	// 控制左右切换的透明层
	private WindowManager windowManager = null;
	/**
	 * Both overlay switches share these params; onResume rewrites the gravity before adding each
	 * one.
	 */
	private WindowManager.LayoutParams switchLayoutParams = null;
	ImageView leftSwitch = null;
	ImageView rightSwitch = null;
	/**
	 * Both onPause and onDestroy call removeSwitches, so this flag keeps the overlays from being
	 * added twice or removed twice.
	 */
	private boolean switchesAttached = false;
	int tempIndex = 0;

	/**
	 * Index into carList of the car on screen; initCars sets it by its scan, and switchCar sets it
	 * on non-initial switches.
	 */
	private int currentIndex = 0;

	/**
	 * switchCar removes the oldest page whenever more than one exists before adding a new one, so
	 * the flipper holds at most two pages.
	 */
	private ViewFlipper viewFlipper = null;

	private FormIcon checkIcon;// 车况自检
	private FormIcon currentCarIcon;// 车况信息
	private FormIcon driveScoreIcon;// 驾驶评分
	private FormIcon healthRecordsIcon;// 健康档案
	private FormIcon driveDailyIcon;// 驾驶日报
	private FormIcon safeFriendsIcon;// 平安足迹
	private FormIcon carGuardIcon;// 车辆防盗
	private FormIcon masterHelpIcon;// 师傅救援
	private FormIcon freeCheckIcon;// 免费验车
	private ImageView topRightImage;// 右上角设置按钮

	// 车辆详情
	private TextView lastMileageText;
	private TextView lastDurationText;
	private TextView weekMileageText;
	private TextView weekDurationText;
	private TextView weekBreakText;

	/**
	 * refreshReportViews reads these two reports and shows zero figures for either one that is
	 * null; switchCar clears both for an unbound car.
	 */
	DrivingReportVO drivingReport;
	DailyDrivingReportVO dailyReport;
	CarContentBean currentCar;
	PushConfigVO pushConfig;

	private CarInfoHolder carInfoHolder;
	private DbHelper database;

	private List<TerminalsBean> terminals = new ArrayList<TerminalsBean>();

	// 设备ID
	String defaultCarId = "838340400022528";
	/**
	 * Replaced in onCreate by a string resource; used for the first title and for the placeholder
	 * car.
	 */
	String defaultCarTag = "";

	/**
	 * True when the current car has no terminal with a matching automobile id;
	 * updateTitleAndStatus recomputes it on each switch.
	 */
	private Boolean unbound = false;

	private Date today;
	private Calendar calendar;
	/**
	 * Computed once in onCreate, and every last-report request reuses it as the date parameter.
	 */
	String yesterday;

	boolean loaded;

	private LayoutInflater inflater;

	/**
	 * Message 0 hides the top-right settings button and message 1 shows it; updateTitleAndStatus
	 * posts these instead of changing visibility directly.
	 */
	Handler statusHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			int what = msg.what;
			if (what == 0) {
				topRightImage.setVisibility(View.GONE);
			}
			if (what == 1) {
				topRightImage.setVisibility(View.VISIBLE);
			}
		};
	};

	Handler reportHandler = new ReportHandler(this);

	/**
	 * Order matters here: initViews must run before switchCar because it sets the inflater and the
	 * flipper, and loadFromDatabase must run before initCars, which scans the loaded lists.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hxz_newform);

		super.initTop();

		defaultCarTag = getResources().getString(R.string.hxz_default_cartag);
		setTitle(defaultCarTag);

		initViews();

		// Steps one calendar day back from now, so on any day yesterday holds the previous day's
		// date in TimeFormatter's format.
		today = new Date();
		calendar = Calendar.getInstance();
		calendar.setTime(today);
		calendar.add(Calendar.DAY_OF_YEAR, -1);
		yesterday = TimeFormatter.formatDate(calendar.getTime());

		carInfoHolder = CarInfoHolder.getInstance();
		carInfoHolder.init(getApplicationContext());

		loadFromDatabase();
		initCars();
		// With initial set to true, switchCar keeps the currentIndex chosen by initCars; the 0
		// only feeds the wrap-around checks.
		switchCar(currentIndex, 0, true);
	}

	/**
	 * 绑定数据中操作的车辆信息，
	 */
	private void initCars() {
		if (StringUtil.isNotEmpty(carInfoHolder.carId)) {
			String fallbackId = defaultCarId;
		}

		// Walks the cars in order and stops at the first car with a bound terminal. If no car is
		// bound, the loop ends on the last car. Example: with three cars and only the second
		// bound, currentIndex ends at 1.
		if (carList != null && carList.size() > 0) {
			for (int i = 0; i < carList.size(); i++) {
				currentCar = carList.get(i);
				String carId = currentCar.getAutomobileId();
				currentIndex = i;
				if (isTerminalBound(currentCar)) {
					break;
				}
			}
		} else {
			// The database has no cars, so a single placeholder with the default tag and id
			// becomes the only entry.
			currentCar = new CarContentBean();
			currentCar.setAutoTag(defaultCarTag);
			currentCar.setAutomobileId(defaultCarId);
			carList.add(currentCar);
		}
	}

	/**
	 * Inflates a fresh detail page and points the text fields at it, so the later
	 * refreshReportViews call writes into the new page. It then wraps the requested index, updates
	 * the current car, title and bound status, and loads or clears the report. Example with three
	 * cars: moving from 2 to 3 wraps to 0, and moving from 0 to -1 wraps to 2.
	 */
	private void switchCar(int oldIndex, int index, boolean initial) {
		View itemView = inflater.inflate(R.layout.carinfo_fliper, null);
		bindDetailViews(itemView);
		// wrap the index around both ends of the car list
		if (oldIndex < index) {
			if (index > carList.size() - 1) {
				index = 0;
			}
		} else if (oldIndex > index) {
			if (index < 0) {
				index = carList.size() - 1;
			}
		}

		// The old and the new page must both stay in the flipper so that showNext or showPrevious
		// can animate between them.
		if (viewFlipper.getChildCount() > 1) {
			viewFlipper.removeViewAt(0);
		}
		viewFlipper.addView(itemView, viewFlipper.getChildCount());

		// The initial call keeps the index chosen by initCars.
		if (!initial) {
			currentIndex = index;
		}
		currentCar = carList.get(currentIndex);

		// Must run before the branch below because it sets the unbound flag that the branch reads.
		updateTitleAndStatus();
		// 绑定了盒子的车才有驾驶报告
		if (!unbound) {
			requestLastReport(currentCar.getAutomobileId(), yesterday);
		} else {
			drivingReport = null;
			dailyReport = null;
			refreshReportViews();
		}
	}

	/**
	 * Repoints the five fields at the given page, so later text updates never reach earlier pages.
	 */
	private void bindDetailViews(View parentView) {
		lastMileageText = (TextView) parentView
				.findViewById(R.id.textview_lastmailage_value);
		lastDurationText = (TextView) parentView
				.findViewById(R.id.textview_lastduration_value);
		weekMileageText = (TextView) parentView
				.findViewById(R.id.textview_weekmailage_value);
		weekDurationText = (TextView) parentView
				.findViewById(R.id.textview_weekduration_value);
		weekBreakText = (TextView) parentView
				.findViewById(R.id.textview_weekbreak_value);
	}

	/**
	 * Retrieve last driving report.
	 * 
	 * @param carId
	 * 
	 */
	final void requestLastReport(String carId, String dateString) {
		// Builds a GET request for the car's last report on the given date. Without a network
		// connection no request is made, and the new page keeps its layout's text.
		String uri = "https://api.vehicle.example/user/v1/rest/cars/" + carId
				+ "/drivingReports/last?date=" + dateString;
		Request last = new Request();
		last.setUrl(uri);
		last.setMethod(Request.METHOD_GET);
		if (CommonUtils.isNetworkAvailable(this)) {
			last.setParser(new DrivingReportCombinationVOParser());
			new RequestExecutor(this).execute(last, new LastReportResponseListener(this));
		}
	}

	/**
	 * Compares automobile ids one by one against the terminal list; an empty list gives false.
	 */
	private boolean isTerminalBound(final CarContentBean current) {
		boolean bound = false;
		for (int i = 0, j = terminals.size(); i < j; i++) {
			if (terminals.get(i).getAutomobileId()
					.equals(current.getAutomobileId())) {
				bound = true;
				break;
			}
		}
		return bound;
	}

	private void updateTitleAndStatus() {
		if (currentCar != null) {
			// Splits the tag after its first two characters, so a tag "XY1234" becomes the title
			// "XY 1234"; the tag needs at least two characters.
			String title = currentCar.getAutoTag().substring(0, 2) + " "
					+ currentCar.getAutoTag().substring(2);
			setTitle(title);
		}

		// A bound car clears the unbound flag and shows the settings button; any other case sets
		// the flag and hides it.
		if (isTerminalBound(currentCar)) {
			if (currentCar != null) {
				unbound = false;
				statusHandler.sendEmptyMessage(1);
			}
		} else {
			unbound = true;
			statusHandler.sendEmptyMessage(0);
		}
	}

	/**
	 * 读取本地数据库
	 */
	@SuppressWarnings("unchecked")
	private void loadFromDatabase() {
		// Creates a database helper when the application has none, then reloads both lists from
		// it.
		database = VehicleApp.getInstance().getDatabase();
		if (database == null) {
			database = DbHelper.create(this, "MARACANA_DB.db", true);
		}
		terminals = database.queryAll(TerminalsBean.class);
		carList = database.queryAll(CarContentBean.class);
	}

	/**
	 * Refresh report views.
	 */
	final void refreshReportViews() {
		// 车牌号格式化
		if (currentCar != null) {
			// Formats the title the same way as updateTitleAndStatus, so a refresh after a report
			// arrives keeps the spaced plate format.
			String consPlateno = currentCar.getAutoTag();
			String province = consPlateno.substring(0, 2);
			String plateNo = consPlateno.substring(2);
			setTitle(province + " " + plateNo);
		}

		// Both resource strings are used as String.format patterns: km for mileage and count for
		// the drive and deceleration counts.
		String km = getResources().getString(R.string.hxz_km);
		String time = getResources().getString(R.string.hxz_count);

		if (drivingReport != null) {
			lastMileageText.setText(String.format(km,
					drivingReport.getDriveMiles()));
			lastDurationText.setText(TimeFormatter.formatDuration(drivingReport
					.getDriveTime()));
		} else {
			lastMileageText.setText(String.format(km, 0));
			lastDurationText.setText(TimeFormatter.formatDuration(0d));
		}

		// The week fields show the daily report's mileage, drive count and deceleration count, or
		// zeros when the daily report is null.
		if (dailyReport != null) {
			weekMileageText.setText(String.format(km,
					dailyReport.getDriveMiles()));
			weekDurationText.setText(String.format(time,
					dailyReport.getDriveNum()));
			weekBreakText.setText(String.format(time,
					dailyReport.getDecelerationNum()));
		} else {
			weekMileageText.setText(String.format(km, 0));
			weekDurationText.setText(String.format(time, 0));
			weekBreakText.setText(String.format(time, 0));
		}
	}

	/**
	 * The dialog cannot be cancelled by back or an outside tap; both buttons have empty handlers,
	 * so a tap only closes it.
	 */
	final void showTrialDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getResources().getString(R.string.hxz_dialog_detail))
				.setTitle(getResources().getString(R.string.prompt))
				.setCancelable(false)
				.setPositiveButton(
						getResources().getString(R.string.hxz_dialog_tiyan),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
							}
						})
				.setNegativeButton(
						getResources().getString(R.string.hxz_dialog_bind),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
							}
						});

		builder.show();

	}

	/**
	 * The cancel button dismisses the dialog. The tel button opens the dialer prefilled with the
	 * service number from resources; ACTION_DIAL does not place the call.
	 */
	private void showHelpDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.hxz_help_phone))
				.setTitle(getString(R.string.prompt))
				.setPositiveButton(
						getString(R.string.cancel),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.dismiss();
							}
						})
				.setNegativeButton(getString(R.string.tel),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								Intent intent = new Intent(
										Intent.ACTION_DIAL, Uri
												.parse("tel:"
														+ getString(R.string.hxz_linkage_service_tel)));
								launch(intent);
							}
						});

		builder.create().show();

	}

	/**
	 * Every feature navigation on this screen goes through this method.
	 */
	@Override
	public void launch(Intent intent) {
		startActivity(intent);
	}

	/**
	 * Routes the settings button and all nine icons to this activity's onClick. It also builds the
	 * overlay switches and sends flipper touches to onTouch, which feeds the gesture detector
	 * created at the end.
	 */
	private void initViews() {
		topRightImage = (ImageView) findViewById(R.id.img_top_right);
		topRightImage.setBackgroundResource(R.drawable.hxz_selector_topset);
		topRightImage.setOnClickListener(this);
		checkIcon = (FormIcon) findViewById(R.id.mainform_carcheck);// 车况自检
		currentCarIcon = (FormIcon) findViewById(R.id.mainform_currentcarinfo);// 车况信息
		driveScoreIcon = (FormIcon) findViewById(R.id.mainform_drivescore);// 驾驶评分
		healthRecordsIcon = (FormIcon) findViewById(R.id.mainform_healthrecords);// 健康档案
		driveDailyIcon = (FormIcon) findViewById(R.id.mainform_drivedaily);// 驾驶日报
		safeFriendsIcon = (FormIcon) findViewById(R.id.mainform_safefriends);// 平安足迹
		carGuardIcon = (FormIcon) findViewById(R.id.mainform_carguard);// 车辆防盗
		masterHelpIcon = (FormIcon) findViewById(R.id.mainform_masterhelp);// 师傅救援
		freeCheckIcon = (FormIcon)findViewById(R.id.mainform_freecheck);	//免费验车
		checkIcon.setOnClickListener(this);
		currentCarIcon.setOnClickListener(this);
		driveScoreIcon.setOnClickListener(this);
		healthRecordsIcon.setOnClickListener(this);
		driveDailyIcon.setOnClickListener(this);
		safeFriendsIcon.setOnClickListener(this);
		carGuardIcon.setOnClickListener(this);
		masterHelpIcon.setOnClickListener(this);
		freeCheckIcon.setOnClickListener(this);

		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		viewFlipper = (ViewFlipper) findViewById(R.id.myViewFlipper);
		initOverlaySwitches();

		viewFlipper.setOnTouchListener(this);

		gestureDetector = new GestureDetector(this);
	}

	private GestureDetector gestureDetector;

	/**
	 * 检查当前车辆是否有效
	 */
	private boolean isCarMissing() {
		if (currentCar == null) {
			String msg = getResources().getString(R.string.hxz_emptycar_detail);
			CommonUtils.showMessage(this, msg);
			return true;
		}
		return false;
	}

	/**
	 * 按钮事件处理
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);

		// Car check, health records, footprints and anti-theft need a current car. Car info and
		// settings need a bound car. Drive score, daily report, rescue and free check run without
		// either check, and drive score may pass a null report.
		switch (v.getId()) {
		case R.id.img_top_right:
			if (!unbound) {
				requestPushConfig();
			}
			break;
		case R.id.mainform_carcheck:
			if (!isCarMissing()) {
				Intent carCheck = new Intent(BoxFormActivity.this,
						CarCheckActivity.class);
				carCheck.putExtra("carid", currentCar.getAutomobileId());
				launch(carCheck);
			}
			break;
		case R.id.mainform_currentcarinfo:
			if (!unbound) {
				Intent carDiag = new Intent(BoxFormActivity.this,
						MaintenanceSetActivity.class);
				carDiag.putExtra("carid", currentCar.getAutomobileId());
				launch(carDiag);
			}
			break;
		case R.id.mainform_drivescore:
			Intent drivescore = new Intent(BoxFormActivity.this,
					DriveScoreActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("DrivingReportVO", drivingReport);
			drivescore.putExtras(bundle);
			launch(drivescore);
			break;
		case R.id.mainform_healthrecords:
			if (!isCarMissing()) {
				Intent healthRecords = new Intent(BoxFormActivity.this,
						HealthRecordsActivity.class);
				healthRecords.putExtra("carTag", currentCar.getAutoTag());
				healthRecords.putExtra("carId", currentCar.getAutomobileId());
				launch(healthRecords);
			}
			break;
		case R.id.mainform_drivedaily:
			Intent dailyIntent = new Intent(BoxFormActivity.this,
					DriveDailyActivity.class);
			dailyIntent.putExtra("carId", currentCar.getAutomobileId());
			// The daily screen receives the unbound flag under the isDefaultCar key.
			dailyIntent.putExtra("isDefaultCar", unbound);
			launch(dailyIntent);
			break;
			/**
			 * 平安足迹
			 */
		case R.id.mainform_safefriends:
			if (!isCarMissing()) {
				Intent nearbySitesIntent = new Intent(BoxFormActivity.this,
						CarMapActivity.class);
				nearbySitesIntent.putExtra("carTag", currentCar.getAutoTag());
				nearbySitesIntent.putExtra("carid", currentCar.getAutomobileId());
				nearbySitesIntent.putExtra("flag", "1");
				launch(nearbySitesIntent);
			}
			break;
		case R.id.mainform_carguard:
			if (!isCarMissing()) {
				Intent carguardIntent = new Intent(BoxFormActivity.this,
						CarGuardActivity.class);
				carguardIntent.putExtra("carTag", currentCar.getAutoTag());
				carguardIntent.putExtra("carid", currentCar.getAutomobileId());
				launch(carguardIntent);
			}
			break;
		case R.id.mainform_masterhelp:
			 showHelpDialog();
			break;
		case R.id.mainform_freecheck:
			Intent intent = new Intent();
			intent.setClass(BoxFormActivity.this, FreeCheckActivity.class);
			// The free-check screen receives a fixed comma-separated category list.
			intent.putExtra("categoryCode", "repair,maintain");
			launch(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * 为浮层的情况作预处理。
	 */
	private void initOverlaySwitches() {

		// The switches go into a phone-type window that is not focusable and not touch-modal, so
		// touches outside the 35-by-35 pixel images still reach the activity. The y value of -300
		// offsets them from the vertically centred gravity that onResume sets.
		windowManager = (WindowManager) getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE);
		switchLayoutParams = new WindowManager.LayoutParams();
		switchLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
		switchLayoutParams.format = PixelFormat.RGBA_8888;
		switchLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		switchLayoutParams.x = 0;
		switchLayoutParams.y = -300;
		switchLayoutParams.width = 35;
		switchLayoutParams.height = 35;

		initLeftSwitch();
		initRightSwitch();
	}

	/**
	 * Init the left bg image view for window manager.
	 */
	private void initLeftSwitch() {
		leftSwitch = new ImageView(this);
		leftSwitch.setImageResource(R.drawable.hxz_left_switch);
		// Alpha 0 makes the image invisible, but it still receives clicks.
		leftSwitch.setAlpha(0);
		leftSwitch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showPreviousCar();
			}
		});
	}

	/**
	 * Init the right bg image view for window manager.
	 */
	private void initRightSwitch() {
		rightSwitch = new ImageView(this);
		rightSwitch.setImageResource(R.drawable.hxz_right_switch);
		rightSwitch.setAlpha(0);

		rightSwitch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showNextCar();
			}
		});
	}

	/**
	 * Show detail of previous car.
	 */
	final void showPreviousCar() {
		// Needs more than one car. switchCar appends the new page first, and then the flipper
		// animates to it.
		if (carList.size() > 1) {
			switchCar(currentIndex, currentIndex - 1, false);
			viewFlipper.setInAnimation(BoxFormActivity.this, R.anim.in_leftright);
			viewFlipper.setOutAnimation(BoxFormActivity.this,
					R.anim.out_leftright);
			viewFlipper.showPrevious();
		}
	}

	/**
	 * Show detail of next car.
	 */
	final void showNextCar() {
		if (carList.size() > 1) {
			switchCar(currentIndex, currentIndex + 1, false);
			viewFlipper.setInAnimation(BoxFormActivity.this, R.anim.in_rightleft);
			viewFlipper.setOutAnimation(BoxFormActivity.this,
					R.anim.out_rightleft);
			viewFlipper.showNext();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// The overlays are removed on pause so they don't stay over other screens while this
		// activity is in the background.
		removeSwitches();
	}

	/**
	 * The switches are created in onCreate and shown in the window manager only while the
	 * activity is resumed.
	 */
	@Override
	public void onResume() {
		super.onResume();
		// The gravity changes between the two addView calls so that the left image sits at the
		// left edge and the right image at the right edge.
		if (!switchesAttached) {
			switchLayoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
			windowManager.addView(leftSwitch, switchLayoutParams);
			switchLayoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
			windowManager.addView(rightSwitch, switchLayoutParams);
			switchesAttached = true;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Overlay views still attached to the window manager must be removed here, or they
		// outlive the activity.
		removeSwitches();
	}

	/**
	 * Because of the flag, calling this a second time (after onPause, then onDestroy) does
	 * nothing.
	 */
	private void removeSwitches() {
		if (switchesAttached) {
			windowManager.removeView(leftSwitch);
			windowManager.removeView(rightSwitch);
			switchesAttached = false;
		}
	}

	/*****************************************************************************************************
	 * 以下为手势处理
	 * 
	 ****************************************************************************************************/

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// A positive horizontal offset, a rightward fling, shows the previous car; a zero or
		// negative offset shows the next car.
		int offsetX = (int) (e2.getX() - e1.getX());
		if (offsetX > 0) {
			showPreviousCar();
		} else {
			showNextCar();
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	float downX, downY;
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			float upX = event.getX();
			float upY = event.getY();
			// a tap on the right part of the flipper opens the map
			if (upX > (v.getWidth() * 3 / 5)) {
				if (Math.abs(upX - downX) <= 10 && Math.abs(upY - downY) <= 10) {
					if (!isCarMissing()) {
						Intent mapInent = new Intent(BoxFormActivity.this,
								CarMapActivity.class);
						mapInent.putExtra("carTag", currentCar.getAutoTag());
						mapInent.putExtra("carid", currentCar.getAutomobileId());
						mapInent.putExtra("flag", "0");
						launch(mapInent);
					}
				}
			}
			break;
		default:
			break;
		}
		gestureDetector.onTouchEvent(event);
		return true;
	}

	/**
	 * Called only from the settings button when the car is bound; the request is built first and
	 * sent only when a network is available.
	 */
	private void requestPushConfig() {
		String uri = "https://api.vehicle.example/user/v1/rest/terminals/pushConfig/"
				+ currentCar.getAutomobileId();
		Request pushConfigRequest = new Request();
		pushConfigRequest.setUrl(uri);
		pushConfigRequest.setMethod(Request.METHOD_GET);
		pushConfigRequest.setParser(new PushConfigVOParser(this));
		if (CommonUtils.isNetworkAvailable(this)) {
			new RequestExecutor(this).execute(pushConfigRequest, new PushConfigResponseListener(this));
		}
	}
}
