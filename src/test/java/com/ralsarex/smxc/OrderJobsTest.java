/*
 * Exercises what a user does with an order after placing it: the list, detail, cancellation,
 * payment, evaluation, the book-wash entry and a web page's wallet link. placeOrder runs before
 * every test; it logs in and places one order for a new car. Tests then move that order through
 * statuses with Backend.pay and Backend.advance or with direct API calls. Each check waits on a
 * visible result, such as a text, a started intent, a toast, a fragment swap or a status read back
 * from the API.
 */
package com.ralsarex.smxc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.ralsarex.Steps;
import com.ralsarex.framework.util.PriceFormatter;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.HuijiaSession;
import com.ralsarex.huijia.bean.SmxcOrderListVO;
import com.ralsarex.huijia.event.PaySuccessEvent;
import com.ralsarex.huijia.event.SmxcOrderEvent;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.event.EvaluateEvent;
import com.ralsarex.huijia.ui.dialog.BottomDialog;
import com.ralsarex.huijia.ui.view.NodeProgressLayout;
import com.ralsarex.huijia.ui.widget.FreeRatingBar;
import com.ralsarex.huijia.util.RouteUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.server.Backend;
import com.ralsarex.smxc.bean.CancelOrderRequestVO;
import com.ralsarex.smxc.bean.EvaluateVO;
import com.ralsarex.smxc.bean.OrderAppraiseQueryDTO;
import com.ralsarex.smxc.bean.UserAutoVO;
import com.ralsarex.smxc.bean.UserOrderCommentDTO;
import com.ralsarex.smxc.ui.activity.CancelOrderActivity;
import com.ralsarex.smxc.ui.activity.EvaluateResultActivity;
import com.ralsarex.smxc.ui.activity.EvaluateSubmitActivity;
import com.ralsarex.smxc.ui.activity.OrderDetailActivity;
import com.ralsarex.smxc.ui.activity.OrderHomeActivity;
import com.ralsarex.smxc.ui.activity.OrderReservationActivity;
import com.ralsarex.smxc.ui.activity.OrderSmxcDetailActivity;
import com.ralsarex.smxc.ui.activity.OrderStatusAndDetailActivity;
import com.ralsarex.smxc.ui.activity.SmxcFastPayActivity;
import com.ralsarex.smxc.ui.activity.SmxcHomeActivity;
import com.ralsarex.smxc.ui.activity.SmxcEvaluateShareActivity;
import com.ralsarex.smxc.ui.activity.SmxcPayActivity;
import com.ralsarex.smxc.ui.dialog.SmxcAlertDialog;
import com.ralsarex.smxc.ui.fragment.OrderSmxcFragment;
import com.ralsarex.smxc.ui.fragment.SmxcCarPayFragment;
import com.ralsarex.smxc.ui.fragment.SmxcServingFragment;
import com.ralsarex.smxc.ui.fragment.SynCookieWebFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 下单之后：订单列表里看到订单（标题栏是主色，标题看得见），从订单详情取消订单（按钮上的字完整），服务完成后评价（没选标签的评价，分享页不显示标签）；
 * 服务完成待付款的订单从详情去支付，支付页不报错并列出订单可用的优惠券；
 * 两个支付页选支付宝付款都走到支付宝替身，它回答未支付；服务页的“预约洗车”显示最新一单进行中的订单
 * （服务中：取消订单、联系美车师和刷新点得到；服务完成待付款：项目和价格看得见），没有进行中的订单时打开预约页，
 * 预约页的合计（商品价减优惠券）就是下单后的应付；提交评价后马上离开评价页、网页里的微信支付链接遇上没装微信，都不闪退。
 * 订单直接经接口下好；需要后端替身（stubs/server）。
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * Id of the order placed before each test. openDetail and most tests read it.
     */
    private String orderId;

    @Before
    public void placeOrder() throws Exception {
        HuijiaSession.login();
        UserAutoVO car = SmxcSteps.addCar();
        orderId = SmxcSteps.placeOrder(car);
    }

    /**
     * Reads the order's status code from the detail API, so a test can wait on a server-side
     * change instead of a screen.
     */
    private static String status(String orderId) throws Exception {
        return SmxcSteps.api().getOrderDetail(orderId).execute().body().getOrderStatus();
    }

    private OrderDetailActivity openDetail() throws Exception {
        final OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                Steps.intent(OrderDetailActivity.class).putExtra("order_id", orderId)).setup().get();
        // The detail screen counts as loaded once its order-id view shows this order's id.
        Steps.await("order detail", () -> orderId.equals(((TextView) detail.findViewById(R.id.tv_order_id)).getText().toString()));
        return detail;
    }

    @Test
    public void orderListShowsTheNewOrder() throws Exception {
        final OrderHomeActivity home = Robolectric.buildActivity(OrderHomeActivity.class).setup().get();
        // 标题栏是主色，白字的标题看得见
        assertEquals(home.getResources().getColor(R.color.colorPrimary),
                ((ColorDrawable) home.findViewById(R.id.app_bar).getBackground()).getColor());
        assertEquals("上门服务订单", ((TextView) home.findViewById(R.id.tv_title)).getText().toString());
        final RecyclerView[] list = new RecyclerView[1];
        // The RecyclerView is looked up inside the condition because it may only exist once the
        // list fragment attaches. One row matches the single order placed in setup.
        Steps.await("order list", () -> {
            list[0] = Steps.find(home.getWindow().getDecorView(), RecyclerView.class);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 1;
        });
        // Tapping the first row must start OrderDetailActivity with the same order id.
        Steps.click(Steps.row(list[0], 0));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(orderId, next.getStringExtra("order_id"));
    }

    @Test
    public void evaluatedRowReusedForPaidServedOrderOffersEvaluation() throws Exception {
        // 列表里一单已评价；又一单付过款、服务完成（40）后刷新，它那一行的评价按钮写“评价有礼”，不留“已评价”
        Backend.pay(orderId);
        Backend.advance(orderId, "50");
        UserOrderCommentDTO comment = new UserOrderCommentDTO();
        comment.setOrderId(orderId);
        // A comment carrying only the order id is enough here. The 200 check makes sure the order
        // is evaluated before the list loads.
        assertEquals(200, SmxcSteps.api().submitOrderComment(comment).execute().code());
        final OrderHomeActivity home = Robolectric.buildActivity(OrderHomeActivity.class).setup().get();
        final RecyclerView[] list = new RecyclerView[1];
        Steps.await("order list", () -> {
            list[0] = Steps.find(home.getWindow().getDecorView(), RecyclerView.class);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 1;
        });
        assertEquals("已评价", ((TextView) Steps.row(list[0], 0).findViewById(R.id.btn_evaluate)).getText().toString());

        String served = SmxcSteps.placeOrder(SmxcSteps.addCar());
        Backend.pay(served);
        Backend.advance(served, "40");
        // Posting SmxcOrderEvent makes the open list reload; the screen is not reopened.
        PubEventBus.getInstance().post(new SmxcOrderEvent());
        Steps.await("both orders", () -> list[0].getAdapter().getItemCount() == 2);
        // Row 0 now holds the newer order. The row view that showed the evaluated order must
        // rebind its id and reset its button text.
        View row = Steps.row(list[0], 0);
        assertEquals(served, ((TextView) row.findViewById(R.id.tv_order_id)).getText().toString());
        assertEquals("评价有礼", ((TextView) row.findViewById(R.id.btn_evaluate)).getText().toString());
    }

    @Test
    public void turnedOrderListKeepsOneList() throws Exception {
        // 转屏后订单页重建，仍只有一份上门服务订单列表
        OrderHomeActivity home = Robolectric.buildActivity(OrderHomeActivity.class).setup().recreate().get();
        // recreate rebuilds the activity as a rotation would. Idling the main looper lets pending
        // fragment transactions finish before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        int lists = 0;
        for (Fragment shown : home.getSupportFragmentManager().getFragments()) {
            // Restored and newly added OrderSmxcFragment instances would both appear in
            // getFragments, so the count must be exactly 1.
            lists += shown instanceof OrderSmxcFragment ? 1 : 0;
        }
        assertEquals(1, lists);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void cancelsOrderWithAReason() throws Exception {
        OrderDetailActivity detail = openDetail();
        final TextView button = detail.findViewById(R.id.btn_cancel);
        // showsText is only meaningful after layout, so the wait comes first.
        Steps.await("cancel button laid out", () -> !button.isLayoutRequested());
        assertTrue(Steps.showsText(button));
        Steps.click(detail.findViewById(R.id.btn_cancel));
        Intent toCancel = shadowOf(detail).getNextStartedActivity();
        assertEquals(CancelOrderActivity.class.getName(), toCancel.getComponent().getClassName());
        final CancelOrderActivity cancel = Robolectric.buildActivity(CancelOrderActivity.class, toCancel).setup().get();
        final ListView reasons = cancel.findViewById(R.id.reason_list);
        Steps.await("cancel reasons", () -> reasons.getAdapter() != null && reasons.getAdapter().getCount() > 0);

        // 未选原因时不弹确认框
        Steps.click(cancel.findViewById(R.id.btn_submit));
        // Only a SmxcAlertDialog fails this check; a dialog of any other type leaves it passing.
        assertNull(ShadowDialog.getLatestDialog() instanceof SmxcAlertDialog ? ShadowDialog.getLatestDialog() : null);
        // performItemClick with a freshly built row view selects reason 0 as a tap on the list
        // would.
        reasons.performItemClick(reasons.getAdapter().getView(0, null, reasons), 0, 0);
        Steps.click(cancel.findViewById(R.id.btn_submit));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(SmxcAlertDialog.class, confirm.getClass());
        Steps.click(confirm.findViewById(R.id.tbtn_confirm));
        // Status "90" read back from the server confirms the cancellation took effect there.
        Steps.await("order cancelled", () -> "90".equals(status(orderId)));
    }

    @Test
    public void orderDetailTabListsPricesOnceAfterPayment() throws Exception {
        // 订单详情页签列出项目和优惠；付款后详情重新载入，显示实付，项目和优惠仍各一行
        final OrderStatusAndDetailActivity screen = Steps.open(OrderStatusAndDetailActivity.class,
                Steps.intent(OrderStatusAndDetailActivity.class).putExtra("order_id", orderId));
        ((TabLayout) screen.findViewById(R.id.tab_menu)).getTabAt(1).select();
        // The layout may not exist until the tab's fragment is built, so the view is null-checked
        // before its rows are counted.
        Steps.await("price rows", () -> screen.findViewById(R.id.layout_service_info) != null
                && ((LinearLayout) screen.findViewById(R.id.layout_service_info)).getChildCount() > 0);
        final LinearLayout rows = screen.findViewById(R.id.layout_service_info);
        // shown is the row count before payment. After PaySuccessEvent reloads the detail, an
        // equal count shows the rows were replaced, not appended.
        int shown = rows.getChildCount();
        Backend.pay(orderId);
        PubEventBus.getInstance().post(new PaySuccessEvent());
        Steps.await("paid detail", () -> "订单实付：".equals(((TextView) screen.findViewById(R.id.tv_price_label)).getText().toString()));
        assertEquals(shown, rows.getChildCount());
    }

    @Test
    public void orderStatusReloadKeepsTheWorkersMap() throws Exception {
        // 已接单的订单，状态页的节点里有美车师位置的地图；评价事件重取订单流程后，地图在新画的节点里
        Backend.pay(orderId);
        // The order is paid, then advanced to "20", so the status page has a worker location to
        // draw.
        Backend.advance(orderId, "20");
        final OrderStatusAndDetailActivity status = Steps.open(OrderStatusAndDetailActivity.class,
                Steps.intent(OrderStatusAndDetailActivity.class).putExtra("order_id", orderId));
        final NodeProgressLayout[] nodes = new NodeProgressLayout[1];
        Steps.await("map in a node", () -> (nodes[0] = Steps.find(status.getWindow().getDecorView(), NodeProgressLayout.class)) != null
                && Steps.find(nodes[0], MapView.class) != null);
        // first keeps the current first node view. The reload must put a different view there, and
        // a MapView must be found again inside the new nodes.
        final View first = nodes[0].getChildAt(0);
        // This event goes through EventBus.getDefault(), unlike the PubEventBus posts elsewhere in
        // this class.
        EventBus.getDefault().post(new EvaluateEvent(0));
        Steps.await("nodes drawn again", () -> nodes[0].getChildAt(0) != first && Steps.find(nodes[0], MapView.class) != null);
    }

    /** 在支付页选支付宝付款，等支付宝替身回答未支付 */
    private static void payWithAlipay(Activity pay) throws Exception {
        final LinearLayout ways = pay.findViewById(R.id.ll_pay_wrapper);
        // More than one child means the payment options have loaded.
        Steps.await("pay ways", () -> ways.getChildCount() > 1);
        for (int i = 0; i < ways.getChildCount(); i++) {
            // Every option row whose name is 支付宝 is clicked; other rows are left alone.
            if ("支付宝".equals(((TextView) ways.getChildAt(i).findViewById(R.id.tv_pay_name)).getText().toString())) {
                Steps.click(ways.getChildAt(i));
            }
        }
        Steps.click(pay, R.id.layout_pay);
        // Only this exact toast text passes, so any other payment failure message fails the wait.
        Steps.await("alipay answer", () -> "支付失败[支付宝支付不可用]".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void payScreenFromOrderDetailPaysWithAlipay() throws Exception {
        OrderDetailActivity detail = openDetail();
        // On a placed but unpaid order, btn_pay must start SmxcPayActivity, whose intent is handed
        // to Steps.open.
        Steps.click(detail, R.id.btn_pay);
        payWithAlipay(Steps.open(SmxcPayActivity.class, shadowOf(detail).getNextStartedActivity()));
    }

    @Test
    public void payScreenLoadsTheOrdersCoupons() throws Exception {
        // The order is advanced to "40" without paying, which gives the served-but-unpaid state
        // that shows btn_pay_order.
        Backend.advance(orderId, "40");
        final OrderSmxcDetailActivity detail = Robolectric.buildActivity(OrderSmxcDetailActivity.class,
                Steps.intent(OrderSmxcDetailActivity.class).putExtra("id", orderId)).setup().get();
        Steps.await("pay button", () -> detail.findViewById(R.id.btn_pay_order).isShown());
        Steps.click(detail.findViewById(R.id.btn_pay_order));
        // Toasts are reset after the click and before the pay screen opens, so the null check
        // below catches only messages from loading that screen.
        ShadowToast.reset();
        final SmxcFastPayActivity pay = Steps.open(SmxcFastPayActivity.class, shadowOf(detail).getNextStartedActivity());
        // 新用户的新人洗车券可用于这单，等着选
        Steps.await("coupons", () -> "请选择优惠券".equals(((TextView) pay.findViewById(R.id.tv_coupon_money)).getText().toString()));
        assertNull(ShadowToast.getTextOfLatestToast());
        payWithAlipay(pay);
    }

    @Test
    public void evaluatesFinishedOrder() throws Exception {
        Backend.pay(orderId);
        Backend.advance(orderId, "50");
        OrderDetailActivity detail = openDetail();
        Steps.click(detail.findViewById(R.id.btn_evaluate));
        Intent toEvaluate = shadowOf(detail).getNextStartedActivity();
        assertEquals(EvaluateSubmitActivity.class.getName(), toEvaluate.getComponent().getClassName());
        EvaluateSubmitActivity evaluate = Robolectric.buildActivity(EvaluateSubmitActivity.class, toEvaluate).setup().get();
        ((FreeRatingBar) evaluate.findViewById(R.id.rb_total_evaluate)).setRating(5);
        ((FreeRatingBar) evaluate.findViewById(R.id.rb_evaluate_on_time)).setRating(4);
        ((FreeRatingBar) evaluate.findViewById(R.id.rb_evaluate_quality)).setRating(5);
        ((FreeRatingBar) evaluate.findViewById(R.id.rb_evaluate_attitude)).setRating(3);
        ((EditText) evaluate.findViewById(R.id.et_content)).setText("洗得很干净");
        // The ratings differ (total 5, on time 4, quality 5, attitude 3), so the saved appraise
        // can be matched field by field: total to globalAppraise, on time to efficiency.
        Steps.click(evaluate.findViewById(R.id.btn_submit));

        // Both the saved appraise and status "60" are awaited, since submitting also moves the
        // order on.
        Steps.await("comment saved", () -> SmxcSteps.api().getOrderAppraiseInfo(orderId).execute().body() != null
                && "60".equals(status(orderId)));
        OrderAppraiseQueryDTO appraise = SmxcSteps.api().getOrderAppraiseInfo(orderId).execute().body();
        assertEquals(5, appraise.getGlobalAppraise());
        assertEquals(4, appraise.getEfficiency());
        assertEquals("洗得很干净", appraise.getAppraiseText());
    }

    @Test
    public void leavingBeforeTheCommentIsSavedKeepsTheAppRunning() throws Exception {
        // 提交评价后不等回答就离开评价页：评价照样存下，回答到来时不碰已关掉的页面
        Backend.pay(orderId);
        Backend.advance(orderId, "50");
        ActivityController<EvaluateSubmitActivity> screen = Robolectric.buildActivity(EvaluateSubmitActivity.class,
                Steps.intent(EvaluateSubmitActivity.class).putExtra("order_id", orderId)).setup();
        EvaluateSubmitActivity evaluate = screen.get();
        for (int bar : new int[] {R.id.rb_total_evaluate, R.id.rb_evaluate_on_time, R.id.rb_evaluate_quality, R.id.rb_evaluate_attitude}) {
            ((FreeRatingBar) evaluate.findViewById(bar)).setRating(5);
        }
        Steps.click(evaluate.findViewById(R.id.btn_submit));
        // pause, stop and destroy run straight after the click, before the answer can arrive, so
        // the callback meets a destroyed activity.
        screen.pause().stop().destroy();
        Steps.await("comment saved", () -> SmxcSteps.api().getOrderAppraiseInfo(orderId).execute().body() != null);
        // OkHttp 的线程在请求还没答完时以 URL 为名
        Steps.await("answer handled", () -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> thread.getName().startsWith("OkHttp http")));
        // Idling the main looper runs whatever the answer posted. An exception thrown there fails
        // the test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void evaluationShowsTheStarsGiven() throws Exception {
        // 评了总体 5 星、准时 4 星的订单，查看评价时也是 5 星“无可挑剔”、准时 4 星
        Backend.pay(orderId);
        Backend.advance(orderId, "50");
        UserOrderCommentDTO comment = new UserOrderCommentDTO();
        comment.setOrderId(orderId);
        // Total 5 and efficiency 4 are set through the API directly, skipping the evaluation
        // screen.
        comment.setGlobalAppraise(5);
        comment.setEfficiency(4);
        assertEquals(200, SmxcSteps.api().submitOrderComment(comment).execute().code());
        final EvaluateResultActivity result = Steps.open(EvaluateResultActivity.class,
                Steps.intent(EvaluateResultActivity.class).putExtra("order_id", orderId));
        // Waiting for the total label means the response has been bound before the star bars are
        // read.
        Steps.await("appraise", () -> "无可挑剔".equals(((TextView) result.findViewById(R.id.tv_total_evaluate)).getText().toString()));
        assertEquals(5f, ((FreeRatingBar) result.findViewById(R.id.rb_total_evaluate)).getRating(), 0f);
        assertEquals(4f, ((FreeRatingBar) result.findViewById(R.id.rb_evaluate_on_time)).getRating(), 0f);
    }

    @Test
    public void evaluationWithoutTagsSharesNoTag() throws Exception {
        // 没选标签的评价（标签是空串）：分享页一个标签也不显示
        Backend.pay(orderId);
        Backend.advance(orderId, "50");
        EvaluateVO evaluate = new EvaluateVO();
        evaluate.setOrderId(orderId);
        evaluate.setScore(5);
        evaluate.setContent("");
        evaluate.setLabel("");
        assertEquals(200, SmxcSteps.api().submitEvaluate(evaluate).execute().code());
        final SmxcEvaluateShareActivity share = Steps.open(SmxcEvaluateShareActivity.class,
                Steps.intent(SmxcEvaluateShareActivity.class).putExtra("id", orderId));
        Steps.await("evaluation", () -> !((TextView) share.findViewById(R.id.tv_worker)).getText().toString().isEmpty());
        // flowlayout holds the shown tags, so zero children means the empty label string produced
        // no tag at all.
        assertEquals(0, ((ViewGroup) share.findViewById(R.id.flowlayout)).getChildCount());
    }

    @Test
    public void bookWashTotalIsWhatTheOrderCharges() throws Exception {
        // 刚下的单未支付，不算进行中：预约洗车打开预约页，合计是标准洗车 ￥25.00 减新人洗车券 ￥10.00
        final OrderReservationActivity book = Steps.open(OrderReservationActivity.class,
                shadowOf(openBookWash()).getNextStartedActivity());
        // The total is read only after the car selector shows and three service rows are in, since
        // the coupon row changes it.
        Steps.await("car and coupon", () -> book.findViewById(R.id.tv_change_car).isShown()
                && ((LinearLayout) book.findViewById(R.id.ll_service_item)).getChildCount() == 3);
        String total = ((TextView) book.findViewById(R.id.tv_total_price)).getText().toString();
        assertEquals("￥15.00", total);
        // 选服务地址后下单，服务端的应付与页面合计相同
        Steps.click(book, R.id.ll_address_detail);
        // The address picker is not run. Its result goes straight back to the started-for-result
        // intent, with RESULT_OK and the address under data_object.
        shadowOf(book).receiveResult(shadowOf(book).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data_object", SmxcSteps.address()));
        Steps.await("address", () -> "新街口".equals(((TextView) book.findViewById(R.id.tv_address)).getText().toString()));
        Steps.click(book, R.id.ll_order);
        Steps.await("order placed", book::isFinishing);
        // Item 0 of the first page of the unfiltered order list is taken as the order just placed.
        SmxcOrderListVO placed = SmxcSteps.api().getOrdersByStatusAndCategories("", "0", 0, 10).execute().body().getContent().get(0);
        // The server's payAmount is formatted with the same ￥ prefix, so the comparison is on
        // exact text.
        assertEquals(total, "￥" + PriceFormatter.format(placed.getPayAmount()));
    }

    @Test
    public void walletLinkWithoutTheWalletAppKeepsThePage() throws Exception {
        // 网页里的微信支付链接，手机上没装微信：链接不打开，网页留着
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        final SmxcHomeActivity home = Steps.open(SmxcHomeActivity.class, Steps.intent(SmxcHomeActivity.class)
                .putExtra("categoryCode", "carwash").putExtra("url", "https://m.carwash.example/pay.html"));
        Steps.await("web page", () -> home.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof SynCookieWebFragment);
        WebView page = ((SynCookieWebFragment) home.getSupportFragmentManager().findFragmentById(R.id.frag_container)).mWebView;
        // shouldOverrideUrlLoading must return true, keeping the link out of the WebView, and the
        // failed start must not finish the screen.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "weixin://wap/pay?prepayid=W1"));
        assertFalse(home.isFinishing());
    }

    /** 服务页的“预约洗车”打开的页面，等它显示订单或打开下一个页面 */
    private static SmxcHomeActivity openBookWash() throws Exception {
        Intent route = RouteUtils.parseRouteIntent(HuijiaApplication.getInstance(),
                "com.ralsarex.smxc.ui.activity.SmxcHomeActivity?categoryCode=carwash");
        final SmxcHomeActivity home = Robolectric.buildActivity(SmxcHomeActivity.class, route).setup().get();
        // The screen either finishes after starting another page or puts a fragment in
        // frag_container; both count as ready.
        Steps.await("order or next screen", () -> home.isFinishing()
                || home.getSupportFragmentManager().findFragmentById(R.id.frag_container) != null);
        return home;
    }

    /** 在画出它的地方点一下：触摸经窗口分发，盖在它上面的层会先接住 */
    private static void tapWhereDrawn(Activity screen, final View view) throws Exception {
        // The view must be shown, laid out and wider than zero, otherwise the computed centre
        // would be wrong.
        Steps.await("laid out", () -> view.isShown() && !view.isLayoutRequested() && view.getWidth() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Tap point is the view's centre in window coordinates. For a 200×80 view at (40, 600),
        // the tap lands at (140, 640).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = screen.getWindow().getDecorView();
        // DOWN and UP are dispatched through the decor view rather than performClick. Any view
        // drawn over the target receives the touch first.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs the click handling posted by the UP event before the caller checks its
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 字有内容，字色不同于身后最近的纯色底 */
    private static void assertReadableOnItsBackground(TextView text) {
        assertTrue(text.getText().length() > 0);
        View behind = text;
        // Precondition: some ancestor has a ColorDrawable background. The walk climbs parents
        // until it finds one.
        while (!(behind.getBackground() instanceof ColorDrawable)) {
            behind = (View) behind.getParent();
        }
        assertNotEquals(((ColorDrawable) behind.getBackground()).getColor(), text.getCurrentTextColor());
    }

    @Test
    public void bookWashShowsTheOrderUnderWay() throws Exception {
        // 已支付的订单在服务中：待接单、已接单时都给取消订单，点了打开这单的取消页
        Backend.pay(orderId);
        // The first pass checks the paid order at "10". The second pass advances it to "20"; each
        // pass opens the entry afresh.
        for (String at : new String[] {"10", "20"}) {
            if ("20".equals(at)) {
                Backend.advance(orderId, at);
            }
            final SmxcHomeActivity serving = openBookWash();
            assertEquals(SmxcServingFragment.class, serving.getSupportFragmentManager()
                    .findFragmentById(R.id.frag_container).getClass());
            Steps.await("取消订单 at " + at, () -> serving.findViewById(R.id.btn_smxc_cancel_order) != null
                    && serving.findViewById(R.id.btn_smxc_cancel_order).isShown());
            tapWhereDrawn(serving, serving.findViewById(R.id.btn_smxc_cancel_order));
            // The cancel page started from the serving fragment must carry this order's id.
            assertEquals(orderId, Steps.started(serving, CancelOrderActivity.class).getStringExtra("order_id"));
            if ("20".equals(at)) {
                // 刷新不盖住服务页：联系美车师点得到，点刷新再取一次订单
                tapWhereDrawn(serving, serving.findViewById(R.id.btn_smxc_call));
                // Tapping contact must show a BottomDialog, which shows the refresh layer does not
                // cover the button.
                assertTrue(ShadowDialog.getLatestDialog() instanceof BottomDialog && ShadowDialog.getLatestDialog().isShowing());
                final Fragment shown = serving.getSupportFragmentManager().findFragmentById(R.id.frag_container);
                tapWhereDrawn(serving, serving.findViewById(R.id.fl_refresh));
                // A reload replaces the fragment in frag_container, so a different instance is the
                // signal.
                Steps.await("order reloaded", () -> serving.getSupportFragmentManager().findFragmentById(R.id.frag_container) != shown);
            }
        }

        // 更新的一单服务完成待付款：付款页，去支付打开快捷支付
        String served = SmxcSteps.placeOrder(SmxcSteps.addCar());
        // The second order is newer and is advanced to "40" without payment, so the entry shows it
        // with SmxcCarPayFragment.
        Backend.advance(served, "40");
        final SmxcHomeActivity home = openBookWash();
        assertEquals(SmxcCarPayFragment.class, home.getSupportFragmentManager().findFragmentById(R.id.frag_container).getClass());
        Steps.await("pay amount", () -> !((TextView) home.findViewById(R.id.tv_pay_price)).getText().toString().isEmpty());
        // 订单的项目和价格看得见：字色不同于身后的底色
        assertReadableOnItsBackground((TextView) home.findViewById(R.id.tv_service_item));
        assertReadableOnItsBackground((TextView) home.findViewById(R.id.tv_service_money));
        Steps.click(home.findViewById(R.id.btn_pay_order));
        assertEquals(SmxcFastPayActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // 一单已取消、一单已评价：没有进行中的订单，打开预约页
        CancelOrderRequestVO cancel = new CancelOrderRequestVO();
        cancel.setOrderId(orderId);
        // Cancelling the first order, then paying and commenting the second, leaves no order under
        // way. The entry must then forward to OrderReservationActivity.
        assertEquals(200, SmxcSteps.api().cancelOrder(cancel).execute().code());
        Backend.pay(served);
        UserOrderCommentDTO comment = new UserOrderCommentDTO();
        comment.setOrderId(served);
        assertEquals(200, SmxcSteps.api().submitOrderComment(comment).execute().code());
        SmxcHomeActivity empty = openBookWash();
        assertEquals(OrderReservationActivity.class.getName(), shadowOf(empty).getNextStartedActivity().getComponent().getClassName());
    }
}
