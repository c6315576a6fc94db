/*
 * Binds the recharge screen's views to an AccountRechargeActivity. bind finds each required view
 * in the source, casts it to the field's type and assigns it. It also attaches debounced click
 * listeners that call submit, calculateCardRecharge, rechargeByCard and gotoMyAccount. unbind
 * clears only the fields, so the listeners stay on the views.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.view.NoScrollGridView;

public class AccountRechargeActivity$$ViewBinder<T extends com.ralsarex.huijia.ui.activity.AccountRechargeActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView casts the found view to the field's declared type. The id and description are
        // passed again so a missing view or a wrong type is reported with the field's name.
        target.tv_account =
                finder.castView((View) finder.findRequiredView(source, R.id.tv_account,
                        "field 'tv_account'"), R.id.tv_account, "field 'tv_account'");
        target.rgRecharge =
                finder.castView((View) finder.findRequiredView(source, R.id.rg_recharge,
                        "field 'rgRecharge'"), R.id.rg_recharge, "field 'rgRecharge'");
        target.etCardPwd =
                finder.castView((View) finder.findRequiredView(source, R.id.et_card_pwd,
                        "field 'etCardPwd'"), R.id.et_card_pwd, "field 'etCardPwd'");
        target.onlineLayout =
                finder.castView((View) finder.findRequiredView(source, R.id.online_layout,
                        "field 'onlineLayout'"), R.id.online_layout, "field 'onlineLayout'");
        target.etMoney =
                finder.castView((View) finder.findRequiredView(source, R.id.et_money,
                        "field 'etMoney'"), R.id.et_money, "field 'etMoney'");
        target.cardLayout =
                finder.castView((View) finder.findRequiredView(source, R.id.card_layout,
                        "field 'cardLayout'"), R.id.card_layout, "field 'cardLayout'");
        View view;
        // One lookup serves both the btnSubmit field and its click handler, which is why the
        // description names both.
        view = (View) finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submit'");
        target.btnSubmit =
                finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        // DebouncingOnClickListener ignores further clicks until its re-enable step, posted to the
        // view, has run. A quick double tap therefore calls submit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
        target.grid_product_wrapper =
                finder.castView((View) finder.findRequiredView(source, R.id.grid_product_wrapper,
                        "field 'grid_product_wrapper'"), R.id.grid_product_wrapper, "field 'grid_product_wrapper'");
        target.tv_sale_price =
                finder.castView((View) finder.findRequiredView(source, R.id.tv_sale_price,
                        "field 'tv_sale_price'"), R.id.tv_sale_price, "field 'tv_sale_price'");
        target.tv_real_amount =
                finder.castView((View) finder.findRequiredView(source, R.id.tv_real_amount,
                        "field 'tv_real_amount'"), R.id.tv_real_amount, "field 'tv_real_amount'");
        target.et_recommend_man =
                finder.castView((View) finder.findRequiredView(source, R.id.et_recommend_man,
                        "field 'et_recommend_man'"), R.id.et_recommend_man, "field 'et_recommend_man'");
        target.tv_tip =
                finder.castView((View) finder.findRequiredView(source, R.id.tv_tip,
                        "field 'tv_tip'"), R.id.tv_tip, "field 'tv_tip'");
        // The calculator, card and account links are method-only bindings: each view is found just
        // to attach a listener and is not stored.
        view = (View) finder.findRequiredView(source, R.id.tv_calculate_card, "method 'calculateCardRecharge'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.calculateCardRecharge();
            }
        });
        // rechargeByCard reads the card-password field bound above, so that field must already be
        // set when a click arrives.
        view = (View) finder.findRequiredView(source, R.id.btn_bind_card, "method 'rechargeByCard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rechargeByCard();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_my_account, "method 'gotoMyAccount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoMyAccount();
            }
        });
    }

    /**
     * Nulls the twelve view fields that bind assigned; the four click listeners remain attached to
     * their views.
     */
    @Override
    public void unbind(T target) {
        target.tv_account = null;
        target.rgRecharge = null;
        target.etCardPwd = null;
        target.onlineLayout = null;
        target.etMoney = null;
        target.cardLayout = null;
        target.btnSubmit = null;
        target.grid_product_wrapper = null;
        target.tv_sale_price = null;
        target.tv_real_amount = null;
        target.et_recommend_man = null;
        target.tv_tip = null;
    }
}
