/*
 * Startup screen that waits one second and then forwards the user to the tab screen, copying any
 * deep-link page extras from its own launch intent. onCreate records the requested page, builds
 * the login service and initialises networking before scheduling the forward. Helper methods let
 * subclasses or callbacks request startup data or log in again with the most recently stored
 * account, decrypting its saved password first.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.ralsarex.framework.db.Database;
import com.ralsarex.framework.net.network.FGNetwork;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.login.requestbean.LoginAccount;
import com.ralsarex.lejia.bean.my.responsebean.User;
import com.ralsarex.lejia.pub.ui.activity.DataListener;
import com.ralsarex.lejia.pub.ui.activity.QueryAssistant;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.AppUtils;
import com.ralsarex.lejia.pub.utils.CryptoUtils;
import com.ralsarex.lejia.service.LoginService;

import java.util.List;

public class Splash2Activity extends VehicleActivity {

	/**
	 * Guards the delayed forward: the posted runnable only launches the next page while this is
	 * still false.
	 */
	boolean started = false;
	private LoginService requestManager;
	private Intent launchIntent;
	private String appPage;
	
	User user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The page key read here decides in launchPage which extras are forwarded.
		launchIntent = getIntent();
		if(launchIntent!=null){
			appPage = launchIntent.getStringExtra("APP_PAGE");
		}
		requestManager = new LoginService(this);
		FGNetwork.init();
		prepare();

		// Posted on a Handler created on the main thread, so launchPage runs on the UI thread
		// about 1000 ms after onCreate.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				if (!started)
					launchPage();
			}
		}, 1000);
	}

	private void prepare() {
	}

	/**
	 * Always finishes this activity after launching, so the splash never stays on the back stack.
	 */
	final void launchPage() {
		Intent intent = new Intent();
		intent.setClass(this,FragmentTabActivity2.class);

		// With a page key, the same key is passed on plus only the extras that page needs: for
		// example "p6" forwards carId and isDefaultCar, while an unknown key forwards APP_PAGE
		// alone.
		if(!TextUtils.isEmpty(appPage)){
			intent.putExtra("APP_PAGE", appPage);
			if("p9".equals(appPage)){
				String title = launchIntent.getStringExtra("title");
				String url = launchIntent.getStringExtra("url");
				intent.putExtra("title", title);
				intent.putExtra("url", url);
			}else if("p1".equals(appPage)){
				String orderId = launchIntent.getStringExtra("orderId");
				intent.putExtra("orderId", orderId);
			}else if("p3".equals(appPage)){
				// A missing tab extra becomes 1 before it is forwarded.
				int tab = launchIntent.getIntExtra("tab", 1);
				intent.putExtra("tab", tab);
			}else if("p6".equals(appPage)){
				String carId = launchIntent.getStringExtra("carId");
				boolean isDefaultCar = launchIntent.getBooleanExtra("isDefaultCar", false);
				intent.putExtra("carId", carId);
				intent.putExtra("isDefaultCar", isDefaultCar);
			}else if("p7".equals(appPage)){
				String carId = launchIntent.getStringExtra("carId");
				String  carTag = launchIntent.getStringExtra("carTag");
				intent.putExtra("carId", carId);
				intent.putExtra("carTag", carTag);
			}else if("p8".equals(appPage)){
				String carId = launchIntent.getStringExtra("carId");
				intent.putExtra("carId", carId);
			}else if("p10".equals(appPage)){
				String url = launchIntent.getStringExtra("url");
				intent.putExtra("url", url);
			}
			launch(intent);
			finish();
		}else{
			// Without a page key the tab screen opens with no extras.
			launch(FragmentTabActivity2.class);
			finish();
		}
	}

	/**
	 * Pairs a StartupCallBack and a StartupListener, both bound to this activity, for the startup
	 * request.
	 */
	final void requestStartup() {
		StartupCallBack startupCallBack = new StartupCallBack(this,this);
		requestManager.startup(startupCallBack, new StartupListener(this));
	}
	
	/**
	 * Reuses the last LoginAccount row in the database; with no rows it reports null to the
	 * listener and starts the QueryAssistant service instead of logging in.
	 */
	protected final void autoLogin(final DataListener dataListener, final boolean islogin){
			Database fdb = VehicleApp.getInstance().getDatabase();
			// Falls back to opening the database file directly when the application has none
			// ready.
			if (null == fdb) {
			    fdb = Database.create(this, "MARACANA_DB.db", true);
			}
			
			List<LoginAccount> laList = fdb.findAll(LoginAccount.class);
			if (laList != null && laList.size() > 0) {
				
				// The stored password is encrypted; decrypt it before logging in again
				LoginAccount loginAccount = laList.get(laList.size()-1);
				String encrypedPassword= loginAccount.getPassword();
				String learpassword=null;
				// If decryption throws, the trace is printed and the password passed to login
				// stays null.
				try {
					learpassword = CryptoUtils.decrypt(AppUtils.getEncryptKey(), encrypedPassword);
				} catch (Exception e) {
					e.printStackTrace();
				}
				loginAccount.setPassword(learpassword);	
				requestManager.login(loginAccount, this, new AutoLoginCallBack(this,dataListener),
						islogin, null);
			} else {
			    // The listener is optional, so null is checked before reporting the empty result.
			    if (dataListener != null) {
                    dataListener.onResult(null);
                }
				Intent intent = new Intent(this, QueryAssistant.class);
				startService(intent);
			}
	
	
}
}
