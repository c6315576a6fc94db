/*
 * Home screen of the account: a seven-day chart, account figures, an ad carousel and buttons that
 * open detail, transfer and help screens. onCreate first runs checkHjbLogin, which either sends a
 * logged-out user to a web opening page or queries the account parameters and may redirect, and
 * then builds the views. initViews ends by starting the rate, account and activity loads, each
 * with a cache callback and a refresh callback. A scroll listener fades and shrinks the
 * transparent title while the info block is still below it, and switches to a solid title once the
 * user scrolls past. The rate result is kept in interestRateBean, which the roll-out button needs,
 * and the ad list is rebuilt from what afeiDb holds.
 */
package com.ralsarex.lejia.hjb;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.framework.util.DensityUtils;
import com.ralsarex.framework.view.ObservableScrollView;
import com.ralsarex.framework.view.viewflow.CircleFlowIndicator;
import com.ralsarex.framework.view.viewflow.ViewFlow;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.hjb.ActivityDto;
import com.ralsarex.lejia.bean.hjb.HjbInterestRateBean;
import com.ralsarex.lejia.hjb.adapter.HjbAdPagerAdapter;
import com.ralsarex.lejia.hjb.service.HjbApi;
import com.ralsarex.lejia.hjb.widget.LineChartView;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener;

import java.util.ArrayList;
import java.util.List;

/** 主页 */
public class HjbHomeActivity extends VehicleActivity implements View.OnClickListener {
	RelativeLayout titleLayout;

	LinearLayout infoLayout;

	/** 七日收益线性图图表控件 */
	LineChartView chartView;

	/** 昨日收益 */
	TextView yesterdayIncomeText;

	/** 账户金额 */
	TextView moneyText;

	/** 万份收益 */
	TextView tenThousandIncomeText;

	/** 账户可用金额 */
	TextView accountCanUseText;

	/** 累计收益 */
	TextView allIncomeText;

	TextView cardIdText;

	private FrameLayout adsLayout;

	private ViewFlow adsFlow;
	private HjbAdPagerAdapter adsAdapter;
	private ArrayList<String> adPictureUrls;

	/**
	 * The scroll handler switches to the solid title style only while count is 0. count is reset
	 * whenever the scroll returns above the info block, so the switch happens once per pass.
	 */
	int count = 0;
	/** 利率 */
	HjbInterestRateBean interestRateBean;
	/** 活动 */
	List<ActivityDto> activities;

	private ImageView warnIcon;

	/**
	 * Flipped by each tap on iv_more, which then animates from 0 to 1 when it becomes true and
	 * from 1 to 0 when it becomes false, over 500 ms.
	 */
	private boolean expanded = true;

	/** 如果没有登录，则跳转到开户页面。<br />
	 * 如果已经登录，则查询账户参数。
	 */
	private void checkHjbLogin() {
		// check参数为true时不做处理
		if (getIntent().getBooleanExtra("check", false)) {
			return;
		}
		// 未登录
		if (VehicleApp.getInstance().getLoginUser() == null) {
			// A user who is not logged in is sent to a web page that opens the account flow, and
			// this screen finishes.
			Intent intent = new Intent(this, HjbWebviewActivity.class);
			intent.putExtra("title", getString(R.string.hjb_establish));
			intent.putExtra("url",
					"http://wealth.example/html/open/index-app.html?source=SOURCE_ID");
			intent.putExtra("hideNativeTitle", false);
			launch(intent);
			finish();
		} else {
			// 已登录
			LoadCacheCallback<HjbAcctParametersBean> callback = new LoadCacheCallback<HjbAcctParametersBean>(
					HjbHomeActivity.this) {
				@Override
				protected void onLoadSuccess(
						HjbAcctParametersBean responseData) {
					super.onLoadSuccess(responseData);
					// Null parameters end the screen with a request-failed toast. Parameters that
					// fail isTransVlidation open the warning screen, marked as coming from home,
					// and also finish this one. Valid parameters leave the screen as it is.
					if (responseData == null) {
						showToastInfo(R.string.request_failed);
						finish();
					} else if (!responseData.isTransVlidation()) {
						Intent intent = new Intent(HjbHomeActivity.this,
								HjbAccountWarnActivity.class);
						intent.putExtra("from", "home");
						launch(intent);
						finish();
					}
				}
			};
			// The refresh callback overrides nothing, so only the cache callback reacts to the
			// parameters.
			RefreshCallback<HjbAcctParametersBean> refresh = new RefreshCallback<HjbAcctParametersBean>() {};
			HjbApi.getInstance().queryAcctParameters(callback, refresh);
		}
	}

