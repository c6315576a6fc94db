/*
 * Settings screen that adapts to login state, shows the app version, and routes taps to update
 * checking, sharing, about, and login or logout. The floating-ball switch starts from the app's
 * cache flag, and the package-private setBuoyEnabled sends a PUT to an open or close endpoint.
 * Logout wipes the cached vehicles, session, user and cookies, restarts the QueryAssistant service
 * and returns to phone-number entry. onCreate registers with EventBus and onDestroy unregisters,
 * so that while the screen lives, onEvent can switch it to the logged-in state when a code 2003
 * event arrives.
 */
package com.ralsarex.lejia.my;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsarex.framework.db.DbManager;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.util.DensityUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;
import com.ralsarex.lejia.hjb.bean.MessageEvent;
import com.ralsarex.lejia.newlogin.PhoneNumInputActivity;
import com.ralsarex.lejia.pub.ui.activity.QueryAssistant;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.widget.MySwitchBtn;
import com.ralsarex.lejia.pub.widget.DialogDismissListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import de.greenrobot.event.EventBus;

/**
 * 设置界面
 */
public class MySettingActivity extends VehicleActivity {
	
	private RelativeLayout versionCheckLayout;
	private RelativeLayout shareAppLayout;
	private RelativeLayout aboutUsLayout;
	private TextView versionNoText;
	private Button logoutButton;
	private RelativeLayout assistantLayout;
	
	private VehicleApp vehicleApp;
	
	MySwitchBtn assistantSwitch;

	private void initViews() {
		super.initTop();
		super.setTitle(getString(R.string.title_setting));
		versionCheckLayout = (RelativeLayout) findViewById(R.id.version_check);
		shareAppLayout = (RelativeLayout) findViewById(R.id.share_app);
		aboutUsLayout = (RelativeLayout) findViewById(R.id.about_us);
		versionNoText = (TextView) findViewById(R.id.my_version_no);
		logoutButton = (Button) findViewById(R.id.save_setting_btn);
		assistantLayout = (RelativeLayout) findViewById(R.id.rl_assistant);

		// A null login user means a guest: the floating-ball row is hidden and the same button is
		// labelled as login. onClick mirrors this by checking the login user again.
		if (vehicleApp.getLoginUser() == null) {
			assistantLayout.setVisibility(View.GONE);
			logoutButton.setText(R.string.setting_login);
		} else {
			assistantLayout.setVisibility(View.VISIBLE);
			logoutButton.setText(R.string.setting_logout);
		}
		// getAppVersion throws when the package lookup fails; the exception is only printed and
		// the version label keeps its layout text.
		try {
			String version = this.getAppVersion();
			versionNoText.setText(this
					.getString(R.string.current_version) + version);
		} catch (Exception e) {
			e.printStackTrace();
		}
		versionCheckLayout.setOnClickListener(this);
		aboutUsLayout.setOnClickListener(this);
		shareAppLayout.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
		
		// 设置浮球开关
		assistantSwitch = (MySwitchBtn) findViewById(R.id.sb_assistant);
		assistantSwitch.setImageResource(R.drawable.order_check_green,
				R.drawable.order_check_white, R.drawable.order_check);
		// The switch starts from the app's cache flag, which logout resets to true.
		assistantSwitch.setSwitchState(VehicleApp.getInstance().isCacheEnabled());
		assistantSwitch.setOnSwitchListener(new BuoySwitchListener(this));

	}
	
	/**
	 * Chooses the endpoint by the flag, e.g. true appends /openBuoy and false appends /closeBuoy,
	 * then sends it as PUT. Without a network nothing is sent and BuoyToggleCallback never runs.
	 * The loading text fills combine_loading with the on or off label.
	 */
	final void setBuoyEnabled(boolean enabled) {
		Request<String> request = new Request<String>();
		request.setUrl("https://app.carservice.example/user/v1/rest" +
				(enabled ? "/openBuoy" : "/closeBuoy"));
		if (CommonUtils.isNetworkAvailable(MySettingActivity.this)) {
			request.setMethod(Request.METHOD_PUT);
			RequestExecutor executor = new RequestExecutor(MySettingActivity.this);
			executor.execute(request, new BuoyToggleCallback(this, enabled),
					getString(R.string.combine_loading, 
					enabled? getString(R.string.on_text) : getString(R.string.off_text)));
		}
	}

