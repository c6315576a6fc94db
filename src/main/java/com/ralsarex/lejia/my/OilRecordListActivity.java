/*
 * Lists oil card recharge records in a pull-to-refresh list, fifteen per page. The activity is its
 * own OnRefreshListener2: a pull-down resets pageIndex to -1, a pull-up keeps it, and both call
 * loadRecords. loadRecords increments pageIndex before building the GET address with page and size
 * in the query string. setRefreshing at the end of initViews notifies the listener, which starts
 * the first load. OilRecordParser and OilRecordCallback handle each response, both given this
 * activity, and showEmptyView installs a no-record view at most once.
 */
package com.ralsarex.lejia.my;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.home.responsebean.RechargeCodeVO;
import com.ralsarex.lejia.my.adapter.OilRecordAdapter;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import java.util.ArrayList;

public class OilRecordListActivity extends VehicleActivity implements PullToRefreshBase.OnRefreshListener2 {

    PullToRefreshListView listView;

    OilRecordAdapter adapter;

    /**
     * Created once in initViews and handed to the adapter through setData.
     */
    ArrayList<RechargeCodeVO> records;

    /**
     * -1 means no page has been requested yet; the first load sends page 0.
     */
    int pageIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_list);
        initViews();
    }

    private void initViews() {
        super.initTop();
        setTitle(R.string.h_pay_record);

        listView = (PullToRefreshListView) this.findViewById(R.id.plv_list);
        // Only pulling from the top is enabled, and each pull-down restarts the list at page 0.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.getRefreshableView().setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new OilRecordAdapter(this);
        records = new ArrayList<RechargeCodeVO>();
        adapter.setData(records);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);

        // Must come after setOnRefreshListener so the refresh it starts reaches this activity.
        listView.setRefreshing();
    }

    private void loadRecords() {
        Request mHttpRequest = new Request();
        // The increment happens before the address is built. For example, after a pull-down
        // pageIndex goes from -1 to 0 and the query ends in page=0&size=15.
        pageIndex++;
        mHttpRequest.setUrl("https://app.service.example/user/v1/rest/oil/getRechargeList?page=" + pageIndex + "&size=15");
        if (CommonUtils.isNetworkAvailable(this)) {
            mHttpRequest.setMethod(Request.METHOD_GET);
            mHttpRequest.setParser(new OilRecordParser(this));
            RequestExecutor mExecutor = new RequestExecutor(this);
            mExecutor.setShowLoading(false);
            mExecutor.execute(mHttpRequest, new OilRecordCallback(this));
        } else {
            // When offline the increment is undone, so the same page is requested next time, and
            // the refresh indicator is stopped.
            pageIndex--;
            listView.onRefreshComplete();
        }
    }

    final void showEmptyView() {
        // The empty view is inflated and attached only on the first call; later calls change
        // nothing.
        if (listView.getEmptyView() == null) {
            View emptyView = View.inflate(this, R.layout.empty, null);
            ImageView imageView = (ImageView) emptyView.findViewById(R.id.iv_no);
            imageView.setImageResource(R.drawable.no_virtual_money);
            TextView textView = (TextView) emptyView.findViewById(R.id.tv_no);
            textView.setText(R.string.no_pay_record);
            listView.setEmptyView(emptyView);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Resetting to -1 makes loadRecords ask for page 0 again.
        pageIndex = -1;
        loadRecords();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The cursor is kept, so the next page after the last one requested is loaded.
        loadRecords();
    }
}
