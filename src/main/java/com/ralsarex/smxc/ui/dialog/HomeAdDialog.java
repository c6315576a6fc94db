/*
 * Home-screen advertising dialog that fetches a menu for the current city as soon as it is built,
 * and again on each CitySwitchEvent. show() opens the window only after a load has returned at
 * least one row. A successful load fills the banner, seeds a per-ad show counter in SharedPrefs
 * from the first cell, and posts a CodeEvent carrying that counter's key.
 */
package com.ralsarex.smxc.ui.dialog;

import android.content.Context;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.storage.SharedPrefs;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.bean.AppMenuVO;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.bean.MenuCell;
import com.ralsarex.huijia.event.CitySwitchEvent;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.ui.base.NoTitleDialog;
import com.ralsarex.huijia.ui.view.LoopBanner;
import com.ralsarex.lejia.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description:首页广告<br>
 */
public class HomeAdDialog extends NoTitleDialog {
	
	@Bind(R.id.banner_image) LoopBanner banner_image;
	
	/**
	 * Set only in the success callback; a failed request keeps the previous value.
	 */
	private boolean adLoaded = false;
	
	private String adShowCountKey;

	public HomeAdDialog(Context context) {
		super(context);
		EventBus.getDefault().register(this);
		setContentView(R.layout.dialog_home_ad);
		loadAd();
	}
	
	@Override
	public void onSetup() {
		// Unregistering here stops city changes from triggering loadAd.
		EventBus.getDefault().unregister(this);
	}

	@OnClick(R.id.ib_close)
	public void onClick() {
		dismiss();
	}
	
	@Override
	public void show() {
		if (adLoaded) {
			super.show();
		}
	}
	
	@Subscribe
	public void onEvent(CitySwitchEvent event) {
		loadAd();
	}
	
	public void loadAd() {
		Location location = HuijiaApplication.getInstance().getLocation();
		ApiClient.getInstance().getAppApi()
			.getAppMenus("v10.0.0", "82", location.getCityCode())
			.enqueue(new ApiCallback<AppMenuVO>(getContext(), false) {

			@Override
			public void onSuccess(AppMenuVO result) {
				if (result != null && !CollectionUtils.isArrayEmpty(result.getRows())) {
					MenuCell[] cells = result.getRows()[0].getCells();
					if (!CollectionUtils.isArrayEmpty(cells)) {
						MenuCell cell = cells[0];
						try {
							adShowCountKey = "home_ad_show_count" + cell.getMenuCode();
							// A stored -1 means no counter yet, so it is seeded only once. For
							// example, menu code "A1" with mark "3" stores 3 under
							// "home_ad_show_count" + "A1", and a later load leaves it alone. A
							// non-numeric mark stores 0.
							if (SharedPrefs.getIntOrDefault(adShowCountKey, -1) == -1) {
								SharedPrefs.saveInt(adShowCountKey, 
										Integer.parseInt(cell.getMark()));
							}
						} catch (NumberFormatException e) {
							SharedPrefs.saveInt(adShowCountKey, 0);
							e.printStackTrace();
						}
					}
					// Set even when the first row has no cells; adShowCountKey then keeps any
					// earlier value.
					adLoaded = true;
					showAd(result);
				} else {
					adLoaded = false;
				}
			}
			
			@Override
			public void handleError(String status, String msg) {
				// errors are ignored
			}
		});
	}
	
	private void showAd(AppMenuVO ad) {
		banner_image.refresh();
		banner_image.bindMenu(ad);
		if (!TextUtils.isEmpty(adShowCountKey)) {
			EventBus.getDefault().post(new CodeEvent(CodeEvent.HOME_SHOW_AD_DIALOG, adShowCountKey));
		}
	}
}
