/*
 * Checks the violation screen. The first test logs in, adds car 苏AB1234 through the API and opens
 * the screen. It waits until two violations are counted, then checks the plate, the model name
 * drawn in full on the car tab, a fine total of 300, 9 points, the first row's text, and the back
 * button closing the screen. The second test opens the screen for a user with no car and calls
 * onRefresh directly, and the screen must stay open.
 */
package com.ralsarex.huijia.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsarex.Steps;
import com.ralsarex.huijia.HuijiaSession;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.bean.AutoVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * 违章查询：车辆标签显示车型，打开时查第一辆车的违章，列出每条并合计次数、罚款、扣分
 * （后端替身 stubs/server 的目录为车牌苏AB1234记有两条违章）。用户先登录。
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleViolationTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void showsTheCarsViolations() throws Exception {
        HuijiaSession.login();
        AutoVO car = new AutoVO();
        car.setLicense("苏AB1234");
        car.setEngine("E123456");
        car.setFrameNo("LSVAB1234C0000001");
        car.setSalesNameId("C1111");
        // execute runs the call synchronously, so the car exists before the screen makes its first
        // request.
        ApiClient.getInstance().getAppApi().addCar(car).execute();

        final VehicleViolationActivity screen = Steps.open(VehicleViolationActivity.class);
        // The times count is the sign waited for that the query has come back; the fine and points
        // are read afterwards without a further wait.
        Steps.await("violations", () -> "2".equals(((TextView) screen.findViewById(R.id.times)).getText().toString()));
        assertEquals("苏AB1234", ((TextView) screen.findViewById(R.id.car_num)).getText().toString());
        // 车辆标签在手机屏上画出整个车型名
        final ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.hl_cars)).getChildAt(0);
        Steps.await("car tab laid out", () -> tabs.getChildCount() == 1 && !tabs.isLayoutRequested());
        TextView tab = tabs.getChildAt(0).findViewById(R.id.tv_text);
        assertEquals("朗逸", tab.getText().toString());
        assertTrue(Steps.showsText(tab));
        assertEquals("300", ((TextView) screen.findViewById(R.id.money)).getText().toString());
        assertEquals("9", ((TextView) screen.findViewById(R.id.score)).getText().toString());
        RecyclerView rows = Steps.find(screen.findViewById(R.id.plv_detail), RecyclerView.class);
        assertEquals("机动车行驶超过规定时速20%以上未达到50%的",
                ((TextView) Steps.row(rows, 0).findViewById(R.id.act)).getText().toString());
        // 标题栏的返回键画出图标，点了关闭页面
        assertNotNull(((ImageView) screen.findViewById(R.id.back)).getDrawable());
        Steps.click(screen, R.id.back);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pullWithoutCarsKeepsTheScreen() throws Exception {
        HuijiaSession.login();
        final VehicleViolationActivity screen = Steps.open(VehicleViolationActivity.class);
        // hl_cars turning GONE marks that the car list came back empty.
        Steps.await("no cars", () -> screen.findViewById(R.id.hl_cars).getVisibility() == View.GONE);
        // 没有车时下拉刷新
        screen.onRefresh();
        assertFalse(screen.isFinishing());
    }
}
