/*
 * Main screen that hosts four fragment tabs in a FragmentTabHost and keeps app-wide location and
 * session state on the VehicleApp singleton. onCreate seeds default coordinates and an area code,
 * builds the tabs in a fixed order, then selects tab 0; later location callbacks overwrite those
 * defaults. The tab tag strings also serve as lookup keys: onNewIntent maps them to indices, while
 * refreshCurrentFragment and onActivityResult find the live fragment by the same tag and ask it to
 * reload. onDestroy clears the login user, request params and cookies held by the singleton.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.ralsarex.framework.db.AreaDao;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.framework.util.DensityUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.login.responsebean.LoginUser;
import com.ralsarex.lejia.bean.my.responsebean.User;
import com.ralsarex.lejia.discover.DiscoverFragment;
import com.ralsarex.lejia.lejiaquan.LejiaquanFragmentWeb;
import com.ralsarex.lejia.my.MyFragment;
import com.ralsarex.lejia.pub.ui.activity.FragmentTabHost;
import com.ralsarex.lejia.pub.ui.activity.QueryRedEnvelope;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.utils.TakePhotoUtiles;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.HashMap;

/**
 * 主界面
 */
public class FragmentTabActivity2 extends VehicleActivity {
	
	/**
	 * Starts at 0, so the first Back press always lands in the toast branch of onKeyDown.
	 */
	private long lastBackPressTime = 0; // 上次按Back键的时间
	private FragmentTabHost tabHost;
	View indicatorView;
	/**
	 * Index chosen by onNewIntent; it keeps its previous value when the intent names an unknown
	 * tab.
	 */
	int selectedTab;
	int lastTabIndex;
	
	/**
	 * Builds the icon for one tab: the selected image shows while the tab is selected or pressed,
	 * otherwise the normal one; an id of -1 gives a null drawable for that state. The empty state
	 * set is added last because StateListDrawable uses the first state that matches, so a
	 * catch-all added earlier would hide the other two.
	 */
	private static StateListDrawable createTabIndicatorDrawable(Context context, int selectedId, int normalId) {
		StateListDrawable listDrawable = new StateListDrawable();

		Drawable normalDrawable = normalId == -1 ? null: context.getResources().getDrawable(normalId);
		Drawable selectedDrawable = selectedId == -1 ? null: context.getResources().getDrawable(selectedId);

		listDrawable.addState(new int[] { android.R.attr.state_selected }, selectedDrawable);
		listDrawable.addState(new int[] { android.R.attr.state_pressed }, selectedDrawable);
		listDrawable.addState(new int[] {}, normalDrawable);

		return listDrawable;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 默认经纬度及区域码
		VehicleApp.getInstance().setVehicleLng(118.722308);
		VehicleApp.getInstance().setVehicleLat(32.034848);
		VehicleApp.getInstance().setVehicleAreaCode("320100");
		UmengUpdateAgent.update(this);
		setContentView(R.layout.tab_layout2);
		MobclickAgent.updateOnlineConfig(getApplicationContext());
		
		initMap(savedInstanceState);
		
		tabHost = (FragmentTabHost) findViewById(R.id.tabhost); 
		tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

		// The order of these calls fixes tab indices 0–3, which onNewIntent and
		// refreshCurrentFragment depend on; the tag text must stay identical to the strings used
		// there.
		addTab("首页", R.drawable.home_tab_index_press, R.drawable.home_tab_index, HomeFragment4.class);
		addTab("商城", R.drawable.home_tab_leigou_press, R.drawable.home_tab_leigou, LejiaquanFragmentWeb.class);
		addTab("发现", R.drawable.home_tab_find_press, R.drawable.home_tab_find, DiscoverFragment.class);
		addTab("我的", R.drawable.home_tab_my_press, R.drawable.home_tab_my, MyFragment.class);

		indicatorView = findViewById(R.id.v_indicator);
		
		int windowWidth = DensityUtils.getScreenWidth(this);
		// Each of the four tabs gets an equal share of the screen width, e.g. 1080 px / 4 = 270
		// px, and this width goes to the listener. Changing the number of tabs means changing this
		// divisor too.
		int tabWidth = windowWidth / 4;
		tabHost.setOnTabChangedListener(new TabChangedListener(this, tabWidth));
		tabHost.setCurrentTab(0);
		// Starts the QueryRedEnvelope service each time this activity is created.
		startService(new Intent(this,
				QueryRedEnvelope.class));
	}
	
	/**
	 * Inflates one indicator layout per tab, fills in its label and state-dependent icon, and
	 * registers the fragment class. The tag is used both as the visible label and as the tab spec
	 * id.
	 */
	public void addTab(String tag, int selectedId, int normalId, Class<? extends Fragment> clazz) {
		LayoutInflater inflater = LayoutInflater.from(this);
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.tab_indicator_holo2, null);
		
		TextView tv = (TextView) layout.findViewById(R.id.tv_text);
		ImageView iv = (ImageView) layout.findViewById(R.id.iv_icon);
		