	private void showLogoutDialog() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.my_dialog_logout, null, false);
		final Dialog dialog = new Dialog(this,
				R.style.call_dialog);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(view);
		dialog.show();

		// Widens the shown dialog to the full screen width as measured by DensityUtils.
		WindowManager.LayoutParams slp = dialog.getWindow().getAttributes();
		slp.width = DensityUtils.getScreenWidth(this);
		dialog.getWindow().setAttributes(slp);

		TextView tv_logout = (TextView) view
				.findViewById(R.id.tv_dialog_logout);
		TextView tv_cancel = (TextView) view
				.findViewById(R.id.tv_dialog_cancel);
		tv_logout.setOnClickListener(new LogoutConfirmListener(this, dialog));
		tv_cancel.setOnClickListener(new DialogDismissListener(dialog));
	}

	/**
	 * 退出登录
	 */
	final void logout() {
		// 删除缓存的车辆信息
		DbManager database = VehicleApp
				.getInstance().getDatabase();
		// Falls back to opening the database file directly when the app holds none, so the vehicle
		// cache can still be cleared.
		if (database == null) {
			database = DbManager
					.create(this,
							"MARACANA_DB.db", true);
		}
		database.deleteByWhere(CarContentBean.class, "");
		// Clearing these makes getLoginUser return null, which is what initViews and onClick test
		// for login state.
		VehicleApp
				.getInstance().setRequestParams(null);
		VehicleApp.getInstance()
				.setUser(null);
		// 清除登录用户缓存信息
		VehicleApp.getInstance()
				.setLoginUser(null);
		VehicleApp.getInstance()
				.setCurrentActivity(this);
		// Resets the cache flag to true; initViews reads it for the floating-ball switch's
		// starting state.
		VehicleApp.getInstance()
				.setCacheEnabled(true);
		// 清除cookie
		VehicleApp
				.getInstance().getCookies().clear();
		// Both the app's own cookie store and the WebView cookie jar are cleared.
		android.webkit.CookieManager.getInstance().removeAllCookie();
		// 重启悬浮球
		startService(new Intent(this,
				QueryAssistant.class));
		// 跳转到输入手机页面
		Intent intent = new Intent(this,
				PhoneNumInputActivity.class);
		// finish() follows the launch so the settings screen is not left in the back stack.
		intent.putExtra("main_my", true);
		launch(intent);
		finish();
	}

	/**
	 * Returns versionName upper-cased, e.g. 2.1.0-beta becomes 2.1.0-BETA.
	 */
	private String getAppVersion() throws PackageManager.NameNotFoundException {
		return this.getPackageManager().getPackageInfo(
				this.getPackageName(), 0).versionName.toUpperCase();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// The analytics event is logged on every tap, before branching. A logged-in user gets a
		// confirmation dialog; a guest goes to the login screen with code 2003, the same code
		// onEvent listens for.
		case R.id.save_setting_btn:
			// 友盟注册事件：退出登录
			MobclickAgent.onEvent(VehicleApp.getInstance(),
					"MINE_quit");
			if (vehicleApp.getLoginUser() != null) {
				showLogoutDialog();
			} else {
				VehicleApp.getInstance().setCurrentActivity(this);
				Intent intent = new Intent(this,
						PhoneNumInputActivity.class);
				intent.putExtra("main_my", true);
				intent.putExtra("code", 2003);
				startActivity(intent);
			}
			break;
		case R.id.version_check:
			// Turns off the library's automatic prompt so the result goes to UpdateListener, then
			// forces a check now.
			UmengUpdateAgent.setUpdateAutoPopup(false);
			UmengUpdateAgent.setUpdateListener(new UpdateListener(this));
			UmengUpdateAgent.forceUpdate(this);
			break;
		case R.id.share_app:
			launch(MySettingShareAppActivity.class);
			break;
		case R.id.about_us:
			launch(MyAboutActivity.class);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_settings);
		// vehicleApp must be assigned before initViews runs, because initViews reads the login
		// user from it.
		EventBus.getDefault().register(this);
		vehicleApp = VehicleApp.getInstance();
		initViews();
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	public void onEvent(MessageEvent messageEvent) {
		// Only code 2003 is handled: the floating-ball row appears and the button switches to
		// logout. The switch state is left as it was.
		if (messageEvent.code == 2003) {
			assistantLayout.setVisibility(View.VISIBLE);
			logoutButton.setText(R.string.setting_logout);
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}
}
