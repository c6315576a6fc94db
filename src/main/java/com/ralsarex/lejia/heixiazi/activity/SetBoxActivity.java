/*
 * Edits the push-notification settings of a box: the current PushConfigVO and the car id come in
 * through the intent, and eight switches show and change them. onCreate must call readIntent
 * before bindSwitches, since applySwitchStates reads pushConfig. Leaving the page, by the back key
 * or the title bar's back layout, runs savePushConfig. It writes every switch back into the same
 * PushConfigVO as "1" or "0" and PUTs it as JSON.
 */
package com.ralsarex.lejia.heixiazi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.heixiazi.responsebean.PushConfigVO;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.widget.MySwitchBtn;

/**
 * 盒子推送设置页面
 */
public class SetBoxActivity extends VehicleActivity {

	// 短信推送设置开关
	private MySwitchBtn smsSwitch;

	// 消息推送设置开关
	private MySwitchBtn msgSwitch;

	// 日报推送设置开关
	private MySwitchBtn dailyReportSwitch;

	// 震动预警推送设置开关
	private MySwitchBtn shakeSwitch;

	// 拖车预警推送设置开关
	private MySwitchBtn trailerSwitch;

	// 亏电预警推送设置开关
	private MySwitchBtn lowPowerSwitch;

	// 危险驾驶预警推送设置开关
	private MySwitchBtn speedingSwitch;

	// 保养提醒设置开关
	private MySwitchBtn maintainSwitch;

	/**
	 * Received through the intent, shown by applySwitchStates and then overwritten field by field
	 * before it is sent, so any field not set here goes to the server as it arrived.
	 */
	private PushConfigVO pushConfig;

	/**
	 * Each holds the wire value last written by savePushConfig; the initial "0" is always replaced
	 * before use.
	 */
	private String smsPush = "0";
	private String msgPush = "0";
	private String dailyReportPush = "0";
	private String shakePush = "0";
	private String trailerPush = "0";
	private String lowPowerPush = "0";
	private String speedingPush = "0";
	private String maintainPush = "0";

	private String carId;

	private String blankValue = "";
	private int onIconRes = R.drawable.order_check_green;
	private int offIconRes = R.drawable.order_check_white;
	private int checkIconRes = R.drawable.order_check;

	/**
	 * Wire values for a switch: "0" means off and "1" means on. When reading, only an exact "0"
	 * counts as off.
	 */
	private String offValue = "0";
	private String onValue = "1";

	/**
	 * 获得intent信息，读取PushConfigVO和CarId
	 */
	private void readIntent() {
		Intent intent = getIntent();
		pushConfig = (PushConfigVO) intent.getSerializableExtra("PushConfigVO");
		carId = intent.getStringExtra("CarId");
	}

	/**
	 * 绑定开关按钮，设置回调函数
	 */
	private void bindSwitches() {
		smsSwitch = (MySwitchBtn) findViewById(R.id.msb_duanxin);
		msgSwitch = (MySwitchBtn) findViewById(R.id.msb_tuisong);
		dailyReportSwitch = (MySwitchBtn) findViewById(R.id.msb_ribao);
		shakeSwitch = (MySwitchBtn) findViewById(R.id.msb_zhendong);
		trailerSwitch = (MySwitchBtn) findViewById(R.id.msb_tuoche);
		lowPowerSwitch = (MySwitchBtn) findViewById(R.id.msb_kuidian);
		speedingSwitch = (MySwitchBtn) findViewById(R.id.msb_weixian);
		maintainSwitch = (MySwitchBtn) findViewById(R.id.msb_baoyang);
		smsSwitch.setImageResource(onIconRes, offIconRes, checkIconRes);
		msgSwitch.setImageResource(onIconRes, offIconRes, checkIconRes);
		dailyReportSwitch.setImageResource(onIconRes, offIconRes, checkIconRes);
		shakeSwitch.setImageResource(onIconRes, offIconRes, checkIconRes);
		trailerSwitch.setImageResource(onIconRes, offIconRes, checkIconRes);
		lowPowerSwitch.setImageResource(onIconRes, offIconRes, checkIconRes);
		speedingSwitch.setImageResource(onIconRes, offIconRes, checkIconRes);
		maintainSwitch.setImageResource(onIconRes, offIconRes, checkIconRes);
		// Only six of the eight switches get a change listener with a turn-off message; the SMS
		// and message switches change without one.
		dailyReportSwitch.setOnSwitchListener(new SwitchChangeListener(this,
				getResources().getString(R.string.hxz_turnoff_daily_report),
				dailyReportSwitch));
		shakeSwitch.setOnSwitchListener(new SwitchChangeListener(this,
				getResources().getString(R.string.hxz_turnoff_shake),
				shakeSwitch));
		trailerSwitch.setOnSwitchListener(new SwitchChangeListener(this,
				getResources().getString(R.string.hxz_turnoff_trailer),
				trailerSwitch));
		lowPowerSwitch.setOnSwitchListener(new SwitchChangeListener(this,
				getResources().getString(R.string.hxz_turnoff_lowpower),
				lowPowerSwitch));
		speedingSwitch.setOnSwitchListener(new SwitchChangeListener(this,
				getResources().getString(R.string.hxz_turnoff_dangerous),
				speedingSwitch));
		maintainSwitch.setOnSwitchListener(new SwitchChangeListener(this,
				getResources().getString(R.string.hxz_turnoff_maintenance),
				maintainSwitch));

		// Runs last, after every switch has its images and listeners, so the initial states are
		// shown with the right icons.
		applySwitchStates();
	}

