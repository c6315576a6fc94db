/*
 * Shows a list of claimable coupon templates under an optional banner. onCreate attaches
 * RedPacketPresenter and sets up the SuperRecyclerView with this activity as its refresh listener
 * and paging turned off. It then shows the cached banner menu, asks for a fresh one and starts a
 * refresh. Each refresh asks the presenter for templates, which arrive in showRedPacketTemplates
 * and replace the adapter's data. A row's claim button asks the presenter to receive that
 * template, and onRedPacketReceived reloads the list and shows a toast; the presenter is detached
 * in onDestroy before the base class runs.
 */
package com.ralsarex.smxc.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.storage.CacheManager;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.NumberUtils;
import com.ralsarex.huijia.bean.AppMenuVO;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.view.LoopBanner;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseViewHolder;
import com.ralsarex.huijia.ui.widget.recyclerview.OnLoadMoreListener;
import com.ralsarex.huijia.ui.widget.recyclerview.SuperRecyclerView;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.RedPacketTplVO;
import com.ralsarex.smxc.ui.presenter.RedPacketPresenter;

import java.util.ArrayList;

public class CouponCenterActivity extends HuijiaActivity implements
		SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, RedPacketPresenter.RedPacketView {

	@Bind(R.id.srv_coupon_list)
	SuperRecyclerView srv_coupon_list;
	@Bind(R.id.layout_banner)
	LoopBanner layout_banner;
	@Bind(R.id.layout_banner_wrapper)
	View layout_banner_wrapper;
	/**
	 * Both are created with the activity, so they already exist when onCreate attaches and wires
	 * them.
	 */
	private CouponListAdapter couponAdapter = new CouponListAdapter();
	private RedPacketPresenter couponPresenter = new RedPacketPresenter();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupon_center);
		couponPresenter.attach(this);
		srv_coupon_list.setLayoutManager(new LinearLayoutManager(this));
		srv_coupon_list.setAdapter(couponAdapter);
		srv_coupon_list.setOnRefreshListener(this);
		srv_coupon_list.setOnLoadMoreListener(this);
		// Paging is off and onLoadMore is empty, so the whole list comes from refresh.
		srv_coupon_list.setLoadMoreEnable(false);
		// show the cached banner menu first, then ask for a fresh one
		AppMenuVO appMenu = (AppMenuVO) CacheManager.getInstance().getCache(
				"91");
		// If the cache yields null, showAppMenu hides the banner until the fresh load below.
		showAppMenu(appMenu);
		couponPresenter.loadAppMenu();
		// Starts a refresh on the list; this activity's onRefresh is its registered listener.
		srv_coupon_list.autoRefresh();
	}

	@Override
	protected void onDestroy() {
		couponPresenter.detach();
		super.onDestroy();
	}

	@OnClick(R.id.tv_my_coupon)
	public void toMyCouponView() {
		startPage(CouponHomeActivity.class);
	}

	@Override
	public void onRefresh() {
		couponPresenter.loadRedPacketTemplates();

	}

	@Override
	public void onLoadMore(int current, int total, int recyclerViewItemPosition) {
	}

	@Override
	public void showAppMenu(AppMenuVO appMenu) {
		// Both a null menu and a menu with empty rows collapse the wrapper with GONE, so the
		// banner takes no space.
		if (appMenu == null || CollectionUtils.isArrayEmpty(appMenu.getRows())) {
			layout_banner_wrapper.setVisibility(View.GONE);
		} else {
			layout_banner_wrapper.setVisibility(View.VISIBLE);
			layout_banner.refresh();
			layout_banner.bindMenu(appMenu);
		}
	}

	@Override
	public void showRedPacketTemplates(ArrayList<RedPacketTplVO> templates) {
		// Receives the whole list each time, which matches the full reloads done on refresh and
		// after a claim.
		couponAdapter.setData(templates);
	}

	@Override
	public void onRedPacketReceived() {
		// Reloads the full list, so the claimed template's count and button state are redrawn from
		// fresh data.
		couponPresenter.loadRedPacketTemplates();
		AndroidUtils.showToast("领取成功，请至我的优惠券里查看！");
	}

	/**
	 * Supplies the row layout and the holder type to BaseRecyclerAdapter, and bindItem fills each
	 * row from a RedPacketTplVO.
	 */
	class CouponListAdapter extends
			BaseRecyclerAdapter<RedPacketTplVO> {

		@Override
		protected int getItemLayoutId() {
			return R.layout.item_coupon_center;
		}

		@Override
		protected BaseViewHolder newViewHolder(View itemView) {
			return new ViewHolder(itemView);
		}

		class ViewHolder extends BaseViewHolder{
			@Bind(R.id.tv_coupon_name)
			TextView tv_coupon_name;
			@Bind(R.id.tv_effect_time)
			TextView tv_effect_time;
			@Bind(R.id.tv_comment)
			TextView tv_comment;
			@Bind(R.id.tv_coupon_price)
			TextView tv_coupon_price;
			@Bind(R.id.tv_limit_amount)
			TextView tv_limit_amount;
			@Bind(R.id.layout_disable)
			View layout_disable;
			@Bind(R.id.iv_no_coupon)
			View iv_no_coupon;
			@Bind(R.id.btn_get)
			Button btn_get;
			@Bind(R.id.tv_tag)
			TextView tv_tag;
			@Bind(R.id.iv_tag)
			ImageView iv_tag;
			public ViewHolder(View itemView) {
				super(itemView);
			}
		}
		
		@Override
		protected void bindItem(BaseViewHolder baseHolder,
						 final RedPacketTplVO item) {
			ViewHolder holder = (ViewHolder) baseHolder;
			holder.tv_coupon_name.setText(item.getPacketName());
			holder.tv_coupon_price.setText(NumberUtils
					.formatCentsSmart(item.getAmount()));
			holder.tv_effect_time
					.setText("有效期至：" + item.getEndTime());
			holder.tv_limit_amount.setText(String
					.valueOf(item.getCount()));

			if (!TextUtils.isEmpty(item.getPacketDesc()))
				holder.tv_comment.setText("("
						+ item.getPacketDesc() + ")");
			else
				holder.tv_comment.setText("");

			// Example: isGet true with count 5 enables btn_get, hides the overlay and attaches a
			// listener that claims item.getTplId(). isGet false, or count 0, shows the overlay and
			// disables the button, with iv_no_coupon visible only when count is 0.
			if (item.isGet() && item.getCount() != 0) {
				holder.btn_get.setEnabled(true);
				holder.layout_disable.setVisibility(View.GONE);
				holder.btn_get.setOnClickListener(new View.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(View v) {
						VdsAgent.onClick(this, v);
						couponPresenter.receiveRedPacket(item.getTplId());
					}
				});
			} else {
				holder.layout_disable.setVisibility(View.VISIBLE);
				holder.btn_get.setEnabled(false);
				if (item.getCount() == 0) {
					holder.iv_no_coupon.setVisibility(View.VISIBLE);
				} else {
					holder.iv_no_coupon.setVisibility(View.INVISIBLE);
				}
			}
			// This second pass sets the label and the enabled state again. isGet false with count
			// 3 gives the received label and a disabled button. isGet false with count 0 falls to
			// else, where enabled is false and the label reads claim-now, matching the sold-out
			// overlay above.
			if (!item.isGet() && item.getCount() > 0) {
				holder.btn_get.setText("已领取");
				holder.btn_get.setEnabled(false);
			} else {
				holder.btn_get.setEnabled(item.isGet() && item.getCount() != 0);
				holder.btn_get.setText("立即领取");
			}
			// Visibility and the orange image are reset on every row, because types 4 and 5 hide
			// iv_tag and type 3 swaps its image; recycled holders would otherwise keep those
			// changes.
			holder.iv_tag.setVisibility(View.VISIBLE);
			holder.iv_tag
					.setImageResource(R.drawable.corner_label_oringe);

			// corner label by packet type
			switch (item.getPacketType()) {
				// A type other than 1 to 5 matches no case, so tv_tag keeps whatever text the
				// holder already had.
				case "1":
					holder.tv_tag.setText("限时");
					break;
				case "2":
					holder.tv_tag.setText("限量");
					break;
				case "3":
					holder.tv_tag.setText("每日");
					holder.iv_tag
							.setImageResource(R.drawable.corner_label_green);
					break;
				case "4":
				case "5":
					holder.tv_tag.setText("分享");
					holder.iv_tag.setVisibility(View.GONE);
					break;
			}

		}
	}
}