	private void initViews() {
		super.initTop();
		setTitle(getString(R.string.hjb_huijiabao));
		((ImageView) findViewById(R.id.back))
				.setImageResource(R.drawable.go_arrow_left);
		titleLayout = (RelativeLayout) findViewById(R.id.rl_title);
		titleLayout.setBackgroundColor(Color.TRANSPARENT);
		findViewById(R.id.v_title_bottom_line).setVisibility(View.GONE);
		((TextView) findViewById(R.id.tv_title_name))
				.setTextColor(getResources().getColor(android.R.color.white));
		// The two top-right buttons get the help and settings icons; the settings one is forced to
		// a 24dp square and laid out again.
		btn_top_right_first.setBackgroundResource(R.drawable.hjb_iv_questtion);
		btn_top_right_first.setVisibility(View.VISIBLE);
		btn_top_right_first.setOnClickListener(this);
		btn_top_right.setBackgroundResource(R.drawable.hjb_icon_setting);
		btn_top_right.setVisibility(View.VISIBLE);
		int dp = DensityUtils.dp2px(this, 24);
		RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) (btn_top_right
				.getLayoutParams());
		params.width = dp;
		params.height = dp;
		btn_top_right.requestLayout();
		chartView = (LineChartView) findViewById(R.id.lcv_chart);
		adsLayout = (FrameLayout) findViewById(R.id.fl_ads);
		// The ad frame stays hidden until refreshAds finds at least one picture.
		adsLayout.setVisibility(View.GONE);

		adsFlow = (ViewFlow) findViewById(R.id.vf_ads);
		adsAdapter = new HjbAdPagerAdapter(this);
		adPictureUrls = new ArrayList<>();
		// adPictureUrls is shared with the adapter; refreshAds refills it in place.
		adsAdapter.setData(adPictureUrls);
		adsFlow.setAdapter(adsAdapter);
		adsFlow.setFlowIndicator((CircleFlowIndicator) findViewById(R.id.cfi_ad));
		btn_top_right.setOnClickListener(this);
		findViewById(R.id.tv_yesterday_income).setOnClickListener(this);
		yesterdayIncomeText = (TextView) findViewById(R.id.tv_yesterday_income);
		yesterdayIncomeText.setOnClickListener(this);
		moneyText = (TextView) findViewById(R.id.tv_money);
		moneyText.setOnClickListener(this);
		cardIdText = (TextView) findViewById(R.id.hjb_cardid);
		warnIcon = (ImageView) findViewById(R.id.iv_warn);
		tenThousandIncomeText = (TextView) findViewById(R.id.tv_ten_thousand_income);
		allIncomeText = (TextView) findViewById(R.id.tv_all_income);
		accountCanUseText = (TextView) findViewById(R.id.tv_account_can_use);
		warnIcon.setOnClickListener(this);
		findViewById(R.id.ll_ten_thousand_income).setOnClickListener(this);
		findViewById(R.id.ll_income_count).setOnClickListener(this);
		findViewById(R.id.btn_roll_in).setOnClickListener(this);
		findViewById(R.id.btn_roll_out).setOnClickListener(this);

		chartView.setOnClickListener(this);

