/*
 * Adapter for coupons that shows each coupon's name, amount and deadline. A check mark appears on
 * the one row at the selected position, which is held in the base adapter's selectedItem.
 */
package com.ralsarex.lejia.my.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsarex.framework.ui.ArrayListAdapter;
import com.ralsarex.framework.ui.ViewHolder;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.my.responsebean.GroupPurchaseCouponVOBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表：名称、金额、有效期，选中的一张打勾
 */
public class CouponListAdapter extends ArrayListAdapter<GroupPurchaseCouponVOBean> {

	public CouponListAdapter(Activity context) {
		super(context);
	}

	/**
	 * @param currentPage 已加载到的页码
	 */
	public void setData(List<GroupPurchaseCouponVOBean> data, int currentPage) {
		// Copies data, so the caller can keep changing its own list.
		setList(new ArrayList<GroupPurchaseCouponVOBean>(data));
	}

	public int getSelectedPosition() {
		// The selection lives in the base class field selectedItem. These two methods are only
		// another way to read and set it.
		return selectedItem;
	}

	public void setSelectedPosition(int selectedPosition) {
		setSelectedItem(selectedPosition);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.my_coupon_item, parent, false);
		}
		GroupPurchaseCouponVOBean coupon = (GroupPurchaseCouponVOBean) getItem(position);
		TextView name = ViewHolder.get(convertView, R.id.tv_coupon_name);
		TextView amount = ViewHolder.get(convertView, R.id.tv_coupon_amount);
		TextView deadline = ViewHolder.get(convertView, R.id.tv_coupon_deadline);
		name.setText(coupon.getCouponName());
		// The amount is divided by 100 before formatting, e.g. 2500 becomes 25 in amount_yuan.
		amount.setText(mContext.getString(R.string.amount_yuan, coupon.getAmount() / 100));
		deadline.setText(mContext.getString(R.string.valid_until, coupon.getDeadTime()));
		// Compared by position, so after the list is replaced the check stays on the same index,
		// not on the same coupon.
		ViewHolder.get(convertView, R.id.iv_coupon_check)
				.setVisibility(position == selectedItem ? View.VISIBLE : View.INVISIBLE);
		return convertView;
	}
}
