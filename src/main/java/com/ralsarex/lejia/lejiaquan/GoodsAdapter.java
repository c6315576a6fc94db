/*
 * Binds commodity rows from a list handed in with setData, which replaces the reference and
 * refreshes. Each row shows a thumbnail, name, current price, a struck-through original price only
 * when it is higher, sales and distance.
 */
package com.ralsarex.lejia.lejiaquan;

import android.content.Context;
import android.graphics.Paint;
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
import com.ralsarex.lejia.bean.lejiaquan.responsebean.LjqContentBean;
import com.ralsarex.lejia.pub.utils.ImageLoader2;

import java.util.ArrayList;

/**
 * 商品（乐驾券）列表：图片、名称、现价与划掉的原价、已售与距离
 */
class GoodsAdapter extends BaseAdapter {

	private final Context context;
	/**
	 * Starts empty so the list shows no rows before data arrives; a null list set later also
	 * counts as empty.
	 */
	private ArrayList<LjqContentBean> data = new ArrayList<LjqContentBean>();

	GoodsAdapter(Context context) {
		this.context = context;
	}

	void setData(ArrayList<LjqContentBean> data) {
		this.data = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		// Unlike getCount, this does not guard against a null list or an out-of-range position.
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.ljq_goods_item, parent, false);
		}
		LjqContentBean goods = data.get(position);
		ImageView pic = ViewHolder.get(convertView, R.id.iv_pic);
		// Resetting to the placeholder first stops a recycled row from showing the previous item's
		// picture while the new one loads.
		pic.setImageResource(R.drawable.wb_default_photo);
		ImageLoader2.getInstance().displayImage(goods.getThumbnailImage(), pic);
		((TextView) ViewHolder.get(convertView, R.id.tv_name)).setText(goods.getName());
		((TextView) ViewHolder.get(convertView, R.id.tv_price)).setText("￥" + AmountFormatter.formatAmount(goods.getPrice()));
		TextView oldPrice = ViewHolder.get(convertView, R.id.tv_old_price);
		oldPrice.setText("￥" + AmountFormatter.formatAmount(goods.getOriginalPrice()));
		// The strike-through flag is ORed in, keeping the paint's other flags.
		oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		// For example, 88 against 68 shows the old price; equal or lower original prices are
		// hidden.
		oldPrice.setVisibility(goods.getOriginalPrice() > goods.getPrice() ? View.VISIBLE : View.GONE);
		((TextView) ViewHolder.get(convertView, R.id.tv_saleAmount)).setText(context.getString(R.string.hjq_saled)
				+ goods.getSaleAmount() + context.getString(R.string.hjq_saled_count));
		((TextView) ViewHolder.get(convertView, R.id.tv_distince)).setText(DistanceHelper.formatDistance(goods
				.getDistance()));
		return convertView;
	}
}
