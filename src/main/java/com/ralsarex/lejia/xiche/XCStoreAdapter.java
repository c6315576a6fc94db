/*
 * Turns each Coupon into a row of the xc_item_coupon layout. Each row shows the name, the price
 * and the market price with a ¥ prefix, the market price struck through, and the sold count. Rows
 * come from convertView when the ListView offers one, and ViewHolder.get looks up their child
 * views.
 */
package com.ralsarex.lejia.xiche;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsarex.framework.ui.ArrayListAdapter;
import com.ralsarex.framework.ui.ViewHolder;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.xiche.responsebean.Coupon;

/**
 * ClassName: XCStoreAdapter
 *
 */
public class XCStoreAdapter extends ArrayListAdapter<Coupon> {
	
	public XCStoreAdapter(Activity mContext, ListView lv_container) {
		super(mContext, lv_container);
	}
	
	public XCStoreAdapter(Activity mContext){
		super(mContext);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated only when there is none to reuse; attachToRoot is false because
		// the ListView adds the row itself.
		if(convertView==null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.xc_item_coupon, parent,false);
		}
		
		ImageView iv_pic = (ImageView) ViewHolder.get(convertView, R.id.iv_pic);
		
		TextView tv_name = (TextView) ViewHolder.get(convertView, R.id.tv_name);
		
		TextView tv_price = (TextView) ViewHolder.get(convertView, R.id.tv_price);
		
		TextView tv_market_price = (TextView) ViewHolder.get(convertView, R.id.tv_market_price);
		
		TextView tv_sold_num = (TextView) ViewHolder.get(convertView, R.id.tv_sold_num);
		
		Coupon cp = (Coupon) getItem(position);
		
		tv_name.setText(cp.getName());
		tv_price.setText("\u00A5" + cp.getPrice());
		tv_market_price.setText("\u00A5" + cp.getMarketPrice());
		// ORing keeps the existing paint flags and adds strike-through; doing it again on a
		// recycled row changes nothing.
		tv_market_price.getPaint().setFlags(tv_market_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		tv_sold_num.setText(cp.getSoldNum());
		
		return convertView;
	}
}
