/*
 * Shows one of three income histories for an account as a list with a summary header: seven-day
 * rate, per-ten-thousand income or accumulated income. The "type" intent extra, which must equal
 * one of the three label strings, picks the first history. The title-row popup lets the user
 * switch; it rewrites the shared type field and calls loadData again. loadData picks the query by
 * type and passes it a cache callback and a refresh callback, which fill the header the same way
 * and then call bindIncome to rebuild the list rows. initViews must run before setupTypeFilter,
 * which reads the views and popup that initViews creates.
 */
package com.ralsarex.lejia.hjb;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.hjb.HjbDateMoneyRateBean;
import com.ralsarex.lejia.bean.hjb.HjbIncomeDto;
import com.ralsarex.lejia.bean.hjb.IncomeDto;
import com.ralsarex.lejia.hjb.adapter.HjbIncomeAdapter;
import com.ralsarex.lejia.hjb.service.HjbApi;
import com.ralsarex.lejia.hjb.widget.HjbOptionPopup;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

import java.util.ArrayList;
import java.util.List;

public class HjbAccumulateIncomeActivity extends VehicleActivity {

	TextView titleText;

	private LinearLayout topPart;

	TextView totalNumTip;

	TextView totalNum;

	private RelativeLayout titleRow;

	private PullToRefreshListView listView;
	/**
	 * This is the same list object the adapter holds after setData; bindIncome clears and refills
	 * it in place so the adapter sees the new rows.
	 */
	private ArrayList<HjbDateMoneyRateBean> records;
	private HjbIncomeAdapter adapter;

	HjbOptionPopup<String> optionPopup;
	private ArrayList<String> filterItems;

	/** 类型，用来区分本页面是三种类型的那种。本页面为近7日收益率、万份收益、累计收益。该变量控制页面显示那种数据 */
	String type;

	/**
	 * Fills the popup with the three labels in a fixed order, then reads the starting type.
	 * indexOf returns -1 when the extra matches no label, and a type that matches no label makes
	 * loadData send no query. With an empty or missing extra nothing loads and the title keeps its
	 * layout text.
	 */
	private void setupTypeFilter() {
		filterItems = new ArrayList<String>();
		filterItems.add(getString(R.string.hjb_sevenday_incomerate));
		filterItems.add(getString(R.string.hjb_tenthousand_income));
		filterItems.add(getString(R.string.hjb_accumelate_income));
		optionPopup.setItems(filterItems);
		type = getIntent().getStringExtra("type");
		if (!TextUtils.isEmpty(type)) {
			titleText.setText(type);
			optionPopup.setSelection(filterItems.indexOf(type));
			loadData();
		}
	}

	/**
	 * The rows are cleared first so that switching to an empty or null result never leaves the
	 * previous type's rows on screen.
	 */
	final void bindIncome(HjbIncomeDto income) {
		records.clear();
		// Whether there are rows decides header visibility here, which overrides whatever the load
		// callback just set: a response with a header value but no rows still hides the header,
		// and rows with no header value still show it.
		if (income != null && income.getIncomeDtos() != null
				&& income.getIncomeDtos().getContent().size() > 0) {
			topPart.setVisibility(View.VISIBLE);
			List<IncomeDto> snapshots = income.getIncomeDtos().getContent();
			ArrayList<HjbDateMoneyRateBean> newbbeans = new ArrayList<HjbDateMoneyRateBean>();
			// Because max starts at 0, an all-negative series gives a max of 0; for incomes 1.2,
			// 3.5 and 2.0 the max becomes 3.5, which is passed to the adapter through setMaxValue
			// before setData.
			double max = 0;
			for (IncomeDto snapshot : snapshots) {
				HjbDateMoneyRateBean bean = new HjbDateMoneyRateBean();
				bean.setDate(snapshot.getDate());
				bean.setDataNum(snapshot.getIncome());
				// The label comparison mirrors loadData. The seven-day type gets rate format, the
				// ten-thousand type gets ten-thousand-income format, and any other type,
				// accumulated income included, gets money format.
				if (getString(R.string.hjb_sevenday_incomerate).equals(type)) {
					bean.setMoneyOrRate(AmountFormatter
							.formatRate(snapshot.getIncome()));
				} else if (getString(R.string.hjb_tenthousand_income).equals(
						type)) {
					bean.setMoneyOrRate(AmountFormatter
							.formatTenThousandIncome(snapshot.getIncome()));
				} else {
					bean.setMoneyOrRate(AmountFormatter
							.formatMoney(snapshot.getIncome()));
				}
				newbbeans.add(bean);
				if (max < snapshot.getIncome()) {
					max = snapshot.getIncome();
				}
			}
			records.addAll(newbbeans);
			adapter.setMaxValue(max);
			adapter.setData(records);
		} else {
			topPart.setVisibility(View.GONE);
		}
		// Runs on both branches, so an emptied list is redrawn and the empty view is installed
		// either way.
		adapter.notifyDataSetChanged();
		showEmptyView();
	}

