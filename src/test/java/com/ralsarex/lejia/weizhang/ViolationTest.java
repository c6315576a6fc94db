package com.ralsarex.lejia.weizhang;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralsarex.Steps;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;
import com.ralsarex.lejia.heixiazi.CarSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * 查违章：打开时选中第一辆车并查询它的违章，列出次数、罚款、扣分；没有违章时给出提示。
 * 需要后台替身（stubs/server）及其 JVM 设置（HB_JAVA_OPTS）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VehicleApp.class)
public class ViolationTest {

	@Test
	public void queryTheFirstCarsViolations() throws Exception {
		CarContentBean car = CarSession.logInWithCar();
		final WZDetailActivity detail = Robolectric.buildActivity(WZDetailActivity.class).setup().get();
		Steps.await("violations", () -> detail.breakRulesInfo != null);
		assertEquals(car.getAutoTag(), ((TextView) detail.findViewById(R.id.car_num)).getText().toString());
		// 后台替身没有交管数据：这辆车没有违章
		assertEquals("0", ((TextView) detail.findViewById(R.id.times)).getText().toString());
		assertEquals("0", ((TextView) detail.findViewById(R.id.money)).getText().toString());
		assertEquals(detail.getString(R.string.wz_no_violation),
				((TextView) ((PullToRefreshListView) detail.findViewById(R.id.plv__detail)).getEmptyView().findViewById(R.id.tv_no)).getText().toString());
	}
}
