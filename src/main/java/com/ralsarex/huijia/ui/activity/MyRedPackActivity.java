/*
 * Shows the user's red-pack coupons in a pull-to-refresh list. A WashCardCouponsPresenter loads
 * them on create, on retry from the RichLayout error state and on each swipe refresh. It reports
 * back through showCoupons, showError or showEmpty. The coupons field is the single backing list
 * handed to RedPackAdapter, whose bindItem fills each row with the amount, name and deadline.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.NumberUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.CouponVO;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.presenter.WashCardCouponsPresenter;
import com.ralsarex.huijia.ui.view.RichLayout;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseViewHolder;
import com.ralsarex.huijia.ui.widget.recyclerview.SuperRecyclerView;

import java.util.ArrayList;

public class MyRedPackActivity extends HuijiaActivity implements SwipeRefreshLayout.OnRefreshListener ,
        WashCardCouponsPresenter.WashCardCouponsView{

    @Bind(R.id.layout_rich)
    RichLayout layout_rich;
    @Bind(R.id.srv_card_list)
    SuperRecyclerView srv_card_list;
    @Bind(R.id.tv_no_text)
    TextView tv_no_text;
    @Bind(R.id.ll_content)
    LinearLayout ll_content;

    private WashCardCouponsPresenter presenter;
    private RedPackAdapter adapter;
    /**
     * Backing list for the adapter. showCoupons replaces its contents rather than appending, so a
     * refresh does not duplicate rows.
     */
    private ArrayList<CouponVO> coupons;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_redpack);
        coupons = new ArrayList<CouponVO>();
        presenter = new WashCardCouponsPresenter();
        presenter.attach(this);
        adapter = new RedPackAdapter();
        srv_card_list.setLayoutManager(new LinearLayoutManager(this));
        srv_card_list.setAdapter(adapter);
        presenter.loadCoupons();
        layout_rich.showLoading();
        // Retry from the error overlay repeats the initial load.
        layout_rich.setOnRetryListener(new RichLayout.RetryListener() {
            @Override
            public void onRetry() {
                presenter.loadCoupons();
            }
        });
        srv_card_list.setOnRefreshListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void showCoupons(ArrayList<CouponVO> couponVOs) {
        // A non-empty result clears and refills coupons and hides the overlay. An empty list
        // leaves the current rows and overlay as they are.
        if(!CollectionUtils.isListEmpty(couponVOs)) {
            coupons.clear();
            coupons.addAll(couponVOs);
            layout_rich.hideAll();
            adapter.setData(coupons);
        }
    }

    @Override
    public void showError() {
        // Switches RichLayout to its error state, where the retry listener set in onCreate calls
        // loadCoupons again.
        layout_rich.showError();
    }

    @Override
    public void showEmpty() {
        // Swaps the list container for the empty text; no other method here changes these two
        // visibilities back.
        tv_no_text.setVisibility(View.VISIBLE);
        ll_content.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        presenter.loadCoupons();
    }

    class RedPackAdapter extends BaseRecyclerAdapter<CouponVO>{

        @Override
        protected int getLayoutId() {
            return R.layout.item_washcard_redpack;
        }

        @Override
        protected BaseViewHolder createViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        protected void bindItem(BaseViewHolder viewHolder, CouponVO item) {
            // createViewHolder only ever returns ViewHolder, which is what makes this cast hold.
            ViewHolder holder = (ViewHolder) viewHolder;
            // The amount goes through NumberUtils.formatCentsFixed before display, and the
            // deadline is prefixed with 有效期至.
            holder.tv_price.setText(NumberUtils.formatCentsFixed(item.getAmount()));
            holder.tv_coupon_name.setText(item.getCouponName());
            holder.tv_inuse_date.setText("有效期至"+item.getDeadTime());

        }

        class ViewHolder extends BaseViewHolder{

            @Bind(R.id.tv_price)
            TextView tv_price;
            @Bind(R.id.tv_coupon_name)
            TextView tv_coupon_name;
            @Bind(R.id.tv_inuse_date)
            TextView tv_inuse_date;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }
}
