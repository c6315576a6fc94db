/*
 * Lists account transactions in a pull-to-refresh list, with a title-bar popup that filters
 * between four options: all, income, outcome and earnings. The starting filter comes from the type
 * extra and defaults to all; setRefreshing at the end of setup makes the library call
 * onPullDownToRefresh, which does the first load. Loads go through HjbApi.getIoHistory with a
 * listener and callback that both hold this activity, and records is the same list handed to the
 * adapter. Tapping a row fetches income or transfer-out details for types 1 and 2, and opens the
 * detail screen straight away for type 3.
 */
package com.ralsarex.lejia.hjb;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.hjb.HjbIoHistoryDto;
import com.ralsarex.lejia.hjb.adapter.HjbIoHistoryAdapter;
import com.ralsarex.lejia.hjb.bean.ThirdDetailDto;
import com.ralsarex.lejia.hjb.service.HjbApi;
import com.ralsarex.lejia.hjb.widget.HjbOptionPopup;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

import java.util.ArrayList;

/**
 * 汇金宝账户流水
 */
public class HjbAccountStreamActivity extends VehicleActivity implements OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {
    
    TextView titleView;
    private RelativeLayout titleLayout;
    HjbOptionPopup<String> filterPopup;
    PullToRefreshListView listView;
    HjbIoHistoryAdapter adapter;
    ArrayList<HjbIoHistoryDto> records;
    private ArrayList<String> filterItems;
    String type;

    /**
     * Starts at -1 because loadData increments before each request: a pull-down resets it, so the
     * first page is 0 and each further load adds one.
     */
    int pageIndex = -1;

    @Override 
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hjb_activity_account_stream);
        initViews();

    }

    private void initViews() {
        initTop();
        
        titleView = (TextView) findViewById(R.id.tv_title_name);
        titleLayout = (RelativeLayout) findViewById(R.id.rl_title);
        titleLayout.setOnClickListener(this);
        
        listView = (PullToRefreshListView)findViewById(R.id.plv_list);
        // Only PULL_FROM_START is set, so refreshes arrive through onPullDownToRefresh.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // A transparent selector hides the row highlight on press.
        listView.getRefreshableView().setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new HjbIoHistoryAdapter(this);
        records = new ArrayList<HjbIoHistoryDto>();
        // The adapter gets the records list itself, so a row's position maps onto an index in
        // records.
        adapter.setData(records);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);

        filterItems = new ArrayList<String>();
        filterItems.add(getString(R.string.hjb_all));
        filterItems.add(getString(R.string.hjb_income));
        filterItems.add(getString(R.string.hjb_outcome));
        filterItems.add(getString(R.string.hjb_earning));
        filterPopup = new HjbOptionPopup<String>(this);
        filterPopup.setItems(filterItems);
        filterPopup.setOnOptionSelectedListener(new FilterItemListener(this));

        type = getIntent().getStringExtra("type");
        if (TextUtils.isEmpty(type)) {
            type = getString(R.string.hjb_all);
        }
        titleView.setText(type);
        // A type extra that is not one of the four labels gives -1 here.
        filterPopup.setSelectedIndex(filterItems.indexOf(type));
        
        // Triggers the first load through the refresh listener rather than calling loadData
        // directly.
        listView.setRefreshing();
    }

    private void loadData() {
        pageIndex++;
        LoadRecordsListener listener = new LoadRecordsListener(this, this);
        HjbApi.getInstance().getIoHistory(listener, new LoadRecordsCallback(this));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch(v.getId()) {
        case R.id.rl_title:
            filterPopup.show(titleLayout);
            break;
        default:
            break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list's refresh header takes position 0, so the item at records index n is reported
        // at position n + 1.
        HjbIoHistoryDto dto = records.get(position - 1);
        if("1".equals(dto.getType())){
            /**收益详情*/
            
            if(!TextUtils.isEmpty(dto.getId())) {
                // Details are requested only when the row has an id; rows without one do nothing
                // on tap.
                HjbApi.getInstance().getIncomeDetail(new StreamDetailListener(this, this, dto), new LoginCheckFailListener(this));
            }
            
        }else if("2".equals(dto.getType())){
            /**转出详情*/
            
            if(!TextUtils.isEmpty(dto.getId())) {
                HjbApi.getInstance().getOutcomeDetail(new StreamDetailListener(this, this, dto), new LoginCheckFailListener(this));
            }
            
        }else if("3".equals(dto.getType())){
            /**花费*/
            
            ThirdDetailDto detail = new ThirdDetailDto();
            detail.setAmount(dto.getAmount());
            detail.setDatetime(dto.getDatetime());
            detail.setType(dto.getType());
            
            Intent intent = new Intent(HjbAccountStreamActivity.this, HjbAccountStreamDetailActivity.class);
            intent.putExtra("item", detail);
            launch(intent);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down resets paging so loadData asks for page 0 again.
        pageIndex = -1;
        loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-up continues from the current page without a reset.
        loadData();
    }
    
    final void showEmptyView() {
        // The empty view is inflated once; later calls keep the one already set.
        if(listView.getEmptyView() == null) {
            View view = View.inflate(HjbAccountStreamActivity.this, R.layout.empty, null);
            ((TextView)view.findViewById(R.id.tv_no)).setText(R.string.hjb_no_recond);
            ((ImageView)view.findViewById(R.id.iv_no)).setImageResource(R.drawable.no_virtual_money);
            listView.setEmptyView(view);
        }
    }

  
}
