package com.ralsarex.huijia.ui.activity;

import android.os.Looper;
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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * 列表：选店支付页点一家店，问是否在这家支付（不打开店铺详情）；
 * 收藏的商品列出后留在列表里。收藏需要登录和后端替身（stubs/server）。
 */
@RunWith(RobolectricTestRunner.class)
public class ShopAndFavouriteListsTest {

    @Test
    public void pickedShopAsksToPayThere() {
        SelectShopToPayActivity screen = Steps.open(SelectShopToPayActivity.class,
                Steps.intent(SelectShopToPayActivity.class).putExtra("id", "1"));
        ShopListFragment shops = (ShopListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // 店铺列表的请求回来时交给列表的就是这些
        ShopListVO shop = new ShopListVO();
        shop.setShopId("S101");
        shop.setName("洗车店");
        ArrayList<ShopListVO> list = new ArrayList<>();
        list.add(shop);
        shops.showShops(list);

        Steps.click(Steps.row(Steps.find(shops.getView(), RecyclerView.class), 0));
        assertNull(Steps.started(screen, ShopDetailActivity.class));
        assertEquals("确认支付吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
    }

    @Test
    public void favouriteCommoditiesStayListed() throws Exception {
        HuijiaSession.login();
        ApiClient.getInstance().getAppApi().addFavoriteCommodity("G1001").execute();
        ApiClient.getInstance().getAppApi().addFavoriteCommodity("G2001").execute();
        MyFavCommodityActivity screen = Steps.open(MyFavCommodityActivity.class);
        final RecyclerView list = Steps.find(screen.getWindow().getDecorView(), RecyclerView.class);
        Steps.await("favourites", () -> list.getAdapter().getItemCount() == 2);

        Steps.row(list, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
