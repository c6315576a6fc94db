/*
 * List adapter for car-wash red-packet coupons showing name, amount in yuan and expiry. A check
 * mark appears on the row whose couponId equals that of the fragment's selectedCoupon. setData
 * swaps in a new list and redraws, so changing the selection and calling notifyDataSetChanged is
 * enough to move the check.
 */
package com.ralsarex.lejia.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsarex.framework.util.StringUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.xiche.responsebean.CouponVO;

import java.util.ArrayList;

/**
 * 洗车红包券列表：名称、金额、到期时间，已选的红包券打勾
 */
class CouponAdapter extends BaseAdapter {

	private final WashCardRedPackFragment fragment;
	private final Context context;
	private ArrayList<CouponVO> coupons = new ArrayList<CouponVO>();

	CouponAdapter(WashCardRedPackFragment fragment, Context context) {
		this.fragment = fragment;
		this.context = context;
	}

	/**
	 * Keeps the given list reference; it must not be null, because getCount calls size on it.
	 */
	public void setData(ArrayList<CouponVO> coupons) {
		this.coupons = coupons;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return coupons.size();
	}

	@Override
	public Object getItem(int position) {
		return coupons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.my_redpack_item, parent, false);
		}
		CouponVO coupon = coupons.get(position);
		((TextView) convertView.findViewById(R.id.tv_coupon_name)).setText(coupon.getCouponName());
		((TextView) convertView.findViewById(R.id.tv_coupon_amount)).setText(StringUtils.divide(coupon.getAmount(), "100"));
		((TextView) convertView.findViewById(R.id.tv_coupon_deadline)).setText(coupon.getDeadTime());
		// Matching is by couponId rather than by object, so a reloaded list still shows the check.
		// With no selection or a null id nothing is checked; a selected id "A1" checks only the
		// row whose id is "A1".
		boolean selected = fragment.selectedCoupon != null
				&& fragment.selectedCoupon.getCouponId() != null
				&& fragment.selectedCoupon.getCouponId().equals(coupon.getCouponId());
		// INVISIBLE keeps the icon's space, so rows keep their width when the selection moves.
		convertView.findViewById(R.id.iv_coupon_check).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
		return convertView;
	}
}
