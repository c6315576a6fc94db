/*
 * Shows the user's fuel payment card with a paged, pull-to-refresh expandable list of refuel
 * records, plus share and help actions in a transparent title bar. initViews restyles the title
 * bar, sets the displayed total to 0, binds the list to its adapter and refresh listener, and then
 * loads the first page at once. The request handler, response listener and refresh listener are
 * built with this activity so they can call loadRecords and showEmptyView. pageIndex, the number
 * of the last page requested, is the paging state they share.
 */
package com.ralsarex.lejia.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.ralsarex.framework.util.DensityUtils;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.home.responsebean.ConsumeRecordVO;
import com.ralsarex.lejia.share.ShareHelper;
import com.ralsarex.lejia.home.ui.activity.MessageWebActivity;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyOilPayCardActivity extends VehicleActivity implements
		OnGroupClickListener {
	PullToRefreshExpandableListView recordList;
	MoneyProgressTextView moneyText;
	RefuelRecordAdapter recordAdapter;
	ArrayList<ConsumeRecordVO> records;
	/**
	 * -1 means no page has been requested yet; loadRecords raises it before use, so the page
	 * numbers sent start at 0.
	 */
	int pageIndex = -1;

	private void initViews() {
		super.initTop();
		super.setTitle(R.string.oil_pay_title_text);

		// Makes the shared title bar transparent with white title text and hides its bottom line,
		// so the screen's own background shows through.
		findViewById(R.id.rl_title).setBackgroundColor(Color.TRANSPARENT);
		findViewById(R.id.v_title_bottom_line).setVisibility(View.INVISIBLE);
		((TextView) findViewById(R.id.tv_title_name)).setTextColor(Color.WHITE);
		ImageView bck = (ImageView) findViewById(R.id.back);// back
		bck.setImageResource(R.drawable.hxz_selector_top_back);
		bck.setScaleType(ScaleType.FIT_CENTER);
		RelativeLayout.LayoutParams bckParams = (LayoutParams) bck
				.getLayoutParams();
		// The back icon is 32dp wide, converted to pixels for the current density, and its height
		// wraps the image.
		bckParams.width = DensityUtils.dip2px(MyOilPayCardActivity.this, 32);
		bckParams.height = LayoutParams.WRAP_CONTENT;
		bck.requestLayout();

		btn_top_right.setVisibility(View.VISIBLE);
		btn_top_right.setTextColor(Color.WHITE);
		btn_top_right.setText(R.string.oil_pay_title_share);
		btn_top_right.setBackgroundColor(Color.TRANSPARENT);

		RelativeLayout.LayoutParams topRightParams = (LayoutParams) btn_top_right
				.getLayoutParams();
		topRightParams.width = LayoutParams.WRAP_CONTENT;
		topRightParams.height = LayoutParams.WRAP_CONTENT;
		btn_top_right.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		btn_top_right.requestLayout();
		moneyText = (MoneyProgressTextView) findViewById(R.id.tv_money);
		// The total starts at 0 here rather than being read from an intent extra.
		moneyText.setTotalText(0);

		recordList = (PullToRefreshExpandableListView) findViewById(R.id.plv_list);
		recordList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		recordList.getRefreshableView().setSelector(new ColorDrawable(
				Color.TRANSPARENT));
		records = new ArrayList<ConsumeRecordVO>();
		recordAdapter = new RefuelRecordAdapter(this,this);
		recordList.getRefreshableView().setAdapter(recordAdapter);
		recordList.setOnRefreshListener(new RefuelRefreshListener(this));

		// Resetting before the first load means a new run of initViews restarts from page 0.
		pageIndex = -1;
		loadRecords();

		btn_top_right.setOnClickListener(this);
		findViewById(R.id.iv_help).setOnClickListener(this);
	}

	final void loadRecords() {
		Request<List<ConsumeRecordVO>> request = new Request<List<ConsumeRecordVO>>();
		request.setUrl("https://app.service.example/user/v1/rest/oil/getRefuelList");

		HashMap<String, String> param = new HashMap<String, String>();
		// Sends page "0" on the first call and "1" on the next, with 15 records each.
		param.put("page", String.valueOf(++pageIndex));
		param.put("size", "15");
		request.setParams(param);

		if (CommonUtils.isNetworkAvailable(MyOilPayCardActivity.this)) {
			request.setRequestMethod(Request.METHOD_GET);
			request.setRequestHandler(new RefuelRequestHandler(MyOilPayCardActivity.this));
			RequestExecutor executor = new RequestExecutor(
					MyOilPayCardActivity.this);
			executor.setShowErrorToast(false);
			executor.execute(request, new RefuelResponseListener(this));
		} else {
			// Undoes the increment so a retry requests the same page, and stops the refresh
			// indicator because no response will end it.
			pageIndex--;
			recordList.onRefreshComplete();
		}
	}

	final void showEmptyView() {
		// Inflated once; if an empty view is already set, this does nothing.
		if (null == recordList.getEmptyView()) {
			View v = View.inflate(this, R.layout.empty, null);
			((ImageView) v.findViewById(R.id.iv_no))
					.setImageResource(R.drawable.no_virtual_money);
			((TextView) v.findViewById(R.id.tv_no))
					.setText(R.string.no_consumption_record);
			recordList.setEmptyView(v);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_top_right: {
			// Only a non-null screenshot is shared, as an image with no text or link.
			Bitmap image = CommonUtils.takeScreenshot(MyOilPayCardActivity.this);
			if (null != image) {
				ShareHelper shareHelper = new ShareHelper(
						MyOilPayCardActivity.this);
				shareHelper.setImageOnly(true);
				shareHelper.share(null, null, null, image, null);
			}
		}
			break;
		case R.id.iv_help: {
			Intent intent = new Intent(MyOilPayCardActivity.this,
					MessageWebActivity.class);
			// Opens the help page in the web activity under the usage-directions title.
			intent.putExtra("title", getString(R.string.h_direction_for_use));
			intent.putExtra("url", "http://static.service.example/washcar/index.html");
			launch(intent);
		}
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_oil_pay_card);
		initViews();
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		// Returning false lets the list apply its default expand or collapse when a group is
		// clicked.
		return false;
	}
}
