/*
 * Drives the car wash product screens against the backend, which most tests start first. One test
 * shows wash cards in a LinearLayout, checks that the first card's name fits on a phone screen,
 * and checks that tapping it opens a web page with the buy URL. Other tests cover the wash index
 * on the wash home screen, shop distance in km, and an order taken from shop S101's items through
 * detail, submit and pay until the result page reports it unpaid. The last test picks the map
 * marker for shop S102 and checks the popup that opens for it. Each screen a step starts is opened
 * by hand from the intent the previous screen started.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.ralsarex.Steps;
import com.ralsarex.huijia.HuijiaSession;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.MapMarker;
import com.ralsarex.huijia.bean.ShopIncludeCommodityListVO;
import com.ralsarex.huijia.bean.pay.PayInfo;
import com.ralsarex.huijia.ui.fragment.MapFragment;
import com.ralsarex.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 到店的商品：洗车首页显示服务端的洗车指数，使用键打开洗车钱包；洗车卡页列出可买的洗车卡（手机屏上画得出宽度，点它打开购买页）；门店的洗车项目列出后，买一张，下单后到支付页付款，
 * 支付替身不付款，结果页显示未支付；洗车项目的地图上点一家没有洗车项目的门店，弹出它的信息。用户在南京；需要后端替身（stubs/server）。
 */