	/**
	 * Creates the views, the adapter bound to records and the type popup; nothing is loaded here.
	 */
	private void initViews() {
		initTop();
		topPart = (LinearLayout) findViewById(R.id.ll_top_part);
		titleText = (TextView) findViewById(R.id.tv_title_name);
		totalNumTip = (TextView) findViewById(R.id.tv_total_num_tip);
		totalNum = (TextView) findViewById(R.id.tv_total_num);
		titleRow = (RelativeLayout) findViewById(R.id.rl_title);
		titleRow.setOnClickListener(this);
		listView = (PullToRefreshListView) findViewById(R.id.plv_list);
		records = new ArrayList<HjbDateMoneyRateBean>();
		adapter = new HjbIncomeAdapter(this);
		adapter.setData(records);
		listView.setAdapter(adapter);
		// Pull gestures are off; the list shows its refreshing state only when the popup switch
		// calls setRefreshing.
		listView.setMode(Mode.DISABLED);
		listView.getRefreshableView().setBackgroundColor(Color.TRANSPARENT);
		optionPopup = new HjbOptionPopup<String>(this);
		optionPopup
				.setOnSelectedListener(new com.ralsarex.lejia.hjb.widget.HjbOptionPopup.OnPopupSelectedListener<String>() {

					@Override
					@SuppressWarnings("unused")
					public void onSelected(int option, int position, String object,
							String text) {
						// Picking the label already shown in the title does nothing, so no
						// duplicate request goes out; otherwise the title is updated before the
						// reload.
						if (!text.equals(titleText.getText().toString())) {
							listView.setRefreshing();
							titleText.setText(text);
							// type must be set before loadData, which branches on it.
							type = object;
							loadData();
						}
					}
				});
	}

	/** 显示空布局 */
	private void showEmptyView() {
		// 如果列表没有数据，显示empView，如果有数据，显示记录
		if (listView.getEmptyView() == null) {
			// The null check on getEmptyView means the empty layout is inflated once; later calls
			// only reach the check.
			View emptyView = View.inflate(this, R.layout.empty, null);
			((TextView) emptyView.findViewById(R.id.tv_no))
					.setText(R.string.hjb_no_recond);
			((ImageView) emptyView.findViewById(R.id.iv_no))
					.setImageResource(R.drawable.no_virtual_money);
			listView.setEmptyView(emptyView);
		}
	}

