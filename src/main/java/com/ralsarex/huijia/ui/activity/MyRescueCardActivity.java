/*
 * Lists the user's rescue cards page by page, with pull-to-refresh and load-more, and opens
 * MyActiveRescueCardActivity from the add button. A RescueCardPresenter fetches pages through
 * refresh and loadNextPage. Results come back through showCards, showEmpty, showLastPage and
 * showLoadError. rescueCards collects the pages and is the list given to RescueCardAdapter. A
 * RescueCardBindEvent received by the subscriber restores the list view and refreshes it.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.RescueCardVO;
import com.ralsarex.huijia.event.RescueCardBindEvent;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.presenter.RescueCardPresenter;
import com.ralsarex.huijia.ui.view.RichLayout;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseViewHolder;
import com.ralsarex.huijia.ui.widget.recyclerview.OnLoadMoreListener;
import com.ralsarex.huijia.ui.widget.recyclerview.SuperRecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class MyRescueCardActivity extends HuijiaActivity implements SwipeRefreshLayout.OnRefreshListener ,
        RescueCardPresenter.RescueCardView , OnLoadMoreListener{
    @Bind(R.id.srv_card_list)
    SuperRecyclerView srv_card_list;
    @Bind(R.id.ib_add)
    ImageButton ib_add;
    @Bind(R.id.tv_no_text)
    TextView tv_no_text;
    @Bind(R.id.ll_content)
    LinearLayout ll_content;
    @Bind(R.id.layout_rich)
    RichLayout layout_rich;

    private RescueCardAdapter adapter;
    /**
     * Cards from every page received since the last page-0 result, in arrival order.
     */
    private ArrayList<RescueCardVO> rescueCards;
    private RescueCardPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_rescue_card);
        presenter = new RescueCardPresenter();
        presenter.attach(this);
        adapter = new RescueCardAdapter();
        rescueCards = new ArrayList<RescueCardVO>();
        srv_card_list.setLayoutManager(new LinearLayoutManager(this));
        presenter.refresh();
        layout_rich.showLoading();
        srv_card_list.setOnRefreshListener(this);
        srv_card_list.setOnLoadMoreListener(this);
        srv_card_list.setAdapter(adapter);
        // Retry restarts with a refresh, which matches the only case where showLoadError shows the
        // overlay.
        layout_rich.setOnRetryListener(new RichLayout.RetryListener() {
            @Override
            public void onRetry() {
                presenter.refresh();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @OnClick(R.id.ib_add)
    public void onClick() {
        startPage(MyActiveRescueCardActivity.class);
    }

    @Override
    public void showCards(int page, int totalPages, ArrayList<RescueCardVO> cardVOs) {
        // Page 0 clears the collected cards and hides the overlay, and later pages append. For
        // example, page 0 with 10 cards leaves 10 rows, then page 1 with 10 more gives 20. An
        // empty list changes nothing, even on page 0.
        if(!CollectionUtils.isListEmpty(cardVOs)) {
            if(page == 0) {
                rescueCards.clear();
                layout_rich.hideAll();
            }
            rescueCards.addAll(cardVOs);
            // setData gets the whole collected list each time, not just the new page.
            adapter.setData(rescueCards);
        }
    }

    @Override
    public void showEmpty() {
        // Hides the list container behind the empty text; onEvent is the only place here that
        // reverses this.
        tv_no_text.setVisibility(View.VISIBLE);
        ll_content.setVisibility(View.GONE);

    }

    @Override
    public void showLastPage() {
        // Stops the current load-more indicator and turns load-more off; nothing in this class
        // turns it on again.
        srv_card_list.setLoadingMore(false);
        srv_card_list.disableLoadMore();
    }

    @Override
    public void showLoadError(int page, String error) {
        // Only a first-page failure shows the error overlay. A failed later page leaves the loaded
        // rows in place and shows nothing.
        if(page == 0)
            layout_rich.showError();
    }

    @Override
    public void onLoadMore(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // The scroll counts are not used; the presenter chooses which page comes next.
        presenter.loadNextPage();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Subscribe
    public void onEvent(RescueCardBindEvent event){
        tv_no_text.setVisibility(View.GONE);
        ll_content.setVisibility(View.VISIBLE);
        presenter.refresh();
    }

    class RescueCardAdapter extends BaseRecyclerAdapter<RescueCardVO>{

        @Override
        protected int getLayoutId() {
            return R.layout.rescue_card_item;
        }

        @Override
        protected BaseViewHolder createViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        protected void bindItem(BaseViewHolder viewHolder, final RescueCardVO item) {
            ViewHolder holder = (ViewHolder) viewHolder;
            // isJmjy selects the blue background and the free-rescue label, and other cards get
            // the default background and 救援车辆. Both branches set both values, so a recycled row
            // never keeps the other style.
            if(item.isJmjy()){
                holder.ll_card.setBackgroundResource(R.drawable.rescue_card_bg_blue);
                holder.tv_car_type.setText("免费一次救援");
            }else {
                holder.ll_card.setBackgroundResource(R.drawable.rescue_card_bg);
                holder.tv_car_type.setText("救援车辆");
            }

            // setFlags adds the underline flag to the existing paint flags, and runs on every
            // bind.
            holder.tv_protocol.getPaint().setFlags(holder.tv_protocol.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            holder.tv_card_name.setText(item.getName());
            holder.tv_car_num.setText(item.getCarTag());
            // Shows start and end time joined by a hyphen, exactly as the item returns them.
            holder.tv_card_duration.setText(item.getStartTime()+ "-" + item.getEndTime());
            // Only cards with a non-empty rule link get a listener. The listener captures this
            // item, so it opens that card's link in SynCookieWebActivity under the url extra.
            if (!TextUtils.isEmpty(item.getRuleHref())){
                holder.tv_protocol.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        Intent intent = new Intent(MyRescueCardActivity.this,SynCookieWebActivity.class);
                        intent.putExtra("url",item.getRuleHref());
                        startActivity(intent);
                    }
                });
            } else {
                // a recycled holder must not keep the previous card's link
                holder.tv_protocol.setOnClickListener(null);
            }
        }

        class ViewHolder extends BaseViewHolder{
            @Bind(R.id.tv_card_name)
            TextView tv_card_name;
            @Bind(R.id.tv_car_num)
            TextView tv_car_num;
            @Bind(R.id.tv_car_type)
            TextView tv_car_type;
            @Bind(R.id.tv_card_duration)
            TextView tv_card_duration;
            @Bind(R.id.tv_card_status)
            TextView tv_card_status;
            @Bind(R.id.tv_protocol)
            TextView tv_protocol;
            @Bind(R.id.ll_card)
            LinearLayout ll_card;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }
}
