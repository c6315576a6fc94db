/*
 * Lists the user's bank cards in a pull-to-refresh list whose container is sized to fit its rows,
 * with a row for adding a new card. Tapping ll_add opens BankCardAddActivity with request code 1,
 * and an OK result from it only recalculates the container height. Tapping a card shows its check
 * mark and returns RESULT_OK without any data.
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

@SuppressWarnings("rawtypes")
public class BankCardChooseActivity extends VehicleActivity implements
    View.OnClickListener,
    AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2
{
    
    private BankCardListAdapter adapter;
    
    private PullToRefreshListView listView;
    
    private FrameLayout listContainer;
    
    private void initViews()
    {
        super.initTop();
        setTitle(R.string.h_choose_bank_card);
        listView = (PullToRefreshListView) findViewById(R.id.plv_list);
        adapter = new BankCardListAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        // Only pulling from the start is enabled, so the list never offers a pull from the end.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listContainer = (FrameLayout) findViewById(R.id.fl_list);
        updateListHeight();
        findViewById(R.id.ll_add).setOnClickListener(this);
        
    }
    
    /**
     * Hides the container when the adapter has no rows, then sets its height from the converted
     * 58-unit row height times the row count, plus one. With 0 rows the height becomes 1; with 2
     * rows and dip2px returning 116 it becomes 2 * 116 + 1 = 233. The cast requires the
     * container's parent to be a LinearLayout.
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
        // Changing params.height in place does not start a new layout pass on its own, so
        // requestLayout is needed for the new height to apply.
        listContainer.requestLayout();
    }
    
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView)
    {
        
    }
    
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView)
    {
        
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (RESULT_OK == resultCode)
        {
            switch (requestCode)
            {
                case 1:
                    // Only the height is recalculated here, using whatever count the adapter
                    // already holds; nothing reloads the adapter's data.
                    updateListHeight();
                    break;
                
                default:
                    break;
            }
        }
    }
    
    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        switch (v.getId())
        {
            case R.id.ll_add:
                startActivityForResult(new Intent(this,
                    BankCardAddActivity.class),
                    1);
                break;
            
            default:
                break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_list);
        initViews();
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The check mark is shown just before finishing, and the result says only RESULT_OK, not
        // which card was tapped.
        view.findViewById(R.id.iv_choose).setVisibility(View.VISIBLE);
        setResult(RESULT_OK);
        finish();
    }
    
}
