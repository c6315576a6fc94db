/*
 * Builds the list for a voucher order's detail. Position 0 shows the product header, and every
 * later position shows a label-value pair from rows. setData rebuilds rows from a lineitem: one
 * row per voucher, then six fixed order fields, then it notifies the list. Two view types keep
 * header views and row views from being recycled into each other.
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
import com.ralsarex.lejia.bean.order.responsebean.LineitemDTOVOBean;
import com.ralsarex.lejia.bean.order.responsebean.VouchersDTOBean;
import com.ralsarex.lejia.pub.utils.ImageLoader2;

import java.util.ArrayList;

/**
 * 消费券订单详情：第一行是商品，之后每张券一行，最后是订单信息
 */
class DetailAdapter extends BaseAdapter {

	private final Context context;
	/**
	 * Stays null until setData runs; getCount returns 0 until then, so no header is ever drawn
	 * without data.
	 */
	private LineitemDTOVOBean lineitem;
	/**
	 * Each entry is a two-element array: the label at index 0 and the value at index 1.
	 */
	private final ArrayList<String[]> rows = new ArrayList<String[]>();

	DetailAdapter(Context context) {
		this.context = context;
	}

	void setData(LineitemDTOVOBean lineitem) {
		this.lineitem = lineitem;
		rows.clear();
		if (lineitem.getVouchersDTOs() != null) {
			// Vouchers are numbered from 1 in list order.
			int i = 1;
			for (VouchersDTOBean voucher : lineitem.getVouchersDTOs()) {
				// Status "1" shows as unused; any other value, including null, shows as used.
				// Example: statuses "1" and "2" give rows 券1 未使用 and 券2 已使用.
				rows.add(new String[] { "券" + i++, "1".equals(voucher.getStatus()) ? "未使用" : "已使用" });
			}
		}
		// The six fixed rows always follow the voucher rows, so a lineitem with no vouchers still
		// gets six rows.
		rows.add(new String[] { "订单号", lineitem.getLineitemId() });
		rows.add(new String[] { "下单时间", lineitem.getOrderTime() });
		rows.add(new String[] { "数量", String.valueOf(lineitem.getSaleVolume()) });
		rows.add(new String[] { "总价", "￥" + AmountFormatter.formatAmount(lineitem.getPayAmount()) });
		rows.add(new String[] { "手机号", lineitem.getContactsPhone() });
		rows.add(new String[] { "状态", OrderServiceHelper.getStateText(context, lineitem.getTotalStatus()) });
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// One extra position for the header: 2 vouchers plus 6 fixed rows make 8 rows and a count
		// of 9.
		return lineitem == null ? 0 : rows.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// Positions after 0 are shifted down by one into rows.
		return position == 0 ? lineitem : rows.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Type 0 is the header and type 1 is a row; both stay below the count of 2 declared above.
		return position == 0 ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position == 0) {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.order_yhq_detail_head, parent, false);
			}
			ImageView icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			// Setting the default picture first clears an image left on a reused view while the
			// loader fetches the new one.
			icon.setImageResource(R.drawable.wb_default_photo);
			ImageLoader2.getInstance().displayImage(lineitem.getCommodityIcon(), icon);
			((TextView) convertView.findViewById(R.id.commodityName)).setText(lineitem.getCommodityName());
			((TextView) convertView.findViewById(R.id.sellerName)).setText(lineitem.getSellerName());
			return convertView;
		}
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.order_detail_row, parent, false);
		}
		// position - 1 skips the header; position 1 reads rows index 0.
		String[] row = rows.get(position - 1);
		((TextView) convertView.findViewById(R.id.tv_label)).setText(row[0]);
		((TextView) convertView.findViewById(R.id.tv_value)).setText(row[1]);
		return convertView;
	}
}
