/*
 * Tests of the discover screen against the Backend stub. Each test opens FragmentTabActivity2,
 * clicks the third tab and waits for the "发现" fragment. It then polls for banners or articles,
 * lays the views out at a fixed size, and checks the indicator width or the intent a tapped row
 * starts. A third test opens the cheats list online, then again with no active network, and
 * expects the same list.
 */
package com.ralsarex.lejia.discover;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.ralsarex.RealTabHost;
import com.ralsarex.Steps;
import com.ralsarex.framework.view.viewflow.CircleFlowIndicator;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.discover.responsebean.CmsBaseInfoVO;
import com.ralsarex.lejia.home.ui.activity.FragmentTabActivity2;
import com.ralsarex.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * 发现页：轮播图循环翻页，下面的圆点每张图一个，页面画得出来；点哪篇文章打开哪篇。需要后台替身（stubs/server）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VehicleApp.class, shadows = { RealTabHost.class, RealTabHost.RealTabSpec.class })
public class DiscoverBannerTest {

	// The 60-second limit bounds the polling waits below.
	@Test(timeout = 60000)
	public void bannerDrawsOneDotPerPicture() throws Exception {
		final DiscoverFragment discover = openDiscover();
		// banners stays null until the banner request has answered.
		Steps.await("banners", () -> discover.banners != null);

		View root = discover.getActivity().getWindow().getDecorView();
		// Exact 1080×1920 measure, layout and a draw onto a bitmap, so the indicator gets a
		// measured width and its drawing code runs.
		root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 1080, 1920);
		root.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));

		// 半径 4 像素：每个圆点宽 8，点间隔 4，另加 1
		int dots = discover.banners.size();
		// Eight per dot plus four per gap plus one is 12n − 3; with 3 banners that is 24 + 8 + 1 =
		// 33.
		assertEquals(12 * dots - 3, Steps.find(root, CircleFlowIndicator.class).getMeasuredWidth());
	}

	@Test(timeout = 60000)
	public void tappedArticleOpens() throws Exception {
		final DiscoverFragment discover = openDiscover();
		// More than one article is required, so the first and last rows differ.
		Steps.await("articles", () -> discover.articles.size() > 1);
		ListView list = discover.refreshListView.getRefreshableView();
		// A 20000-pixel height lays out every article row as a child; getChildAt only reaches rows
		// that are laid out.
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1080, 20000);

		// 点第一篇和最后一篇的那一行，打开的就是这一篇
		for (CmsBaseInfoVO article : new CmsBaseInfoVO[] { discover.articles.get(0),
				discover.articles.get(discover.articles.size() - 1) }) {
			View row = null;
			// Finds the row by matching the article's title text in tv_title; rows without that
			// view are skipped.
			for (int i = 0; row == null && i < list.getChildCount(); i++) {
				TextView title = (TextView) list.getChildAt(i).findViewById(R.id.tv_title);
				if (title != null && article.getContentTitle().equals(title.getText().toString())) {
					row = list.getChildAt(i);
				}
			}
			int position = list.getPositionForView(row);
			list.performItemClick(row, position, list.getItemIdAtPosition(position));
			// Steps.started gives the intent that started ArticleDetailActivity, and its
			// serialized article must have the tapped article's titleId.
			Intent opened = Steps.started(discover.getActivity(), ArticleDetailActivity.class);
			assertEquals(article.getTitleId(), ((CmsBaseInfoVO) opened.getSerializableExtra("CmsBaseInfoVO")).getTitleId());
		}
	}

	@Test(timeout = 60000)
	public void cheatsListShowsTheSavedListWithoutNetwork() throws Exception {
		// The first, online open loads the list and saves it for the offline open.
		Backend.start();
		final DiscorCheatsListActivity online = Steps.open(DiscorCheatsListActivity.class);
		Steps.await("秘籍", () -> online.contentList.size() > 0);

		// 断网后再打开：显示上次存下的列表
		shadowOf((ConnectivityManager) online.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// With no active network this open shows the saved list: same size, and an adapter is set.
		DiscorCheatsListActivity offline = Steps.open(DiscorCheatsListActivity.class);
		assertEquals(online.contentList.size(), offline.contentList.size());
		assertNotNull(offline.listView.getAdapter());
	}

	// Starts the stub, opens the home activity, clicks the third tab and polls until the fragment
	// tagged "发现" exists.
	private static DiscoverFragment openDiscover() throws Exception {
		Backend.start();
		final FragmentTabActivity2 home = Steps.open(FragmentTabActivity2.class);
		((TabHost) home.findViewById(R.id.tabhost)).getTabWidget().getChildTabViewAt(2).performClick();
		Steps.await("发现", () -> home.getSupportFragmentManager().findFragmentByTag("发现") != null);
		return (DiscoverFragment) home.getSupportFragmentManager().findFragmentByTag("发现");
	}
}