	/**
	 * 应用开关状态
	 */
	private void applySwitchStates() {
		// A null field leaves the switch in its default state; any non-null value other than "0"
		// turns it on, so both "1" and "2" show as on.
		if (pushConfig.getShakePush() != null) {
			if (pushConfig.getShakePush().equals(offValue)) {
				shakeSwitch.setSwitchState(false);
			} else {
				shakeSwitch.setSwitchState(true);
			}
		}
		if (pushConfig.getTrailerPush() != null) {
			if (pushConfig.getTrailerPush().equals(offValue)) {
				trailerSwitch.setSwitchState(false);
			} else {
				trailerSwitch.setSwitchState(true);
			}
		}
		if (pushConfig.getLowpowerPush() != null) {
			if (pushConfig.getLowpowerPush().equals(offValue)) {
				lowPowerSwitch.setSwitchState(false);
			} else {
				lowPowerSwitch.setSwitchState(true);
			}
		}
		if (pushConfig.getSpeedingPush() != null) {
			if (pushConfig.getSpeedingPush().equals(offValue)) {
				speedingSwitch.setSwitchState(false);
			} else {
				speedingSwitch.setSwitchState(true);
			}
		}
		if (pushConfig.getMsgPush() != null) {
			if (pushConfig.getMsgPush().equals(offValue)) {
				msgSwitch.setSwitchState(false);
			} else {
				msgSwitch.setSwitchState(true);
			}
		}
		if (pushConfig.getDailyReportPush() != null) {
			if (pushConfig.getDailyReportPush().equals(offValue)) {
				dailyReportSwitch.setSwitchState(false);
			} else {
				dailyReportSwitch.setSwitchState(true);
			}
		}
		if (pushConfig.getSmsPush() != null) {
			if (pushConfig.getSmsPush().equals(offValue)) {
				smsSwitch.setSwitchState(false);
			} else {
				smsSwitch.setSwitchState(true);
			}
		}

		if (pushConfig.getMaintainPush() != null) {
			if (pushConfig.getMaintainPush().equals(offValue)) {
				maintainSwitch.setSwitchState(false);
			} else {
				maintainSwitch.setSwitchState(true);
			}
		}
	}

	/**
	 * 保存推送设置
	 */
	private void savePushConfig() {
		// Every switch is read, so a field that was null in the incoming config is sent as "1" or
		// "0" after saving.
		smsPush = smsSwitch.isChecked() ? onValue : offValue;
		msgPush = msgSwitch.isChecked() ? onValue : offValue;
		dailyReportPush = dailyReportSwitch.isChecked() ? onValue : offValue;
		shakePush = shakeSwitch.isChecked() ? onValue : offValue;
		trailerPush = trailerSwitch.isChecked() ? onValue : offValue;
		lowPowerPush = lowPowerSwitch.isChecked() ? onValue : offValue;
		speedingPush = speedingSwitch.isChecked() ? onValue : offValue;
		maintainPush = maintainSwitch.isChecked() ? onValue : offValue;

		pushConfig.setShakePush(shakePush);
		pushConfig.setTrailerPush(trailerPush);
		pushConfig.setLowpowerPush(lowPowerPush);
		pushConfig.setSpeedingPush(speedingPush);
		pushConfig.setDailyReportPush(dailyReportPush);
		pushConfig.setSmsPush(smsPush);
		// The car id from the intent is written into the body, since the URL does not carry it.
		pushConfig.setCarId(carId);
		pushConfig.setMsgPush(msgPush);
		pushConfig.setMaintainPush(maintainPush);
		String postBody = JSON.toJSONString(pushConfig);
		Request request = new Request();
		request.setUrl("https://app.vehicle.example/user/v1/rest/terminals/pushConfig");
		request.setMethod(Request.METHOD_PUT);
		request.setBodyType(Request.CONTENT_JSON);
		request.setBody(postBody);
		// Without network no request is made: the user is told so and the page closes.
		if (CommonUtils.checkNetwork(this)) {
			RequestExecutor executor = new RequestExecutor(this);
			// The cancel listener and the callback both get this activity, so what happens after
			// the PUT, or after it is cancelled, is decided there.
			executor.setCancelListener(new CancelListener(SetBoxActivity.this));
			executor.execute(request, new PushConfigCallback(SetBoxActivity.this));
		} else {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The title bar's back layout saves just as the back key does; no other click is handled,
		// and VehicleActivity's onClick is not called.
		case R.id.btn_title_btn_back_layout:
			savePushConfig();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hxz_setting);
		super.initTop();
		setTitle(getResources().getString(R.string.hxz_setting));
		readIntent();
		bindSwitches();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	// 返回键时保存推送设置
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean res = false;
		// Only the first back-key event saves; repeats from a held key do nothing, so the PUT is
		// not sent over and over.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			savePushConfig();
			// Returning true stops the default back handling, so the page is not closed here; it
			// closes through the save path instead.
			res = true;
		} else {
			res = super.onKeyDown(keyCode, event);
		}
		return res;

	}
}
