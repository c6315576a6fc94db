/*
 * Binds shop list items into RecyclerView rows: name, address, distance, thumbnail, score as text
 * and as a rating bar, popularity, tag badges and a favorite mark. A tap on a row opens
 * ShopDetailActivity for that shop. createViewHolder only makes the ViewHolder type that
 * bindViewHolder casts to. A new click listener on each bind ties a recycled row to the shop it
 * now shows.
 */
package com.ralsarex.huijia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.NumberUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.ShopListVO;
import com.ralsarex.huijia.callback.SortOptions;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.activity.ShopDetailActivity;
import com.ralsarex.huijia.ui.widget.RattingView;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseViewHolder;
import com.ralsarex.huijia.util.HuijiaUtils;

import java.util.ArrayList;

public class ShopListAdapter extends BaseRecyclerAdapter<ShopListVO> implements SortOptions {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_list_item;
    }

    @Override
    protected BaseViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindViewHolder(BaseViewHolder baseHolder, final ShopListVO shop) {
        final ViewHolder holder = (ViewHolder) baseHolder;
        holder.tv_shop_name.setText(shop.getName());
        holder.tv_shop_address.setText(shop.getAddress());
        // The distance text comes from NumberUtils.formatMetersAsKmWithUnit applied to the raw
        // distance value.
        holder.tv_distance.setText(NumberUtils.formatMetersAsKmWithUnit(shop.getDistance()));
        ImageLoaderHelper.getInstance().displayCardImage(shop.getThumbnailImage(),
                holder.iv_shop);

        // Formats with two decimals in the default locale, so a score of 4.5 shows as "4.50". The
        // same value drives the rating bar below.
        holder.tv_score.setText(String.format("%.2f", shop.getShopScore()));
        holder.tv_popular_appoint.setText(String.format("人气 %d", shop.getSaleAmount()));
        holder.ratting_score.setRatting(shop.getShopScore());

        ArrayList<String> mallTag = shop.getMallTag();
        // Each badge is shown when its tag is present and hidden when it is absent. With a null
        // or empty tag list, neither badge's visibility is changed.
        if (!CollectionUtils.isListEmpty(mallTag)) {
            // The tag "yyxc" controls the first badge and the tag "yknk" controls the second.
            holder.iv_support_yiyuan.setVisibility(mallTag.contains("yyxc") ? View.VISIBLE : View.GONE);
            holder.iv_support_card.setVisibility(mallTag.contains("yknk") ? View.VISIBLE : View.GONE);
        }

        // Unlike the badges, the favorite mark is set on every bind, so a recycled row shows the
        // current shop's state.
        holder.iv_collected.setVisibility(shop.isFavorite() ? View.VISIBLE : View.GONE);

        final Context context = holder.itemView.getContext();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                Intent intent = new Intent(context, ShopDetailActivity.class);
                // The shop id goes under the extra key "id", the same key CommodityAdapter uses
                // for commodity ids.
                intent.putExtra("id", shop.getShopId());
                HuijiaUtils.startActivity(context, intent);
            }
        });
    }


    /**
     * The fields are package-private so that ShopListAdapter$ViewHolder$$ViewBinder can assign
     * them from their Bind ids.
     */
    class ViewHolder extends BaseViewHolder {
        @Bind(R.id.iv_support_discount)
        ImageView iv_support_discount;
        @Bind(R.id.tv_score)
        TextView tv_score;
        @Bind(R.id.tv_distance)
        TextView tv_distance;
        @Bind(R.id.tv_popular_appoint)
        TextView tv_popular_appoint;
        @Bind(R.id.tv_shop_address)
        TextView tv_shop_address;
        @Bind(R.id.tv_shop_name)
        TextView tv_shop_name;
        @Bind(R.id.iv_support_card)
        ImageView iv_support_card;
        @Bind(R.id.iv_support_yiyuan)
        ImageView iv_support_yiyuan;
        @Bind(R.id.iv_collected)
        ImageView iv_collected;
        @Bind(R.id.iv_shop)
        ImageView iv_shop;
        @Bind(R.id.ratting_score)
        RattingView ratting_score;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
