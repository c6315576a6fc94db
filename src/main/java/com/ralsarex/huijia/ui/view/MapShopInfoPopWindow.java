/*
 * Bottom popup for a shop chosen on the map, showing its thumbnail, name, address and phone, with
 * actions to call, open the shop detail screen or navigate there. showShopInfo stores the
 * ShopListVO and fills the views before showing the popup; the three click handlers read that
 * stored shop, so they assume showShopInfo has run first.
 */
package com.ralsarex.huijia.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.ralsarex.framework.util.DeviceUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.ShopListVO;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.activity.ShopDetailActivity;
import com.ralsarex.huijia.util.HuijiaUtils;
import com.ralsarex.huijia.util.MapNavigator;
import com.ralsarex.huijia.util.StringUtils;

public class MapShopInfoPopWindow extends PopupWindow {

    private Context context;
    private View contentView;
    private ShopListVO shop;

    @Bind(R.id.iv_shop) ImageView iv_shop;
    @Bind(R.id.tv_shop_name) TextView tv_shop_name;
    @Bind(R.id.tv_shop_address) TextView tv_shop_address;
    @Bind(R.id.tv_shop_phone) TextView tv_shop_phone;

    public MapShopInfoPopWindow(Context context) {
        super(context);
        this.context = context;
        this.setOutsideTouchable(true);
        this.contentView = LayoutInflater.from(this.context).inflate(R.layout.dialog_map_shop_info, null);
        ButterKnife.bind(this, contentView);
        this.setContentView(contentView); // 设置View
        this.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT); // 设置弹出窗体的宽和高
    }

    @OnClick(R.id.fl_service)
    public void onService() {
        // Dials the number StringUtils.firstNonEmpty picks from the fixed tel and the phone, the
        // same one shown in tv_shop_phone.
        DeviceUtils.callPhone(context, StringUtils.firstNonEmpty(shop.getFixedTel(), shop.getPhone()));
    }

    @OnClick(R.id.fl_info)
    public void onInfo() {
        Intent intent = new Intent(context, ShopDetailActivity.class);
        // The detail screen receives the shop id under the extra key id.
        intent.putExtra("id", shop.getShopId());
        HuijiaUtils.startActivity(context, intent);
    }

    @OnClick(R.id.fl_nav) public void onNavigation() {
        MapNavigator.navigateTo(context, shop.getLat(), shop.getLng(), shop.getName());
    }


    /**
     * The view argument is the anchor whose window the popup attaches to, placed at the bottom
     * with no offset. The instanceof test holds for every instance here, so the VdsAgent call is
     * the path taken.
     */
    public void showShopInfo(View view, ShopListVO shop) {
        this.shop = shop;
        ImageLoaderHelper.getInstance().displayCardImage(shop.getThumbnailImage(), this.iv_shop);
        tv_shop_name.setText(shop.getName());
        tv_shop_address.setText(shop.getAddress());
        tv_shop_phone.setText(StringUtils.firstNonEmpty(shop.getFixedTel(), shop.getPhone()));
        if (!(this instanceof PopupWindow)) {
            super.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else {
            VdsAgent.showAtLocation((PopupWindow) this, view, Gravity.BOTTOM, 0, 0);
        }
    }
}
