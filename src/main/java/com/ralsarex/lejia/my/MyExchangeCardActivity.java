/*
 * Lists the wallet's coupons of one type, given by the "card_type" extra (default 4), which also
 * picks the screen title. The coupons come from one request for page 0 with up to 100 items. The
 * result goes to the coupon adapter; a missing or empty result shows the no-data view.
 */
package com.ralsarex.lejia.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.my.responsebean.QueryBean;
import com.ralsarex.lejia.my.adapter.CouponListAdapter;
import com.ralsarex.lejia.my.dataparser.GetQueryListParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import java.util.HashMap;

/**
 * 钱包里的券：card_type 为 6 时是兑换券，为 4 时是代金券
 */
public class MyExchangeCardActivity extends VehicleActivity {

	private ListView listView;
	private View emptyView;
	private CouponListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_exchange_card);
		initTop();
		// Any value other than 6 gets the voucher title, including the default 4. The raw value is
		// still sent as couponType.
		int cardType = getIntent().getIntExtra("card_type", 4);
		setTitle(cardType == 6 ? R.string.my_exchange_card : R.string.my_voucher_card);
		listView = (ListView) findViewById(R.id.lv_card);
		emptyView = findViewById(R.id.no_data_layout);
		adapter = new CouponListAdapter(this);
		listView.setAdapter(adapter);
		loadCards(cardType);
	}

	private void loadCards(int cardType) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("couponType", String.valueOf(cardType));
		// Only page 0 with size 100 is requested, and this screen has no load-more, so at most 100
		// coupons show.
		params.put("page", "0");
		params.put("size", "100");
		Request<QueryBean> request = new Request<QueryBean>();
		request.setUrl("https://app.service.example/user/v1/rest/coupon/query");
		request.setMethod(Request.METHOD_GET);
		request.setParams(params);
		request.setParser(new GetQueryListParser());
		// With no network nothing is requested, so the screen stays as laid out.
		if (CommonUtils.isNetworkAvailable(this)) {
			new RequestExecutor(this).execute(request, new RequestListener<QueryBean>() {
				@Override
				public void onSuccess(Request<QueryBean> request, Response<QueryBean> response) {
					// A null body, null content and empty content all count as empty.
					boolean empty = response.getT() == null || response.getT().getContent() == null
							|| response.getT().getContent().isEmpty();
					// When the result is empty the adapter is not touched, so it keeps whatever it
					// held.
					if (!empty) {
						adapter.setData(response.getT().getContent(), 0);
					}
					emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
				}
			});
		}
	}
}