		tv.setText(tag);
		iv.setImageDrawable(createTabIndicatorDrawable(this, selectedId, normalId));
		tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(layout), clazz, null);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the login and session data kept on the singleton, so a later launch does not
		// start with this session's user, request params or cookies.
		VehicleApp.getInstance().setUser(null);
		VehicleApp.getInstance().setLoginUser(null);
		VehicleApp.getInstance().setRequestParams(null);
		VehicleApp.getInstance().getCookies().clear();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			String tabType = intent.getStringExtra("tab_type");
			if (!TextUtils.isEmpty(tabType)) {
				// These strings must match the tags given to addTab; for example, "发现" selects
				// index 2.
				if (tabType.equals("首页")) {
					selectedTab = 0;
				} else if (tabType.equals("商城")) {
					selectedTab = 1;
				} else if (tabType.equals("发现")) {
					selectedTab = 2;
				} else if (tabType.equals("我的")) {
					selectedTab = 3;
				}
				// Runs for any non-empty tab_type, so an unrecognised value reselects whichever
				// tab was chosen last.
				tabHost.setCurrentTab(selectedTab);
			}
		}
	}
	
	
	/**
	 * Asks the fragment of the current tab to reload: the home tab reloads user location, the shop
	 * tab refreshes its list, and the "my" tab refreshes its data; tab 2 has no refresh. It is
	 * called from onStart, so the visible tab updates each time the activity returns to the
	 * foreground.
	 */
	private void refreshCurrentFragment() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		Fragment currentFragment = null;
		if (tabHost.getCurrentTab() == 0) {
			if (fragmentManager != null) {
				currentFragment = fragmentManager.findFragmentByTag("首页");
				if (currentFragment != null && currentFragment instanceof HomeFragment4) {
					((HomeFragment4) currentFragment).loadUserLocation();
				}
			}
		} else if (1 == tabHost.getCurrentTab()) {
			currentFragment = fragmentManager.findFragmentByTag("商城");
			if (currentFragment != null && currentFragment instanceof LejiaquanFragmentWeb) {
				((LejiaquanFragmentWeb) currentFragment).refreshList();
			}
		} else if (3 == tabHost.getCurrentTab()) {
			currentFragment = fragmentManager.findFragmentByTag("我的");
			if (currentFragment != null && currentFragment instanceof MyFragment) {
				((MyFragment) currentFragment).refreshData(false);
			}
		}
	}
	@Override
	protected void onStart() {
		super.onStart();
		refreshCurrentFragment();
	}
	
	/**
	 * 定位成功后回调函数
	 */
	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		super.onLocationChanged(amapLocation);
		// Only acts while the inherited mListener is set; deactivate is called after the values
		// are stored.
		if (mListener != null) {
			VehicleApp.getInstance().setVehicleLng(amapLocation.getLongitude());
			VehicleApp.getInstance().setVehicleLat(amapLocation.getLatitude());
			String locateCode = "";
			if (!AmountFormatter.isEmpty(amapLocation
					.getAdCode())) {
				// Keeps the first four characters of the ad code and appends "00", e.g. "123456"
				// becomes "123400". An empty ad code stores an empty area code instead of keeping
				// the default.
				locateCode = amapLocation.getAdCode().substring(0, 4)
						+ "00";
			}
			VehicleApp.getInstance().setVehicleAreaCode(locateCode);
			
			// 获取 cityCode 并根据 cityCode 去 db 中拿到城市名 cityName
			String cityCode = amapLocation.getCityCode();
			// The city name comes from the local area table, looked up by the location's city
			// code, not from the location object itself.
			AreaDao areaDao = new AreaDao(this);
			String cityName = areaDao.getCityName(cityCode);
			VehicleApp.getInstance().setVehicleCity(cityName);
			deactivate();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {

				// Two presses within 2000 ms exit. A press at 10 000 ms shows the toast and is
				// stored; a second press at 11 500 ms gives 1 500 ≤ 2000 and calls exitApp. Both
				// branches return true, so the default Back handling never runs for a key-down.
				if (System.currentTimeMillis() - lastBackPressTime > 2000) {
					CommonUtils.showToast(this, "再按一次退出程序");
					lastBackPressTime = System.currentTimeMillis();
				} else {
					VehicleApp.getInstance().exitApp();
				}

				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
    @Override  
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
        super.onActivityResult(requestCode, resultCode, data);  
        Fragment fragment = null;
        // Non-OK results are ignored. Request code 10010 tells the home fragment to refresh its
        // service pages, and a camera result is passed on as a broadcast.
        if (resultCode == RESULT_OK) {  
            switch (requestCode) {  
            case 10010:  
                FragmentManager fragmentManager = getSupportFragmentManager();
                
                fragment = fragmentManager.findFragmentByTag("首页");
                if (fragment instanceof HomeFragment4) {
                    ((HomeFragment4) fragment).refreshServicePages(true);
                }
                break;  
            case TakePhotoUtiles.GET_PHOTO_FORM_CAMARA:  
                // 发送拍照广播
                Intent intent = new Intent();  
                // Announces the camera result by broadcast with this action string; receivers must
                // register the same string to react.
                intent.setAction("take_photo_broadcast_action");  
                sendBroadcast(intent);  
                break;  
            }  
        }  
    } 
}