	/**
	 * Chooses the query by comparing type with the same three labels; in each branch the cache
	 * callback and the refresh callback do identical work. Each success sets the header tip and
	 * value, and bindIncome then shows or hides the header again depending on whether there are
	 * rows.
	 */
	final void loadData() {
		HjbApi api = HjbApi.getInstance();
		if (getString(R.string.hjb_sevenday_incomerate).equals(type)) {
			api.queryAccountIncome(
					new LoadCacheCallback<HjbIncomeDto>(
							HjbAccumulateIncomeActivity.this) {
						@Override
						protected PullToRefreshListView getRefreshView() {
							return listView;
						}

						@Override
						protected void onLoadSuccess(HjbIncomeDto data) {
							super.onLoadSuccess(data);
							if (data != null && data.getBuyPrice() != null) {
								topPart.setVisibility(View.VISIBLE);
								totalNumTip
										.setText(R.string.hjb_seven_newest_money_per_unit);
								// The buy price is shown with 4 decimal places.
								totalNum.setText(AmountFormatter.formatDecimal(
										data.getBuyPrice().doubleValue(), 4));
							} else {
								topPart.setVisibility(View.GONE);
							}
							bindIncome(data);
						}

						@Override
						protected boolean onLoadFailed(LejiaError error) {
							// The toast appears only when the base callback did not handle the
							// error; the method returns true whatever the base class returned.
							boolean processed = super.onLoadFailed(error);
							if (!processed) {
								showToastInfo(error.getErrorDescription());
							}
							return true;
						}
					}, new RefreshCallback<HjbIncomeDto>(
							HjbAccumulateIncomeActivity.this) {
						@Override
						protected PullToRefreshListView getRefreshView() {
							return listView;
						}

						@Override
						protected void onLoadSuccess(HjbIncomeDto data) {
							super.onLoadSuccess(data);
							if (data != null && data.getBuyPrice() != null) {
								topPart.setVisibility(View.VISIBLE);
								totalNumTip
										.setText(R.string.hjb_seven_newest_money_per_unit);
								totalNum.setText(AmountFormatter.formatDecimal(
										data.getBuyPrice().doubleValue(), 4));
							} else {
								topPart.setVisibility(View.GONE);
							}
							bindIncome(data);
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
		} else if (getString(R.string.hjb_tenthousand_income).equals(type)) {
			api.queryTenThousandIncome(
					new LoadCacheCallback<HjbIncomeDto>(
							HjbAccumulateIncomeActivity.this) {
						@Override
						protected PullToRefreshListView getRefreshView() {
							return listView;
						}

						@Override
						protected void onLoadSuccess(HjbIncomeDto data) {
							super.onLoadSuccess(data);
							if (data != null && data.getBuyPrice() != null) {
								totalNumTip
										.setText(R.string.hjb_seven_newest_sevenday_income_rate);
								totalNum.setText(AmountFormatter
										.formatTenThousandIncome(data.getBuyPrice().doubleValue()));
								topPart.setVisibility(View.VISIBLE);
							} else {
								topPart.setVisibility(View.GONE);
							}
							bindIncome(data);
						}

						@Override
						protected boolean onLoadFailed(LejiaError error) {
							boolean processed = super.onLoadFailed(error);
							if (!processed) {
								showToastInfo(error.getErrorDescription());
							}
							return true;
						}
					}, new RefreshCallback<HjbIncomeDto>(
							HjbAccumulateIncomeActivity.this) {
						@Override
						protected PullToRefreshListView getRefreshView() {
							return listView;
						}

						@Override
						protected void onLoadSuccess(HjbIncomeDto data) {
							super.onLoadSuccess(data);
							if (data != null && data.getBuyPrice() != null) {
								totalNumTip
										.setText(R.string.hjb_seven_newest_sevenday_income_rate);
								totalNum.setText(AmountFormatter
										.formatTenThousandIncome(data.getBuyPrice().doubleValue()));
								topPart.setVisibility(View.VISIBLE);
							} else {
								topPart.setVisibility(View.GONE);
							}
							bindIncome(data);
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
		} else if (getString(R.string.hjb_accumelate_income).equals(type)) {
			api.queryAccumulatedIncome(
					new LoadCacheCallback<HjbIncomeDto>(this) {
						@Override
						protected PullToRefreshListView getRefreshView() {
							return listView;
						}

						@Override
						protected void onLoadSuccess(HjbIncomeDto data) {
							super.onLoadSuccess(data);
							if (data != null
									&& data.getIncomeAmount() != null) {
								totalNumTip
										.setText(R.string.hjb_seven_accumelated_income);
								totalNum.setText(AmountFormatter
										.formatMoney(data.getIncomeAmount()
												.doubleValue()));
								topPart.setVisibility(View.VISIBLE);
							} else {
								topPart.setVisibility(View.GONE);
							}
							bindIncome(data);
						}

						@Override
						protected boolean onLoadFailed(LejiaError error) {
							boolean processed = super.onLoadFailed(error);
							if (!processed) {
								showToastInfo(error.getErrorDescription());
							}
							return true;
						}
					}, new RefreshCallback<HjbIncomeDto>(
							HjbAccumulateIncomeActivity.this) {
						@Override
						protected PullToRefreshListView getRefreshView() {
							return listView;
						}

						@Override
						protected void onLoadSuccess(HjbIncomeDto data) {
							super.onLoadSuccess(data);
							if (data != null
									&& data.getIncomeAmount() != null) {
								totalNumTip
										.setText(R.string.hjb_seven_accumelated_income);
								totalNum.setText(AmountFormatter
										.formatMoney(data.getIncomeAmount()
												.doubleValue()));
								topPart.setVisibility(View.VISIBLE);
							} else {
								topPart.setVisibility(View.GONE);
							}
							bindIncome(data);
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

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.rl_title:
			// The popup is anchored to the title row that was tapped.
			optionPopup.show(titleRow);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hjb_activity_accumulate_income);
		// The order matters: setupTypeFilter uses titleText, optionPopup and, through loadData,
		// listView, and initViews assigns all of them.
		initViews();
		setupTypeFilter();
	}
}