		// 主页滑动时背景和标题变化
		((ObservableScrollView) findViewById(R.id.sv_content))
				.setOnScrollListener(new ScrollViewListener() {
					@Override
					public void onScroll(ObservableScrollView scrollView,
							int x, int y, int oldx, int oldy) {
						// The info block is looked up lazily on the first scroll event.
						if (infoLayout == null) {
							infoLayout = (LinearLayout) findViewById(R.id.ll_info);
						}
						// The array is used as left, top, right. titleFull is the 8dp plus 8dp
						// side padding plus the zero top, in pixels, and marks the smallest scaled
						// title height that still gets scaled padding.
						int[] titleLeftRightPadding = DensityUtils.paddingDp2px(
								HjbHomeActivity.this, 8, 0, 8, 0);
						int titleFull = titleLeftRightPadding[0]
								+ titleLeftRightPadding[2] + titleLeftRightPadding[1];
						int infoLayoutTop = infoLayout.getTop();
						int full = titleLayout.getHeight() + infoLayoutTop;
						if (y < infoLayoutTop) {
							count = 0;
							// heightScale falls from 1 toward the title's share of full as y nears
							// the top of the info block. Example: a 100px title and an info top of
							// 300 give full = 400; at y = 100, heightScale is 0.75, alpha is (int)
							// 191.25 = 191 out of 255, and the scaled height is 75.
							double heightScale = (double) (full - y) / full;
							Drawable background = titleLayout.getBackground();
							int backgroundAlpha = (int) (2.55 * heightScale * 100);
							if (y < full) {
								int height = (int) (titleLayout.getHeight() * heightScale);
								// When the scaled height still exceeds titleFull, the padding
								// shrinks with it: 8dp and 10dp times 0.75 truncate to 6dp and
								// 7dp. Otherwise the unscaled 8dp sides and zero top are kept.
								if (height > titleFull) {
									titleLeftRightPadding = DensityUtils.paddingDp2px(
											HjbHomeActivity.this,
											(int) (8 * heightScale),
											(int) (10 * heightScale),
											(int) (8 * heightScale),
											(int) (10 * heightScale));
								}
								// Bottom padding is always 0.
								titleLayout.setPadding(
										titleLeftRightPadding[0],
										titleLeftRightPadding[1],
										titleLeftRightPadding[2], 0);
								background.setAlpha(backgroundAlpha);
								titleLayout.setBackgroundDrawable(background);
							}
						} else {
							// Past the top of the info block, the title gets the theme color and
							// no top padding. Because of count this happens once per pass below
							// the info block. Scrolling back up fades whatever background is set
							// at that point.
							if (count == 0) {
								titleLayout.setPadding(
										titleLeftRightPadding[0], 0,
										titleLeftRightPadding[2], 0);
								titleLayout.setBackgroundResource(R.color.hjb_main_theme_color);
								titleLayout.getBackground().setAlpha(255);
								titleLayout.requestLayout();
								count++;
							}
						}
					}
				});
		loadInterestRate();
		loadAccountInfo();
		loadAds();
	}

	/** 加载利率 */
	private void loadInterestRate() {
		HjbApi.getInstance().queryInterestRate(
				new LoadCacheCallback<HjbInterestRateBean>(
						HjbHomeActivity.this) {
					@Override
					protected void onLoadSuccess(HjbInterestRateBean data) {
						super.onLoadSuccess(data);
						// The field is overwritten even with null or an empty list, but the chart
						// changes only when there is at least one point; while the field is null,
						// the roll-out button reloads instead of opening its dialog.
						interestRateBean = data;
						if (interestRateBean != null
								&& interestRateBean.getOneToSevenList() != null
								&& interestRateBean.getOneToSevenList().size() > 0) {
							chartView.setTishiText(interestRateBean
									.getTishiText());
							chartView.setList(interestRateBean
									.getOneToSevenList());
							chartView.invalidate();
						}
					}

					/** 加载失败不做处理 */
					@Override
					protected boolean onLoadFailed(LejiaError error) {
						return true;
					}
				}, new RefreshCallback<HjbInterestRateBean>() {
					@Override
					protected void onLoadSuccess(HjbInterestRateBean data) {
						super.onLoadSuccess(data);
						interestRateBean = data;
						if (interestRateBean != null
								&& interestRateBean.getOneToSevenList() != null
								&& interestRateBean.getOneToSevenList().size() > 0) {
							chartView.setTishiText(interestRateBean
									.getTishiText());
							chartView.setList(interestRateBean
									.getOneToSevenList());
							chartView.invalidate();
						}
					}

					@Override
					protected boolean onLoadFailed(LejiaError error) {
						return true;
					}
				});
	}

	/** 加载账户信息 */
	private void loadAccountInfo() {
		// Each figure is filled on its own and shows "- -" when its value, or the nested account
		// object it comes from, is null; a null response leaves every figure as it was.
		// Yesterday's income is the buy price in rate format, while the balance, accumulated
		// amount and available amount use money format.
		HjbApi.getInstance().queryAccountIncome(
				new LoadCacheCallback<HjbAccountBean>(HjbHomeActivity.this) {
					@Override
					protected void onLoadSuccess(HjbAccountBean data) {
						super.onLoadSuccess(data);
						if (data != null) {
							if (data.getBuyPrice() == null) {
								yesterdayIncomeText.setText("- -");
							} else {
								yesterdayIncomeText.setText(AmountFormatter
										.formatRate(data.getBuyPrice().doubleValue()));
							}
							if (data.getAcctBalance() == null) {
								moneyText.setText("- -");
							} else {
								moneyText.setText(AmountFormatter.formatMoney(data
										.getAcctBalance().doubleValue()));
							}
							if (data.getTenthousandIncome() == null) {
								tenThousandIncomeText.setText("- -");
							} else {
								tenThousandIncomeText.setText(AmountFormatter
										.formatTenThousandIncome(data.getTenthousandIncome()
												.doubleValue()));
							}
							if (data.getHuijiaAcctDto() == null
									|| data.getHuijiaAcctDto().getAccountNo() == null) {
								cardIdText.setText("- -");
							} else {
								cardIdText.setText(data.getHuijiaAcctDto()
										.getAccountNo());
							}
							if (data.getIncomeAmount() == null) {
								allIncomeText.setText("- -");
							} else {
								allIncomeText.setText(AmountFormatter
										.formatMoney(data.getIncomeAmount()
												.doubleValue()));
							}
							if (data.getHuijiaAcctDto() == null
									|| data.getHuijiaAcctDto()
											.getMarketvalue() == null) {
								accountCanUseText.setText("- -");
							} else {
								accountCanUseText.setText(AmountFormatter
										.formatMoney(data.getHuijiaAcctDto()
												.getMarketvalue()
												.doubleValue()));
							}
						}
					}

					/** 加载失败不做处理 */
					@Override
					protected boolean onLoadFailed(LejiaError error) {
						return true;
					}

				}, new RefreshCallback<HjbAccountBean>() {
					@Override
					protected void onLoadSuccess(HjbAccountBean data) {
						super.onLoadSuccess(data);
						if (data != null) {
							if (data.getBuyPrice() == null) {
								yesterdayIncomeText.setText("- -");
							} else {
								yesterdayIncomeText.setText(AmountFormatter
										.formatRate(data.getBuyPrice().doubleValue()));
							}
							if (data.getAcctBalance() == null) {
								moneyText.setText("- -");
							} else {
								moneyText.setText(AmountFormatter.formatMoney(data
										.getAcctBalance().doubleValue()));
							}
							if (data.getTenthousandIncome() == null) {
								tenThousandIncomeText.setText("- -");
							} else {
								tenThousandIncomeText.setText(AmountFormatter
										.formatTenThousandIncome(data.getTenthousandIncome()
												.doubleValue()));
							}
							if (data.getHuijiaAcctDto() == null
									|| data.getHuijiaAcctDto().getAccountNo() == null) {
								cardIdText.setText("- -");
							} else {
								cardIdText.setText(data.getHuijiaAcctDto()
										.getAccountNo());
							}
							if (data.getIncomeAmount() == null) {
								allIncomeText.setText("- -");
							} else {
								allIncomeText.setText(AmountFormatter
										.formatMoney(data.getIncomeAmount()
												.doubleValue()));
							}
							if (data.getHuijiaAcctDto() == null
									|| data.getHuijiaAcctDto()
											.getMarketvalue() == null) {
								accountCanUseText.setText("- -");
							} else {
								accountCanUseText.setText(AmountFormatter
										.formatMoney(data.getHuijiaAcctDto()
												.getMarketvalue()
												.doubleValue()));
							}
						}
					}

					/** 加载失败不做处理 */
					@Override
					protected boolean onLoadFailed(LejiaError error) {
						return true;
					}
				});
	}

	/** 加载广告 */
	private void loadAds() {
		adsAdapter
				.setItemListener(new com.ralsarex.lejia.hjb.adapter.HjbAdPagerAdapter.HjbAdItemListener() {
					@Override
					public void onItemClick(View view, int position) {
						// Guards against taps before any activity has loaded and against positions
						// beyond the list.
						if (activities == null || activities.size() <= 0
								|| activities.size() <= position) {
							return;
						}

						ActivityDto activity = activities.get(position);
						if (activity != null
								&& !TextUtils
										.isEmpty(activity.getActivityUrl())) {
							// Opens the activity's URL in the in-app web screen with the page's
							// own title; an activity with no URL gives an unknown-error toast
							// instead.
							Intent intent = new Intent(HjbHomeActivity.this,
									HjbWebviewActivity.class);
							intent.putExtra("showHtmlTitle", true);
							intent.putExtra("url", activity.getActivityUrl());
							launch(intent);
						} else {
							showToastInfo(R.string.unknown_error);
						}
					}
				});
		LoadCacheCallback<HjbActivityBean> callback = new LoadCacheCallback<HjbActivityBean>(
				HjbHomeActivity.this) {
			@Override
			protected void onLoadSuccess(HjbActivityBean data) {
				super.onLoadSuccess(data);
				if (data != null && data.getActiveList() != null
						&& data.getActiveList().size() > 0) {
					// Only a non-empty list is stored; an empty or failed response keeps the
					// carousel as it was. The list is saved through afeiDb before refreshAds reads
					// it back.
					activities = data.getActiveList();
					afeiDb.saveAll(activities);
					refreshAds();
				}
			}

			@Override
			protected boolean onLoadFailed(LejiaError error) {
				// Unlike the rate and account loads, a failure here shows a toast when the base
				// callback did not handle it.
				boolean processed = super.onLoadFailed(error);
				if (!processed) {
					showToastInfo(error.getErrorDescription());
				}
				return true;
			}
		};
		RefreshCallback<HjbActivityBean> refresh = new RefreshCallback<HjbActivityBean>() {
			@Override
			protected void onLoadSuccess(HjbActivityBean data) {
				super.onLoadSuccess(data);
				if (data != null && data.getActiveList() != null
						&& data.getActiveList().size() > 0) {
					activities = data.getActiveList();
					afeiDb.saveAll(activities);
					refreshAds();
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
		};
		HjbApi.getInstance().queryActivities(callback, refresh);
	}

	/**
	 * Rebuilds the carousel from afeiDb.findAll rather than from the response, so the activities
	 * field and the picture list come from the same list and a tapped position maps to the
	 * matching activity. With nothing stored, the URL list is emptied and the ad frame hidden.
	 */
	final void refreshAds() {
		ArrayList<String> newUrls = new ArrayList<String>();
		activities = afeiDb.findAll(ActivityDto.class);
		if (activities != null && activities.size() > 0) {
			for (ActivityDto dto : activities) {
				newUrls.add(dto.getActivityPictureUrl());
			}
			adsFlow.clearDisappearingChildren();
		}
		// Clears and refills the list the adapter already holds, then hands it to the adapter
		// again.
		adPictureUrls.clear();
		adPictureUrls.addAll(newUrls);
		adsAdapter.setData(adPictureUrls);
		if (adPictureUrls.size() <= 0) {
			adsLayout.setVisibility(View.GONE);
		} else {
			adsLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (-1 == resultCode) {
			switch (requestCode) {
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// The help button opens a fixed help page in the web screen.
		case R.id.btn_top_right_first:// 问号
			Intent qIntent = new Intent(this, HjbWebviewActivity.class);
			qIntent.putExtra("showHtmlTitle", true);
			qIntent.putExtra("url",
					"http://wealth.example/html/help/state.html");
			launch(qIntent);
			break;
		case R.id.btn_top_right:
			if (CommonUtils.isLogin(this)) {
				launch(new Intent(this, MyPaySettingActivity.class));
			} else {
				Intent intent = new Intent(this, MyPaySettingActivity.class);
				launch(intent);
			}
			break;
		// Yesterday's income and the income count both open the history screen on accumulated
		// income; the ten-thousand block opens it on ten-thousand income and the chart on the
		// seven-day rate. Each type value is the label string that the history screen compares
		// against.
		case R.id.tv_yesterday_income:
			Intent intent = new Intent(this, HjbAccumulateIncomeActivity.class);
			intent.putExtra("type", getString(R.string.hjb_accumelate_income));
			launch(intent);
			break;
		case R.id.tv_money:
			launch(HjbAccountStreamActivity.class);
			break;
		case R.id.iv_warn:
			intent = new Intent(this, HjbWebviewActivity.class);
			intent.putExtra("showHtmlTitle", true);
			intent.putExtra("url",
					"http://wealth.example/html/help/bank.html");
			launch(intent);
			break;
		case R.id.ll_income_count:
			intent = new Intent(this, HjbAccumulateIncomeActivity.class);
			intent.putExtra("type", getString(R.string.hjb_accumelate_income));
			launch(intent);
			break;
		case R.id.ll_ten_thousand_income:
			intent = new Intent(this, HjbAccumulateIncomeActivity.class);
			intent.putExtra("type", getString(R.string.hjb_tenthousand_income));
			launch(intent);
			break;
		case R.id.lcv_chart:
			intent = new Intent(this, HjbAccumulateIncomeActivity.class);
			intent.putExtra("type",
					getString(R.string.hjb_sevenday_incomerate));
			launch(intent);
			break;
		// Rolling out needs the rate; while it is null, a tap only starts another rate load, and
		// the user has to tap again once it arrives.
		case R.id.btn_roll_out:// 转出
			if (interestRateBean == null) {
				// 利率未加载时重新加载
				loadInterestRate();
			} else {
				new HjbBackIntroDialog(this) {
				}.showDialog();
			}
			break;
		case R.id.btn_roll_in:// 转入
			new HjbForwardIntroDialog(this) {
			}.showDialog();
			break;
		case R.id.iv_more:
			expanded = !expanded;
			ValueAnimator animator = null;
			if (expanded) {
				animator = ValueAnimator.ofFloat(0, 1);
			} else {
				animator = ValueAnimator.ofFloat(1, 0);
			}
			animator.setDuration(500);
			animator.setInterpolator(new AccelerateDecelerateInterpolator());
			animator.addUpdateListener(new AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
				}
			});
			animator.addListener(new AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {
				}

				@Override
				public void onAnimationRepeat(Animator animation) {
				}

				@Override
				public void onAnimationEnd(Animator animation) {
				}

				@Override
				public void onAnimationCancel(Animator animation) {
				}
			});
			animator.start();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// checkHjbLogin runs before setContentView, and its finish calls do not end onCreate, so
		// the layout and loads still start; the parameter check can finish the screen later, when
		// its callback runs.
		checkHjbLogin();
		setContentView(R.layout.hjb_activity_home);
		initViews();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
