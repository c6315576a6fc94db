/*
 * Shows one oil station, passed in the Intent as a serialized OilStationDetailVO under
 * "oil_station_bean". initViews fills in the name, address and distance. It then puts the first
 * three price entries, where present, into left, middle and right slots, each with its own color,
 * a bordered type label and an optional discount icon. It also shows or hides the discount,
 * recharge, card and point badges from the station's flags. onClick opens the same station on a
 * map screen, or builds an ACTION_VIEW Intent from the station coordinates for an external app.
 */
package com.ralsarex.lejia.my;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.framework.util.ViewUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.huijia.bean.OilPriceVO;
import com.ralsarex.huijia.bean.OilStationDetailVO;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

public class OilStationDetailActivity extends VehicleActivity implements View.OnClickListener {

    /**
     * Set only in onCreate and read without a null check in initViews and onClick, so the Intent
     * must carry the bean.
     */
    private OilStationDetailVO stationDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_station_detail);
        // Must be read before initViews, which uses it right away.
        stationDetail = (OilStationDetailVO) getIntent().getSerializableExtra("oil_station_bean");
        initViews();
    }

    private void initViews() {
        super.initTop();
        super.setTitle(R.string.h_refuel_station_detail);

        TextView name = (TextView) this.findViewById(R.id.tv_name);
        name.setText(stationDetail.getName());
        TextView address = (TextView) this.findViewById(R.id.tv_address);
        address.setText(stationDetail.getAddress());
        TextView distance = (TextView) this.findViewById(R.id.tv_distance);
        // The station distance is passed as the argument of the distance_meter format string.
        distance.setText(getString(R.string.distance_meter, stationDetail.getDistance()));

        // A null price list hides the type row and its divider. A non-null empty list skips every
        // slot and leaves that row as the layout defines it.
        if (stationDetail.getOilPriceList() != null) {
            // Each slot is filled only when the list has that many entries. For example, two
            // entries fill the left and middle slots and leave the right slot untouched.
            if (stationDetail.getOilPriceList().size() > 0) {
                this.findViewById(R.id.ll_type).setVisibility(View.VISIBLE);
                this.findViewById(R.id.v_type_divider).setVisibility(View.VISIBLE);
                OilPriceVO priceBean = stationDetail.getOilPriceList().get(0);
                this.findViewById(R.id.fl_left).setVisibility(View.VISIBLE);
                TextView qualityView = (TextView) this.findViewById(R.id.tv_left_quality);
                // The oil type is followed by "#", so a type of 92 shows as "92#".
                qualityView.setText(priceBean.getOilType() + "#");
                qualityView.setTextColor(getResources().getColor(R.color.transact_color));
                // The label border uses the same color as the label text, with a transparent fill.
                Drawable border = ViewUtils.createBorderDrawable(getResources()
                        .getColor(R.color.transact_color), getResources()
                        .getColor(android.R.color.transparent), 10, 10);
                qualityView.setBackgroundDrawable(border);
                TextView priceView = (TextView) this.findViewById(R.id.tv_left_price);
                priceView.setText(AmountFormatter.formatMoney(priceBean.getOilPrice()));
                // The discount icon is only ever made visible here, never hidden, so its hidden
                // state has to come from the layout.
                if (priceBean.isDoDiscount()) {
                    this.findViewById(R.id.iv_left_discount).setVisibility(View.VISIBLE);
                }
            }
            // The size checks are independent, so a list of three or more entries passes all three
            // and fills every slot; entries after the third are ignored.
            if (stationDetail.getOilPriceList().size() > 1) {
                OilPriceVO priceBean = stationDetail.getOilPriceList().get(1);
                this.findViewById(R.id.fl_middle).setVisibility(View.VISIBLE);
                TextView qualityView = (TextView) this.findViewById(R.id.tv_middle_quality);
                qualityView.setText(priceBean.getOilType() + "#");
                qualityView.setTextColor(getResources().getColor(R.color.subduction_color));
                Drawable border = ViewUtils.createBorderDrawable(getResources()
                        .getColor(R.color.subduction_color), getResources()
                        .getColor(android.R.color.transparent), 10, 10);
                qualityView.setBackgroundDrawable(border);
                TextView priceView = (TextView) this.findViewById(R.id.tv_middle_price);
                priceView.setText(AmountFormatter.formatMoney(priceBean.getOilPrice()));
                if (priceBean.isDoDiscount()) {
                    this.findViewById(R.id.iv_middle_discount).setVisibility(View.VISIBLE);
                }
            }
            if (stationDetail.getOilPriceList().size() > 2) {
                OilPriceVO priceBean = stationDetail.getOilPriceList().get(2);
                this.findViewById(R.id.fl_right).setVisibility(View.VISIBLE);
                TextView qualityView = (TextView) this.findViewById(R.id.tv_right_quality);
                qualityView.setText(priceBean.getOilType() + "#");
                qualityView.setTextColor(getResources().getColor(R.color.pay_color));
                Drawable border = ViewUtils.createBorderDrawable(getResources()
                        .getColor(R.color.pay_color), getResources()
                        .getColor(android.R.color.transparent), 10, 10);
                qualityView.setBackgroundDrawable(border);
                TextView priceView = (TextView) this.findViewById(R.id.tv_right_price);
                priceView.setText(AmountFormatter.formatMoney(priceBean.getOilPrice()));
                if (priceBean.isDoDiscount()) {
                    this.findViewById(R.id.iv_right_discount).setVisibility(View.VISIBLE);
                }
            }
        } else {
            this.findViewById(R.id.ll_type).setVisibility(View.GONE);
            this.findViewById(R.id.v_type_divider).setVisibility(View.GONE);

        }

        View subdution = this.findViewById(R.id.tv_subduction);
        TextView desc = (TextView) this.findViewById(R.id.tv_desc);
        // With no discount, both the badge and the description text are hidden, so getDiscountInfo
        // is not shown.
        if (stationDetail.isDoDiscount()) {
            subdution.setVisibility(View.VISIBLE);
            desc.setText(stationDetail.getDiscountInfo());
        } else {
            subdution.setVisibility(View.GONE);
            desc.setVisibility(View.GONE);
        }
        View recharge = this.findViewById(R.id.tv_recharge);
        // The recharge, card and exchange badges each follow one flag; the exchange badge follows
        // isDoPoint.
        if (stationDetail.isDoRecharge()) {
            recharge.setVisibility(View.VISIBLE);
        } else {
            recharge.setVisibility(View.GONE);
        }
        View card = this.findViewById(R.id.tv_card);
        if (stationDetail.isDoCard()) {
            card.setVisibility(View.VISIBLE);
        } else {
            card.setVisibility(View.GONE);
        }
        View exchange = this.findViewById(R.id.tv_exchange);
        if (stationDetail.isDoPoint()) {
            exchange.setVisibility(View.VISIBLE);
        } else {
            exchange.setVisibility(View.GONE);
        }

        this.findViewById(R.id.ll_map).setOnClickListener(this);
        this.findViewById(R.id.ll_nav).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent = null;
        switch (v.getId()) {
            case R.id.ll_map:
                intent = new Intent(this, OilStationOnMapActivity.class);
                // The same station bean is passed on under the same key, so the map screen
                // receives what this screen received.
                intent.putExtra("oil_station_bean", stationDetail);
                launch(intent);
                break;
            case R.id.ll_nav:
                String uriString = "";
                try {
                    // The URI is made from the station latitude and longitude joined by a comma,
                    // followed by the map string resource. ACTION_VIEW lets the system pick an app
                    // that can handle it.
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString
                            + stationDetail.getLat() + "," + stationDetail.getLng() + ""
                            + getString(R.string.map)));
                    launch(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }

}
