/*
 * Shows one commodity's coupon details and handles the favorite, share, buy, call and map taps.
 * onCreate attaches a new CommodityDetailPresenter to this activity and asks it to load the
 * commodity whose id arrived as the intent extra "id". showCommodity then fills the views and
 * keeps the shop for the call and map handlers. The tap handlers read the loaded data from
 * presenter.commodity. Favorite state is mirrored in SharedPrefs, keyed by the commodity id.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.storage.CacheManager;
import com.ralsarex.framework.storage.SharedPrefs;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.DeviceUtils;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.framework.util.NumberUtils;
import com.ralsarex.framework.widget.ObservableScrollView;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.HtmlImageGetter;
import com.ralsarex.huijia.bean.CommodityVO;
import com.ralsarex.huijia.bean.ShopInnerCommodityVO;
import com.ralsarex.huijia.bean.ShopVO;
import com.ralsarex.huijia.pub.CommonDataRepository;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.pub.ShareHelper;
import com.ralsarex.huijia.ui.presenter.CommodityDetailPresenter;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.support.ScrollAlphaListener;
import com.ralsarex.huijia.util.HuijiaUtils;
import com.ralsarex.huijia.util.StringUtils;

public class CouponDetailActivity extends HuijiaActivity implements CommodityDetailPresenter.CommodityDetailView {

    @Bind(R.id.iv_commodity) ImageView iv_commodity;
    @Bind(R.id.tv_commodity_name) TextView tv_commodity_name;
    @Bind(R.id.tv_commodity_comment) TextView tv_commodity_comment;
    @Bind(R.id.tv_commodity_price) TextView tv_commodity_price;
    @Bind(R.id.tv_commodity_detail) TextView tv_commodity_detail;
    @Bind(R.id.tv_total_evaluate) TextView tv_total_evaluate;
    @Bind(R.id.tv_score) TextView tv_score;
    @Bind(R.id.tv_good_evaluate_amount) TextView tv_good_evaluate_amount;
    @Bind(R.id.tv_shop_name) TextView tv_shop_name;
    @Bind(R.id.tv_shop_address) TextView tv_shop_address;
    @Bind(R.id.tv_distance) TextView tv_distance;
    @Bind(R.id.ib_collection) ImageButton ib_collection;
    /**
     * Created in onCreate and nulled in onDestroy; its commodity field holds the loaded data that
     * the tap handlers use.
     */
    private CommodityDetailPresenter presenter;
    /**
     * Set in showCommodity. While it is null, the call tap shows a toast instead of dialing and
     * the map tap does nothing.
     */
    private ShopInnerCommodityVO shop;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_detail);
        ObservableScrollView scrollView = (ObservableScrollView) findViewById(R.id.osv_main);
        scrollView.setOnScrollListener(new ScrollAlphaListener(findViewById(R.id.app_bar)));
        presenter = new CommodityDetailPresenter();
        // The view is attached before the load starts, and it is detached again in onDestroy.
        presenter.attach(this);
        String id = getIntent().getStringExtra("id");
        presenter.loadCommodity(id);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
        presenter = null;
    }

    @OnClick(R.id.ib_collection) public void starCoupon() {
        if (!HuijiaApplication.getInstance().isLoggedIn()){
            HuijiaUtils.startLoginActivity(this);
            return;
        }
        if(presenter.commodity != null) {
            String id = presenter.commodity.getCommodityId();
            // The stored flag decides the direction: true means this tap removes the favorite. The
            // stored flag and the icon change before the presenter request is made, so the screen
            // shows the new state right away.
            if (SharedPrefs.getBoolean(id, false)) {
                SharedPrefs.saveBoolean(id, false);
                ib_collection.setImageResource(R.drawable.collection);
                presenter.removeFavorite(id);
            } else {
                SharedPrefs.saveBoolean(id, true);
                ib_collection.setImageResource(R.drawable.collectioned);
                presenter.addFavorite(id);
            }
            // Removing the cached favorite list makes the next reader of that key fetch it again
            // instead of reusing the old list.
            CacheManager.getInstance().remove("favorite_commodity");
        }
    }

    @OnClick(R.id.ib_share) public void shareCoupon() {
        final CommodityVO commodity = presenter.commodity;
        if (commodity != null) {
            // The share link base is looked up by key on each tap, and the commodity id is
            // appended to it. The shared image is the first picture, or an empty string when there
            // are none. The commodity is captured at tap time.
            CommonDataRepository.getInstance().loadUrl(this, "xfjym_fx", new ApiCallback<String>(getContext(),false) {
                @Override public void onSuccess(String web_url) {
                    ShareHelper.create(CouponDetailActivity.this).shareLink(null,commodity.getName(), web_url+ commodity.getCommodityId(),
                            CollectionUtils.isArrayEmpty(commodity.getPictures()) ? "" : commodity.getPictures()[0]);
                }
            });
        }
    }

    @OnClick(R.id.btn_buy) public void toPay() {
        if (!HuijiaApplication.getInstance().isLoggedIn()){
            HuijiaUtils.startLoginActivity(this);
            return;
        }
        // The whole commodity goes to the order screen under data_object, taken from the presenter
        // at tap time.
        Intent intent = new Intent(this, OrderCouponSubmitActivity.class);
        intent.putExtra("data_object", presenter.commodity);
        startIntent(intent);
    }

    @OnClick(R.id.ib_telephone) public void contactShop() {
        if(shop != null) {
            // The fixed line is passed before the mobile number to firstNonEmpty, so the fixed
            // line is tried first.
            DeviceUtils.callPhone(this, StringUtils.firstNonEmpty(shop.getFixedTel(), shop.getPhone()));
        } else {
            AndroidUtils.showToast("暂无该商家联系电话，请联系示例公司客服");
        }
    }

    @OnClick(R.id.layout_address) public void gotoAddressMap () {
        if(shop != null) {
            Intent intent = new Intent(this, ShopAddressMapActivity.class);
            // The map screen takes a ShopVO, so the phones, coordinates, score and name are copied
            // into a new one.
            ShopVO shopVO = new ShopVO();
            shopVO.setPhone(shop.getPhone());
            shopVO.setFixedTel(shop.getFixedTel());
            shopVO.setLat(shop.getLat());
            shopVO.setLng(shop.getLng());
            shopVO.setShopScore(shop.getScore());
            shopVO.setName(shop.getShopName());
            intent.putExtra("data_object", shopVO);
            startIntent(intent);
        }
    }

    @Override public void showCommodity(CommodityVO commodity) {
        // A null result closes the screen instead of showing empty views.
        if(commodity == null) {
            finish();
            return;
        }
        String id = commodity.getCommodityId();
        // True from either the server data or the local store wins and is written back, so a local
        // true survives a server false. The stored flag is reset to false only when both are
        // false.
        if(commodity.isFavorite() || SharedPrefs.getBoolean(id, false)) {
            SharedPrefs.saveBoolean(id, true);
            ib_collection.setImageResource(R.drawable.collectioned);
        } else {
            SharedPrefs.saveBoolean(id, false);
            ib_collection.setImageResource(R.drawable.collection);
        }
        shop = commodity.getShop();
        if(commodity.getPictures().length > 0) {
            // The image view's height is set to the screen width, which makes a square area for
            // the first picture.
            iv_commodity.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtils.getScreenWidth(this)));
            ImageLoaderHelper.getInstance().displayImage(commodity.getPictures()[0], iv_commodity);
        }
        tv_commodity_name.setText(commodity.getName());
        tv_commodity_comment.setText(commodity.getNameAssist());
        tv_commodity_price.setText(NumberUtils.formatCentsWithYenSign(commodity.getPrice()));
        tv_score.setText(commodity.getScore() + "分");
        tv_good_evaluate_amount.setText(commodity.getTotalGoodNum() + "个好评");
        tv_total_evaluate.setText(String.format("共%d个评价", commodity.getTotalEvaluateNum()));
        String descript = commodity.getDescript();
        // An empty description, or the literal text "null", shows a placeholder. Otherwise the
        // description is parsed as HTML, with HtmlImageGetter supplying its images.
        if(TextUtils.isEmpty(descript) || "null".equals(descript)) {
            tv_commodity_detail.setText("暂无商品详情");
        } else {
            Spanned spanned = Html.fromHtml(descript, new HtmlImageGetter(this), null);
            tv_commodity_detail.setText(spanned);
        }

        if(shop != null) {
            tv_shop_name.setText(shop.getShopName());
            int distance = (int) HuijiaUtils.distanceFromCurrent(shop.getLat(), shop.getLng());
            Logger.log("distance=" + distance);
            // The distance is cut to an int and shown only when it is strictly between 0 and
            // 200000. For example, 1500 is formatted, while 0, a negative value or 250000 leaves
            // the field blank.
            if(distance > 0 && distance < 200000) {
                tv_distance.setText(NumberUtils.formatMetersAsKmWithUnit(distance));
            } else {
                tv_distance.setText("");
            }
            tv_shop_address.setText(shop.getAddress());
        }
    }
}
