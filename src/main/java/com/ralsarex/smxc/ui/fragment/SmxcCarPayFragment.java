/*
 * Payment screen built on BaseOrderStatusFragment. The base class reads the order from the
 * arguments and requests its detail. This class puts a weather child fragment into the top
 * container and, once the detail arrives, fills the banner, the pay price, a struck-through
 * original total and the catalog list. The pay button opens the fast-pay screen with the loaded
 * detail.
 */
package com.ralsarex.smxc.ui.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.util.PriceFormatter;
import com.ralsarex.huijia.bean.SmxcOrderDetailVO;
import com.ralsarex.huijia.util.OrderStatusUtils;
import com.ralsarex.huijia.ui.view.EasyLineView;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.CatalogVO;
import com.ralsarex.smxc.ui.activity.SmxcFastPayActivity;
import com.ralsarex.smxc.ui.adapter.CatalogAdapter;

import java.util.List;

/**
 * 支付界面
 */
public class SmxcCarPayFragment extends BaseOrderStatusFragment {

    @Bind(R.id.tv_pay_price)
    TextView tv_pay_price;

    @Bind(R.id.tv_original_price)
    TextView tv_original_price;

    @Bind(R.id.el_pay)
    EasyLineView lineView;

    @Bind(R.id.iv_banner)
    ImageView iv_banner;

    public SmxcCarPayFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_smxc_pay, container, false);
    }

    /**
     * A new instance is made with each fragment object. onViewCreated replaces it with the child
     * already in the container when one exists.
     */
    private SmxcTopWeatherFragment weatherFragment = new SmxcTopWeatherFragment();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After the fragment is re-created, the child manager may already hold a weather fragment
        // here. Reusing it avoids adding a second one.
        SmxcTopWeatherFragment existing = (SmxcTopWeatherFragment) getChildFragmentManager()
                .findFragmentById(R.id.fl_top_weather_wrapper);
        if (existing != null) {
            weatherFragment = existing;
        } else {
            getChildFragmentManager().beginTransaction().add(R.id.fl_top_weather_wrapper, weatherFragment).commit();
        }

    }

    @OnClick(R.id.btn_pay_order)
    public void onPay() {
        // orderDetail is set by the base class callback and is null until the load succeeds.
        if (orderDetail != null) {
            Intent intent = new Intent(getActivity(), SmxcFastPayActivity.class);
            intent.putExtra("id", orderDetail.getOrderId());
            intent.putExtra("smxc_order_detailvo", orderDetail);
            startActivity(intent);
        }
    }

    @Override
    public void onOrderDetailLoaded(SmxcOrderDetailVO vo) {
        // Skips the update if the fragment is no longer attached or the detail is missing.
        if (!isAdded() || vo == null) {
            return;
        }
        orderDetail = vo;

        // Orders that are not car-wash orders get the generic pay header and hide the weather
        // instruction.
        if (!OrderStatusUtils.isCarWashOrder(vo)) {
            iv_banner.setImageResource(R.drawable.ic_pay_head);
            weatherFragment.setInstructionVisible(false);
        } else {
            iv_banner.setImageResource(R.drawable.pay_banner);
        }

        tv_pay_price.setText(PriceFormatter.format(vo.getPayAmount()));
        // The OR adds strike-through to the original price and keeps its existing paint flags.
        tv_original_price.getPaint().setFlags(tv_original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        List<CatalogVO> list = vo.getCatalogVOs();
        lineView.setDividerEnable(false);
        // With no catalog items it hides the list and returns before the original price is set, so
        // that view keeps its layout text.
        if (list == null || list.size() == 0) {
            lineView.setVisibility(View.GONE);
            return;
        }
        // Sums each item's original price into an int; items priced 30 and 20 give 50, which is
        // formatted as a whole amount.
        int totalOrignal = 0;
        for (CatalogVO catalogVO : list) {
            totalOrignal += catalogVO.getOriginPrice();
        }
        // A total of 0 hides the original price instead of showing a struck-through zero.
        if (totalOrignal == 0) {
            tv_original_price.setVisibility(View.GONE);
        } else {
            tv_original_price.setText(PriceFormatter.formatWhole(totalOrignal));
        }
        // Same catalog adapter as the detail screen, but with the pay screen's row layout.
        CatalogAdapter adapter = new CatalogAdapter(getActivity(), vo) {
            @Override
            protected int getItemLayout() {
                return R.layout.smxc_list_item_catlog;
            }
        };
        lineView.setAdapter(adapter);
        final TextView tv_pay_amount = (TextView) getView().findViewById(R.id.tv_pay_price);
        tv_pay_amount.setText(PriceFormatter.format(vo.getPayAmount()));

    }

}
