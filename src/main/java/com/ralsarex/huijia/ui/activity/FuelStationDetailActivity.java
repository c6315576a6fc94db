/*
 * Shows one fuel station's details from the serializable "oilStationDetail" intent extra: name,
 * address, distance, up to three fuel grades with price and discount icon, and badges for
 * discount, recharge, card and points services. onCreate sets the layout, reads the extra and,
 * only when it is present, calls updateViews, which writes into the bound view fields. Both click
 * handlers read the same stationDetail: the map row passes it on under the same key to
 * FuelStationDetailMapActivity, and the nav row hands its coordinates and name to MapNavigator.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.NumberUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.OilPriceVO;
import com.ralsarex.huijia.bean.OilStationDetailVO;
import com.ralsarex.huijia.util.MapNavigator;
import com.ralsarex.huijia.ui.base.HuijiaActivity;

/**
 * 油站详情
 */
public class FuelStationDetailActivity extends HuijiaActivity {

    /**
     * Each field is filled by FuelStationDetailActivity$$ViewBinder from the view with the same id
     * and cleared on unbind, which is why none of them is private.
     */
    @Bind(R.id.tv_name) TextView tv_name;
    @Bind(R.id.tv_address) TextView tv_address;
    @Bind(R.id.tv_distance) TextView tv_distance;
    /**
     * ll_type and v_type_divider are shown or hidden together by updateViews, depending on whether
     * the station has a price list.
     */
    @Bind(R.id.ll_type) LinearLayout ll_type;
    @Bind(R.id.v_type_divider) View v_type_divider;
    @Bind(R.id.fl_left) FrameLayout fl_left;
    @Bind(R.id.tv_left_quality) TextView tv_left_quality;
    @Bind(R.id.tv_left_price) TextView tv_left_price;
    @Bind(R.id.iv_left_discount) ImageView iv_left_discount;
    @Bind(R.id.fl_middle) FrameLayout fl_middle;
    @Bind(R.id.tv_middle_price) TextView tv_middle_price;
    @Bind(R.id.tv_middle_quality) TextView tv_middle_quality;
    @Bind(R.id.iv_middle_discount) ImageView iv_middle_discount;
    @Bind(R.id.fl_right) FrameLayout fl_right;
    @Bind(R.id.tv_right_quality) TextView tv_right_quality;
    @Bind(R.id.tv_right_price) TextView tv_right_price;
    @Bind(R.id.iv_right_discount) ImageView iv_right_discount;
    @Bind(R.id.tv_subduction) TextView tv_subduction;
    @Bind(R.id.tv_desc) TextView tv_desc;
    @Bind(R.id.tv_recharge) TextView tv_recharge;
    @Bind(R.id.tv_card) TextView tv_card;
    @Bind(R.id.tv_exchange) TextView tv_exchange;
    @Bind(R.id.ll_map) LinearLayout ll_map;
    @Bind(R.id.ll_nav) LinearLayout ll_nav;
    /**
     * Station shown on this screen; stays null when the extra is missing, in which case every view
     * keeps its layout defaults.
     */
    private OilStationDetailVO stationDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_station_detail);
        // The key has to match the one onMapClick uses when it forwards this object, since both
        // screens read it back under that name.
        stationDetail = (OilStationDetailVO) getIntent().getSerializableExtra("oilStationDetail");
        if (stationDetail != null){
            updateViews();
        }
    }

    /**
     * 更新视图控件显示
     */
    private void updateViews() {
        tv_name.setText(stationDetail.getName());
        tv_address.setText(stationDetail.getAddress());
        // The distance value is inserted as received, e.g. 850 becomes "距离850米".
        tv_distance.setText("距离" + stationDetail.getDistance() + "米");
        //list为null时，视为无油价信息，不显示
        if (stationDetail.getOilPriceList() != null) {
            // Entries 0, 1 and 2 fill the left, middle and right columns; each size check stands
            // alone, e.g. a list of two fills left and middle and leaves the right column at its
            // layout visibility. An empty list touches none of the grade views, not even ll_type.
            if (stationDetail.getOilPriceList().size() > 0) {
                ll_type.setVisibility(View.VISIBLE);
                v_type_divider.setVisibility(View.VISIBLE);
                OilPriceVO left = stationDetail.getOilPriceList().get(0);
                fl_left.setVisibility(View.VISIBLE);
                // The oil type gets a "#" suffix, e.g. 92 is shown as "92#".
                tv_left_quality.setText(left.getOilType() + "#");
                // Unlike the other two columns, the left grade's text colour is a literal rather
                // than a color resource; its rounded background is built from transact_color and
                // transparent.
                tv_left_quality.setTextColor(Color.parseColor("#ff4700"));
                tv_left_quality.setBackgroundDrawable(AndroidUtils.createRoundedDrawable(
                        getResources().getColor(R.color.transact_color),
                        getResources().getColor(android.R.color.transparent), 10, 10));
                // The discount icon is only ever made visible here, so an undiscounted grade
                // relies on the layout's default visibility for it.
                tv_left_price.setText(NumberUtils.formatCentsFixed(left.getOilPrice()));
                if (left.isDoDiscount()) {
                    iv_left_discount.setVisibility(View.VISIBLE);
                }
            }
            if (stationDetail.getOilPriceList().size() > 1) {
                OilPriceVO middle = stationDetail.getOilPriceList().get(1);
                fl_middle.setVisibility(View.VISIBLE);
                tv_middle_quality.setText(middle.getOilType() + "#");
                // The middle grade uses subduction_color for both its text and its rounded
                // background.
                tv_middle_quality.setTextColor(getResources().getColor(R.color.subduction_color));
                tv_middle_quality.setBackgroundDrawable(AndroidUtils.createRoundedDrawable(
                        getResources().getColor(R.color.subduction_color),
                        getResources().getColor(android.R.color.transparent), 10, 10));
                tv_middle_price.setText(NumberUtils.formatCentsFixed(middle.getOilPrice()));
                if (middle.isDoDiscount()) {
                    iv_middle_discount.setVisibility(View.VISIBLE);
                }
            }
            if (stationDetail.getOilPriceList().size() > 2) {
                OilPriceVO right = stationDetail.getOilPriceList().get(2);
                fl_right.setVisibility(View.VISIBLE);
                tv_right_quality.setText(right.getOilType() + "#");
                // The right grade uses pay_color for both its text and its rounded background.
                tv_right_quality.setTextColor(getResources().getColor(R.color.pay_color));
                tv_right_quality.setBackgroundDrawable(AndroidUtils.createRoundedDrawable(
                        getResources().getColor(R.color.pay_color),
                        getResources().getColor(android.R.color.transparent), 10, 10));
                tv_right_price.setText(NumberUtils.formatCentsFixed(right.getOilPrice()));
                if (right.isDoDiscount()) {
                    iv_right_discount.setVisibility(View.VISIBLE);
                }
            }
        }else {
            ll_type.setVisibility(View.GONE);
            v_type_divider.setVisibility(View.GONE);
        }
        // Each service flag switches one badge between VISIBLE and GONE. With a discount only the
        // text of tv_desc is set and its visibility is left as it is; without one, both
        // tv_subduction and tv_desc are removed.
        if (stationDetail.isDoDiscount()) {
            tv_subduction.setVisibility(View.VISIBLE);
            tv_desc.setText(stationDetail.getDiscountInfo());
        } else {
            tv_subduction.setVisibility(View.GONE);
            tv_desc.setVisibility(View.GONE);
        }
        if (stationDetail.isDoRecharge()) {
            tv_recharge.setVisibility(View.VISIBLE);
        } else {
            tv_recharge.setVisibility(View.GONE);
        }
        if (stationDetail.isDoCard()) {
            tv_card.setVisibility(View.VISIBLE);
        } else {
            tv_card.setVisibility(View.GONE);
        }
        if (stationDetail.isDoPoint()) {
            tv_exchange.setVisibility(View.VISIBLE);
        } else {
            tv_exchange.setVisibility(View.GONE);
        }
    }

    /**
     * 点击地图按钮
     */
    @OnClick(R.id.ll_map)
    public void onMapClick(){
        // The whole stationDetail goes along under "oilStationDetail", the key
        // FuelStationDetailMapActivity reads in its onCreate.
        Intent intent = new Intent(this, FuelStationDetailMapActivity.class);
        intent.putExtra("oilStationDetail", stationDetail);
        startActivity(intent);
    }

    /**
     * 点击导航按钮
     */
    @OnClick(R.id.ll_nav)
    public void onNavClick(){
        // Reads stationDetail directly, so this handler depends on the extra having been present
        // when the screen opened.
        MapNavigator.navigateTo(this, stationDetail.getLat(), stationDetail.getLng(), stationDetail.getName());
    }
}
