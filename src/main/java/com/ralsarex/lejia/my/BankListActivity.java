/*
 * Offers a fixed list of three bank names and returns the one tapped to the screen that started
 * it; BankCardAddActivity starts it with request code 1. initViews fills a BankCardListAdapter
 * with the names, turns pulling off and sizes the list container to its rows. onItemClick sends
 * the chosen name back under the extra key data with RESULT_OK.
 */
package com.ralsarex.lejia.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralsarex.framework.util.DensityUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.my.adapter.BankCardListAdapter;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

import java.util.ArrayList;
import java.util.List;

public class BankListActivity extends VehicleActivity implements
    AdapterView.OnItemClickListener
{
    
    private BankCardListAdapter adapter;
    
    private PullToRefreshListView listView;
    
    private FrameLayout listContainer;
    
    private void initViews()
    {
        super.initTop();
        setTitle(R.string.h_choose_bank);
        listView = (PullToRefreshListView) findViewById(R.id.plv_list);
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        adapter = new BankCardListAdapter(this);
        List<String> banks = new ArrayList<String>();
        banks.add("招商银行");
        banks.add("农业银行");
        banks.add("工商银行");
        adapter.setData(banks);
        listView.setAdapter(adapter);
        listContainer = (FrameLayout) findViewById(R.id.fl_list);
        // The height is set after setData, so getCount already sees the three names. With dip2px
        // returning 116 the container becomes 3 * 116 + 1 = 349 pixels.
        updateListHeight();
        
        listView.setOnItemClickListener(this);
    }
    
    /**
     * Sets the container to GONE when the list is empty, and otherwise sizes it to the converted
     * 58-unit row height times the row count plus one, then requests layout so the new height
     * applies.
     */
    private void updateListHeight()
    {
        int height;
        if (adapter.getCount() == 0)
        {
            listContainer.setVisibility(View.GONE);
        }
        else
        {
            listContainer.setVisibility(View.VISIBLE);
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listContainer.getLayoutParams();
        height = 58;
        int n = adapter.getCount();
        height = DensityUtils.dip2px(this, height);
        height *= n;
        height++;
        params.height = height;
        listContainer.requestLayout();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_list);
        initViews();
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        view.findViewById(R.id.iv_choose).setVisibility(View.VISIBLE);
        Intent intent = new Intent();
        // The clicked position is one higher than the data index, so the first name, reported at
        // position 1, is read from index 0.
        intent.putExtra("data",
            adapter.getData().get(position - 1));
        setResult(RESULT_OK, intent);
        finish();
    }
    
}
