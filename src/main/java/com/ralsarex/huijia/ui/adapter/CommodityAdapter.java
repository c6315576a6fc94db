/*
 * Binds commodity list items into RecyclerView rows: icon, name, price, sale count and a car-size
 * label. A tap on a row opens CouponDetailActivity for that commodity. It supplies the row layout
 * id, wraps each inflated row in ViewHolder, and bindViewHolder fills that holder from one
 * CommodityListVO.
 */
package com.ralsarex.huijia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.DrawableUtils;
import com.ralsarex.framework.util.NumberUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.CommodityAttrVO;
import com.ralsarex.huijia.bean.CommodityListVO;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.activity.CouponDetailActivity;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseViewHolder;
import com.ralsarex.huijia.util.HuijiaUtils;

import java.util.ArrayList;

public class CommodityAdapter extends BaseRecyclerAdapter<CommodityListVO> {

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_shop_commodity_list_item_sub;
	}

	@Override
	protected BaseViewHolder createViewHolder(View itemView) {
		return new ViewHolder(itemView);
	}

	@Override
	protected void bindViewHolder( BaseViewHolder baseHolder,  final CommodityListVO commodity) {
		// The cast holds because createViewHolder only creates this ViewHolder type.
		ViewHolder holder =  (ViewHolder) baseHolder;
		ImageLoaderHelper.getInstance().displayListImage(commodity.getThumbnailImage(),
				holder.iv_commodity_icon);
		holder.tv_commodity_name.setText(commodity.getName());
		holder.tv_commodity_price.setText(NumberUtils.formatCentsWithYenSign(commodity.getPrice()));
		holder.tv_commodity_sale_amount.setText(String.format("已成交%d笔", commodity.getSaleAmount()));

		ArrayList<CommodityAttrVO> commonAttributes = commodity.getCommonAttributes();
		// Holders are reused, so the label text and drawable are cleared first. Without this, a
		// commodity with no attributes would keep the previous row's car label.
		holder.tv_car_type.setText("");
		holder.tv_car_type.setCompoundDrawables(null, null, null, null);
		if(!CollectionUtils.isListEmpty(commonAttributes)){
			if(commonAttributes.size() > 0){
				// Only the first attribute decides the label; the empty check above already
				// ensures the size is above zero.
				CommodityAttrVO commodityAttrVO = commonAttributes.get(0);
				if(commodityAttrVO!=null){
					TextView tv_car_type = holder.tv_car_type;
					// A feature id of "1" gives the small-car label and icon; any other value,
					// null included, gives the large-car ones.
					if("1".equals(commodityAttrVO.getFeatureId())){
						tv_car_type.setText("小型车");
						Drawable drawable = DrawableUtils.loadDrawableWithBounds(R.drawable.icon_car_small);
						tv_car_type.setCompoundDrawables(drawable, null, null, null);
					}else{
						tv_car_type.setText("大型车");
						Drawable drawable = DrawableUtils.loadDrawableWithBounds(R.drawable.icon_car_big);
						tv_car_type.setCompoundDrawables(drawable, null, null, null);
					}
				}
			}
		}

		final Context context = holder.itemView.getContext();
		// A new listener on each bind captures this row's commodity, and its id is passed under
		// the extra key "id".
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				Intent intent = new Intent(context, CouponDetailActivity.class);
				intent.putExtra("id", commodity.getCommodityId());
				HuijiaUtils.startActivity(context, intent);
			}
		});
	}

	/**
	 * The matching ViewBinder fills these fields by their Bind ids; they are package-private so
	 * that it can assign them.
	 */
	class ViewHolder extends BaseViewHolder{
		@Bind(R.id.tv_car_type)
		TextView tv_car_type;
		@Bind(R.id.iv_commodity_icon)
		ImageView iv_commodity_icon;
		@Bind(R.id.tv_commodity_name)
		TextView tv_commodity_name;
		@Bind(R.id.tv_commodity_price)
		TextView tv_commodity_price;
		@Bind(R.id.tv_commodity_sale_amount)
		TextView tv_commodity_sale_amount;

		public ViewHolder(View itemView) {
			super(itemView);
		}
	}
}
