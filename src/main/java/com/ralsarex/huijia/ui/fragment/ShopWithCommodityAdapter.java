/*
 * Binds each shop row to its name and formatted distance, then fills a vertical container with one
 * view per commodity the shop carries. Each commodity view shows an image, name, price, sale count
 * and a car-size badge taken from the first common attribute. Tapping a commodity opens the coupon
 * detail screen with that commodity's id. Commodity views come from a ViewRecycler built for the
 * sub-item layout.
 */
package com.ralsarex.huijia.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ralsarex.huijia.bean.ShopIncludeCommodityListVO;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.activity.CouponDetailActivity;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseViewHolder;
import com.ralsarex.huijia.util.HuijiaUtils;
import com.ralsarex.huijia.util.ViewRecycler;

import java.util.ArrayList;

class ShopWithCommodityAdapter extends BaseRecyclerAdapter<ShopIncludeCommodityListVO> {

    private Context context;
    /**
     * Supplies the commodity views that bindItem adds to each shop row.
     */
    private ViewRecycler subAdapter;

    public ShopWithCommodityAdapter(Context context) {
        this.context = context;
        subAdapter = new ViewRecycler(context, R.layout.fragment_shop_commodity_list_item_sub);
    }

    @Override
    protected void bindItem(BaseViewHolder h, ShopIncludeCommodityListVO vo) {
        // A null item leaves the holder showing whatever it was last bound to.
        if (vo != null) {
            ViewHolder holder = (ViewHolder) h;

            holder.tv_distance.setText(NumberUtils.formatMetersAsKmWithUnit(vo.getDistance()));
            holder.tv_shop_name.setText(vo.getName());
            ArrayList<CommodityListVO> commodityList = vo.getCommodityList();
            // Holders are reused by RecyclerView, so rows from the previously bound shop must be
            // removed before this shop's commodities are added.
            holder.ll_commodity_wrapper.removeAllViews();
            // Adds one view per commodity, in list order.
            for (CommodityListVO c : commodityList) {
                View commodityView = subAdapter.obtainView();
                ImageLoaderHelper.getInstance().displayListImage(c.getThumbnailImage(), (ImageView) commodityView.findViewById(R.id.iv_commodity_icon));
                ((TextView) commodityView.findViewById(R.id.tv_commodity_name)).setText(c.getName());
                ((TextView) commodityView.findViewById(R.id.tv_commodity_price)).setText(NumberUtils.formatCentsWithYenSign(c.getPrice()));
                ((TextView) commodityView.findViewById(R.id.tv_commodity_sale_amount)).setText(String.format("已成交%d笔", c.getSaleAmount()));
                ArrayList<CommodityAttrVO> commonAttributes = c.getCommonAttributes();
                TextView tv_car_type = (TextView) commodityView.findViewById(R.id.tv_car_type);
                // Badge text and icon are cleared first so a commodity without attributes shows no
                // car type.
                tv_car_type.setText("");
                tv_car_type.setCompoundDrawables(null, null, null, null);
                // Only the first common attribute decides the badge.
                if (!CollectionUtils.isListEmpty(commonAttributes) && commonAttributes.size() > 0) {
                    CommodityAttrVO commodityAttrVO = commonAttributes.get(0);
                    if (commodityAttrVO != null) {
                        // A feature id of "1" means small car; any other id, including null, gives
                        // the large-car badge.
                        if ("1".equals(commodityAttrVO.getFeatureId())) {
                            tv_car_type.setText("小型车");
                            // setCompoundDrawables draws nothing for a drawable without bounds, so
                            // the drawable is loaded with its bounds already set.
                            tv_car_type.setCompoundDrawables(DrawableUtils.loadDrawableWithBounds(R.drawable.icon_car_small), null, null, null);
                        } else {
                            tv_car_type.setText("大型车");
                            tv_car_type.setCompoundDrawables(DrawableUtils.loadDrawableWithBounds(R.drawable.icon_car_big), null, null, null);
                        }
                    }
                }

                // Context and commodity id are copied into final locals so that each row's
                // listener keeps the id from its own loop pass.
                final Context itemContext = ((ViewHolder) h).itemView.getContext();
                final String commodityId = c.getCommodityId();
                commodityView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        // Reports the click to the GrowingIO agent before navigating.
                        VdsAgent.onClick(this, v);
                        Intent intent = new Intent(itemContext, CouponDetailActivity.class);
                        intent.putExtra("id", commodityId);

                        HuijiaUtils.startActivity(itemContext, intent);
                    }
                });

                // Views are appended in loop order, so commodities appear in list order.
                holder.ll_commodity_wrapper.addView(commodityView);
            }
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.fragment_shop_commodity_list_item;
    }

    @Override
    protected BaseViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    class ViewHolder extends BaseViewHolder {
        @Bind(R.id.tv_shop_name)
        TextView tv_shop_name;
        @Bind(R.id.tv_distance)
        TextView tv_distance;
        @Bind(R.id.ll_commodity_wrapper)
        LinearLayout ll_commodity_wrapper;

        public ViewHolder(View v) {
            super(v);
        }
    }
}
