/*
 * Binds car-wash shops, with their commodity lists, to wb_xiche_shop_item rows, showing each
 * shop's lowest commodity price. When the flag is on, every row also shows the telephone fare
 * marker. Distances reuse ShopListAdapter.formatDistance so both lists format them alike.
 */
package com.ralsarex.lejia.weibao;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsarex.framework.ui.ArrayListAdapter;
import com.ralsarex.framework.ui.ViewHolder;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.R;
import com.ralsarex.huijia.bean.CommodityListVO;
import com.ralsarex.lejia.bean.shop.responsebean.ShopIncludeCommodityListVO;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import java.util.ArrayList;

/**
 * 洗车门店列表：名称、评分、距离、地址与店内最便宜的洗车价；送话费活动时显示标记
 */
class ShopListAdapter2 extends ArrayListAdapter<ShopIncludeCommodityListVO> {

	/**
	 * One flag for all rows. Changing it through setTelephoneFare redraws the whole list at once.
	 */
	private boolean telephoneFare = false;

	ShopListAdapter2(Activity context) {
		super(context);
	}

	public void setShops(ArrayList<ShopIncludeCommodityListVO> shops) {
		setList(shops);
	}

	/**
	 * 是否显示“送话费”标记
	 */
	public void setTelephoneFare(boolean telephoneFare) {
		this.telephoneFare = telephoneFare;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.wb_xiche_shop_item, parent, false);
		}
		ShopIncludeCommodityListVO shop = mList.get(position);
		TextView name = ViewHolder.get(convertView, R.id.tv_name);
		TextView score = ViewHolder.get(convertView, R.id.tv_score);
		TextView distance = ViewHolder.get(convertView, R.id.tv_distance);
		TextView address = ViewHolder.get(convertView, R.id.tv_address);
		TextView price = ViewHolder.get(convertView, R.id.tv_price);
		TextView fare = ViewHolder.get(convertView, R.id.tv_fare);
		name.setText(shop.getName());
		score.setText(mContext.getString(R.string.wb_score_value, CommonUtils.formatScore(shop.getScore())));
		distance.setText(ShopListAdapter.formatDistance(shop.getDistance()));
		address.setText(shop.getAddress());
		// Set on every bind, because recycled rows keep the visibility they had before.
		fare.setVisibility(telephoneFare ? View.VISIBLE : View.GONE);
		// -1 means no price found yet, and the loop keeps the smallest price. For example, prices
		// 3000, 2500 and 2800 give 2500. A null or empty commodity list leaves -1.
		int lowest = -1;
		if (shop.getCommodityList() != null) {
			for (CommodityListVO commodity : shop.getCommodityList()) {
				if (lowest < 0 || commodity.getPrice() < lowest) {
					lowest = commodity.getPrice();
				}
			}
		}
		// With no commodities the text is set to empty, so a recycled row's old price is cleared.
		// Otherwise AmountFormatter formats the amount and a yuan sign is put in front.
		price.setText(lowest < 0 ? "" : "¥" + AmountFormatter.format(lowest));
		return convertView;
	}
}
