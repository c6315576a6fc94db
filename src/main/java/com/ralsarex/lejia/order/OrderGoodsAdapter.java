/*
 * Binds each goods line of a goods order to a row showing its picture, name, unit price and
 * quantity. The list comes in through setData, which swaps the reference and redraws. A null list
 * counts as empty.
 */
package com.ralsarex.lejia.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.order.responsebean.MallOrderVO;
import com.ralsarex.lejia.pub.utils.ImageLoader2;

import java.util.ArrayList;

/**
 * 商品订单里的商品：图片、名称、单价与数量
 */
class OrderGoodsAdapter extends BaseAdapter {

	private final Context context;
	/**
	 * Starts empty, so getCount works before setData is called. setData keeps the caller's list
	 * itself, so later changes to that list show after the next notifyDataSetChanged.
	 */
	private ArrayList<MallOrderVO> data = new ArrayList<MallOrderVO>();

	OrderGoodsAdapter(Context context, OrderGoodsDetailActivity activity) {
		this.context = context;
	}

	void setData(ArrayList<MallOrderVO> data) {
		this.data = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated with attachToRoot false, so the parent's layout params apply but the
			// ListView adds the row itself.
			convertView = LayoutInflater.from(context).inflate(R.layout.order_goods_item, parent, false);
		}
		MallOrderVO goods = data.get(position);
		ImageView pic = (ImageView) convertView.findViewById(R.id.iv_pic);
		// The row is reset to the placeholder first, because a recycled row still holds the
		// picture of the goods it showed before.
		pic.setImageResource(R.drawable.wb_default_photo);
		ImageLoader2.getInstance().displayImage(goods.getCommodityPic(), pic);
		((TextView) convertView.findViewById(R.id.tv_name)).setText(goods.getCommodityName());
		((TextView) convertView.findViewById(R.id.tv_price)).setText("￥" + AmountFormatter.formatAmount(goods.getUnitPrice()));
		((TextView) convertView.findViewById(R.id.tv_count)).setText("X " + goods.getQuantity());
		return convertView;
	}
}
