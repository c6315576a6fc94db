/*
 * Checks the violation screen for a user with two cars: the first has no violations and the second
 * has two in the backend data. Both cars are added and CarSession.runStartedServices is called
 * before the screen opens. The test then reads the summary fields and the list rows for each car
 * in turn. A non-null breakRulesInfo is taken as the sign that a query has returned.
 */
package com.ralsarex.lejia.weizhang;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralsarex.Steps;
import com.ralsarex.lejia.LejiaSession;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.heixiazi.CarSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * 查违章：打开时选中第一辆车并查询它的违章，列出次数、罚款、扣分；没有违章时给出提示。
 * 需要后台替身（stubs/server）及其 JVM 设置（HB_JAVA_OPTS）；它的目录为车牌苏AB1234记有两条违章。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VehicleApp.class)
public class ViolationTest {

	/**
	 * Returns the text of the TextView with this id under root; it throws if the view is missing
	 * or is not a TextView.
	 */
	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void eachCarShowsItsViolations() throws Exception {
		LejiaSession.logIn();
		CarSession.addCar("苏A00001");
		CarSession.addCar("苏AB1234");
		CarSession.runStartedServices();
		final WZDetailActivity detail = Robolectric.buildActivity(WZDetailActivity.class).setup().get();
		View screen = detail.getWindow().getDecorView();
		// breakRulesInfo is set when a query reply is handled, so non-null means the first car's
		// query is done.
		Steps.await("violations", () -> detail.breakRulesInfo != null);
		// 第一辆车没有违章
		assertEquals("苏A00001", text(screen, R.id.car_num));
		assertEquals("0", text(screen, R.id.times));
		assertEquals("0", text(screen, R.id.money));
		PullToRefreshListView list = (PullToRefreshListView) detail.findViewById(R.id.plv__detail);
		// With no violations, the list's empty view carries the no-violation message.
		assertEquals(detail.getString(R.string.wz_no_violation), text(list.getEmptyView(), R.id.tv_no));

		// 点第二辆车苏AB1234：列出它的两条违章，共 2 次、罚款 300 元、扣 9 分
		detail.breakRulesInfo = null;
		((ViewGroup) ((ViewGroup) detail.findViewById(R.id.hl_cars)).getChildAt(0)).getChildAt(1).performClick();
		// breakRulesInfo was cleared just before the click, so this wait sees the second car's
		// reply and not the first.
		Steps.await("violations of 苏AB1234", () -> detail.breakRulesInfo != null);
		assertEquals("苏AB1234", text(screen, R.id.car_num));
		assertEquals("2", text(screen, R.id.times));
		// The totals are the sums of the two rows: 200 plus 100 yuan and 6 plus 3 points.
		assertEquals("300", text(screen, R.id.money));
		assertEquals("9", text(screen, R.id.score));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_data).getVisibility());
		ListView rows = list.getRefreshableView();
		// Rows are built from the adapter directly; data positions start after the header views.
		View first = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
		assertEquals("2017-05-12 08:31:00", text(first, R.id.tv_wz_time));
		assertEquals("南京市建邺区江东中路与集庆门大街交叉口", text(first, R.id.tv_wz_address));
		assertEquals("机动车行驶超过规定时速20%以上未达到50%的", text(first, R.id.tv_wz_reason));
		assertEquals("罚款200元", text(first, R.id.tv_wz_money));
		assertEquals("扣6分", text(first, R.id.tv_wz_score));
		View second = rows.getAdapter().getView(rows.getHeaderViewsCount() + 1, null, rows);
		assertEquals("机动车违反禁止标线指示的", text(second, R.id.tv_wz_reason));
	}
}
