/*
 * Shows the user's count-based wash cards in a swipeable pager, with the consumption records of
 * the card on screen in a paged list below it. onCreate builds the adapters and asks
 * WashCardUsagePresenter for the cards. The answer comes back through showWashCards or
 * showEmptyCards. Each card choice (the first card on load, or a page swiped to later) sets the
 * presenter's selected index and calls refresh. Records then return through showConsumeRecords,
 * showNoMore or showRecordsError. mCardInfoList is shared by the pager adapter and the arrow
 * logic, mConsumeInfoList backs the record adapter, and a bind event reloads the whole card list.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.WashCardCalcTimesConsumeInfo;
import com.ralsarex.huijia.bean.WashcardCalcTimesInfoVO;
import com.ralsarex.huijia.event.WashCarCardBindEvent;
import com.ralsarex.huijia.ui.presenter.WashCardUsagePresenter;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.view.RichLayout;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseViewHolder;
import com.ralsarex.huijia.ui.widget.recyclerview.OnLoadMoreListener;
import com.ralsarex.huijia.ui.widget.recyclerview.SuperRecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * The activity is its own page-change, pull-to-refresh, load-more and presenter-view callback, so
 * every user or data event ends up calling the single mPresenter.
 */
public class MyWashCardNumActivity extends HuijiaActivity implements ViewPager.OnPageChangeListener, SwipeRefreshLayout.OnRefreshListener, WashCardUsagePresenter.WashCardUsageView, OnLoadMoreListener {

    /**
     * Created and attached in onCreate and detached in onDestroy. The callbacks below call it
     * directly, so none of them may run before onCreate.
     */
    private WashCardUsagePresenter mPresenter;

    /**
     * Read live by CardPagerAdapter and onPageSelected. showWashCards refills this same list
     * object instead of replacing it, so both readers keep seeing the current cards.
     */
    private ArrayList<WashcardCalcTimesInfoVO> mCardInfoList;             //洗车次数卡列表
    /**
     * Collects records across pages for the selected card. It is cleared whenever page 0 arrives.
     */
    private ArrayList<WashCardCalcTimesConsumeInfo> mConsumeInfoList;    //次数卡的消费详情

    @Bind(R.id.ib_add)
    ImageButton ib_add;

    //没有数据提示
    @Bind(R.id.tv_no_text)
    TextView tv_no_text;

    //轮播图内容
    @Bind(R.id.ll_content)
    LinearLayout ll_content;

    //左边箭头
    @Bind(R.id.iv_left_arrow)
    ImageView iv_left_arrow;

    //右边箭头
    @Bind(R.id.iv_right_arrow)
    ImageView iv_right_arrow;

    //次数卡viewpager
    @Bind(R.id.vp_wash_card_top)
    ViewPager vp_wash_card_top;

    //次数卡消费列表容器
    @Bind(R.id.layout_rich)
    RichLayout layout_rich;

    //消费记录列表
    @Bind(R.id.srv_record_list)
    SuperRecyclerView srv_record_list;

    //次数卡pager适配器
    private CardPagerAdapter mCardPagerAdapter;

    //次数卡消费列表recyclerview适配器
    private WashCardUseRecordAdapter mRecordAdapter;

    /**
     * 绑定洗车卡的按钮监听事件
     */
    @OnClick(R.id.ib_add)
    public void onAddClick() {
        startPage(MyWashCardBindActivity.class);
    }

    /**
     * 加载更多消费纪录的回调
     */
    @Override
    public void onLoadMore(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // The three position counts are unused here. Which page comes next is left to the
        // presenter.
        mPresenter.loadNextPage();
    }

    //下拉刷新消费记录的回调
    @Override
    public void onRefresh() {
        // Same presenter refresh as a card change or a retry, so the results also arrive through
        // showConsumeRecords or showRecordsError.
        mPresenter.refresh();
    }

