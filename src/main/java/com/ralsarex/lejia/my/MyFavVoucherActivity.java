/*
 * Shows the user's favorite goods and opens the goods detail screen when a row is tapped. The
 * goods are loaded once at start, as page 0 with up to 100 items. The activity keeps one list
 * object for its whole life. The request callback clears and refills that list in place before
 * redrawing, and clicks read from the same list.
 */
package com.ralsarex.lejia.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;
import com.ralsarex.huijia.bean.CommodityListVO;
import com.ralsarex.lejia.bean.lejiaquan.responsebean.PageCommodityListVO;
import com.ralsarex.lejia.lejiaquan.LejiaquanDetailActivity;
import com.ralsarex.lejia.my.adapter.FavVoucherListAdapter;
import com.ralsarex.lejia.my.dataparser.FavCommodityListQueryParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 收藏的商品：点击打开商品详情
 */
public class MyFavVoucherActivity extends VehicleActivity implements AdapterView.OnItemClickListener {

	private ListView listView;
	private View emptyView;
	private FavVoucherListAdapter adapter;
	/**
	 * final: the list is never reassigned, only cleared and refilled.
	 */
	private final ArrayList<CommodityListVO> commodities = new ArrayList<CommodityListVO>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_fav_voucher);
		initTop();
		setTitle(R.string.my_fav_goods);
		listView = (ListView) findViewById(R.id.lv_fav);
		emptyView = findViewById(R.id.no_data_layout);
		adapter = new FavVoucherListAdapter(this);
		// The list is set before loading, so the adapter has it from the first draw.
		adapter.setList(commodities);
		listView.setAdapter(adapter);
		// The activity itself handles row clicks.
		listView.setOnItemClickListener(this);
		loadFavorites();
	}

	private void loadFavorites() {
		HashMap<String, String> params = new HashMap<String, String>();
		// Only page 0 of size 100 is requested, so favorites past the first 100 are not loaded.
		params.put("page", "0");
		params.put("size", "100");
		Request<PageCommodityListVO> request = new Request<PageCommodityListVO>();
		request.setUrl("https://app.service.example/user/v1/rest/favorites/commodity");
		request.setMethod(Request.METHOD_GET);
		request.setParams(params);
		request.setParser(new FavCommodityListQueryParser());
		// With no network no request is made and the list stays empty.
		if (CommonUtils.isNetworkAvailable(this)) {
			new RequestExecutor(this).execute(request, new RequestListener<PageCommodityListVO>() {
				@Override
				public void onSuccess(Request<PageCommodityListVO> request, Response<PageCommodityListVO> response) {
					// The list is cleared first so a reload never duplicates rows. A null body or
					// null content leaves the list empty, which shows the empty view.
					commodities.clear();
					if (response.getT() != null && response.getT().getContent() != null) {
						commodities.addAll(response.getT().getContent());
					}
					adapter.notifyDataSetChanged();
					emptyView.setVisibility(commodities.isEmpty() ? View.VISIBLE : View.GONE);
				}
			});
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, LejiaquanDetailActivity.class);
		// position indexes commodities directly, which needs a list with no header row. In the
		// coupon picker, by contrast, a header shifts indexes by one.
		intent.putExtra("commodityId", commodities.get(position).getCommodityId());
		intent.putExtra("name", commodities.get(position).getName());
		launch(intent);
	}
}
