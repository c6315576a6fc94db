/*
 * Shows the user's favorite commodities as a paged list and opens a commodity's detail screen when
 * a row is tapped. onCreate builds an adapter and a presenter and attaches this fragment to the
 * presenter as its FavoriteCommodityView. Refresh and load-more requests from the list base class
 * are passed to the presenter. Its results come back through showFavorites, which hands the list
 * to the adapter, or showEmpty, which only ends the loading indicator. Each row shows the name,
 * the current price, a struck-through original price when that is higher, the sold count and a
 * thumbnail.
 */
package com.ralsarex.huijia.ui.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsarex.framework.util.PriceFormatter;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.FavoriteCommodityVO;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.activity.CouponDetailActivity;
import com.ralsarex.huijia.ui.presenter.FavoriteCommodityPresenter;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseViewHolder;
import com.ralsarex.huijia.ui.widget.recyclerview.ItemClickListener;

import java.util.ArrayList;

/**
 * 
 * 我的收藏商品列表
 * 
 */
public class MyFavCommodityFragment extends ListFragment
		implements
			FavoriteCommodityPresenter.FavoriteCommodityView {

	private FavCommodityAdapter adapter;
	private FavoriteCommodityPresenter presenter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = new FavCommodityAdapter();
		presenter = new FavoriteCommodityPresenter();
		// attach registers this fragment as the view that receives the presenter's results through
		// the two show methods below.
		presenter.attach(this);
		
		//事件监听
		adapter.setOnItemClickListener(new ItemClickListener() {
			
			@Override
			public void onItemClick(int position) {
				
				//获取点击的商品
				FavoriteCommodityVO commodity = adapter.getItem(position);
				
				//启动商品详情
				Intent intent = new Intent(getActivity(), CouponDetailActivity.class);
				// The detail activity gets the commodity id under the "id" extra.
				intent.putExtra("id", commodity.getCommodityId());
				startIntent(intent);
			}
		});
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onRefresh() {
		presenter.refresh();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_list;
	}

	@Override
	public void onLoadMore(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
		// The arguments are not used; paging is left to the presenter.
		presenter.loadNextPage();
	}

	@Override
	protected RecyclerView.Adapter getAdapter() {
		return adapter;
	}

	@Override
	public void showFavorites(ArrayList<FavoriteCommodityVO> favorites) {
		// hideLoading is not called on this path; only showEmpty calls it here.
		adapter.setData(favorites);
	}

	@Override
	public void showEmpty() {
		// 没有下一页：列表保持不变，只结束加载
		hideLoading();
	}

	/**
	 * 
	 * 我的收藏
	 * 
	 */
	class FavCommodityAdapter
			extends
				BaseRecyclerAdapter<FavoriteCommodityVO> {

		/**
		 * 商品
		 */
		@Override
		protected void onBindViewHolder(BaseViewHolder holder,
				FavoriteCommodityVO item) {
			
			// This cast holds because createViewHolder below is the only place holders are made,
			// and it always builds this ViewHolder.
			ViewHolder h = (ViewHolder) holder;
			
			//显示优惠图标
			h.my_fav_photo_icon_iv.setVisibility(View.VISIBLE);
			// INVISIBLE hides the distance views but keeps their space, so the row layout does not
			// shift.
			h.tv_distance.setVisibility(View.INVISIBLE);
			h.iv_distance.setVisibility(View.INVISIBLE);
			
			//顺便装饰一下原价
			h.tv_price_old.getPaint().setFlags(
					h.tv_price_old.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			
			h.tv_name.setText(item.getName());
			h.tv_price_now.setText("￥"
					+ PriceFormatter
							.format((double) item
									.getPrice()));
			// For example, a price of 80 and an original price of 100 shows "￥" plus the formatted
			// 100, struck through. An equal or lower original price hides the view instead.
			if (item.getPrice() < item.getOriginalPrice()) {
				
				h.tv_price_old.setVisibility(View.VISIBLE);
				h.tv_price_old.setText("￥"
						+ PriceFormatter
								.format((double) item
										.getOriginalPrice()));
			} else {
				// GONE has to be set explicitly because holders are reused. Without it, a row that
				// showed an old price for an earlier item would keep showing it.
				h.tv_price_old.setVisibility(View.GONE);
			}
			
			//已售张数
			h.tv_sold.setText("已售" + item.getSaleAmount() + "张");
			
			// The thumbnail is loaded through the shared loader into the photo view on every bind.
			ImageLoaderHelper.getInstance().displayImage(item.getThumbnailImage(), h.iv_photo);
		}

		@Override
		protected int getItemLayoutId() {
			return R.layout.my_fav_voucher_item;
		}

		@Override
		protected BaseViewHolder createViewHolder(View itemView) {
			return new ViewHolder(itemView);
		}

		class ViewHolder extends BaseViewHolder {
			@Bind(R.id.iv_distance)
			ImageView iv_distance;
			@Bind(R.id.my_fav_photo)
			ImageView iv_photo;
			@Bind(R.id.fav_voucher_name)
			TextView tv_name;
			@Bind(R.id.fav_voucher_price_now)
			TextView tv_price_now;
			@Bind(R.id.fav_voucher_price_old)
			TextView tv_price_old;
			@Bind(R.id.fav_voucher_sold)
			TextView tv_sold;
			@Bind(R.id.tv_distance)
			TextView tv_distance;
			@Bind(R.id.my_fav_photo_icon_iv)
			ImageView my_fav_photo_icon_iv;

			public ViewHolder(View itemView) {
				super(itemView);
			}

		}

	}

}
