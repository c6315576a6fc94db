/*
 * Lets the user pick one deduction for a wash order: a count card, a coupon, or neither. Earlier
 * choices, and optionally the full card and coupon data, arrive as serialized intent extras.
 * Without that data it is fetched from the server by product, category, car and city.
 * populateLists turns each card and coupon into a view through createCardView and
 * createCouponView. Every tap, including the no-deduction row, ends in finishWithSelection, which
 * returns the pick in the select_card and select_coupon extras with RESULT_OK and closes the
 * screen.
 */
package com.ralsarex.smxc.ui.activity;

import com.umeng.analytics.MobclickAgent;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.NumberUtils;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.util.RecyclerItemHolder;
import com.ralsarex.huijia.util.StringUtils;
import com.ralsarex.huijia.util.ViewRecycler;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.PayCicCardCouponVO;
import com.ralsarex.smxc.bean.RedPacketVO;
import com.ralsarex.smxc.bean.WashCalcCardVO;

public class DeductionCouponAndCardActivity extends HuijiaActivity {
    @Bind(R.id.ll_card_wrapper)
    LinearLayout ll_card_wrapper;
    @Bind(R.id.ll_coupon_wrapper_list)
    LinearLayout ll_coupon_wrapper;
    @Bind(R.id.tv_card_label)
    TextView tv_card_label;
    @Bind(R.id.tv_coupon_label)
    TextView tv_coupon_label;
    @Bind(R.id.cb_no_deduction)
    CheckBox cb_no_deduction;
    /**
     * Source of item views for the card and coupon containers, each created with its own container
     * and item layout.
     */
    private ViewRecycler cardViewRecycler;
    private ViewRecycler couponViewRecycler;
    private String categoryId;
    private String carId;
    private String productIds;
    private String cityCode;
    /**
     * Choices passed in by the caller. selectedCard decides which card row is pre-checked, and
     * when both are null the no-deduction box starts checked.
     */
    private WashCalcCardVO selectedCard;
    private RedPacketVO selectedCoupon;
    private PayCicCardCouponVO couponCardData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deduction_coupon_card);
        cardViewRecycler = new ViewRecycler(this, ll_card_wrapper, R.layout.smxc_wash_card_times_item);
        couponViewRecycler = new ViewRecycler(this, ll_coupon_wrapper, R.layout.smxc_coupon_list_item_new);
        productIds = getIntent().getStringExtra("productIds");
        categoryId = getIntent().getStringExtra("category_id");
        cityCode = getIntent().getStringExtra("city_code");
        carId = getIntent().getStringExtra("car_id");
        // A failed cast stops the remaining reads and leaves the later fields null. If
        // couponCardData is still null afterwards, the lists are loaded from the server.
        try {
            selectedCoupon = (RedPacketVO) getIntent().getSerializableExtra("select_coupon");
            selectedCard = (WashCalcCardVO) getIntent().getSerializableExtra("select_card");
            couponCardData = (PayCicCardCouponVO) getIntent().getSerializableExtra("data_coupon_card");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null == selectedCoupon && null == selectedCard) {
            cb_no_deduction.setChecked(true);
        }
        if (couponCardData == null) {
            loadCardsAndCoupons();
        } else {
            populateLists(couponCardData);
        }
    }

    /**
     * Each section either lists its items under an "available" label, or, when its list is empty,
     * hides the container and shows a "none available" label. removeAllViews keeps a second call
     * from adding duplicate rows.
     */
    private void populateLists(PayCicCardCouponVO data) {
        if (!CollectionUtils.isListEmpty(data.getWashCalcCardVOs())) {
            tv_card_label.setText("可用计次卡");
            ll_card_wrapper.removeAllViews();
            for (WashCalcCardVO cardVO : data.getWashCalcCardVOs()) {
                ll_card_wrapper.addView(createCardView(cardVO));
            }
        } else {
            tv_card_label.setText("无可用计次卡");
            ll_card_wrapper.setVisibility(View.GONE);
        }
        if (!CollectionUtils.isListEmpty(data.getRedPacketVOList())) {
            tv_coupon_label.setText("可用优惠券");
            ll_coupon_wrapper.removeAllViews();
            for (RedPacketVO packetVO : data.getRedPacketVOList()) {
                ll_coupon_wrapper.addView(createCouponView(packetVO));
            }
        } else {
            tv_coupon_label.setText("无可用优惠券");
            ll_coupon_wrapper.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.layout_no_deduction)
    public void onNoDeductionClick() {
        // Records the tap as an analytics event, then returns a result whose card and coupon
        // extras are both null.
        MobclickAgent.onEvent(this, "coupon_order_click_disuse");
        cb_no_deduction.setChecked(true);
        finishWithSelection(null, null);
    }

    /**
     * At most one of card and coupon is non-null: card rows pass (card, null), coupon rows pass
     * (null, coupon) and the no-deduction row passes (null, null). The fields are updated as well
     * as the result intent.
     */
    private void finishWithSelection(WashCalcCardVO card, RedPacketVO coupon) {
        cb_no_deduction.setChecked(false);
        selectedCoupon = coupon;
        selectedCard = card;
        Intent intent = new Intent();
        intent.putExtra("select_coupon", coupon);
        intent.putExtra("select_card", card);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private View createCouponView(final RedPacketVO coupon) {
        View view = couponViewRecycler.obtainView();
        // A coupon whose packet type is "0" gets a freshly inflated item view in place of the one
        // taken from couponViewRecycler.
        if ("0".equals(coupon.getPacketType())) {
            view = LayoutInflater.from(this).inflate(R.layout.smxc_coupon_list_item_new, ll_coupon_wrapper, false);
        }
        TextView tv_dead_time = (TextView) RecyclerItemHolder.findViewCached(view, R.id.tv_dead_time);
        TextView tv_coupon_money = (TextView) RecyclerItemHolder.findViewCached(view, R.id.tv_coupon_money);
        TextView tv_coupon_unit = (TextView) RecyclerItemHolder.findViewCached(view, R.id.tv_coupon_unit);
        TextView tv_coupon_name = (TextView) RecyclerItemHolder.findViewCached(view, R.id.tv_coupon_name);
        TextView tv_use_rule = (TextView) RecyclerItemHolder.findViewCached(view, R.id.tv_use_rule);
        LinearLayout couponWrapper = (LinearLayout) RecyclerItemHolder.findViewCached(view, R.id.ll_coupon_wrapper);

        if (coupon != null) {
            String type = coupon.getObtainType();
            // obtainType picks the background. "04", "06" and "07" each have their own drawable
            // and also hide the amount and its unit. Any other value uses the normal background
            // and shows the amount.
            if (type.equals("04")) {
                couponWrapper.setBackgroundResource(R.drawable.coupons_bg_yinlian);
            } else if (type.equals("06")) {
                couponWrapper.setBackgroundResource(R.drawable.coupons_bg_jiangsu);
            } else if (type.equals("07")) {
                couponWrapper.setBackgroundResource(R.drawable.coupons_bg_xinren);
            } else {
                couponWrapper.setBackgroundResource(R.drawable.coupons_bg_normal);
            }
            tv_dead_time.setText("有效期至" + coupon.getDeadTime());
            // The amount is passed through NumberUtils.formatCentsSmart before display, and
            // tv_coupon_unit is shown or hidden together with it.
            tv_coupon_money.setText(NumberUtils.formatCentsSmart(coupon.getAmount()));
            tv_coupon_money.setVisibility((type.equals("04") || type.equals("06") || type.equals("07")) ? View.GONE : View.VISIBLE);
            tv_coupon_unit.setVisibility((type.equals("04") || type.equals("06") || type.equals("07")) ? View.GONE : View.VISIBLE);
            // 优惠券名称中括号内的小标题用较小字号显示
            String remark = coupon.getRemark();
            if (!TextUtils.isEmpty(remark)) {
                // Both brackets must be present. For example, with "Wash(weekday)", openBracket=4 and closeBracket=12:
                // chars 0–4 get 15dp and chars 4–13 get 12dp. Text after ")" keeps the default
                // size.
                int openBracket = remark.indexOf("(");
                int closeBracket = remark.indexOf(")");
                // Without both brackets the remark is shown as plain text with no size change.
                if (openBracket != -1 && closeBracket != -1) {
                    Spannable span = new SpannableString(remark);
                    span.setSpan(new AbsoluteSizeSpan(15, true), 0, openBracket, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span.setSpan(new AbsoluteSizeSpan(12, true), openBracket, closeBracket + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_coupon_name.setText(span);
                } else {
                    tv_coupon_name.setText(remark);
                }
            }
            // The usage-rule row is hidden when the coupon has no description, so an empty row
            // takes no space.
            if (!TextUtils.isEmpty(coupon.getUseDesc())) {
                tv_use_rule.setVisibility(View.VISIBLE);
                tv_use_rule.setText(coupon.getUseDesc());
            } else {
                tv_use_rule.setVisibility(View.GONE);
            }
        }
        // Tapping a coupon returns it with no card and ends the screen.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finishWithSelection(null, coupon);
            }
        });
        return view;
    }

    private View createCardView(final WashCalcCardVO card) {
        View cardView = cardViewRecycler.obtainView();
        TextView tv_title = (TextView) cardView.findViewById(R.id.tv_title);
        TextView tv_datetime = (TextView) cardView.findViewById(R.id.tv_datetime);
        TextView tv_times = (TextView) cardView.findViewById(R.id.tv_times);
        TextView tv_cardId = (TextView) cardView.findViewById(R.id.tv_cardId);
        TextView tv_comment = (TextView) cardView.findViewById(R.id.tv_comment);
        CheckBox cb_choose = (CheckBox) cardView.findViewById(R.id.cb_choose);

        // Without a product name the title is built from the card's count: 10 times gives
        // "上门洗车10次计次卡".
        if (TextUtils.isEmpty(card.getJiciProductName())) {
            tv_title.setText("上门洗车" + card.getTimes() + "次计次卡");
        } else {
            tv_title.setText(card.getJiciProductName());
        }
        tv_times.setText(String.valueOf(card.getRemainTimes()));
        tv_cardId.setText(StringUtils.formatBankCard(card.getCardId()));
        tv_datetime.setText("有效期至" + card.getEndTime());
        tv_comment.setText(card.getWcwProductName());
        cb_choose.setVisibility(View.VISIBLE);
        // The box is reset to unchecked before the match test so it reflects only this card. It is
        // checked just when this card's id equals selectedCard's id.
        cb_choose.setChecked(false);
        if (null != selectedCard && selectedCard.getCardId().equals(card.getCardId())) {
            cb_choose.setChecked(true);
        }

        // Tapping a card returns it with no coupon and closes the screen.
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finishWithSelection(card, null);
            }
        });
        return cardView;
    }

    private void loadCardsAndCoupons() {
        ApiClient.getInstance()
                .getFuserApi()
                .getCicCardCouponForPay(productIds, categoryId, carId, cityCode)
                .enqueue(new ApiCallback<PayCicCardCouponVO>(this) {
                    @Override
                    public void onSuccess(PayCicCardCouponVO data) {
                        // The response is applied only when data arrived and
                        // AndroidUtils.isActivityValid still accepts this activity, so a reply
                        // landing after the screen has closed does not touch its views.
                        if (null != data && AndroidUtils.isActivityValid(DeductionCouponAndCardActivity.this)) {
                            populateLists(data);
                        }
                    }
                });
    }
}
