/*
 * Shows the user's fuel cashback total and a paged, pull-to-refresh expandable list of cashback
 * records, with a share button and a help link in a transparent title bar. initViews restyles the
 * shared title bar, sets the total from the "fanliTotal" extra, wires the list to its adapter and
 * refresh listener, and requests the first page at once. loadRecords and showEmptyView are
 * package-visible so the refresh listener, request handler and response listener built with this
 * activity can call back into it. pageIndex, the number of the last page requested, is the state
 * they share.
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
import com.ralsarex.lejia.bean.home.responsebean.CashbackRecordVO;
import com.ralsarex.lejia.share.ShareHelper;
import com.ralsarex.lejia.home.ui.activity.MessageWebActivity;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyOilFanliCardActivity extends VehicleActivity implements
		OnGroupClickListener {
	PullToRefreshExpandableListView recordList;
	private MoneyProgressTextView moneyText;
	CashbackRecordAdapter recordAdapter;
	ArrayList<CashbackRecordVO> records;
	/**
	 * Starts at -1 because loadRecords increments it before use, so the first request asks for
	 * page 0.
	 */
	int pageIndex = -1;

	private void initViews() {
		super.initTop();
		super.setTitle(R.string.oil_fanli_title_text);

		findViewById(R.id.rl_title).setBackgroundColor(Color.TRANSPARENT);//标题变透明
		findViewById(R.id.v_title_bottom_line).setVisibility(View.INVISIBLE);//线隐藏
		((TextView) findViewById(R.id.tv_title_name)).setTextColor(Color.WHITE);//标题白色
		ImageView bck = (ImageView) findViewById(R.id.back);// back
		bck.setImageResource(R.drawable.hxz_selector_top_back);//后退按钮
		bck.setScaleType(ScaleType.FIT_CENTER);//修改图片缩放方式
		RelativeLayout.LayoutParams bckParams = (LayoutParams) bck
				.getLayoutParams();
		// Fixes the back icon at 32dp wide, converted to pixels for the screen density, while its
		// height follows the image.
		bckParams.width = DensityUtils.dip2px(MyOilFanliCardActivity.this, 32);
		bckParams.height = LayoutParams.WRAP_CONTENT;
		bck.requestLayout();

		btn_top_right.setVisibility(View.VISIBLE);//右侧按钮可见
		btn_top_right.setTextColor(Color.WHITE);//右侧按钮白色
		btn_top_right.setText(R.string.oil_pay_title_share);//右侧按钮文字设置为“分享”
		btn_top_right.setBackgroundColor(Color.TRANSPARENT);//右侧按钮背景为透明色

		RelativeLayout.LayoutParams topRightParams = (LayoutParams) btn_top_right
				.getLayoutParams();
		// The right button's size is switched to wrap its content so the button fits its share
		// label.
		topRightParams.width = LayoutParams.WRAP_CONTENT;
		topRightParams.height = LayoutParams.WRAP_CONTENT;
		btn_top_right.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);//文字居右靠中
		btn_top_right.requestLayout();
		moneyText = (MoneyProgressTextView) findViewById(R.id.tv_money);
		// If the extra is missing, the total shows 0.
		int total = getIntent().getIntExtra("fanliTotal", 0);
		moneyText.setTotalText(total);

		recordList = (PullToRefreshExpandableListView) findViewById(R.id.plv_list);
		recordList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		recordList.getRefreshableView().setSelector(new ColorDrawable(
				Color.TRANSPARENT));
		records = new ArrayList<CashbackRecordVO>();
		recordAdapter = new CashbackRecordAdapter(this,this);
		recordList.getRefreshableView().setAdapter(recordAdapter);
		recordList.setOnRefreshListener(new FanliRefreshListener(this));

		// Resetting here makes each run of initViews start paging from page 0 again.
		pageIndex = -1;
		loadRecords();

		btn_top_right.setOnClickListener(this);
		findViewById(R.id.iv_help).setOnClickListener(this);//帮助
	}

	final void loadRecords() {
		Request<List<CashbackRecordVO>> request = new Request<List<CashbackRecordVO>>();
		request.setUrl("https://app.service.example/user/v1/rest/oil/getRebateList");

		HashMap<String, String> param = new HashMap<String, String>();
		// Incremented before use: with pageIndex at -1 the first call sends page "0", the next
		// sends "1", each asking for 15 records.
		param.put("page", String.valueOf(++pageIndex));
		param.put("size", "15");
		request.setParams(param);

		if (CommonUtils.isNetworkAvailable(MyOilFanliCardActivity.this)) {
			request.setRequestMethod(Request.METHOD_GET);
			request.setRequestHandler(new FanliRequestHandler(MyOilFanliCardActivity.this));
			RequestExecutor executor = new RequestExecutor(
					MyOilFanliCardActivity.this);
			executor.setShowErrorToast(false);
			executor.execute(request, new FanliResponseListener(this));
		} else {
			// Rolls back the increment so the next attempt asks for the same page again (for
			// example 2 goes to 3 and back to 2), and ends the refresh animation because no
			// response will arrive to end it.
			pageIndex--;
			recordList.onRefreshComplete();
		}
	}

	final void showEmptyView() {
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
			// The screenshot may come back null, and in that case the click does nothing.
			Bitmap image = CommonUtils.takeScreenshot(MyOilFanliCardActivity.this);
			if (null != image) {
				ShareHelper shareHelper = new ShareHelper(
						MyOilFanliCardActivity.this);
				// Shares only the captured image; the other share arguments are null.
				shareHelper.setImageOnly(true);
				shareHelper.share(null, null, null, image, null);
			}
		}
			break;
		case R.id.iv_help: {
			Intent intent = new Intent(MyOilFanliCardActivity.this,
					MessageWebActivity.class);// 现实网页activity
			intent.putExtra("title", getString(R.string.oil_fanli_title_web));
			intent.putExtra("url", "http://static.service.example/helper/fanlxq.html");
			launch(intent);
		}
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_oil_fanli_card);
		initViews();
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		// Returning false leaves the click unhandled, so the expandable list applies its default
		// expand or collapse to the group.
		return false;
	}
}
