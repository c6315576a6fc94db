/*
 * Builds one row per DetailBean, showing its description, its date and its money string divided by
 * 100 via StringUtils.divide. A money string with a leading minus is drawn in a fixed color. Every
 * other amount gets back the color state the layout first gave the amount view.
 */
package com.ralsarex.lejia.my.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsarex.framework.ui.ArrayListAdapter;
import com.ralsarex.framework.ui.ViewHolder;
import com.ralsarex.framework.util.StringUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.my.responsebean.DetailBean;

public class DetailListAdapter extends ArrayListAdapter<DetailBean> {

	private Activity context;

	/**
	 * Taken once from the first row's amount view before any color is changed. Recycled rows can
	 * then be reset after they have shown a negative amount.
	 */
	private ColorStateList defaultMoneyColors;

	public DetailListAdapter(Activity context) {
		super(context);
		this.context = context;
	}

	public DetailListAdapter(Activity context, ListView listView) {
		super(context, listView);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated only when the list offers no recycled view. ViewHolder.get then
		// looks up the child views on either kind of row.
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(
					R.layout.my_bao_detail, null);
		DetailBean detailBean = (DetailBean) getItem(position);
		TextView tv_detail_type = ViewHolder.get(convertView,
				R.id.bao_detail_type);
		TextView tv_detail_time = ViewHolder.get(convertView,
				R.id.bao_detail_time);
		TextView tv_detail_money = ViewHolder.get(convertView,
				R.id.bao_detail_money);
		if (defaultMoneyColors == null)
			defaultMoneyColors = tv_detail_money.getTextColors();
		tv_detail_type.setText(detailBean.getDescription());
		tv_detail_time.setText(detailBean.getDate());
		tv_detail_money.setText(StringUtils.divide(detailBean.getMoney(), "100"));
		// The length check keeps substring from failing on an empty string. For example, "-250"
		// starts with "-" and gets the fixed color, while "250" or "" get the default colors.
		if (detailBean.getMoney().length() > 0 && detailBean.getMoney().substring(0, 1).equals("-")) {
			tv_detail_money.setTextColor(Color.parseColor("#f13f2f"));
		} else {
			tv_detail_money.setTextColor(defaultMoneyColors);
		}
		return convertView;
	}

}
