/*
 * Base page for the app's activities. onCreate registers the page with VehicleApp and picks up the
 * database. The lifecycle methods forward to an optional MapView. Location runs as a single-fix
 * AMap client whose result goes to the map, then to VehicleApp, then to an optional listener.
 * login replays the last saved account. The article methods scan every CmsBaseInfoVO row in
 * memory. A page must call initTop after setContentView and initMap before location starts.
 */
package com.ralsarex.lejia.pub.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.ralsarex.framework.db.DbManager;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.CarMessageEvent;
import com.ralsarex.lejia.bean.discover.responsebean.CmsBaseInfoVO;
import com.ralsarex.lejia.bean.login.requestbean.LoginAccount;
import com.ralsarex.lejia.bean.login.responsebean.LoginUser;
import com.ralsarex.lejia.hjb.bean.MessageEvent;
import com.ralsarex.lejia.login.manager.LoginManager;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.utils.CryptoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity基础类：通用头部、跳转、提示、定位与地图、自动登录、文章收藏数据库
 */
public class VehicleActivity extends FragmentActivity implements View.OnClickListener,
		AMapLocationListener, LocationSource {

	/** 登录结束回调 */
	public interface OnLoginFinishLintener {
		void onSuccess();

		/**
		 * errorMsg is null when no account is saved or the request fails without a server error.
		 * It comes from RequestError when the server answers with an error.
		 */
		void onFailure(Response.ErrorMsg errorMsg);
	}

	/** 定位结束回调，参数为定位到的城市和区域码 */
	public interface OnLocationFinishListener {
		void onLocationFinish(String vehicleCity, String vehicleAreaCode);
	}

	/** 日志标签：页面类名 */
	protected final String TAG = getClass().getSimpleName();

	/**
	 * The shared VehicleApp database, or a database this page creates when the app has none yet.
	 */
	public DbManager afeiDb = null;

	/** 头部右侧按钮 */
	protected Button btn_top_right;
	/** 头部右侧第二个按钮（在 btn_top_right 左边） */
	protected Button btn_top_right_first;

	protected AMap aMap;
	/**
	 * The map's location callback. activate sets it and deactivate clears it. onLocationChanged
	 * forwards fixes to it while it is set.
	 */
	protected OnLocationChangedListener mListener;
	/** 最近一次定位成功的位置 */
	public AMapLocation aMapLocation;
	/**
	 * Stays null unless initMap finds R.id.map, so every lifecycle forward checks for null.
	 */
	private MapView mapView;
	/**
	 * Null while location is stopped. startLocation creates it once, and stopLocation clears it so
	 * a later start builds a new client.
	 */
	private AMapLocationClient locationClient;
	private OnLocationFinishListener onLocationFinishListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with the removal in onDestroy, so the app's list of pages holds only live
		// activities.
		VehicleApp.getInstance().addActivity(this);
		// 初始化DB对象
		afeiDb = VehicleApp.getInstance().getDatabase();
		if (afeiDb == null) {
			// The database file name is fixed here, so every page that falls back opens the same
			// file.
			afeiDb = DbManager.create(this, "MARACANA_DB.db", true);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so VehicleApp points at whichever page is in front.
		VehicleApp.getInstance().setCurrentActivity(this);
		if (mapView != null) {
			// The AMap MapView needs its lifecycle forwarded, so onResume, onPause,
			// onSaveInstanceState and onDestroy all pass through.
			mapView.onResume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mapView != null) {
			mapView.onPause();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (mapView != null) {
			mapView.onSaveInstanceState(outState);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The location client is released before the map and before this page leaves the activity
		// stack.
		stopLocation();
		if (mapView != null) {
			mapView.onDestroy();
		}
		VehicleApp.getInstance().getActivityStack().remove(this);
	}

	/**
	 * 初始化通用头部：返回键与右侧按钮的点击交给 onClick。须在 setContentView 之后调用
	 */
	protected void initTop() {
		// Each header view may be missing from a layout, so each is checked before use.
		View back = findViewById(R.id.btn_title_btn_back_layout);
		if (back != null) {
			back.setOnClickListener(this);
		}
		btn_top_right = (Button) findViewById(R.id.btn_top_right);
		btn_top_right_first = (Button) findViewById(R.id.btn_top_right_first);
		// 右侧按钮的点击交给页面的 onClick
		if (btn_top_right != null) {
			btn_top_right.setOnClickListener(this);
		}
		if (btn_top_right_first != null) {
			btn_top_right_first.setOnClickListener(this);
		}
	}

	/**
	 * 隐藏头部返回键
	 */
	protected void hideBack() {
		View back = findViewById(R.id.btn_title_btn_back_layout);
		if (back != null) {
			back.setVisibility(View.GONE);
		}
	}

	/**
	 * 标题写到头部的标题栏
	 */
	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
		// Also writes into the header title view when the layout has one. Pages without a header
		// still get the window title.
		TextView titleView = (TextView) findViewById(R.id.tv_title_name);
		if (titleView != null) {
			titleView.setText(title);
		}
	}

	/**
	 * 头部返回键关闭当前页面
	 */
	@Override
	public void onClick(View v) {
		// Subclasses that override onClick keep the back button's close only if they call super.
		if (v.getId() == R.id.btn_title_btn_back_layout) {
			finish();
		}
	}

	/**
	 * 跳转方法
	 */
	public void launch(Intent intent) {
		startActivity(intent);
	}

	/**
	 * 跳转方法
	 */
	public void launch(Class<? extends Activity> c) {
		// Builds an explicit intent for the class and goes through launch(Intent), so an override
		// of that method covers both forms.
		launch(new Intent(this, c));
	}

	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 显示提示信息，空信息不提示
	 */
	public void showToastInfo(String msg) {
		// Null or empty messages are dropped silently.
		if (!TextUtils.isEmpty(msg)) {
			Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
		}
	}

	public void showToastInfo(int resId) {
		showToastInfo(getString(resId));
	}

	/**
	 * 显示处理中对话框，稍后自动关闭，关闭时回调 listener
	 */
	public void showProcessDialog(DialogInterface.OnDismissListener listener) {
		// The dialog cannot be cancelled by the user. It closes about 1500 ms after showing, and
		// the listener then runs, so callers continue after that delay.
		final ProgressDialog dialog = new ProgressDialog(this);
		dialog.setMessage(getString(R.string.processing));
		dialog.setCancelable(false);
		dialog.setOnDismissListener(listener);
		dialog.show();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// The check skips dismiss when the dialog is already gone.
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		}, 1500);
	}

	/**
	 * 用数据库里最后保存的账号自动登录。没有保存的账号时回调 onFailure(null)
	 * 
	 * @param showProgress 是否显示进度框
	 */
	public void login(final OnLoginFinishLintener listener, boolean showProgress) {
		// Accounts come from the local database. The last row returned is taken as the most recent
		// login.
		List<LoginAccount> accounts = afeiDb.findAll(LoginAccount.class);
		if (accounts == null || accounts.isEmpty()) {
			if (listener != null) {
				listener.onFailure(null);
			}
			return;
		}
		LoginAccount account = accounts.get(accounts.size() - 1);
		try {
			// The stored password is decrypted in place. If decryption throws, the trace is
			// printed and login goes ahead with the stored value unchanged.
			account.setPassword(CryptoUtils.decrypt(CommonUtils.getCryptKey(), account.getPassword()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The first listener handles success, and the second handles error and failure.
		// showProgress is passed through to LoginManager.
		LoginManager.getInstance().login(account, this, new RequestListener<LoginUser>() {
			@Override
			public void onSuccess(Request<LoginUser> request, Response<LoginUser> response) {
				if (listener != null) {
					listener.onSuccess();
				}
			}
		}, showProgress, new RequestListener<LoginUser>() {
			@Override
			public void onError(Request<LoginUser> request, RequestError error) {
				if (listener != null) {
					// A server error passes its message on, while a failure type passes null, the
					// same as the no-account case.
					listener.onFailure(error.getErrorMsg());
				}
			}

			@Override
			public void onFailure(Request<LoginUser> request, int type) {
				if (listener != null) {
					listener.onFailure(null);
				}
			}
		});
	}

	/**
	 * EventBus 按方法名 onEvent 分发事件；子类注册 EventBus 后按需覆盖
	 */
	public void onEvent(MessageEvent event) {
	}

	/**
	 * Empty by default, so pages that do not override it ignore car events.
	 */
	public void onEvent(CarMessageEvent event) {
	}

	// ---------------- 定位与地图 ----------------

	/**
	 * 初始化地图（布局里有 R.id.map 时）并开始定位
	 */
	protected void initMap(Bundle savedInstanceState) {
		// The map is optional, but location starts even when the layout has no map.
		mapView = (MapView) findViewById(R.id.map);
		if (mapView != null) {
			mapView.onCreate(savedInstanceState);
			aMap = mapView.getMap();
			// With this page as the location source, the map calls activate and deactivate, which
			// start and stop the client.
			aMap.setLocationSource(this);
			aMap.setMyLocationEnabled(true);
		}
		startLocation();
	}

	public void setOnLocationFinishListener(OnLocationFinishListener listener) {
		this.onLocationFinishListener = listener;
	}

	private void startLocation() {
		// The null check stops initMap followed by activate from creating two clients.
		if (locationClient == null) {
			locationClient = new AMapLocationClient(getApplicationContext());
			AMapLocationClientOption option = new AMapLocationClientOption();
			option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
			// Once mode gives a single fix per client. Another fix needs stopLocation and then a
			// new startLocation.
			option.setOnceLocation(true);
			locationClient.setLocationOption(option);
			locationClient.setLocationListener(this);
			locationClient.startLocation();
		}
	}

	private void stopLocation() {
		if (locationClient != null) {
			// Stop, destroy, then set to null, so startLocation's null check builds a new client
			// next time.
			locationClient.stopLocation();
			locationClient.onDestroy();
			locationClient = null;
		}
	}

	/**
	 * 定位成功：把经纬度、城市、区域码存到 VehicleApp，再通知定位结束监听
	 */
	@Override
	public void onLocationChanged(AMapLocation location) {
		// A null location or a nonzero error code is ignored. Nothing is stored, and the listener
		// is not called.
		if (location == null || location.getErrorCode() != 0) {
			return;
		}
		aMapLocation = location;
		if (mListener != null) {
			// Sends the fix to the map so it can draw the user's position.
			mListener.onLocationChanged(location);
		}
		VehicleApp app = VehicleApp.getInstance();
		app.setVehicleLat(location.getLatitude());
		app.setVehicleLng(location.getLongitude());
		// An empty city leaves the earlier city in VehicleApp.
		if (!TextUtils.isEmpty(location.getCity())) {
			app.setVehicleCity(location.getCity());
		}
		String adCode = location.getAdCode();
		if (!TextUtils.isEmpty(adCode) && adCode.length() >= 4) {
			// Keeps the first four digits and appends 00. For example, 440305 becomes 440300.
			// Codes shorter than four characters leave the stored code unchanged.
			app.setVehicleAreaCode(adCode.substring(0, 4) + "00");
		}
		if (onLocationFinishListener != null) {
			// The listener reads city and code from VehicleApp, so it may get values from an
			// earlier fix when this one lacked them.
			onLocationFinishListener.onLocationFinish(app.getVehicleCity(), app.getVehicleAreaCode());
		}
	}

	@Override
	public void activate(OnLocationChangedListener listener) {
		// Called by the map once it becomes the location source.
		mListener = listener;
		startLocation();
	}

	@Override
	public void deactivate() {
		// Clearing the listener and stopping the client ends updates to the map.
		mListener = null;
		stopLocation();
	}

	// ---------------- 文章收藏/已读（本地数据库） ----------------

	// 查询数据库喜欢过的文章
	public ArrayList<CmsBaseInfoVO> queryAllLikeArticle() {
		ArrayList<CmsBaseInfoVO> result = new ArrayList<CmsBaseInfoVO>();
		for (CmsBaseInfoVO vo : allArticles()) {
			// Only rows whose isLike is exactly "1" are returned. Null and other values are left
			// out.
			if ("1".equals(vo.getIsLike())) {
				result.add(vo);
			}
		}
		return result;
	}

	// 查询某栏目下的全部文章
	public ArrayList<CmsBaseInfoVO> queryAllByCatalogId(String catalogId) {
		ArrayList<CmsBaseInfoVO> result = new ArrayList<CmsBaseInfoVO>();
		for (CmsBaseInfoVO vo : allArticles()) {
			// A null catalogId matches nothing and gives an empty list.
			if (catalogId != null && catalogId.equals(vo.getCataLogId())) {
				result.add(vo);
			}
		}
		return result;
	}

	/**
	 * 文章是否收藏过，"1" 为收藏；库里没有这篇文章时返回 "0"
	 */
	public String queryIsLikeByTitleId(String titleId) {
		// A stored row with a null isLike also gives "0".
		CmsBaseInfoVO stored = findArticle(titleId);
		if (stored != null && stored.getIsLike() != null) {
			return stored.getIsLike();
		}
		return "0";
	}

	/**
	 * 记下文章的收藏状态，库里没有这篇文章时先存入
	 */
	public void setLikeToDB(String isLike, CmsBaseInfoVO vo) {
		// The passed object gets the flag too. When a row with the same titleId exists, only that
		// row is updated. Otherwise the passed object is saved as a new row.
		vo.setIsLike(isLike);
		CmsBaseInfoVO stored = findArticle(vo.getTitleId());
		if (stored != null) {
			stored.setIsLike(isLike);
			afeiDb.update(stored);
		} else {
			afeiDb.save(vo);
		}
	}

	/**
	 * 标记文章已读；库里有这篇文章时才更新数据库
	 */
	public void setReadToDB(CmsBaseInfoVO vo) {
		// The passed object is always marked read. When no row matches its titleId, nothing is
		// written.
		vo.setIsRead("1");
		CmsBaseInfoVO stored = findArticle(vo.getTitleId());
		if (stored != null) {
			stored.setIsRead("1");
			afeiDb.update(stored);
		}
	}

	private List<CmsBaseInfoVO> allArticles() {
		List<CmsBaseInfoVO> all = afeiDb.findAll(CmsBaseInfoVO.class);
		// A null result becomes an empty list so callers can loop without checking.
		return all == null ? new ArrayList<CmsBaseInfoVO>() : all;
	}

	private CmsBaseInfoVO findArticle(String titleId) {
		for (CmsBaseInfoVO vo : allArticles()) {
			// Returns the first row whose titleId matches. A null titleId never matches.
			if (titleId != null && titleId.equals(vo.getTitleId())) {
				return vo;
			}
		}
		return null;
	}
}
