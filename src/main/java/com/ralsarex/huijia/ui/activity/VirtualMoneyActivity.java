/*
 * Shows the user's coin balance, a pull-to-refresh, load-more list of coin records, and an
 * exchange entry in a dialog. The balance starts from the intent's recordMoney extra and is later
 * overwritten by showUserCoin. List data comes from a HuiCoinPresenter that is attached in
 * onCreate and detached in onDestroy, and it answers through showRecords and onLoadComplete.
 * Refresh, load-more and the ExchangeSuccessEvent handler all route back to that presenter, and
 * any request failure only stops the loading indicators.
 */
package com.ralsarex.huijia.ui.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.util.PriceFormatter;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.HuiCoinLogVO;
import com.ralsarex.huijia.bean.UserVO;
import com.ralsarex.huijia.event.ExchangeSuccessEvent;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.presenter.HuiCoinPresenter;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseViewHolder;
import com.ralsarex.huijia.ui.widget.recyclerview.OnLoadMoreListener;
import com.ralsarex.huijia.ui.widget.recyclerview.OnRefreshListener;
import com.ralsarex.huijia.ui.widget.recyclerview.SuperRecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class VirtualMoneyActivity extends HuijiaActivity implements
        SwipeRefreshLayout.OnRefreshListener, HuiCoinPresenter.HuiCoinView, OnLoadMoreListener, OnRefreshListener {

    @Bind(R.id.tv_money)
    TextView tv_money;

    @Bind(R.id.btn_exchange)
    Button btn_exchange;

    @Bind(R.id.srv_record_list)
    SuperRecyclerView srv_record_list;

    /**
     * Created and attached in onCreate before the first refresh, and every list and event callback
     * goes through it from then on.
     */
    private HuiCoinPresenter presenter;
    private HuiCoinRecordAdapter recordAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virtual_money);

        // Without an intent the balance shows the literal 0.00. With an intent but no extra, the
        // default 0 goes through PriceFormatter instead.
        if (getIntent() != null) {
            int recordMoney = getIntent().getIntExtra("recordMoney", 0);

            tv_money.setText(PriceFormatter.format(recordMoney));
        } else {
            tv_money.setText("0.00");
        }

        presenter = new HuiCoinPresenter();
        // Attached before refresh, so the presenter has a view to deliver the first records to.
        presenter.attach(this);

        recordAdapter = new HuiCoinRecordAdapter();

        srv_record_list.setLayoutManager(new LinearLayoutManager(this));
        srv_record_list.setAdapter(recordAdapter);
        srv_record_list.setOnLoadMoreListener(this);
        // The activity is both the load-more and the refresh listener, and it forwards each one to
        // the presenter.
        srv_record_list.setOnRefreshListener(this);

        presenter.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @OnClick(R.id.btn_exchange)
    public void onExchangeClick() {
        showExchangeDialog();
    }

    private void showExchangeDialog() {
        // Reuses a four-option picker layout: three options are hidden and only the relabelled
        // second option stays, together with the cancel entry.
        View exchangeView = LayoutInflater.from(this).inflate(
                R.layout.dialog_pick_blood_type, null);
        TextView tv_option_one, tv_option_two, tv_option_three, tv_option_four, tv_cencel;

        tv_option_one = (TextView) exchangeView.findViewById(R.id.tv_option_one);
        tv_option_two = (TextView) exchangeView.findViewById(R.id.tv_option_two);
        tv_option_three = (TextView) exchangeView.findViewById(R.id.tv_option_three);
        tv_option_four = (TextView) exchangeView.findViewById(R.id.tv_option_four);

        tv_option_one.setVisibility(View.GONE);
        tv_option_two.setText("联通积分兑换");
        tv_option_three.setVisibility(View.GONE);
        tv_option_four.setVisibility(View.GONE);

        tv_cencel = (TextView) exchangeView.findViewById(R.id.tv_dialog_cancel);

        final Dialog dialog = new Dialog(this, R.style.call_dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(exchangeView);
        dialog.show();
        // Stretches the shown dialog's window to the full screen width in pixels.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = getResources().getDisplayMetrics().widthPixels;
        dialog.getWindow().setAttributes(params);

        tv_cencel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_option_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the next page starts, so the dialog is not still open when the
                // user returns.
                dialog.dismiss();
                startPage(MyExchangeCoinActivity.class);
            }
        });
    }

    @Override
    public void showRecords(ArrayList<HuiCoinLogVO> recordList) {
        recordAdapter.setItems(recordList);
    }

    @Override
    public void onLoadComplete() {
        // Clears both indicators, because this one callback ends either a load-more or a refresh.
        srv_record_list.setLoadingMore(false);
        srv_record_list.stopRefreshing();
    }

    @Override
    public void showUserCoin(UserVO userVO) {
        // Replaces the starting balance from the intent with the user's current coin value.
        tv_money.setText(PriceFormatter.format(userVO.getCoin()));
    }

    @Override
    public void onCountChanged(int count) {

    }

    @Override
    public void onRequestFailed(int action, int errCode, int httpCode) {
        // Any failed request, whatever its action or codes, stops the loading indicators.
        onLoadComplete();
    }

    @Override
    public void onLoadMore(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // The scroll-position arguments are not used; the presenter alone decides what loadMore
        // fetches.
        presenter.loadMore();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Subscribe
    public void onEvent(ExchangeSuccessEvent event) {
        // After an exchange, both the balance and the record list are reloaded.
        presenter.refreshCoin();
        presenter.refresh();
    }

    class HuiCoinRecordAdapter extends BaseRecyclerAdapter<HuiCoinLogVO> {


        @Override
        protected void bindViewHolder(BaseViewHolder holder, HuiCoinLogVO record) {
            ViewHolder vh = (ViewHolder) holder;

            vh.tv_desc.setText(record.getDescription());
            // A date longer than 18 characters loses its last three, so a 19-character timestamp
            // keeps its first 16. Null or shorter dates are shown as they are.
            if (record.getDate() != null && record.getDate().length() > 18) {
                String date = record.getDate().substring(0, record.getDate().length() - 3);
                vh.tv_date.setText(date);
            } else {
                vh.tv_date.setText(record.getDate());
            }

            // Zero counts as income and is shown green with a plus sign. Negative amounts are red
            // and get no sign added here.
            if (record.getMoney() >= 0) {
                vh.tv_num.setTextColor(Color.parseColor("#42d130"));
                vh.tv_num.setText("+" + PriceFormatter.format(record.getMoney()));
            } else {
                vh.tv_num.setTextColor(Color.parseColor("#ff2a00"));
                vh.tv_num.setText(PriceFormatter.format(record.getMoney()));
            }

            // With an empty icon the image view is cleared, so a recycled row does not keep
            // whatever image it held.
            if(!TextUtils.isEmpty(record.getIcon())) {
                ImageLoaderHelper.getInstance().displayImage(record.getIcon(), vh.iv_money_type);
            } else {
                vh.iv_money_type.setImageDrawable(null);
            }

        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_huicoin_record;
        }

        @Override
        protected BaseViewHolder createViewHolder(View view) {
            return new ViewHolder(view);
        }

        /**
         * Its four views are filled by the binder for this holder.
         */
        class ViewHolder extends BaseViewHolder {

            @Bind(R.id.iv_money_type)
            ImageView iv_money_type;
            @Bind(R.id.tv_desc)
            TextView tv_desc;
            @Bind(R.id.tv_num)
            TextView tv_num;
            @Bind(R.id.tv_date)
            TextView tv_date;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
