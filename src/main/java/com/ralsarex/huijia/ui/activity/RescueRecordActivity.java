/*
 * Shows the user's rescue orders as a paged, pull-to-refresh list. A RescueOrderPresenter2 fetches
 * pages and calls back into showOrders, showNoMore and showLoadError. The activity keeps every
 * loaded order in one list and hands the whole list to the adapter after each page. Each row is
 * drawn as a vertical timeline: a header coloured by order status, then a first step with fault
 * type, plate and order time. After that comes either a single pending step or one step per order
 * log. The RichLayout overlay shows loading or error states tied to the first page.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.callback.ServiceConstants;
import com.ralsarex.huijia.bean.RescueOrderListVO;
import com.ralsarex.huijia.bean.ResuceOrderLogVO;
import com.ralsarex.huijia.ui.presenter.RescueOrderPresenter2;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.view.RichLayout;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseViewHolder;
import com.ralsarex.huijia.ui.widget.recyclerview.SuperRecyclerView;
import com.ralsarex.huijia.ui.widget.recyclerview.OnLoadMoreListener;

import java.util.ArrayList;

public class RescueRecordActivity extends HuijiaActivity
        implements SwipeRefreshLayout.OnRefreshListener,
        ServiceConstants, RescueOrderPresenter2.RescueOrderView,
        OnLoadMoreListener {
    @Bind(R.id.layout_rich)
    RichLayout layout_rich;
    @Bind(R.id.srv_record_list)
    SuperRecyclerView srv_record_list;
    private RescueRecordAdapter adapter;
    private RescueOrderPresenter2 presenter;
    /**
     * Accumulates orders across pages; page 0 replaces its contents, later pages append.
     */
    private ArrayList<RescueOrderListVO> records;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rescue_record);
        presenter = new RescueOrderPresenter2();
        presenter.attach(this);
        adapter = new RescueRecordAdapter();
        records = new ArrayList<>();
        srv_record_list.setLayoutManager(new LinearLayoutManager(this));
        // The first page is requested here, and the loading overlay covers the list until a page-0
        // result hides it or an error replaces it.
        presenter.refresh();
        layout_rich.showLoading();
        srv_record_list.setOnRefreshListener(this);
        srv_record_list.setOnLoadMoreListener(this);
        srv_record_list.setAdapter(adapter);
        // Retry from the error overlay repeats the same request as pull-to-refresh.
        layout_rich.setOnRetryListener(new RichLayout.RetryListener() {
            @Override
            public void onRetry() {
                presenter.refresh();
            }
        });

    }

    /**
     * Builds each row's timeline by hand inside bindItem; each step inflates its own step layout
     * and is added to the row's detail container.
     */
    class RescueRecordAdapter extends BaseRecyclerAdapter<RescueOrderListVO> {

        @Override
        protected int getItemLayoutId() {
            return R.layout.rescue_record_item;
        }

        class ViewHolder extends BaseViewHolder{
            @Bind(R.id.rl_title)
            RelativeLayout rl_title;
            @Bind(R.id.tv_order_no)
            TextView tv_order_no;
            @Bind(R.id.tv_order_status)
            TextView tv_order_status;

            @Bind(R.id.ll_order_detail)
            LinearLayout ll_order_detail;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }

        @Override
        protected BaseViewHolder createViewHolder(View convertView) {
            return new ViewHolder(convertView);
        }

        @Override
        protected void bindItem(BaseViewHolder baseVh, RescueOrderListVO data) {
            ViewHolder vh = (ViewHolder) baseVh;
            String status = data.getStatus();

            // Status codes 0, 1, 2 and 5 share the primary green header, 3 uses the record green
            // and 4 grey. Any other code sets neither colour nor text, so a reused holder keeps
            // what it last showed.
            if ("0".equals(status)) {//已受理
                vh.rl_title.setBackgroundResource(R.color.smxcPrimaryGreen);
                vh.tv_order_status.setText("已受理");
            } else if ("1".equals(status)) {//已派车
                vh.rl_title.setBackgroundResource(R.color.smxcPrimaryGreen);
                vh.tv_order_status.setText("已派车");
            } else if ("2".equals(status)) {//车前往中
                vh.rl_title.setBackgroundResource(R.color.smxcPrimaryGreen);
                vh.tv_order_status.setText("车前往中");
            } else if ("4".equals(status)) {//已取消
                vh.rl_title.setBackgroundResource(R.color.rescue_record_grey);
                vh.tv_order_status.setText("已取消");
            } else if ("3".equals(status)) {//已完成
                vh.rl_title.setBackgroundResource(R.color.rescue_record_green);
                vh.tv_order_status.setText("已完成");
            } else if("5".equals(status)){
                vh.rl_title.setBackgroundResource(R.color.smxcPrimaryGreen);
                vh.tv_order_status.setText("待受理");
            }
            // Holders are reused, so the old timeline is removed before new steps are added;
            // without it steps from earlier orders would pile up in the row.
            vh.ll_order_detail.removeAllViews();

            //填充rl_title
            vh.tv_order_no.setText("救援单号："+data.getOrderId());

            //填充ll_order_detail
            //创建整个item
            View start_layout_item = LayoutInflater.from(RescueRecordActivity.this.getContext()).inflate(R.layout.rescue_record_item_layout,null,false);
            View v_line1 = start_layout_item.findViewById(R.id.v_line1);
            View v_dot = start_layout_item.findViewById(R.id.v_dot);
            View v_line2 = start_layout_item.findViewById(R.id.v_line2);
            TextView tv_title = (TextView) start_layout_item.findViewById(R.id.tv_title);
            View v_line3 = start_layout_item.findViewById(R.id.v_line3);
            TextView tv_line1 = (TextView) start_layout_item.findViewById(R.id.tv_line1);
            TextView tv_line2 = (TextView) start_layout_item.findViewById(R.id.tv_line2);

            // The first step has no step above it, so its upper connector is hidden; INVISIBLE
            // rather than GONE keeps the space it takes.
            v_line1.setVisibility(View.INVISIBLE);
            tv_title.setText(getFaultTypeName(data.getFaultType()));
            tv_line1.setText("车牌："+data.getCarNumber());
            tv_line2.setText("时间："+data.getOrderTime());
            v_line2.setBackgroundColor(RescueRecordActivity.this.getResources().getColor(R.color.rescue_record_line_blue));
            v_dot.setBackgroundResource(R.drawable.shape_dot_blue);
            vh.ll_order_detail.addView(start_layout_item);

            // A pending order gets exactly one extra step titled pending, with its upper connector
            // blue and its lower connector and text lines removed; the order's logs are not shown
            // in this case.
            if("5".equals(status)){//待受理
                //创建下一状态
                View secondView = LayoutInflater.from(RescueRecordActivity.this.getContext()).inflate(R.layout.rescue_record_item_layout,null,false);
                View v_line1_2 = secondView.findViewById(R.id.v_line1);
                View v_dot_2 = secondView.findViewById(R.id.v_dot);
                View v_line2_2 = secondView.findViewById(R.id.v_line2);
                TextView tv_title_2 = (TextView) secondView.findViewById(R.id.tv_title);
                View v_line3_2 = secondView.findViewById(R.id.v_line3);
                TextView tv_line1_2 = (TextView) secondView.findViewById(R.id.tv_line1);
                TextView tv_line2_2 = (TextView) secondView.findViewById(R.id.tv_line2);
                tv_title_2.setText("待受理");
                v_line2_2.setVisibility(View.GONE);//隐藏下方连线和文字
                v_line3_2.setVisibility(View.GONE);
                tv_line1_2.setVisibility(View.GONE);
                tv_line2_2.setVisibility(View.GONE);
                v_line1_2.setBackgroundColor(RescueRecordActivity.this.getResources().getColor(R.color.rescue_record_line_blue));
                v_dot_2.setBackgroundResource(R.drawable.shape_dot_blue);
                vh.ll_order_detail.addView(secondView);
            }else if(!CollectionUtils.isListEmpty(data.getLogVOs())){
                ArrayList<ResuceOrderLogVO> all_logs = data.getLogVOs();
                int i=0;
                int length = all_logs.size();
                for(ResuceOrderLogVO log : all_logs){
                    //创建下一状态
                    View nextDetailView = LayoutInflater.from(RescueRecordActivity.this.getContext()).inflate(R.layout.rescue_record_item_layout,null,false);
                    View v_line1_2 = nextDetailView.findViewById(R.id.v_line1);
                    View v_dot_2 = nextDetailView.findViewById(R.id.v_dot);
                    View v_line2_2 = nextDetailView.findViewById(R.id.v_line2);
                    TextView tv_title_2 = (TextView) nextDetailView.findViewById(R.id.tv_title);
                    View v_line3_2 = nextDetailView.findViewById(R.id.v_line3);
                    TextView tv_line1_2 = (TextView) nextDetailView.findViewById(R.id.tv_line1);
                    TextView tv_line2_2 = (TextView) nextDetailView.findViewById(R.id.tv_line2);
                    tv_title_2.setText(getStatusName(log.getStatus()));
                    // Each detail line is hidden when its log value is null or empty, and shown
                    // with its label otherwise.
                    if(TextUtils.isEmpty(log.getContactsPhone())){
                        tv_line1_2.setVisibility(View.GONE);
                    }else {
                        tv_line1_2.setVisibility(View.VISIBLE);
                        tv_line1_2.setText("救援车联系电话："+log.getContactsPhone());
                    }

                    if(TextUtils.isEmpty(log.getDealTime())){
                        tv_line2_2.setVisibility(View.GONE);
                    }else {
                        tv_line2_2.setVisibility(View.VISIBLE);
                        tv_line2_2.setText("时间："+log.getDealTime());
                    }

                    // Only the last log hides its lower connector: with 3 logs, i takes 0, 1, 2
                    // against length - 1 = 2, so just the third step ends the line.
                    if((i++) ==(length - 1))//是最后一个隐藏v_line2时间线
                        v_line2_2.setVisibility(View.INVISIBLE);
                    else v_line2_2.setVisibility(View.VISIBLE);
                    vh.ll_order_detail.addView(nextDetailView);
                }
            }

        }

        /**
         * Maps fault type codes 0 to 5 to their names; any other code, including null, yields an
         * empty title.
         */
        private String getFaultTypeName(String type) {
            String name="";
            if ("0".equals(type)) {
                name = "亏电救援";
            } else if ("1".equals(type)) {
                name = "无油救援";
            } else if ("2".equals(type)) {
                name = "爆胎救援";
            } else if ("3".equals(type)) {
                name = "拖车救援";
            } else if ("4".equals(type)) {
                name = "困境救援";
            } else if ("5".equals(type)) {
                name = "其他救援";
            }
            return name;
        }

        /**
         * Same code-to-name table the header uses for status; unknown or null codes give an empty
         * step title.
         */
        private String getStatusName(String status){
            String name = "";
            if("0".equals(status)){//已受理
                name = "已受理";
            }else if ("1".equals(status)){//已派车
                name = "已派车";
            }else if("2".equals(status)){//车前往中
                name = "车前往中";
            }else if("4".equals(status)){//已取消
                name = "已取消";
            }else if("3".equals(status)){//已完成
                name = "已完成";
            }else if("5".equals(status)){
                name = "待受理";
            }

            return name;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void showOrders(int page, int pageSize, ArrayList<RescueOrderListVO> orders) {
        // A null page is ignored entirely, leaving the list and overlay as they were. Page 0
        // clears old records and hides the overlay. For example, page 0 with 10 orders gives 10
        // records, then page 1 with 10 more gives 20, and the full list is passed to the adapter
        // each time.
        if (orders != null) {
            if (page == 0) {
                records.clear();
                layout_rich.hideAll();
            }
            records.addAll(orders);
            adapter.setData(records);
        }
    }

    @Override
    public void showNoMore() {
        // Ends both the load-more footer and the refresh spinner once the presenter reports no
        // further pages.
        srv_record_list.setLoadingMore(false);
        srv_record_list.stopRefreshing();
    }

    @Override
    public void showLoadError(int page) {
        // Only a failed first page shows the error overlay; a failed later page leaves the loaded
        // records visible.
        if (page == 0) {
            layout_rich.showError();
        }
    }

    @Override
    public void onLoadMore(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        presenter.loadNextPage();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }
}
