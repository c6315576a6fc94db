/*
 * Shop detail page. The "id" extra is handed to ShopPresenter, which loads the shop and calls
 * showShop to fill in the image, name, distance, address, hours, ratings and order count. The tap
 * handlers read presenter.shop, which stays null until that load has delivered. Before then,
 * calling falls back to a toast, and the map and share actions do nothing. The favourite state is
 * mirrored in SharedPrefs under the shop id as key, and both showShop and starShop write it.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.storage.CacheManager;
import com.ralsarex.framework.storage.SharedPrefs;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.DeviceUtils;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.framework.util.NumberUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.ShopVO;
import com.ralsarex.huijia.pub.CommonDataRepository;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.pub.ShareHelper;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.presenter.ShopPresenter;
import com.ralsarex.huijia.util.HuijiaUtils;
import com.ralsarex.huijia.util.StringUtils;

public class ShopDetailActivity extends HuijiaActivity implements ShopPresenter.ShopView {

    @Bind(R.id.iv_shop)
    ImageView     iv_shop;
    @Bind(R.id.tv_shop_name)
    TextView      tv_shop_name;
    @Bind(R.id.tv_shop_scale)
    TextView      tv_shop_scale;
    @Bind(R.id.tv_shop_address)
    TextView      tv_shop_address;
    @Bind(R.id.tv_distance)
    TextView      tv_distance;
    @Bind(R.id.tv_work_time)
    TextView      tv_work_time;
    @Bind(R.id.tv_shop_score)
    TextView      tv_shop_score;
    @Bind(R.id.tv_good_evaluate)
    TextView      tv_good_evaluate;
    @Bind(R.id.tv_total_order)
    TextView      tv_total_order;
    @Bind(R.id.ib_collection)
    ImageButton ib_collection;

    private ShopPresenter presenter = new ShopPresenter();

    private String shopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shop_detail);

        // The presenter is attached before loadShop so it has a view to deliver showShop to;
        // onDestroy detaches it again.
        presenter.attach(this);
        shopId = getIntent().getStringExtra("id");
        presenter.loadShop(shopId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @OnClick(R.id.tv_service_wash)
    public void gotoShopWashCarCommodityPage() {
        Intent intent = new Intent(this, WashCarCouponActivity.class);
        intent.putExtra("id", shopId);
        startIntent(intent);
    }

    @OnClick(R.id.ib_telephone)
    public void contactShop() {
        // The fixed line is preferred over the mobile number, the same order the map info window
        // uses.
        if (presenter.shop != null) {
            DeviceUtils.callPhone(this, StringUtils.firstNonEmpty(presenter.shop.getFixedTel(), presenter.shop.getPhone()));
        } else {
            AndroidUtils.showToast("暂无该商家联系电话，请联系示例车服客服");
        }
    }

    @OnClick(R.id.layout_address)
    public void gotoAddressMap() {
        if (presenter.shop != null) {
            Intent intent = new Intent(this, ShopAddressMapActivity.class);
            // The whole shop is handed over under "data_object", the key ShopAddressMapActivity
            // reads to place its marker.
            intent.putExtra("data_object", presenter.shop);
            startIntent(intent);
        }
    }

    @OnClick(R.id.ib_collection)
    public void starShop() {
        // Favouriting needs a login; without one, only the login page opens and nothing is
        // toggled.
        if (!HuijiaApplication.getInstance().isLoggedIn()) {
            HuijiaUtils.startLoginActivity(this);
        } else {
            // The local pref decides the toggle. If it is true, it flips to false with the plain
            // icon and an unfavourite request; if it is false, it flips to true with the filled
            // icon and a favourite request. The icon changes at once, without waiting for the
            // server.
            if (SharedPrefs.getBoolean(shopId,false)){
                SharedPrefs.saveBoolean(shopId,false);
                ib_collection.setImageResource(R.drawable.collection);
                presenter.unfavoriteShop(shopId);
            }else {
                SharedPrefs.saveBoolean(shopId,true);
                ib_collection.setImageResource(R.drawable.collectioned);
                presenter.favoriteShop(shopId);
            }
            // The cached "favorite_commodity" entry is dropped after either change, so it is not
            // reused with the old state.
            CacheManager.getInstance().remove("favorite_commodity");
        }
    }

    @OnClick(R.id.ib_share)
    public void shareShop() {
        final ShopVO shop = presenter.shop;
        if (shop != null) {
            // The share link is a base URL loaded under the key "fx_shj" with the shop id
            // appended. Only success is handled here, so nothing is shared if the load fails.
            CommonDataRepository.getInstance().loadUrl(this, "fx_shj", new ApiCallback<String>(getContext(), false) {

                @Override
                public void onSuccess(String url) {
                    ShareHelper.create(ShopDetailActivity.this)
                               .shareLink(null,
                                          shop.getName(),
                                          url + shop.getShopId(),
                                          shop.getThumbnailImage());
                }
            });
        }
    }

    @Override
    public void showShop(ShopVO shop) {
        ImageLoaderHelper.getInstance().displayImageWithSize(shop.getThumbnailImage(), iv_shop, R.drawable.default_placeholder);
        // A favourite reported by the server is written to the pref, but a false from the server
        // never clears it, so a locally set true still shows the filled icon.
        if (shop.isFavorite()) SharedPrefs.saveBoolean(shopId,true);
        if (shop.isFavorite()||SharedPrefs.getBoolean(shopId,false)){
            ib_collection.setImageResource(R.drawable.collectioned);
        }else {
            ib_collection.setImageResource(R.drawable.collection);
        }
        tv_shop_name.setText(shop.getName());
        int distance = (int) HuijiaUtils.distanceFromCurrent(shop.getLat(), shop.getLng());
        Logger.log("distance=" + distance);
        // The distance is truncated to an int and shown only when it is above 0 and below 200000.
        // For example, 1500.7 becomes 1500 and is formatted, while 0 or 250000 leave the text
        // empty.
        if (distance > 0 && distance < 200000) {
            tv_distance.setText(NumberUtils.formatMetersAsKmWithUnit(distance));
        } else {
            tv_distance.setText("");
        }
        tv_shop_address.setText(shop.getAddress());
        tv_work_time.setText(shop.getServiceTime());
        int good = 0;
        // The rate is the good count times 100 divided by the total, truncated: 45 of 50 gives 90,
        // and 2 of 3 gives 66. With no evaluations the rate stays 0.
        if (shop.getTotalEvaluateNum() != 0) {
            good = (int) (shop.getTotalGoodNum() * 100.0 / shop.getTotalEvaluateNum());
        }
        // %% prints a literal percent sign after the rate, followed by the good count in brackets.
        tv_good_evaluate.setText(String.format("好评率 %d%% (%d)", good, shop.getTotalGoodNum()));
        tv_shop_score.setText(String.format("总评价：%.2f", shop.getShopScore()));
        tv_total_order.setText(shop.getSaleAmount() + "单");
    }
}
