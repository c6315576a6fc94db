/*
 * Lets the user top up coin online, by picking a reward product or typing a whole-yuan amount, or
 * by card password, and shows the balance. Amounts are kept in cents: rechargeAmount is the sale
 * price and payAmount the amount actually credited. payAmount comes from a reward's bonus or,
 * after typing pauses for 500 ms, from the ratio the presenter returns to showRatio;
 * refreshAmounts renders both. The presenter is attached in onCreate, detached in onDestroy, and
 * answers through showRewards, showRatio, showUser and onRechargeSuccess. submit hands the chosen
 * product to RechargePayActivity, and event handlers reload the balance or close the screen after
 * a successful recharge.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.NumberUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.UserVO;
import com.ralsarex.huijia.bean.WashCardRatio;
import com.ralsarex.huijia.bean.WcwRechargeReward;
import com.ralsarex.huijia.event.ExchangeSuccessEvent;
import com.ralsarex.huijia.event.PaySuccessEvent;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.ui.adapter.BaseListAdapter;
import com.ralsarex.huijia.ui.presenter.WashCardPresenter;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.view.NoScrollGridView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * コイン充値Activity
 */
public class AccountRechargeActivity extends HuijiaActivity implements WashCardPresenter.WashCardView {

    @Bind(R.id.tv_account)
    TextView tv_account;
    @Bind(R.id.rg_recharge)
    RadioGroup rgRecharge;
    @Bind(R.id.et_card_pwd)
    EditText etCardPwd;
    @Bind(R.id.online_layout)
    LinearLayout onlineLayout;
    /**
     * 充値金額の入力
     */
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.card_layout)
    LinearLayout cardLayout;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    /**
     * 商品のリスト
     */
    @Bind(R.id.grid_product_wrapper)
    NoScrollGridView grid_product_wrapper;
    @Bind(R.id.tv_sale_price)
    /**
     * 販売価格
     */
            TextView tv_sale_price;
    /**
     * 実際に入る金額
     */
    @Bind(R.id.tv_real_amount)
    TextView tv_real_amount;
    /**
     * 推薦者
     */
    @Bind(R.id.et_recommend_man)
    EditText et_recommend_man;
    @Bind(R.id.tv_tip)
    TextView tv_tip;

    /**
     * Set while the card-password listener rewrites the text itself. The nested onTextChanged
     * triggered by its setText then only resets the flag instead of formatting again.
     */
    private boolean isFormattingCardPwd = false;
    /**
     * Last formatted password, digits grouped by four with spaces between groups.
     */
    String formattedCardPwd = "";
    private ProductAdapter productAdapter;
    /**
     * Reward picked in the grid, or null when the amount was typed. ProductAdapter highlights
     * items by comparing with it.
     */
    private WcwRechargeReward selectedReward;
    /**
     * Attached in onCreate and detached in onDestroy; it calls back through the WashCardView
     * methods implemented here.
     */
    private WashCardPresenter presenter = new WashCardPresenter();
    /**
     * 0 は amount が渡された場合
     * 1 は amount が渡されず残高を読み込む場合
     */
    private int rechargeMode = 0;
    /**
     * Amount to charge, in cents. Typed whole yuan are multiplied by 100, so "50" gives 5000. Zero
     * means nothing is chosen, which submit rejects.
     */
    private int rechargeAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_recharge);
        // Attached before the loads below so the presenter has this view to report back to.
        presenter.attach(this);
        productAdapter = new ProductAdapter(this);
        grid_product_wrapper.setAdapter(productAdapter);
        presenter.loadRechargeRewards();

        rgRecharge.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                VdsAgent.onCheckedChanged(this, group, checkedId);
                // The left tab shows the online form; any other tab shows the card form.
                if (checkedId == R.id.tab_left) {
                    onlineLayout.setVisibility(View.VISIBLE);
                    cardLayout.setVisibility(View.GONE);
                } else {
                    onlineLayout.setVisibility(View.GONE);
                    cardLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        Intent intent = getIntent();
        // -1 marks a missing extra: mode 1 then loads the balance from the presenter. A passed
        // amount in cents is shown directly, and the mode stays 0.
        double amount = intent.getDoubleExtra("amount", -1);
        if (amount == -1) {
            rechargeMode = 1;
            presenter.loadUserCard();
        } else {
            tv_account.setText(NumberUtils.formatCentsFixed(amount));
        }

        grid_product_wrapper.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Assigned before etMoney is cleared, so the text watcher sees a selected reward
                // and does not zero the amounts.
                selectedReward = productAdapter.getItem(position);
                rechargeAmount = selectedReward.getRechargeAmount();

                // Reward type "1" adds the reward to the credited amount: a 10000 recharge with a
                // 2000 reward gives payAmount 12000. Other types credit just the recharge.
                if ("1".equals(selectedReward.getRewardType())) {
                    payAmount = selectedReward.getRewardAmount() + rechargeAmount;
                } else {
                    payAmount = rechargeAmount;
                }
                if (!TextUtils.isEmpty(etMoney.getText())) {
                    etMoney.setText("");
                }
                // Redraws the grid so the picked item gets the solid background and any other
                // loses it.
                productAdapter.notifyDataSetChanged();
                refreshAmounts();
            }
        });

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Zero until the first change; it only decides whether a pending request must be
            // cancelled before posting a new one.
            private long lastChangeTime;
            // Quiet period before the ratio request. Each keystroke restarts it, so typing "100"
            // quickly sends one request for 10000.
            private int delayMillis = 500;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String value = s.toString();
                if (!TextUtils.isEmpty(value)) {
                    try {
                        // Converts whole yuan to cents. Text that does not parse leaves the
                        // previous amount in place.
                        rechargeAmount = Integer.valueOf(value) * 100;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // Typing drops any grid selection, so submit sends the typed amount instead.
                    if (selectedReward != null) {
                        selectedReward = null;
                        productAdapter.notifyDataSetChanged();
                    }
                    if (lastChangeTime == 0) {
                        handler.postDelayed(delayedRequest, delayMillis);
                    } else {
                        handler.removeCallbacks(delayedRequest);
                        handler.postDelayed(delayedRequest, delayMillis);
                    }
                } else {
                    // An empty field zeroes the amounts only when no reward is selected. The
                    // clearing done by a grid click therefore keeps that reward's amounts.
                    if (selectedReward == null) {
                        handler.removeCallbacks(delayedRequest);
                        rechargeAmount = 0;
                        payAmount = 0;
                        refreshAmounts();
                    }
                }

                lastChangeTime = SystemClock.elapsedRealtime();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            /**
             * 入力が止まった後に比率を問い合わせる
             */
            private Runnable delayedRequest = new Runnable() {
                @Override
                public void run() {
                    // Reads rechargeAmount when the delay ends, so the request uses the latest
                    // typed value.
                    presenter.loadRatio(rechargeAmount);
                }
            };
        });

        etCardPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reached by the nested call that the setText below causes; it just clears the
                // flag.
                if (isFormattingCardPwd) {
                    isFormattingCardPwd = false;
                } else {
                    isFormattingCardPwd = true;
                    //4文字ごとにスペースを入れる
                    formattedCardPwd = "";
                    String digits = s.toString().replace(" ", "");
                    int i;
                    // Makes groups of four with a space between them and none at the end.
                    // "123456789" becomes "1234 5678 9", and eight digits give "1234 5678".
                    for (i = 0; i + 4 < digits.length(); i = i + 4) {
                        formattedCardPwd += digits.substring(i, i + 4) + " ";
                    }
                    formattedCardPwd += digits.substring(i, digits.length());

                    // Cursor position in the text the user just edited, read before setText
                    // replaces it.
                    int selectionEnd = etCardPwd.getSelectionEnd();
                    etCardPwd.setText(formattedCardPwd);

                    try {
                        // On an insertion at a position that is a multiple of 5, a space has
                        // appeared before the cursor, so the cursor moves one further, capped at
                        // the text length. For example, typing a fifth digit after "1234" makes
                        // "1234 5" with the cursor at 6. Other edits inside the text keep the
                        // cursor position; otherwise it goes to the end.
                        if (selectionEnd % 5 == 0 && before == 0) {
                            if (selectionEnd + 1 <= formattedCardPwd.length()) {
                                etCardPwd.setSelection(selectionEnd + 1);
                            } else {
                                etCardPwd.setSelection(formattedCardPwd.length());
                            }
                        } else if (before == 1 && selectionEnd < formattedCardPwd.length()) {
                            etCardPwd.setSelection(selectionEnd);
                        } else if (before == 0 && selectionEnd < formattedCardPwd.length()) {
                            etCardPwd.setSelection(selectionEnd);
                        } else {
                            etCardPwd.setSelection(formattedCardPwd.length());
                        }
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void showRewards(ArrayList<WcwRechargeReward> rewards) {
        productAdapter.replaceAll(rewards);
        // Waits 200 ms so the grid has child views, then selects the first reward through the
        // normal item-click path. With no children, nothing is preselected.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (grid_product_wrapper.getChildCount() > 0) {
                    grid_product_wrapper.performItemClick(null, 0, 0);
                }
            }
        }, 200);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @OnClick(R.id.tv_calculate_card)
    public void calculateCardRecharge() {
        startPage(CalculateCardRechargeActivity.class);
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        MobclickAgent.onEvent(this, "button_charge_click");
        // Zero means neither a typed amount nor a chosen reward.
        if (rechargeAmount == 0) {
            AndroidUtils.showToast("请输入或选择充值金额");
            return;
        }
        Bundle bundle = new Bundle();
        // selectedReward is null when the amount was typed rather than chosen. The typed amount is
        // then sent as a product of that amount with no reward (type "0").
        WcwRechargeReward product = selectedReward;
        if (product == null) {
            product = new WcwRechargeReward();
            product.setRechargeAmount(rechargeAmount);
            product.setRewardType("0");
        }
        bundle.putSerializable("recharge_product", product);
        // The referrer is optional and is put in the bundle only when entered.
        if (!TextUtils.isEmpty(et_recommend_man.getText())) {
            bundle.putString("recommend_man", et_recommend_man.getText().toString());
        }
        startPage(RechargePayActivity.class, bundle);
    }

    @OnClick(R.id.btn_bind_card)
    public void rechargeByCard() {
        String cardPwd = etCardPwd.getEditableText().toString();
        if (TextUtils.isEmpty(cardPwd)) {
            AndroidUtils.showToast("请输入充值卡密码");
            return;
        }

        // Strips the grouping spaces added by the formatter before the password goes to the
        // presenter.
        String unFormattedPwd = cardPwd.replace(" ", "");
        presenter.rechargeCard(unFormattedPwd);
    }

    @OnClick(R.id.tv_my_account)
    public void gotoMyAccount() {
        startPage(MyAccountActivity.class);
    }

    @Subscribe
    public void onEvent(ExchangeSuccessEvent event) {
        AndroidUtils.showToast("充值成功");
        // Mode 0 was opened with a fixed amount, so it closes; mode 1 stays and reloads the
        // balance.
        if (rechargeMode == 0) {
            finish();
        } else {
            presenter.loadUserCard();
        }
    }

    @Override
    public void showRatio(WashCardRatio ratio) {
        if (ratio != null) {
            // The cast truncates toward zero: 3333 cents at ratio 1.5 gives 4999.5, stored as
            // 4999. A null ratio leaves the amounts unchanged.
            payAmount = (int)(rechargeAmount * ratio.getRatio());
            refreshAmounts();
        }
    }

    /**
     * Grid adapter for rewards. Views are reused through convertView and refilled on every call.
     */
    class ProductAdapter extends BaseListAdapter<WcwRechargeReward> {

        public ProductAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(AccountRechargeActivity.this.getContext())
                        .inflate(R.layout.card_recharge_item, parent, false);
            }
            TextView tv_price = (TextView)convertView.findViewById(R.id.tv_price);
            TextView tv_gift = (TextView)convertView.findViewById(R.id.tv_gift);
            ImageView iv_selected_label = (ImageView)convertView.findViewById(R.id.iv_selected_label);

            WcwRechargeReward product = getItem(position);

            // Shows the price in yuan, converted from the cents amount.
            tv_price.setText(NumberUtils.centsToYuan(product.getRechargeAmount()) + "元");

            // The gift line appears when the description is non-empty and shows the reward name.
            if (!TextUtils.isEmpty(product.getRewardDesc())) {
                tv_gift.setVisibility(View.VISIBLE);
                tv_gift.setText(product.getRewardName());
            } else {
                tv_gift.setVisibility(View.GONE);
            }

            // Matches by recharge amount, so every item with the selected item's amount gets the
            // solid background.
            if (selectedReward != null && selectedReward.getRechargeAmount() == product.getRechargeAmount()) {
                convertView.setBackgroundResource(R.drawable.shape_bg_solid_red);
                iv_selected_label.setVisibility(View.GONE);
            } else {
                convertView.setBackgroundResource(R.drawable.shape_bg_stroke_red);
                iv_selected_label.setVisibility(View.GONE);
            }

            return convertView;
        }
    }

    @Override
    public void onRechargeSuccess() {
        AndroidUtils.showToast("充值成功");
        // In mode 0 it tells other screens through the event bus before closing; in mode 1 it
        // stays and reloads the balance.
        if (rechargeMode == 0) {
            PubEventBus.getInstance().post(new ExchangeSuccessEvent());
            PubEventBus.getInstance().post(new PaySuccessEvent(PaySuccessEvent.RECHARGE_FOR_HUIJIA));
            finish();
        } else {
            presenter.loadUserCard();
        }
    }

    @Subscribe
    public void onEvent(PaySuccessEvent event) {
        // Only a recharge reloads the balance.
        if (event.code == PaySuccessEvent.RECHARGE_FOR_HUIJIA) {
            presenter.loadUserCard();
        }
    }

    /**
     * 実際の入金額
     */
    private int payAmount;

    /**
     * Created with the activity and used for both the typing debounce and the delayed preselect of
     * the first reward.
     */
    private Handler handler = new Handler();

    @Override
    public void showUser(UserVO userVO) {
        tv_account.setText(NumberUtils.formatCentsFixed(userVO.getCoin()));
    }

    private void refreshAmounts() {
        // Zero clears both labels rather than showing a zero price.
        if (rechargeAmount == 0) {
            tv_real_amount.setText("");
            tv_sale_price.setText("");
        } else {
            tv_real_amount.setText(NumberUtils.formatCentsWithYenSign(payAmount));
            tv_sale_price.setText(NumberUtils.formatCentsWithYenSign(rechargeAmount));
        }
    }
}
