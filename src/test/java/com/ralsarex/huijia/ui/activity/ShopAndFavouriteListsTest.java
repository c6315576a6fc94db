/*
 * Checks two list screens. The shop-picking payment screen is opened with id "1", and a single
 * shop is pushed into its ShopListFragment through showShops instead of waiting for a request.
 * Tapping that row must raise a confirm dialog and must not start ShopDetailActivity. The
 * favourites test logs in, adds five favourite commodities through the API and opens
 * MyFavCommodityActivity on a landscape-sized screen. It then checks that the refresh indicator
 * has stopped and that scrolling to the end keeps all five rows, with the last one visible.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ralsarex.Steps;
import com.ralsarex.huijia.HuijiaSession;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.bean.ShopListVO;
import com.ralsarex.huijia.ui.fragment.ShopListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 列表：选店支付页点一家店，问是否在这家支付（不打开店铺详情）；
 * 收藏的商品列出后留在列表里，刷新圈收起，滑到底也不清空。收藏需要登录和后端替身（stubs/server）。
 */
@RunWith(RobolectricTestRunner.class)
public class ShopAndFavouriteListsTest {

    @Test
    public void pickedShopAsksToPayThere() {
        // The "id" extra is given because the screen is opened with it; the test does not depend
        // on its value.
        SelectShopToPayActivity screen = Steps.open(SelectShopToPayActivity.class,
                Steps.intent(SelectShopToPayActivity.class).putExtra("id", "1"));
        // The shop list lives in the fl_content container, so the fragment is fetched from there
        // after the activity is up.
        ShopListFragment shops = (ShopListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // 店铺列表的请求回来时交给列表的就是这些
        ShopListVO shop = new ShopListVO();
        shop.setShopId("S101");
        shop.setName("洗车店");
        ArrayList<ShopListVO> list = new ArrayList<>();
        list.add(shop);
        shops.showShops(list);

        // Taps row 0, the only shop in the list.
        Steps.click(Steps.row(Steps.find(shops.getView(), RecyclerView.class), 0));
        assertNull(Steps.started(screen, ShopDetailActivity.class));
        assertEquals("确认支付吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-xhdpi")
    public void favouriteCommoditiesStayListed() throws Exception {
        HuijiaSession.login();
        // Five favourites are added so the rows overflow the 360dp-high screen set by Config; the
        // check at the end then covers reaching the bottom of the list.
        for (String id : new String[] {"G1001", "G1002", "G1003", "G2001", "G2002"}) {
            ApiClient.getInstance().getAppApi().addFavoriteCommodity(id).execute();
        }
        MyFavCommodityActivity screen = Steps.open(MyFavCommodityActivity.class);
        final RecyclerView list = Steps.find(screen.getWindow().getDecorView(), RecyclerView.class);
        // Waits until all five favourites arrive; the refresh indicator is checked only after
        // that.
        Steps.await("favourites", () -> list.getAdapter().getItemCount() == 5);
        // 列表到来后刷新圈收起
        assertFalse(Steps.find(screen.getWindow().getDecorView(), SwipeRefreshLayout.class).isRefreshing());

        // 横屏下五个放不下：滑到底，没有下一页，五个都还在
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The list must be taller than its view, otherwise the scroll below would not move and
        // would prove nothing.
        assertTrue(list.computeVerticalScrollRange() > list.getHeight());
        // Scrolling by the whole range is more than enough to reach the end, since the range is
        // larger than the distance left to scroll.
        list.scrollBy(0, list.computeVerticalScrollRange());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(5, list.getAdapter().getItemCount());
        // Position 4 is the fifth row, so the end is in view while the item count stays at 5,
        // meaning the list was not cleared or extended.
        assertEquals(4, ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition());
    }
}
