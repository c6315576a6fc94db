/*
 * Shows the user's fuel card summary. onCreate attaches an OilCardPresenter and asks it to load
 * the card, and the showOilCard callback fills the cost, profit and recent-profit labels and
 * decides where the bind button leads. The formatted cost and profit strings are kept so the two
 * record screens open with the same figures, and the presenter is detached in onDestroy.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.NumberUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.MyOilCardVO;
import com.ralsarex.huijia.bean.OilCardVO;
import com.ralsarex.huijia.pub.CommonDataRepository;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.presenter.OilCardPresenter;

public class FuelCardActivity extends HuijiaActivity implements OilCardPresenter.OilCardView {
    @Bind(R.id.tv_get_card)
    TextView tv_get_card;
    @Bind(R.id.tv_bind_card)
    TextView tv_bind_card;
    @Bind(R.id.ll_cost)
    LinearLayout ll_cost;
    @Bind(R.id.ll_profit)
    LinearLayout ll_profit;
    @Bind(R.id.tv_cost)
    TextView tv_cost;
    @Bind(R.id.tv_profit)
    TextView tv_profit;
    @Bind(R.id.tv_recent_profit)
    TextView tv_recent_profit;
    private OilCardPresenter presenter;

    /**
     * Values of the recordType extra, telling apart the cost and profit openings of
     * FuelCardRecordActivity.
     */
    private static final int RECORD_TYPE_COST = 0;
    private static final int RECORD_TYPE_PROFIT = 1;

    /**
     * Set only when showOilCard sees a card; otherwise they stay null and the record screens
     * receive a null recordMoney.
     */
    private String costMoney;
    private String profitMoney;
    /**
     * Chooses the bind button's target; it is false until showOilCard reports a card, so a tap
     * before loading finishes opens the bind selection screen.
     */
    private boolean hasOilCard = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_card);
        presenter = new OilCardPresenter();
        presenter.attach(this);
        presenter.loadOilCard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @OnClick({R.id.tv_get_card, R.id.tv_bind_card, R.id.ll_cost, R.id.ll_profit})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_get_card:
                // Fetches a URL for the given key through CommonDataRepository; the web screen is
                // opened, with the result as its url extra, only from onSuccess.
                CommonDataRepository.getInstance().loadUrl(this, "jy_mflk", new ApiCallback<String>(this, false) {
                    @Override
                    public void onSuccess(String s) {
                        Intent intent = new Intent(FuelCardActivity.this, SynCookieWebActivity.class);
                        intent.putExtra("url", s);
                        startActivity(intent);
                    }
                });
                break;

            case R.id.tv_bind_card:
                // With a card this opens FuelCardInfoActivity, otherwise
                // FuelCardBindSelectActivity.
                if (hasOilCard) {
                    startPage(FuelCardInfoActivity.class);
                } else {
                    startPage(FuelCardBindSelectActivity.class);
                }
                break;

            case R.id.ll_cost:
                Intent costIntent = new Intent(this, FuelCardRecordActivity.class);
                costIntent.putExtra("recordType", RECORD_TYPE_COST);
                costIntent.putExtra("recordMoney", costMoney);
                startActivity(costIntent);
                break;

            case R.id.ll_profit:
                Intent profitIntent = new Intent(this, FuelCardRecordActivity.class);
                profitIntent.putExtra("recordType", RECORD_TYPE_PROFIT);
                profitIntent.putExtra("recordMoney", profitMoney);
                startActivity(profitIntent);
                break;
        }
    }

    @Override
    public void showOilCard(MyOilCardVO model) {
        // A possess value of exactly 1 sets hasOilCard and fills the figures; any other value
        // resets the labels to zero but keeps costMoney and profitMoney from an earlier call.
        if (model.getPossess() == 1) {
            tv_bind_card.setText("加油卡信息");
            hasOilCard = true;
            OilCardVO oilCardVO = model.getOilCardVO();
            // Each amount goes through formatCentsFixed, and the cost and profit strings are
            // formatted again below from the same getters, so the labels and the record screen
            // extras match.
            tv_cost.setText(NumberUtils.formatCentsFixed(oilCardVO.getLastMonthConsumeAmount()));
            tv_profit.setText(NumberUtils.formatCentsFixed(oilCardVO.getTotalCashbackAmount()));
            tv_recent_profit.setText("最近返利" + NumberUtils.formatCentsFixed(oilCardVO.getLastCashbackAmount()));
            costMoney = NumberUtils.formatCentsFixed(oilCardVO.getLastMonthConsumeAmount());
            profitMoney = NumberUtils.formatCentsFixed(oilCardVO.getTotalCashbackAmount());
        } else {
            hasOilCard = false;
            tv_bind_card.setText("绑卡");
            tv_cost.setText("0");
            tv_profit.setText("0");
            tv_recent_profit.setText("最近返利0");
        }
    }
}
