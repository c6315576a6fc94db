/*
 * Fills the detail page's recommended goods rows. setData swaps in a new list and asks the list to
 * redraw. getView fills one reused ljq_goods_item row per item with its picture, name, price, sold
 * count and distance. The picture size comes from the owning activity's thumbPictureType, so the
 * adapter needs that activity as well as a context.
 */
package com.ralsarex.lejia.lejiaquan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsarex.framework.ui.ViewHolder;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.framework.util.DistanceHelper;
import com.ralsarex.lejia.R;
import com.ralsarex.huijia.bean.CommodityListVO;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.utils.ImageLoader2;

import java.util.ArrayList;

/**
 * 详情页的“猜你喜欢”：缩略图、名称、价格、已售与距离
 */
class LikeAdapter extends BaseAdapter {

	private final Context context;
	private final LejiaquanDetailActivity activity;
	/**
	 * Starts empty, and getCount and getView read it directly.
	 */
	private ArrayList<CommodityListVO> data = new ArrayList<CommodityListVO>();

	LikeAdapter(Context context, LejiaquanDetailActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	void setData(ArrayList<CommodityListVO> data) {
		// A null list becomes an empty one, so getCount returns 0 instead of throwing. A non-null
		// list is kept as the same object.
		this.data = data == null ? new ArrayList<CommodityListVO>() : data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so an id only identifies an item until the data
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled, and a fresh row is inflated only when there is none to reuse, so
		// every field below must be set on each call.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.ljq_goods_item, parent, false);
		}
		CommodityListVO goods = data.get(position);
		ImageView pic = ViewHolder.get(convertView, R.id.iv_pic);
		// Resetting to the placeholder first keeps a reused row from showing the previous goods'
		// picture until the new image is set.
		pic.setImageResource(R.drawable.wb_default_photo);
		ImageLoader2.getInstance().displayImage(
				CommonUtils.getPictureUrl(goods.getThumbnailImage(), activity.thumbPictureType), pic);
		((TextView) ViewHolder.get(convertView, R.id.tv_name)).setText(goods.getName());
		((TextView) ViewHolder.get(convertView, R.id.tv_price)).setText("￥" + AmountFormatter.formatAmount(goods.getPrice()));
		// Hidden on every call because the row may be reused. The sold text below is the prefix
		// string, then the count, then the suffix string; for example a count of 12 sits between
		// the two.
		ViewHolder.get(convertView, R.id.tv_old_price).setVisibility(View.GONE);
		((TextView) ViewHolder.get(convertView, R.id.tv_saleAmount)).setText(context.getString(R.string.hjq_saled)
				+ goods.getSaleAmount() + context.getString(R.string.hjq_saled_count));
		((TextView) ViewHolder.get(convertView, R.id.tv_distince)).setText(DistanceHelper.formatDistance(goods
				.getDistance()));
		return convertView;
	}
}
