/*
 * Binds coupon orders to rows showing icon, goods, seller, volume, amount and status text, with an
 * optional delete strip on the right. Status codes become text through OrderServiceHelper. The
 * strip's width and click listener are set from outside, and each bind shows or hides the strip
 * from the current width. A new width therefore applies only to rows bound after it is set. A
 * click on the strip reports that row's adapter position.
 */
package com.ralsarex.lejia.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.framework.ui.ViewHolder;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.order.responsebean.OrderContentBean;
import com.ralsarex.lejia.pub.utils.ImageLoader2;

import java.util.ArrayList;

/**
 * 消费券订单列表：商品、商家、数量、金额与状态；设了右侧宽度时每行右边有“删除”
 */
public class OrderListAdapter extends BaseAdapter {

	/** 点了一行右侧的删除 */
	public interface OnRightClickListener {
		void onRightClick(View v, int position);
	}

	private final Context context;
	/**
	 * Empty at first, so rows can be counted before setData. setData stores the caller's list by
	 * reference.
	 */
	private ArrayList<OrderContentBean> data = new ArrayList<OrderContentBean>();
	/**
	 * Zero, the default, hides the strip on every row.
	 */
	private int rightWidth;
	/**
	 * May stay null, in which case strip clicks are ignored.
	 */
	private OnRightClickListener rightClickListener;

	public OrderListAdapter(Context context) {
		this.context = context;
	}

	public void setData(ArrayList<OrderContentBean> data) {
		this.data = data;
		notifyDataSetChanged();
	}

	/** 右侧删除区的宽度（像素），0 时不显示 */
	public void setRightWidth(int rightWidth) {
		this.rightWidth = rightWidth;
	}

	public void setOnRightClickListener(OnRightClickListener listener) {
		this.rightClickListener = listener;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.order_yhq_list_item, parent, false);
		}
		OrderContentBean order = data.get(position);
		ImageView icon = ViewHolder.get(convertView, R.id.iv_icon);
		// Placeholder first, because a recycled row still shows the icon of the order it held
		// before.
		icon.setImageResource(R.drawable.wb_default_photo);
		ImageLoader2.getInstance().displayImage(order.getCommodityIcon(), icon);
		((TextView) ViewHolder.get(convertView, R.id.commodityName)).setText(order.getCommodityName());
		((TextView) ViewHolder.get(convertView, R.id.sellerName)).setText(order.getSellerName());
		((TextView) ViewHolder.get(convertView, R.id.saleVolume)).setText("X " + order.getSaleVolume());
		((TextView) ViewHolder.get(convertView, R.id.price)).setText("￥" + AmountFormatter.formatAmount(order.getPayAmount()));
		((TextView) ViewHolder.get(convertView, R.id.state)).setText(OrderServiceHelper.getStateText(context,
				order.getTotalStatus()));
		View right = ViewHolder.get(convertView, R.id.tv_delete);
		if (rightWidth > 0) {
			right.setVisibility(View.VISIBLE);
			// The strip gets rightWidth pixels and the full row height on every bind.
			right.setLayoutParams(new LinearLayout.LayoutParams(rightWidth, ViewGroup.LayoutParams.MATCH_PARENT));
			// A new listener is made on each bind and captures this bind's position, so a recycled
			// row never reports its old position.
			right.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener is read at click time, so one set after binding still receives
					// clicks.
					if (rightClickListener != null) {
						rightClickListener.onRightClick(v, position);
					}
				}
			});
		} else {
			// The strip is hidden, not removed, and a listener from an earlier bind stays attached
			// to it.
			right.setVisibility(View.GONE);
		}
		return convertView;
	}
}
