/*
 * Binds ShopListVO rows to the wb_list_item layout. Recycled views are reused and their children
 * are looked up through ViewHolder. formatDistance is package-visible and static so that
 * ShopListAdapter2 shows distances the same way.
 */
package com.ralsarex.lejia.weibao;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsarex.framework.ui.ArrayListAdapter;
import com.ralsarex.framework.ui.ViewHolder;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.weibao.responsebean.ShopListVO;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.utils.ImageLoader2;

import java.util.List;

/**
 * 门店列表：图片、名称、评分、成交量、距离与地址
 */
public class ShopListAdapter extends ArrayListAdapter<ShopListVO> {

	public ShopListAdapter(Activity context) {
		super(context);
	}

	public void setData(List<ShopListVO> shops) {
		// Copies the caller's list, so later changes to that list do not alter the adapter's rows;
		// null is passed on to setList as is.
		setList(shops == null ? null : new java.util.ArrayList<ShopListVO>(shops));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.wb_list_item, parent, false);
		}
		// convertView may be a recycled row from another position, so every field below is set on
		// each call to avoid stale content.
		ShopListVO shop = mList.get(position);
		ImageView image = ViewHolder.get(convertView, R.id.iv_store);
		TextView name = ViewHolder.get(convertView, R.id.tv_name);
		TextView score = ViewHolder.get(convertView, R.id.tv_score);
		TextView sale = ViewHolder.get(convertView, R.id.tv_sale);
		TextView distance = ViewHolder.get(convertView, R.id.tv_distance);
		TextView address = ViewHolder.get(convertView, R.id.tv_address);
		// Falls back to shopName when name is null or empty.
		name.setText(TextUtils.isEmpty(shop.getName()) ? shop.getShopName() : shop.getName());
		score.setText(mContext.getString(R.string.wb_score_value, CommonUtils.formatScore(shop.getShopScore())));
		// The text is built by concatenation: a prefix string, the sale count, then a suffix
		// string.
		sale.setText(mContext.getString(R.string.wb_chengjiao) + shop.getSaleAmount() + mContext.getString(R.string.wb_bi));
		distance.setText(formatDistance(shop.getDistance()));
		address.setText(shop.getAddress());
		if (!TextUtils.isEmpty(shop.getThumbnailImage())) {
			ImageLoader2.getInstance().displayImage(shop.getThumbnailImage(), image);
		} else {
			// Without this branch a reused row would keep the previous shop's picture.
			image.setImageResource(R.drawable.lejiasvc_image_default);
		}
		return convertView;
	}

	/**
	 * 距离（米）显示为“800m”或“1.2km”
	 */
	static String formatDistance(int meters) {
		// Below 1000 the raw metre count is shown, e.g. 800 gives "800m".
		if (meters < 1000) {
			return meters + "m";
		}
		// Shows km with one decimal, e.g. 1234 gives 1.234f and then "1.2km", and 10000 gives
		// "10.0km". Locale.CHINA keeps the decimal point as '.' whatever the device locale is.
		return String.format(java.util.Locale.CHINA, "%.1fkm", meters / 1000f);
	}
}
