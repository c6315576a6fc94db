/*
 * About page showing the app version, with a hidden gesture: three taps on the version text within
 * two seconds show the channel value read from the app's meta-data. The tap count and the first
 * tap's time live in two fields that onClick updates and resets.
 */
package com.ralsarex.lejia.my;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;

/**
 * 我的-关于页
 */
public class MyAboutActivity extends VehicleActivity implements View.OnClickListener {

	private long lastClickTime = 0;
	private int clickCount = 0;
	
	/**
	 * 头部的背景控件
	 */
	private RelativeLayout headerLayout;
	
	/**
	 * 版本控件
	 */
	private TextView versionText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_about);
		initViews();
	}

	/**
	 * 初始化组件
	 */
	private void initViews() {
		super.initTop();
		headerLayout = (RelativeLayout)findViewById(R.id.my_above_layout);
		versionText = (TextView)findViewById(R.id.about_version_text);
		versionText.setOnClickListener(this);
		// Alpha runs from 0 to 255, so 217 leaves the header background mostly opaque.
		headerLayout.getBackground().setAlpha(217);
		// If the version can't be read, the stack trace is printed and the text keeps its layout
		// value.
		try {
			String versionName = getVersionName();
			versionText.setText(versionName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
     * 获取版本号
     * @return 当前应用的版本号
     */
    private String getVersionName() throws PackageManager.NameNotFoundException {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        return packInfo.versionName;
    	
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_title_btn_back_layout:
			finish();
			break;
		case R.id.about_version_text:
			clickCount++ ;
			if(clickCount == 1) {
				lastClickTime = System.currentTimeMillis();
			}
			// A second tap more than two seconds after the first resets the count, so the next tap
			// starts a new window: taps at 0 s and 2.5 s show nothing.
			if(clickCount == 2) {
				if ((System.currentTimeMillis()-lastClickTime)>2*1000){
					clickCount = 0;
					lastClickTime = 0;
				}
			}
			if(clickCount == 3) {
				if ((System.currentTimeMillis()-lastClickTime)<2*1000) {
					try {
						CommonUtils.showChannelInfo(this,getPackageManager()
								.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).
								metaData.getString("UMENG_CHANNEL"));
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
				}
				// The count resets after every third tap, whether or not the window held. Taps at
				// 0, 0.5 and 1.2 s show the channel, while taps at 0, 1.5 and 2.5 s only reset it.
				clickCount = 0;
				lastClickTime = 0;
			}
			break;
		}
	}

}
