/*
 * Shows the detail of one voucher order in a pull-to-refresh list, with a single action button
 * whose role depends on the order's status. onCreate registers the activity with the app, turns on
 * a share button in the title bar, reads orderId in initViews and loads the detail with a progress
 * dialog. onRestart reloads the detail the same way, and pull-down refresh reloads it silently.
 * DetailCallback receives each response. The share click checks lineitem for null, whereas
 * updateActionButton reads it without a check.
 */
package com.ralsarex.lejia.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout.LayoutParams;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.util.DensityUtils;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.order.responsebean.LineitemDTOVOBean;
import com.ralsarex.lejia.bean.order.responsebean.VouchersDTOBean;
import com.ralsarex.lejia.order.dataparser.OrderYhqDetailQueryParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.widget.xlistview.XListView;
import com.ralsarex.lejia.pub.widget.xlistview.XListViewListener;
import com.ralsarex.lejia.share.ShareHelper;

import java.util.ArrayList;

public class OrderYhqDetailActivity extends VehicleActivity implements XListViewListener{

	private String orderId;
	
	XListView listView;
	
	LineitemDTOVOBean lineitem;
	
	DetailAdapter adapter;
	
	ArrayList<VouchersDTOBean> vouchers = new ArrayList<VouchersDTOBean>();
	
	private Button commitButton;
	
	/**
	 * needLoading false hides the progress dialog, which is used for pull-down refresh. When
	 * offline no request is made and the pull-down header closes.
	 */
	private void loadOrderDetail(String orderId,boolean needLoading){
		OrderYhqDetailQueryParser lQueryParser = new OrderYhqDetailQueryParser();
		Request request = new Request();
		request.setUrl("https://api.carapp.example/user/v1/rest/orders/Groupon_v2/" + orderId);
		request.setMethod(Request.METHOD_GET);
		request.setParser(lQueryParser);
		// The parser and request are built even when offline, but they are only executed when a
		// network is available.
		if(CommonUtils.isNetworkAvailable(this)){
			RequestExecutor lExecutor = new RequestExecutor(this);
			if(!needLoading){
				lExecutor.setShowProgress(false);
			}
			lExecutor.execute(request, new DetailCallback(OrderYhqDetailActivity.this));
		}else{
			listView.stopRefresh();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_yhq_detail);
		VehicleApp.getInstance().addFinishActivity(this);
		super.initTop();
		setTitle(R.string.order_detail);
		// btn_top_right is inherited from the base activity and styled after initTop. Its clicks
		// arrive in onClick below under R.id.btn_top_right.
		btn_top_right.setBackgroundResource(R.drawable.wb_selector_ljq_share);
		btn_top_right.setVisibility(View.VISIBLE);
		this.initViews();
		loadOrderDetail(orderId,true);
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// Reloads with the progress dialog every time the activity returns from the stopped state,
		// so the detail and action button are rebuilt from fresh data.
		loadOrderDetail(orderId,true);
	}
	
	public void initViews(){
		Intent lIntent = getIntent();
		orderId = lIntent.getStringExtra("orderId");
		commitButton = (Button)findViewById(R.id.yhq_commit_btn);
		listView = (XListView)findViewById(R.id.yhq_detail_list);
		listView.initFooter(1);
		// Pull-load is enabled, but the footer is hidden and onLoadMore is empty, so only
		// pull-down refresh actually does anything.
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(OrderYhqDetailActivity.this);
		listView.setFooterVisible(false);
	}
	
	@Override
	public void onRefresh() {
		loadOrderDetail(orderId,false);
	}

	@Override
	public void onLoadMore() {
		//do nothing
	}
	
	/**
	 * payStatus "10" or "20" shows a full-width 45 dp pay button. payStatus "30" shows a
	 * wrap-content 36 dp red refund button when the item is refundable. Otherwise, a full-width
	 * comment button appears only if a voucher has status "1", no evaluation exists and
	 * totalStatus is neither "220" nor "210"; in every other "30" case the button is hidden. An
	 * empty payStatus, or any other code, leaves the button untouched. Example: "30", not
	 * refundable, one voucher with status "1", evaluation false, totalStatus "200" gives the
	 * comment button.
	 */
	final void updateActionButton(){
		if(!TextUtils.isEmpty(lineitem.getPayStatus())){
			if("10".equals(lineitem.getPayStatus())||"20".equals(lineitem.getPayStatus())){
				commitButton.setVisibility(View.VISIBLE);
				commitButton.setText(R.string.order_pay);
				commitButton.setTextColor(Color.WHITE);
				commitButton.setBackgroundResource(R.drawable.order_submit_btn);
				// Each branch resets text, colour, background, width and height because the same
				// button is reused for every state. requestLayout then applies the changed size.
				LayoutParams lParams = (LayoutParams)commitButton.getLayoutParams();
				lParams.width = LayoutParams.MATCH_PARENT;
				lParams.height = DensityUtils.dip2px(this, 45);
				commitButton.requestLayout();
				commitButton.setOnClickListener(new PayClickListener(this));
			}else if("30".equals(lineitem.getPayStatus())){
				if(lineitem.isRefundable()){
					commitButton.setVisibility(View.VISIBLE);
					commitButton.setText(getResources().getString(R.string.refund));
					commitButton.setTextColor(Color.RED);
					commitButton.setBackgroundResource(R.drawable.yhq_corner);
					LayoutParams lParams = (LayoutParams)commitButton.getLayoutParams();
					lParams.width = LayoutParams.WRAP_CONTENT;
					lParams.height = DensityUtils.dip2px(this, 36);
					commitButton.requestLayout();
					commitButton.setOnClickListener(new RefundClickListener(this));
				}else{
					if(hasUnusedVoucher(lineitem)){
						if(!lineitem.getEvaluation()&&!"220".equals(lineitem.getTotalStatus())&&!"210".equals(lineitem.getTotalStatus())){
							commitButton.setVisibility(View.VISIBLE);
							commitButton.setText(R.string.order_comment_btn);
							commitButton.setTextColor(Color.WHITE);
							commitButton.setBackgroundResource(R.drawable.order_submit_btn);
							LayoutParams lParams = (LayoutParams)commitButton.getLayoutParams();
							lParams.width = LayoutParams.MATCH_PARENT;
							lParams.height = DensityUtils.dip2px(this, 45);
							commitButton.requestLayout();
							commitButton.setOnClickListener(new CommentClickListener(this));
						}else{
							commitButton.setVisibility(View.GONE);
						}
					}else{
						commitButton.setVisibility(View.GONE);
					}
				}
			}
		}
	}
	
	/**
	 * Returns true at the first voucher whose status is "1". A null voucher list, or a list with
	 * no such voucher, gives false.
	 */
	private boolean hasUnusedVoucher(LineitemDTOVOBean lineitem){
		if(null!=lineitem.getVouchersDTOs()){
			for(VouchersDTOBean lVouchersDTOBean:lineitem.getVouchersDTOs()){
				if("1".equals(lVouchersDTOBean.getStatus())){
					return true;
				}
			}
		}
		return false;
	}
	
	@Override
	public void onClick(View view) {
		super.onClick(view);
		// Only the top-right share button is handled. The share link is built from the SKU id, and
		// clicks do nothing until lineitem has been set.
		switch (view.getId()) {
		case R.id.btn_top_right:
			if(lineitem != null){
				ShareHelper lHelper = new ShareHelper(this);
				lHelper.share(null, lineitem.getCommodityName(), "http://static.carapp.example/share/goods.html?id=" + lineitem.getSkuId(),
						lineitem.getCommodityIcon(), null);
			}
			break;
		default:
			break;
		}
	}
	
}
