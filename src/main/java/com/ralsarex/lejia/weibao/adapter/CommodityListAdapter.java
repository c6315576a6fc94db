/*
 * Binds CommodityListVO items to wb_commodity_item rows. Each bind sets every text field and
 * either loads the thumbnail through ImageLoader2 or shows the default image, so a recycled row
 * never keeps another item's data. Prices go through AmountFormatter with a yuan sign in front.
 */
package com.ralsarex.lejia.weibao.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsarex.framework.ui.ArrayListAdapter;
import com.ralsarex.framework.ui.ViewHolder;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.R;
import com.ralsarex.huijia.bean.CommodityListVO;
import com.ralsarex.lejia.pub.utils.ImageLoader2;

import java.util.ArrayList;

/**
 * 商品（团购）列表：图片、名称、说明、现价、原价与已售数量
 */
public class CommodityListAdapter extends ArrayListAdapter<CommodityListVO> {

	public CommodityListAdapter(Activity context) {
		super(context);
	}

	public void setData(ArrayList<CommodityListVO> commodities) {
		setList(commodities);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.wb_commodity_item, parent, false);
		}
		// convertView may come from any earlier position. Its children are found through
		// ViewHolder, not through a holder kept in this class.
		CommodityListVO commodity = mList.get(position);
		ImageView image = ViewHolder.get(convertView, R.id.iv_commodity);
		TextView name = ViewHolder.get(convertView, R.id.tv_name);
		TextView assist = ViewHolder.get(convertView, R.id.tv_name_assist);
		TextView price = ViewHolder.get(convertView, R.id.tv_price);
		TextView originalPrice = ViewHolder.get(convertView, R.id.tv_original_price);
		TextView sale = ViewHolder.get(convertView, R.id.tv_sale);
		name.setText(commodity.getName());
		assist.setText(commodity.getNameAssist());
		price.setText("¥" + AmountFormatter.format(commodity.getPrice()));
		// The current and original prices are formatted the same way, so any change to
		// AmountFormatter affects both.
		originalPrice.setText("¥" + AmountFormatter.format(commodity.getOriginalPrice()));
		// The sale count fills the format argument of the wb_sold_count string.
		sale.setText(mContext.getString(R.string.wb_sold_count, commodity.getSaleAmount()));
		if (!TextUtils.isEmpty(commodity.getThumbnailImage())) {
			ImageLoader2.getInstance().displayImage(commodity.getThumbnailImage(), image);
		} else {
			// Without this branch a reused row would keep the previous commodity's picture.
			image.setImageResource(R.drawable.lejiasvc_image_default);
		}
		return convertView;
	}
}
