/*
 * Drives the order submit screen under Robolectric without running its child screens for real.
 * openSubmit logs in, adds a fresh car, opens the submit screen with the first carwash product,
 * and waits until that car is shown. For each child screen, the test reads the intent the submit
 * screen started for a result and hands a result back itself with receiveResult. That result comes
 * either from a child activity it built and drove, or from a hand-made Intent in fillForm. A
 * submit is followed through the car-info dialog to the intent that starts the pay screen, and
 * orders() asks the server what was created.
 */
package com.ralsarex.smxc;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ralsarex.Steps;
import com.ralsarex.framework.widget.WheelView;
import com.ralsarex.huijia.HuijiaSession;
import com.ralsarex.huijia.bean.SmxcOrderListVO;
import com.ralsarex.huijia.ui.dialog.AlertDialog;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.AddressVO;
import com.ralsarex.smxc.bean.CreateOrderRequestVO;
import com.ralsarex.smxc.bean.ProductVO;
import com.ralsarex.smxc.bean.SmxcOrderListVoPage;
import com.ralsarex.smxc.bean.UserAutoVO;
import com.ralsarex.smxc.ui.activity.AddAddressWithMapActivity;
import com.ralsarex.smxc.ui.activity.OrderAppointTimeActivity;
import com.ralsarex.smxc.ui.activity.OrderSubmitActivity;
import com.ralsarex.smxc.ui.activity.SmxcPayActivity;
import com.ralsarex.smxc.ui.dialog.BottomPickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 提交订单页：选服务地址和预约时间，提交后在支付页下单；改了优惠再提交，订单只带现在选的。需要后端替身（stubs/server）。
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderTest {

    /**
     * Set by openSubmit and read inside its wait lambda. JUnit makes a new instance for each test
     * method, so every test gets its own car.
     */
    private UserAutoVO car;

    private OrderSubmitActivity openSubmit() throws Exception {
        HuijiaSession.login();
        car = SmxcSteps.addCar();
        // Takes the first product the server lists for carwash. An empty list throws here before
        // any screen opens.
        ProductVO product = SmxcSteps.api().getUnifiedProducts("carwash", SmxcSteps.CITY_CODE).execute().body().get(0);
        Intent intent = Steps.intent(OrderSubmitActivity.class).putExtra("product_vo", product).putExtra("categoryCode", "carwash");
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and its first requests have been issued.
        final OrderSubmitActivity submit = Robolectric.buildActivity(OrderSubmitActivity.class, intent).setup().get();
        // The car tag is loaded asynchronously. Waiting for it keeps later clicks from acting on a
        // half-loaded form.
        Steps.await("car", () -> car.getAutoTag().equals(text(submit, R.id.tv_car_no)));
        return submit;
    }

    /**
     * Throws if the id is missing from the layout or is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void setsServiceAddressAndAppointmentTime() throws Exception {
        final OrderSubmitActivity submit = openSubmit();

        // 服务地址：搜索后点第一条结果，地址页检查服务范围后返回
        Steps.click(submit.findViewById(R.id.layout_address));
        // Robolectric queues each intent started for a result and this call removes it. Every
        // click that opens a child screen must be followed by exactly one such read.
        final Intent toAddress = shadowOf(submit).getNextStartedActivityForResult().intent;
        final AddAddressWithMapActivity picker = Robolectric.buildActivity(AddAddressWithMapActivity.class, toAddress).setup().get();
        // Runs the work the picker posted to the main looper during setup, before the search text
        // is typed.
        shadowOf(Looper.getMainLooper()).idle();
        SmxcSteps.pickFirstPlace(picker, R.id.et_search_key, R.id.rv_his_address_list);
        // Passing the same request intent back lets Robolectric match the request code that the
        // submit screen used.
        shadowOf(submit).receiveResult(toAddress, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AddressVO address = (AddressVO) shadowOf(picker).getResultIntent().getSerializableExtra("data_object");
        assertEquals(address.getStreet(), text(submit, R.id.tv_address));

        // 预约时间：按地址所在区县加载第一天的可约时段（8 点起每小时一段），选 10:00-11:00 那段
        Steps.click(submit.findViewById(R.id.layout_appoint_time));
        final Intent toTime = shadowOf(submit).getNextStartedActivityForResult().intent;
        // The time screen must be told the district of the address just chosen, because it loads
        // slots for that area.
        assertEquals(address.getAreaCode(), toTime.getStringExtra("area_code"));
        final OrderAppointTimeActivity timePicker = Robolectric.buildActivity(OrderAppointTimeActivity.class, toTime).setup().get();
        final GridView slots = timePicker.findViewById(R.id.gv_time);
        // Waiting for more than two slot views makes index 2 safe to read. With hourly slots from
        // 8:00, index 0 is 8:00, 1 is 9:00 and 2 is 10:00-11:00.
        Steps.await("time slots", () -> !text(timePicker, R.id.rb_day_0).isEmpty() && slots.getChildCount() > 2);
        assertTrue(slots.getChildAt(2).findViewById(R.id.tv_appoint_time).isEnabled());
        // Position 2 and id 2 select the third slot, the 10:00-11:00 one.
        slots.performItemClick(slots.getChildAt(2), 2, 2);
        Steps.click(timePicker.findViewById(R.id.btn_ok));
        Intent time = shadowOf(timePicker).getResultIntent();
        // RESULT_OK is passed directly rather than the picker's own result code.
        shadowOf(submit).receiveResult(toTime, Activity.RESULT_OK, time);
        assertEquals(time.getStringExtra("display_time"), text(submit, R.id.tv_appoint_time));
        assertTrue(time.getStringExtra("display_time").endsWith(" 10:00-11:00"));
        // request_time carries only the slot start, while display_time carries the whole range.
        assertTrue(time.getStringExtra("request_time").endsWith(" 10:00"));
    }

    @Test
    public void submitsOrderThenCreatesItOnThePayScreen() throws Exception {
        final OrderSubmitActivity submit = openSubmit();
        // fillForm feeds the address and time results in directly, so this test never builds the
        // child screens.
        fillForm(submit);

        Steps.click(submit.findViewById(R.id.btn_submit));
        // 车辆资料不全时提示去完善，选“取消”照样下单
        Steps.await("complete car tip", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Choosing cancel on the car-info dialog still lets the order go on to the pay screen.
        Steps.click(ShadowDialog.getLatestDialog().findViewById(R.id.tbtn_cancel));
        final Intent[] toPay = new Intent[1];
        // A one-element array is used because the lambda may only capture effectively final
        // locals. The assignment inside the condition keeps the intent as soon as it is found.
        Steps.await("pay screen", () -> (toPay[0] = Steps.started(submit, SmxcPayActivity.class)) != null);

        // 支付页先下单再支付；支付替身回答“未支付”，订单留在待付款
        SmxcPayActivity pay = Robolectric.buildActivity(SmxcPayActivity.class, toPay[0]).setup().get();
        final LinearLayout ways = pay.findViewById(R.id.ll_pay_wrapper);
        // The pay options are added after the screen loads. Clicking layout_pay before any exist
        // would have nothing to act on.
        Steps.await("pay ways", () -> ways.getChildCount() > 0);
        Steps.click(pay.findViewById(R.id.layout_pay));
        // Each orders() call inside the wait is a fresh server request, so the wait ends once the
        // created order is listed.
        Steps.await("order created", () -> !orders().isEmpty());
        SmxcOrderListVO order = orders().get(0);
        assertEquals("标准洗车", order.getProductName());
        assertEquals("0", order.getPayStatus());
    }

    @Test
    public void droppedCouponIsNotSentOnTheNextSubmit() throws Exception {
        final OrderSubmitActivity submit = openSubmit();
        // 新用户的洗车券默认选中，第一次提交带着它到支付页
        Steps.await("coupon", () -> "优惠券".equals(text(submit, R.id.tv_deduction_name)));
        fillForm(submit);
        assertNotNull(submitToPay(submit).getCouponId());

        // 从支付页回来改成不用优惠，再提交时订单不带券
        Steps.click(submit.findViewById(R.id.layout_coupon));
        Intent toCoupon = shadowOf(submit).getNextStartedActivityForResult().intent;
        // An empty Intent carries no coupon data. The next assertion checks that the submit screen
        // treats this as using no coupon.
        shadowOf(submit).receiveResult(toCoupon, Activity.RESULT_OK, new Intent());
        assertNull(submitToPay(submit).getCouponId());
    }

    /** 填上服务地址、预约时间、联系人和性别 */
    private static void fillForm(OrderSubmitActivity submit) {
        Steps.click(submit.findViewById(R.id.layout_address));
        Intent toAddress = shadowOf(submit).getNextStartedActivityForResult().intent;
        // The address has no addressId, since SmxcSteps.address() is never saved.
        shadowOf(submit).receiveResult(toAddress, Activity.RESULT_OK, new Intent().putExtra("data_object", SmxcSteps.address()));
        Steps.click(submit.findViewById(R.id.layout_appoint_time));
        Intent toTime = shadowOf(submit).getNextStartedActivityForResult().intent;
        shadowOf(submit).receiveResult(toTime, Activity.RESULT_OK,
                new Intent().putExtra("request_time", "2030-01-01 10:00").putExtra("display_time", "01-01 10:00-11:00"));
        ((EditText) submit.findViewById(R.id.et_name)).setText("王先生");
        ((RadioButton) submit.findViewById(R.id.rb_male)).setChecked(true);
    }

    /** 点提交，车辆资料提示选“取消”，返回带到支付页的订单 */
    private static CreateOrderRequestVO submitToPay(final OrderSubmitActivity submit) throws Exception {
        Steps.click(submit.findViewById(R.id.btn_submit));
        Steps.await("complete car tip", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Steps.click(ShadowDialog.getLatestDialog().findViewById(R.id.tbtn_cancel));
        final Intent[] toPay = new Intent[1];
        Steps.await("pay screen", () -> (toPay[0] = Steps.started(submit, SmxcPayActivity.class)) != null);
        // The order request travels to the pay screen as a serializable extra under
        // order_request_info.
        return (CreateOrderRequestVO) toPay[0].getSerializableExtra("order_request_info");
    }

    /** 日期轮转到第二天再转回今天，点“确定”，返回报出的 {日, 时段} */
    private static Integer[] pickTodayAgain(String[] todaySlots) {
        // The dialog only needs a host activity, so a plain Activity is opened for it.
        BottomPickerDialog picker = new BottomPickerDialog(Steps.open(Activity.class));
        picker.setDisplayDays(new String[]{new SimpleDateFormat("yyyy年MM月dd日").format(new Date()), "2030年01月01日"});
        // Today's slot array is the argument. The second day always has three slots, which lets
        // the two calls differ only in how many slots today has.
        picker.setDisplayTimes(new String[][]{todaySlots, {"8:00", "9:00", "10:00"}});
        final Integer[][] picked = new Integer[1][];
        picker.setCallback(items -> picked[0] = items);
        picker.show();
        WheelView days = picker.findViewById(R.id.picker_day);
        days.setDefault(1);
        // Turning the day wheel to index 1 and back to 0 makes the picker reload today's slots.
        // The values returned are day index then slot index.
        days.setDefault(0);
        Steps.click(picker.findViewById(R.id.tv_action1));
        return picked[0];
    }

    @Test
    public void timePickerReportsTheSlotItShows() {
        // 今天的时间轮停在第三段，确定报的也是第三段；今天只剩两段时停在、报的都是第一段
        assertArrayEquals(new Integer[]{0, 2}, pickTodayAgain(new String[]{"15:00", "16:00", "17:00"}));
        // Today has two slots here, fewer than the second day's three, and the expected answer is
        // slot 0.
        assertArrayEquals(new Integer[]{0, 0}, pickTodayAgain(new String[]{"20:00", "21:00"}));
    }

    private static List<SmxcOrderListVO> orders() throws Exception {
        // Asks the server with the given filters. The result is only what this one response's page
        // holds.
        SmxcOrderListVoPage page = SmxcSteps.api().getOrdersByStatusAndCategories("", "0", 0, 10).execute().body();
        return page.getContent();
    }
}
