/*
 * Lists the user's member cards in a pull-to-refresh list filled by a GET request, whose handler
 * and listener are built with this activity. onCreate reads the launch flags from the intent,
 * picks the title from them, and then builds the list, which opens in its refreshing state. Back
 * navigation depends on how the screen was opened: from the tab page it relaunches the tab
 * activity on its "我的" tab, and otherwise it behaves normally.
 */
package com.ralsarex.lejia.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.my.responsebean.MemberCardVO;
import com.ralsarex.lejia.home.ui.activity.FragmentTabActivity2;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class MyMemberCardsActivity extends VehicleActivity {
	ArrayList<MemberCardVO> cards;
	PullToRefreshListView cardListView;
	MemberCardAdapter cardAdapter;
	TextView hintView;
	private Boolean hasFreeRescue;//是否还有免费救援
    private Boolean openedFromTab;//从tab 聚合页面过来
    Boolean carKeyJiuyuanFlag;
    Boolean carKeyOilcardFlag;
	private void initList() {
		cardListView = (PullToRefreshListView) findViewById(R.id.pv_cards);
		cardListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		cardAdapter = new MemberCardAdapter(this, this);
		cards = new ArrayList<MemberCardVO>();
		cardAdapter.setData(cards);
		cardListView.setAdapter(cardAdapter);
		cardListView.setOnRefreshListener(new MemberCardsRefreshListener(this));
		// Puts the list into its refreshing state as soon as the screen opens; in this
		// pull-to-refresh library that also notifies the refresh listener.
		cardListView.setRefreshing();
	}

	final void requestCards() {
		Request<List<MemberCardVO>> request = new Request<List<MemberCardVO>>();
		request.setRequestMethod(Request.METHOD_GET);
		request.setUrl("https://app.service.example/user/v1/rest/users/memberCards");
		request.setRequestHandler(new MemberCardsRequestHandler(this));
		// Without network the request is built but never executed, and the executor is set to show
		// neither a progress dialog nor an error toast.
		if (CommonUtils.isNetworkAvailable(this)) {
			RequestExecutor executor = new RequestExecutor(this);
			executor.setShowProgress(false);
			executor.setShowErrorToast(false);
			executor.execute(request, new MemberCardsResponseListener(this));
		}
	}

	final void showEmptyView() {
		// The empty view is inflated once, and later calls find it already set and do nothing.
		if (null == cardListView.getEmptyView()) {
			View v = View.inflate(this, R.layout.empty, null);
			((TextView) v.findViewById(R.id.tv_no)).setText(R.string.no_card_package);
			cardListView.setEmptyView(v);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (RESULT_OK == resultCode) {
			switch (requestCode) {
			case 1:
				// hintView is not assigned in this class, so the null check keeps this line from
				// failing when it was never set.
				if (null != hintView) hintView.setVisibility(View.GONE);
				break;
			}
		}
	}
	@Override
	public void onBackPressed() {
		if(openedFromTab)
		{
			Intent intent= new Intent(this, FragmentTabActivity2.class);
            intent.putExtra("tab_type","我的");
            // CLEAR_TOP reuses an existing tab activity and finishes whatever sits above it in the
            // task.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            launch(intent);
		}
		else
		{
			super.onBackPressed();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_member_cards);
		super.initTop();
		Intent intent =getIntent();
		hasFreeRescue = intent.getBooleanExtra("hasFreeRescue", false);
	    openedFromTab =intent.getBooleanExtra("jhFlag", false);
	    carKeyJiuyuanFlag=intent.getBooleanExtra("carKeyJiuyuan", false);
	    carKeyOilcardFlag=intent.getBooleanExtra("carKeyOilcard", false);
		// Arriving from either car-key activation flow shows the bind-success title instead of the
		// card-package title.
		if(carKeyJiuyuanFlag||carKeyOilcardFlag)
		{
			setTitle(R.string.h_active_bind_success);
		}
		else
		{
			setTitle(R.string.h_card_package);
		}
		initList();
	}
}
