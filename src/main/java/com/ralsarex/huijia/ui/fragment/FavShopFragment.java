/*
 * A list fragment that shows shops in a RecyclerView, loads them page by page through
 * ShopListPresenter, and opens a shop's detail page when a row is tapped. onCreate builds the
 * adapter and the presenter and attaches the fragment as the presenter's view. Pull-to-refresh
 * asks for the first page and reaching the end of the list asks for the next page. The presenter
 * returns results through showShops, and ListFragment takes the adapter to display from
 * getAdapter.
 */
package com.ralsarex.huijia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.PriceFormatter;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.common.ShopItem;
import com.ralsarex.huijia.bean.CommodityListVO;
import com.ralsarex.huijia.bean.ShopListVO;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.activity.ShopDetailActivity;
import com.ralsarex.huijia.ui.presenter.ShopListPresenter;
import com.ralsarex.huijia.ui.widget.RattingView;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseViewHolder;
import com.ralsarex.huijia.ui.widget.recyclerview.ItemClickListener;

import java.util.ArrayList;

public class FavShopFragment extends ListFragment implements ShopListPresenter.ShopListView {

    /**
     * Both fields are created in onCreate and are null before it runs.
     */
    private ShopListAdapter adapter;
    private ShopListPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ShopListAdapter();
        presenter = new ShopListPresenter();
        // Attaching comes before any onRefresh or onLoadMore, so results always have a view to go
        // to.
        presenter.attach(this);
        adapter.setOnItemClickListener(new ItemClickListener() {

            @Override
            public void onItemClick(int position) {
                Intent i = new Intent(getActivity(), ShopDetailActivity.class);
                // The shop id of the tapped item is passed under the "id" extra.
                i.putExtra("id", adapter.getItem(position).getShopId());
                startIntent(i);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void onRefresh() {
        presenter.loadFirstPage();
    }

    @Override
    public void onLoadMore(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        presenter.loadNextPage();
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void showShops(ArrayList<ShopListVO> shops) {
        // Hands the whole list from the presenter to setData.
        adapter.setData(shops);
    }

    @Override
    public void showCommodities(ArrayList<CommodityListVO> commodities) {
    }


    /**
     * Binds ShopListVO beans into rows that show a name, an address, a distance, a thumbnail, a
     * score with a rating bar, a popularity count and support icons.
     */
    class ShopListAdapter extends BaseRecyclerAdapter<ShopListVO> implements ShopItem {
        @Override
        protected void bindViewHolder(BaseViewHolder h, ShopListVO bean) {
            ViewHolder holder = (ViewHolder) h;
            holder.tv_shop_name.setText(bean.getName());
            holder.tv_shop_address.setText(bean.getAddress());
            // The raw distance is formatted by PriceFormatter.formatDistance.
            holder.tv_distance.setText(PriceFormatter.formatDistance(bean.getDistance()));
            ImageLoaderHelper.getInstance().displayImage(bean.getThumbnailImage(), holder.iv_shop);
            // Two decimals in the default locale, for example 4.5 becomes "4.50"; the same score
            // also drives the rating view below.
            holder.tv_score.setText(String.format("%.2f", bean.getShopScore()));
            // A popularity label followed by the sale amount, for example 120 gives "人气 120".
            holder.tv_popular_appoint.setText(String.format("人气 %d", bean.getSaleAmount()));
            holder.ratting_score.setRatting(bean.getShopScore());
            ArrayList<String> tags = bean.getMallTag();
            // hasTags is tested first, so contains is only called when the tag list is non-empty.
            boolean hasTags = !CollectionUtils.isEmpty(tags);
            // Each icon is set to VISIBLE or GONE on every bind, so a recycled row cannot keep the
            // previous shop's icon state. For example, tags ["yyxc"] show this icon and hide the
            // card icon.
            holder.iv_support_yiyuan.setVisibility(hasTags && tags.contains("yyxc") ? View.VISIBLE : View.GONE);
            holder.iv_support_card.setVisibility(hasTags && tags.contains("yknk") ? View.VISIBLE : View.GONE);

        }

        @Override
        protected int getLayoutId() {
            return R.layout.fragment_shop_list_item;
        }

        @Override
        protected BaseViewHolder createViewHolder(View itemView) {
            return new ViewHolder(itemView);
        }

        class ViewHolder extends BaseViewHolder {

            @Bind(R.id.iv_shop)
            ImageView iv_shop;

            @Bind(R.id.tv_shop_name)
            TextView tv_shop_name;

            @Bind(R.id.tv_shop_address)
            TextView tv_shop_address;

            @Bind(R.id.tv_distance)
            TextView tv_distance;

            @Bind(R.id.tv_popular_appoint)
            TextView tv_popular_appoint;

            @Bind(R.id.tv_score)
            TextView tv_score;

            @Bind(R.id.iv_support_yiyuan)
            ImageView iv_support_yiyuan;

            @Bind(R.id.iv_support_card)
            ImageView iv_support_card;

            @Bind(R.id.iv_support_discount)
            ImageView iv_support_discount;

            @Bind(R.id.ratting_score)
            RattingView ratting_score;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