@RunWith(RobolectricTestRunner.class)
public class ShopGoodsTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void washCardsToBuyAreListed() throws Exception {
        Backend.start();
        WashCarCardActivity cards = Steps.open(WashCarCardActivity.class);
        final LinearLayout list = cards.findViewById(R.id.ll_commodity_card);
        // The card list is a plain LinearLayout with one inflated child per card, so a child count
        // above zero marks the load as done.
        Steps.await("wash cards", () -> list.getChildCount() > 0);
        TextView name = list.getChildAt(0).findViewById(R.id.tv_card_name);
        assertEquals("洗车卡（10次）", name.getText().toString());
        // Once no layout is requested, a layout pass has run since the cards were added, so the
        // name has its real width when showsText checks it.
        Steps.await("card laid out", () -> !list.isLayoutRequested());
        assertTrue(Steps.showsText(name));
        Steps.click(list.getChildAt(0).findViewById(R.id.ll_card_wrapper));
        Intent toBuy = Steps.awaitStarted(cards);
        assertEquals(SynCookieWebActivity.class.getName(), toBuy.getComponent().getClassName());
        // The url extra is compared in full, so any added or reordered query parameter fails the
        // test.
        assertEquals("https://m.roadly.example/card/buy.html?skuId=G1003-1", toBuy.getStringExtra("url"));
    }

    @Test
    public void washCarHomeShowsWashIndex() throws Exception {
        Backend.start();
        WashCarHomeActivity home = Steps.open(WashCarHomeActivity.class);
        final TextView index = home.findViewById(R.id.tv_wash_index);
        // The whole text is matched, label and index value with one space between, so a partly
        // filled view keeps the wait going.
        Steps.await("洗车指数", () -> "洗车指数 适宜".equals(index.getText().toString()));
        // 使用键画出图标，点了打开洗车钱包
        assertNotNull(((ImageButton) home.findViewById(R.id.ib_use)).getDrawable());
        Steps.click(home, R.id.ib_use);
        assertEquals(MyWashCarWalletActivity.class.getName(), Steps.awaitStarted(home).getComponent().getClassName());
    }

    @Test
    public void shopsShowTheirDistanceInKm() throws Exception {
        Backend.start();
        WashCarCouponActivity shops = Steps.open(WashCarCouponActivity.class);
        final RecyclerView list = Steps.find(shops.getWindow().getDecorView(), RecyclerView.class);
        // The adapter is null-checked before counting because the list may not have one yet when
        // the wait starts.
        Steps.await("shops", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // 建邺店离南京的默认位置 1270 米
        TextView distance = Steps.row(list, 0).findViewById(R.id.tv_distance);
        // 1270 metres shows in kilometres with two decimals: 1270 / 1000 = 1.27, followed by "km".
        assertEquals("1.27km", distance.getText().toString());
    }

    @Test
    public void shopWashItemIsOrderedAndLeftUnpaid() throws Exception {
        HuijiaSession.login();
        // With shop id S101 in the extra, the list must hold exactly one item, and tapping it must
        // pass G1001 as the id to the detail screen.
        WashCarCouponActivity items = Steps.open(WashCarCouponActivity.class,
                Steps.intent(WashCarCouponActivity.class).putExtra("id", "S101"));
        final RecyclerView list = Steps.find(items.getWindow().getDecorView(), RecyclerView.class);
        Steps.await("wash items", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        Steps.click(Steps.row(list, 0));
        Intent toDetail = Steps.awaitStarted(items);
        assertEquals("G1001", toDetail.getStringExtra("id"));

        // Robolectric does not launch a started intent by itself, so every next screen in the flow
        // is opened from the intent the previous one recorded.
        final CouponDetailActivity detail = Steps.open(CouponDetailActivity.class, toDetail);
        final TextView name = detail.findViewById(R.id.tv_commodity_name);
        // A non-empty commodity name shows the detail has loaded before buy is pressed.
        Steps.await("commodity", () -> name.getText().length() > 0);
        Steps.click(detail, R.id.btn_buy);
        OrderCouponSubmitActivity submit = Steps.open(OrderCouponSubmitActivity.class, Steps.awaitStarted(detail));
        Steps.click(submit, R.id.btn_ok);
        Intent toPay = Steps.awaitStarted(submit);
        assertEquals(OrderPayActivity.class.getName(), toPay.getComponent().getClassName());

        OrderPayActivity pay = Steps.open(OrderPayActivity.class, toPay);
        // The pay button is pressed with the payment left unpaid, and the test expects the result
        // screen to start anyway.
        Steps.click(pay, R.id.btn_pay);
        Intent result = Steps.awaitStarted(pay);
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        // The result screen receives a PayInfo under "data_object"; isPaySuccess false is the
        // unpaid outcome.
        assertFalse(((PayInfo) result.getSerializableExtra("data_object")).isPaySuccess());
    }

    @Test
    public void washShopWithoutItemsShowsItsInfoOnTheMap() throws Exception {
        Backend.start();
        WashCarCouponActivity items = Steps.open(WashCarCouponActivity.class);
        Steps.click(items, R.id.ib_map_list);
        final MapView map = Steps.find(items.getWindow().getDecorView(), MapView.class);
        // A one-element array holds the found marker, because the lambda can only capture
        // effectively final locals.
        final Marker[] shop = new Marker[1];
        Steps.await("shop S102 on the map", () -> {
            for (Marker marker : map.getMap().getMapScreenMarkers()) {
                // Markers whose object is not a MapMarker give null and fail the instanceof check
                // that follows, so they are skipped.
                Object object = marker.getObject() instanceof MapMarker ? ((MapMarker) marker.getObject()).object : null;
                if (object instanceof ShopIncludeCommodityListVO && "S102".equals(((ShopIncludeCommodityListVO) object).getShopId())) {
                    shop[0] = marker;
                }
            }
            // The wait ends only once S102's marker has been drawn on the map.
            return shop[0] != null;
        });
        ((MapFragment) items.getSupportFragmentManager().findFragmentById(R.id.fl_content)).onMarkerClick(shop[0]);
        // onMarkerClick is called on the map fragment directly rather than through a touch on the
        // map, and the popup it opens is the latest PopupWindow the application shadow recorded.
        PopupWindow info = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(info.isShowing());
        assertEquals("快修保养连锁（鼓楼店）", ((TextView) info.getContentView().findViewById(R.id.tv_shop_name)).getText().toString());
    }
}
