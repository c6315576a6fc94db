/*
 * Bottom popup for a shop picked on the map, using the same dialog_map_shop_info layout as the
 * other shop popup but fed from a ShopIncludeCommodityListVO. showShopInfo stores the shop, shows
 * the first commodity's thumbnail and the shop's name, address and phone, then opens the popup at
 * the bottom of the given anchor. The call, detail and navigation handlers all read the stored
 * shop, so showShopInfo has to be called before any of them.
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
import com.ralsarex.huijia.bean.ShopIncludeCommodityListVO;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.activity.ShopDetailActivity;
import com.ralsarex.huijia.util.HuijiaUtils;
import com.ralsarex.huijia.util.MapNavigator;
import com.ralsarex.huijia.util.StringUtils;

public class MapWashShopInfoPopWindow extends PopupWindow {

    private Context context;
    private View contentView;
    private ShopIncludeCommodityListVO shop;

    @Bind(R.id.iv_shop) ImageView iv_shop;
    @Bind(R.id.tv_shop_name) TextView tv_shop_name;
    @Bind(R.id.tv_shop_address) TextView tv_shop_address;
    @Bind(R.id.tv_shop_phone) TextView tv_shop_phone;

    public MapWashShopInfoPopWindow(Context context) {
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
        // Dials whichever number firstNonEmpty selects from the fixed tel and the phone, matching
        // the number displayed.
        DeviceUtils.callPhone(context, StringUtils.firstNonEmpty(shop.getFixedTel(), shop.getPhone()));
    }

    @OnClick(R.id.fl_info)
    public void onInfo() {
        Intent intent = new Intent(context, ShopDetailActivity.class);
        // Opens the shop detail screen with the shop id as the id extra.
        intent.putExtra("id", shop.getShopId());
        HuijiaUtils.startActivity(context, intent);
    }

    @OnClick(R.id.fl_nav) public void onNavigation() {
        // Latitude and longitude are strings on this model and are parsed here; a null value
        // throws NullPointerException and a non-numeric one NumberFormatException.
        MapNavigator.navigateTo(context, Double.parseDouble(shop.getLat()), Double.parseDouble(shop.getLng()), shop.getName());
    }


    public void showShopInfo(View view, ShopIncludeCommodityListVO shop) {
        this.shop = shop;
        // A null or empty commodity list leaves the image url null; the rest of the info is still shown.
        final String url = (shop.getCommodityList() == null || shop.getCommodityList().isEmpty())
                ? null : shop.getCommodityList().get(0).getThumbnailImage();
        // The list image style is used here rather than the card style; a null url reaches the
        // loader unchanged.
        ImageLoaderHelper.getInstance().displayListImage(url, this.iv_shop);
        tv_shop_name.setText(shop.getName());
        tv_shop_address.setText(shop.getAddress());
        tv_shop_phone.setText(StringUtils.firstNonEmpty(shop.getFixedTel(), shop.getPhone()));
        // The instanceof check holds for this PopupWindow subclass, so showing goes through
        // VdsAgent.showAtLocation at the bottom with zero offsets.
        if (!(this instanceof PopupWindow)) {
            super.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else {
            VdsAgent.showAtLocation((PopupWindow) this, view, Gravity.BOTTOM, 0, 0);
        }
    }
}
