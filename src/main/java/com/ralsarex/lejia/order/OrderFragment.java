/*
 * Builds the order list screen: inflates the order layout, sets the title, hides the back control
 * and fills the list inside a pull-to-refresh view. The list's adapter and item click listener
 * both receive this fragment, and the adapter also the host activity, so each onCreateView call
 * creates them anew.
 */
package com.ralsarex.lejia.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleFragment;

public class OrderFragment extends VehicleFragment {

	String[] orderTabTitles = new String[] { "消费券订单", "预约订单" };

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	}
	


	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.order_main, container, false);
		TextView titleView = (TextView) contentView.findViewById(R.id.tv_title_name);
		
		titleView.setText(R.string.h_my_order);
		RelativeLayout backLayout = (RelativeLayout) contentView.findViewById(R.id.btn_title_btn_back_layout);
		backLayout.setVisibility(View.GONE);
		
		PullToRefreshListView mPullRefreshListView = (PullToRefreshListView) contentView.findViewById(R.id.list_order);
		// With Mode.DISABLED the pull gesture never triggers a refresh, so the widget only hosts
		// the list.
		mPullRefreshListView.setMode(Mode.DISABLED);

		// The adapter and click listener go on the inner ListView returned here, not on the
		// pull-to-refresh wrapper.
		ListView listview = mPullRefreshListView.getRefreshableView();
		listview.setAdapter(new OrderListAdapter2(this, getActivity()));
		listview.setOnItemClickListener(new OrderItemClickListener(this));
		
		return contentView;
    }
	
}
