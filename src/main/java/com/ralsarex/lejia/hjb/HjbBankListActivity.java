/*
 * Lists the user's bank cards and lets one be picked; what a pick does depends on the "from"
 * extra, which names the opening screen. initViews binds bankList to the adapter and puts the list
 * into its refreshing state. onPullDownToRefresh fetches the cards through a cache callback and a
 * refresh callback; both rebuild bankList and then call updateEmptyState. onItemClick queries the
 * account and moves on only when the caller is the account book or the money input screen: to the
 * pay screen, or back to the caller with the chosen card as the result.
 */
package com.ralsarex.lejia.hjb;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshSwipteListView;
import com.ralsarex.framework.dialog.AlertDialogBuilder;
import com.ralsarex.framework.util.DensityUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.hjb.HjbBankBean;
import com.ralsarex.lejia.bean.hjb.HjbUserBean;
import com.ralsarex.lejia.hjb.adapter.HjbBankAdapter;
import com.ralsarex.lejia.hjb.adapter.HjbBankItemListener;
import com.ralsarex.lejia.hjb.service.HjbApi;
import com.ralsarex.lejia.my.SwipeListView;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class HjbBankListActivity extends VehicleActivity
		implements
			android.view.View.OnClickListener,
			AdapterView.OnItemClickListener,
			PullToRefreshBase.OnRefreshListener2<SwipeListView>,
			HjbBankItemListener {

	PullToRefreshSwipteListView listView;
	private FrameLayout listContainer;
	HjbBankAdapter adapter;
	/**
	 * Shared with the adapter through setData; refreshes clear and refill this list instead of
	 * replacing it.
	 */
	ArrayList<HjbBankBean> bankList;

	/**
	 * 来源页面。由哪个页面跳转而来。
	 */
	String fromPage;

	private void initViews() {
		super.initTop();
		Intent intent = getIntent();
		fromPage = intent.getStringExtra("from");
		String title = intent.getStringExtra("title");
		if (!TextUtils.isEmpty(title)) {
			setTitle(title);
		} else {
			// Falls back to the default title when the extra is missing or empty.
			setTitle(R.string.h_choose_bank_card);
		}
		listView = (PullToRefreshSwipteListView) findViewById(R.id.plv_list);
		listView.setMode(Mode.PULL_FROM_START);
		adapter = new HjbBankAdapter(this);
		bankList = new ArrayList<HjbBankBean>();
		adapter.setData(bankList);
		listView.setAdapter(adapter);
		listContainer = (FrameLayout) findViewById(R.id.fl_list);
		// Each row's right-hand swipe view is given a width of 96dp, converted to pixels for the
		// screen density.
		listView.getRefreshableView()
				.setRightViewWidth(DensityUtils.dp2px(this, 96));
		listView.getRefreshableView().setFooterDividersEnabled(false);
		// Runs while bankList is still empty, so the container starts hidden until the first load
		// fills it.
		updateEmptyState();
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		adapter.setItemListener(this);
		findViewById(R.id.ll_add).setOnClickListener(this);
		// Set last, once the adapter and the refresh listener are in place, to start the list in
		// its refreshing state.
		listView.setRefreshing();
	}

	final void updateEmptyState() {
		// Reads the adapter count, so it has to run after notifyDataSetChanged to see the new
		// list.
		if (adapter.getCount() == 0) {
			listContainer.setVisibility(View.GONE);
		} else {
			listContainer.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onDeleteClick(View view, final HjbBankBean bank) {
		AlertDialogBuilder builder = new AlertDialogBuilder(this);
		builder.setTitle(R.string.prompt);
		builder.setMessage(getString(R.string.hjb_delete_bank_card,
				getString(R.string.h_message)));
		builder.setPositiveButton(R.string.dialog_delete_ok,
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.setNegativeButton(R.string.cancel,
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {}
				});
		builder.create().show();
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<SwipeListView> refreshView) {
		// Both callbacks end the refresh indicator first, on success and on failure, so a failed
		// or null response does not leave the list spinning. A null response keeps the old cards;
		// a null or empty card list clears them and hides the container.
		HjbApi.getInstance().queryBankCards(new LoadCacheCallback<HjbListBean>(this) {
			@Override
			protected void onLoadSuccess(HjbListBean data) {
				super.onLoadSuccess(data);
				listView.onRefreshComplete();
				if (data != null) {
					List<HjbBankBean> banks = data.getBankAcctDtos();
					bankList.clear();
					if (banks != null && banks.size() > 0) {
						bankList.addAll(banks);
					}
					adapter.notifyDataSetChanged();
					updateEmptyState();
				}
			}

			@Override
			protected boolean onLoadFailed(LejiaError error) {
				boolean processed = super.onLoadFailed(error);
				listView.onRefreshComplete();
				if (!processed) {
					showToastInfo(error.getErrorDescription());
				}
				return true;
			}
		}, new RefreshCallback<HjbListBean>() {
			@Override
			protected void onLoadSuccess(HjbListBean data) {
				super.onLoadSuccess(data);
				listView.onRefreshComplete();
				if (data != null) {
					List<HjbBankBean> banks = data.getBankAcctDtos();
					bankList.clear();
					if (banks != null && banks.size() > 0) {
						bankList.addAll(banks);
					}
					adapter.notifyDataSetChanged();
					updateEmptyState();
				}
			}

			@Override
			protected boolean onLoadFailed(LejiaError error) {
				boolean processed = super.onLoadFailed(error);
				listView.onRefreshComplete();
				if (!processed) {
					showToastInfo(error.getErrorDescription());
				}
				return true;
			}
		});
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<SwipeListView> refreshView) {}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.ll_add :
				// 添加银行卡
				Intent intent = new Intent(this, InputBankCardNumActivity.class);
				// The card-number screen receives type 2.
				intent.putExtra("type", 2);
				launch(intent);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hjb_activity_bank_list);
		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions from the pull-to-refresh list run one ahead of the data, so position 1 is the
		// first card.
		final HjbBankBean bank = adapter.getData().get(position - 1);
		HjbApi.getInstance().queryBankAccount(
				new LoadCacheCallback<HjbUserBean>(HjbBankListActivity.this) {
					@Override
					protected void onLoadSuccess(HjbUserBean data) {
						super.onLoadSuccess(data);
						// The first three sources have no action here; only the account book and
						// money input sources respond.
						if ("HjbHomeActivity".equals(fromPage)) {
							// 应该不会从这个流程跳转
						} else if ("HjbInputInfoActivity".equals(fromPage)) {
							// 应该不会从这个流程跳转
						} else if ("HjbInputInvestActivity".equals(fromPage)) {
							// 应该不会从这个流程跳转
						} else if ("HjbAccountBookActivity".equals(fromPage)) {
							// The pay screen needs both the account data and the card; it opens
							// with type 4, the account data under "money" and the card under
							// "bank".
							if (data != null && bank != null) {
								Intent intent = new Intent(
										HjbBankListActivity.this,
										HjbPayScrollViewActivity.class);
								intent.putExtra("type", 4);
								intent.putExtra("money", data);
								intent.putExtra("bank", bank);
								launch(intent);
							}
						} else if ("HjbInputMoneyActivity".equals(fromPage)) {
							// 从充值页面选择一张卡，跳回充值页面
							Intent in = new Intent();
							// The card is returned even when the account data is null.
							in.putExtra("bank", bank);
							setResult(RESULT_OK, in);
							finish();
						}
					}

					@Override
					protected boolean onLoadFailed(LejiaError error) {
						boolean processed = super.onLoadFailed(error);
						if (!processed) {
							showToastInfo(error.getErrorDescription());
						}
						return true;
					}
				}, new RefreshCallback<HjbUserBean>() {
					// Repeats the routing of the cache callback above.
					@Override
					protected void onLoadSuccess(HjbUserBean data) {
						super.onLoadSuccess(data);
						if ("HjbHomeActivity".equals(fromPage)) {
							// 应该不会从这个流程跳转
						} else if ("HjbInputInfoActivity".equals(fromPage)) {
							// 应该不会从这个流程跳转
						} else if ("HjbInputInvestActivity".equals(fromPage)) {
							// 应该不会从这个流程跳转
						} else if ("HjbAccountBookActivity".equals(fromPage)) {
							if (data != null && bank != null) {
								Intent intent = new Intent(
										HjbBankListActivity.this,
										HjbPayScrollViewActivity.class);
								intent.putExtra("type", 4);
								intent.putExtra("money", data);
								intent.putExtra("bank", bank);
								launch(intent);
							}
						} else if ("HjbInputMoneyActivity".equals(fromPage)) {
							// 从充值页面选择一张卡，跳回充值页面
							Intent in = new Intent();
							in.putExtra("bank", bank);
							setResult(RESULT_OK, in);
							finish();
						}
					}

					@Override
					protected boolean onLoadFailed(LejiaError error) {
						boolean processed = super.onLoadFailed(error);
						if (!processed) {
							showToastInfo(error.getErrorDescription());
						}
						return true;
					}
				});
	}
}
