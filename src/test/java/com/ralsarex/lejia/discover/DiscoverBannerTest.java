package com.ralsarex.lejia.discover;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TabHost;

import com.ralsarex.RealTabHost;
import com.ralsarex.Steps;
import com.ralsarex.framework.view.viewflow.CircleFlowIndicator;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.home.ui.activity.FragmentTabActivity2;
import com.ralsarex.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * 发现页：轮播图循环翻页，下面的圆点每张图一个，页面画得出来。需要后台替身（stubs/server）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VehicleApp.class, shadows = { RealTabHost.class, RealTabHost.RealTabSpec.class })
public class DiscoverBannerTest {

	@Test(timeout = 60000)
	public void bannerDrawsOneDotPerPicture() throws Exception {
		Backend.start();
		final FragmentTabActivity2 home = Steps.open(FragmentTabActivity2.class);
		((TabHost) home.findViewById(R.id.tabhost)).getTabWidget().getChildTabViewAt(2).performClick();
		Steps.await("发现", () -> home.getSupportFragmentManager().findFragmentByTag("发现") != null);
		final DiscoverFragment discover = (DiscoverFragment) home.getSupportFragmentManager().findFragmentByTag("发现");
		Steps.await("banners", () -> discover.banners != null);

		View root = home.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 1080, 1920);
		root.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));

		// 半径 4 像素：每个圆点宽 8，点间隔 4，另加 1
		int dots = discover.banners.size();
		assertEquals(12 * dots - 3, Steps.find(root, CircleFlowIndicator.class).getMeasuredWidth());
	}
}