    //次数卡轮播图的监听事件
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    //次数卡改变的回调
    @Override
    public void onPageSelected(int position) {
        // The arrows show where more cards lie. With 3 cards, position 1 shows both arrows,
        // position 0 hides the left one and position 2 hides the right one.
        if (position != 0 && position != mCardInfoList.size() - 1) {
            iv_right_arrow.setVisibility(View.VISIBLE);
            iv_left_arrow.setVisibility(View.VISIBLE);
        } else {
            if (position == 0) {
                iv_left_arrow.setVisibility(View.INVISIBLE);
                iv_right_arrow.setVisibility(View.VISIBLE);
            } else {
                iv_right_arrow.setVisibility(View.INVISIBLE);
                iv_left_arrow.setVisibility(View.VISIBLE);

            }
        }
        //只有一张次数卡的情况
        if (mCardInfoList.size() == 1) {
            // With a single card, position 0 is both first and last. The branch above left the
            // right arrow visible, so both arrows are hidden here.
            iv_right_arrow.setVisibility(View.INVISIBLE);
            iv_left_arrow.setVisibility(View.INVISIBLE);
        }
        // The new index is set before refresh, so the reload is requested after the presenter
        // knows which card is shown. The loading overlay covers the list meanwhile.
        mPresenter.setSelectedCardIndex(position);
        layout_rich.showLoading();
        mPresenter.refresh();
        // mConsumeInfoList is not cleared on a card change. The previous card's rows are dropped
        // only when page 0 for the new card reaches showConsumeRecords.
        srv_record_list.setAdapter(mRecordAdapter);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wash_card_num);
        mPresenter = new WashCardUsagePresenter();
        mPresenter.attach(this);
        mRecordAdapter = new WashCardUseRecordAdapter();
        mCardPagerAdapter = new CardPagerAdapter();
        // Both lists must exist before loadWashCards, because showWashCards and the pager adapter
        // read mCardInfoList.
        mConsumeInfoList = new ArrayList<>();
        mCardInfoList = new ArrayList<>();
        srv_record_list.setLayoutManager(new LinearLayoutManager(this));
        srv_record_list.setOnRefreshListener(this);
        srv_record_list.setOnLoadMoreListener(this);
        // Only the cards are requested here. Records are first requested from showWashCards once
        // card 0 is selected, so with no cards no records are ever fetched.
        mPresenter.loadWashCards();
        // Retry on the error overlay reloads only the records of the selected card, not the card
        // list.
        layout_rich.setOnRetryListener(new RichLayout.RetryListener() {
            @Override
            public void onRetry() {
                mPresenter.refresh();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attach in onCreate and runs after the base class teardown.
        mPresenter.detach();
    }

    //消费记录的数据适配器
    class WashCardUseRecordAdapter extends BaseRecyclerAdapter<WashCardCalcTimesConsumeInfo> {
        @Override
        protected int getLayoutId() {
            return R.layout.wash_car_num_item;
        }

        @Override
        protected BaseViewHolder createViewHolder(final View itemView) {
            return new ViewHolder(itemView);
        }

        @Override
        protected void convert(final BaseViewHolder helper, WashCardCalcTimesConsumeInfo item) {
            ViewHolder holder = (ViewHolder) helper;
            // Status "0" shows the not-used label and images, and "1" shows the shop name with the
            // used images. Any other status sets none of those three views, and only the time and
            // count lines below are written.
            if ("0".equals(item.getStatus())) {
                holder.tv_used_type.setText(MyWashCardNumActivity.this.getContext().getString(R.string.wash_car_num_not_used));
                holder.iv_wash_car_num_bak.setImageResource(R.drawable.car_wash_not_used_background);
                holder.iv_use_status.setBackgroundResource(R.drawable.wash_car_num_not_used);
            } else if ("1".equals(item.getStatus())) {
                holder.tv_used_type.setText(item.getShopName());
                holder.iv_wash_car_num_bak.setImageResource(R.drawable.car_wash_used_background);
                holder.iv_use_status.setBackgroundResource(R.drawable.wash_car_num_used);
            }
            holder.tv_use_time.setText(item.getConsumeTime());
            holder.tv_use_times.setText(item.getTimes());
        }

        class ViewHolder extends BaseViewHolder {

            @Bind(R.id.iv_wash_car_num_bak)
            ImageView iv_wash_car_num_bak;

            @Bind(R.id.tv_used_type)
            TextView tv_used_type;

            @Bind(R.id.tv_use_time)
            TextView tv_use_time;

            @Bind(R.id.tv_use_times)
            TextView tv_use_times;

            @Bind(R.id.iv_use_status)
            ImageView iv_use_status;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * 显示次数卡
     */
    @Override
    public void showWashCards(ArrayList<WashcardCalcTimesInfoVO> infoList) {
        // Clear and addAll keep the same list object that CardPagerAdapter.getCount reads. A
        // reload after a new bind therefore replaces the pager's contents.
        mCardInfoList.clear();
        mCardInfoList.addAll(infoList);
        ll_content.setVisibility(View.VISIBLE);
        tv_no_text.setVisibility(View.GONE);
        // The index is reset to 0 to match the pager's first page. This also happens when the card
        // list is reloaded after a bind.
        mPresenter.setSelectedCardIndex(0);
        // The same adapter is set again on every reload, and notifyDataSetChanged makes the pager
        // read the new getCount.
        vp_wash_card_top.setAdapter(mCardPagerAdapter);
        mCardPagerAdapter.notifyDataSetChanged();
        vp_wash_card_top.setCurrentItem(0);
        // The page-change listener is attached only after setCurrentItem(0), so no onPageSelected
        // runs for the first card. This method sets the index, arrows and first refresh itself.
        vp_wash_card_top.setOnPageChangeListener(this);
        // With several cards, the arrows are set for the first card.
        if (mCardInfoList.size() == 1) {
            iv_left_arrow.setVisibility(View.INVISIBLE);
            iv_right_arrow.setVisibility(View.INVISIBLE);
        } else {
            iv_left_arrow.setVisibility(View.INVISIBLE);
            iv_right_arrow.setVisibility(View.VISIBLE);
        }
        // The loading overlay stays until showConsumeRecords hides it or showRecordsError swaps it
        // for the error view.
        layout_rich.showLoading();
        mPresenter.refresh();
        srv_record_list.setAdapter(mRecordAdapter);
    }

    /**
     * 显示购买的次数卡对应的消费详情
     */
    @Override
    public void showConsumeRecords(int page, int total, ArrayList<WashCardCalcTimesConsumeInfo> washcardInfoList) {
        // An empty or null page hides the overlay and stops the pull spinner. An empty first page
        // drops the current rows; an empty later page leaves them in place.
        if (!CollectionUtils.isListEmpty(washcardInfoList)) {
            // Page 0 marks a fresh load: the collected rows are dropped and the overlay is
            // removed, while later pages only append. Example: page 0 with 10 rows, then page 1
            // with 5, leaves 15 rows.
            if (page == 0) {
                mConsumeInfoList.clear();
                layout_rich.hideAll();
            }
            mConsumeInfoList.addAll(washcardInfoList);
            // The whole collected list is passed every time, not just the rows of the new page.
            mRecordAdapter.setData(mConsumeInfoList);
        } else {
            if (page == 0) {
                mConsumeInfoList.clear();
                mRecordAdapter.setData(mConsumeInfoList);
            }
            layout_rich.hideAll();
            srv_record_list.setRefreshing(false);
        }
    }

    /**
     * 去掉加载更多的显示
     */
    @Override
    public void showNoMore() {
        // Also called from showRecordsError, so a failed load stops the load-more footer too.
        srv_record_list.setLoadingMore(false);
        srv_record_list.hideMoreProgress();
    }

    /**
     * 显示消费记录的加载失败
     */
    @Override
    public void showRecordsError(int page, String message) {
        srv_record_list.setRefreshing(false);
        showNoMore();
        // Only a failed first page replaces the list with the error overlay, whose retry calls
        // refresh. A failed later page keeps the rows already shown.
        if (page == 0) {
            layout_rich.showError();
        }
    }

    /**
     * 显示没有次数卡
     */
    @Override
    public void showEmptyCards() {
        // Only the pager area is hidden. The record list and its overlay are left as they were.
        ll_content.setVisibility(View.GONE);
        tv_no_text.setVisibility(View.VISIBLE);
    }

    //次数卡viewpager适配器
    class CardPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The count follows mCardInfoList as showWashCards refills it, once
            // notifyDataSetChanged has run.
            return mCardInfoList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated page view itself as the key, so identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent and added to the container by hand at the end, so the
            // pager receives the view that is returned below.
            View layout = LayoutInflater.from(MyWashCardNumActivity.this).
                    inflate(R.layout.wash_car_num_card, null);
            //洗车总次数
            TextView total_time = (TextView) layout.findViewById(R.id.total_time);
            //可用次数
            TextView can_use_time = (TextView) layout.findViewById(R.id.can_use_time);
            //洗车剩余次数
            TextView remain_time = (TextView) layout.findViewById(R.id.remain_time);
            //洗车有效期
            TextView date_time = (TextView) layout.findViewById(R.id.date_time);
            ImageView card_info = (ImageView) layout.findViewById(R.id.card_info);
            // The card object is captured, so the click listener opens the details of this page's
            // card.
            final WashcardCalcTimesInfoVO cardInfo = mCardInfoList.get(position);
            //查看次数卡详情
            card_info.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // Reports the click to the analytics agent before handling it.
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent();
                    intent.setClass(MyWashCardNumActivity.this, WashCardInstructionActivity.class);
                    // The card travels under the "data_object" key, so the instruction activity
                    // must read it from that key.
                    intent.putExtra("data_object", cardInfo);
                    startActivity(intent);
                }
            });
            // Each count gets 次 appended: times 10 shows as "10次". The validity line joins the
            // effect and end times with a dash.
            total_time.setText(cardInfo.getTimes() + "次");
            can_use_time.setText(cardInfo.getCanUseNowNum() + "次");
            remain_time.setText(cardInfo.getRemainTimes() + "次");
            date_time.setText(cardInfo.getEffectTime() + "-" + cardInfo.getEndTime());
            container.addView(layout);
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added, so the container holds only the pages
            // the pager keeps.
            container.removeView((View) object);
        }
    }

    //接收绑定洗车卡成功的消息
    @Subscribe
    public void onEvent(WashCarCardBindEvent event) {
        // Reloading the cards goes through showWashCards, which resets the pager to the first card
        // and refreshes its records.
        mPresenter.loadWashCards();
    }
}
