/*
 * Runs the payment screen for one order: lists the payment methods, lets the user pick one,
 * applies either a coupon or a count card (never both), shows total, discount and amount due, and
 * starts the payment. Loading is chained: onCreate asks the presenter for pay codes, showPayCodes
 * renders them and then requests deduction types, and those decide whether coupons and cards are
 * fetched. A tap on a pay row, a coupon chosen through CodeEvent, or a card returned in
 * onActivityResult re-runs the coupon, card and price refreshes over the shared selection fields.
 * pay() picks a route; results arrive as EventBus events.
 */
package com.ralsarex.smxc.ui.activity;

import com.umeng.analytics.MobclickAgent;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.AppUtils;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.ResultBean;
import com.ralsarex.huijia.bean.SmxcOrderDetailVO;
import com.ralsarex.huijia.bean.UserVO;
import com.ralsarex.huijia.bean.pay.PayInfo;
import com.ralsarex.huijia.bean.pay.ThirdPartyPayVO;
import com.ralsarex.huijia.callback.CouponCodes;
import com.ralsarex.huijia.callback.PayTypeConfig;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.event.PayFailureEvent;
import com.ralsarex.huijia.event.PaySuccessEvent;
import com.ralsarex.huijia.event.RefreshUserEvent;
import com.ralsarex.huijia.pub.CommonDataRepository;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.activity.CompanyListActivity;
import com.ralsarex.huijia.ui.activity.ResultInfoActivity;
import com.ralsarex.huijia.ui.activity.SetPayPasswordOneActivity;
import com.ralsarex.huijia.ui.activity.SynCookieWebActivity;
import com.ralsarex.huijia.util.HuijiaUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.DeductionTypeVO;
import com.ralsarex.smxc.bean.PayCodeVO;
import com.ralsarex.smxc.bean.RedPacketPayVO;
import com.ralsarex.smxc.bean.RedPacketVO;
import com.ralsarex.smxc.bean.WashCalcCardPayVO;
import com.ralsarex.smxc.bean.WashCalcCardVO;
import com.ralsarex.smxc.ui.presenter.PayPresenter;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

@Deprecated
public class SmxcFastPayActivity extends SmxcActivity implements CouponCodes, PayPresenter.PayView {

	@Bind(R.id.ll_pay_wrapper) LinearLayout ll_pay_wrapper;
	@Bind(R.id.btn_close) ImageView btnClose;

	//优惠信息
	@Bind(R.id.tv_coupon_money) TextView tv_coupon_money;
	@Bind(R.id.tv_coupon_label) TextView tv_coupon_label;
	@Bind(R.id.tv_card_money) TextView tv_card_money;
	@Bind(R.id.tv_card_label) TextView tv_card_label;


	@Bind(R.id.tv_total_price) TextView tv_total_price;
	@Bind(R.id.tv_discount_amount) TextView tv_discount_amount;
	@Bind(R.id.tv_pay_amount) TextView tv_pay_amount;
	@Bind(R.id.layout_coupon) View layout_coupon;
	@Bind(R.id.layout_card) View layout_card;

	/**
	 * Request code for the card picker; onActivityResult ignores results carrying any other code.
	 */
	private int requestCode = 0;
	private ArrayList<PayCodeVO> payCodeList;
	private String orderId;
	private String selectedPayCode;
	private PayInfo payInfo;
	private PayPresenter presenter = new PayPresenter();
	private SmxcOrderDetailVO orderDetail;
	private UserVO user;
	private RedPacketVO redPacket;
	private WashCalcCardVO washCalcCard;
	/**
	 * Last value passed to updatePayStatus, used to skip repeat calls; it starts empty, so the
	 * first non-empty code always runs.
	 */
	private String lastStatus = "";

	/**
	 * Together with "1019", this selected code sends payByChannel down the web-page route instead
	 * of the presenter.
	 */
	private final String payType = "62";
	private RedPacketPayVO redPacketPay;

	private WashCalcCardPayVO washCardPay;

	/**
	 * These amounts are passed to formatCentsWithYenSign for display, so they are held in cents.
	 */
	private double totalPrice;
	private double discount;
	private double payAmount;

	/**
	 * Position of the current coupon, sent to the coupon picker as the "name" extra; cardPosition
	 * comes back from the card picker.
	 */
	private int couponPosition = 0;
	private int cardPosition = 0;

	private PayCodeVO selectedPayCodeVO;

	/**
	 * Both start true. showDeductionTypes may clear them, and choosing a coupon clears cardEnabled
	 * while choosing a card clears couponEnabled, which keeps the two discounts exclusive.
	 */
	private boolean couponEnabled = true;
	private boolean cardEnabled = true;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_smxc_fast_pay);
		presenter.attach(this);
		PayTypeConfig.setPayType(15);
		orderId = getIntent().getStringExtra("id");
		orderDetail = (SmxcOrderDetailVO) getIntent().getSerializableExtra("smxc_order_detailvo");
		// Without an order id or a passed-in detail there is nothing to pay, so the screen closes.
		if (TextUtils.isEmpty(orderId) && orderDetail == null) {
			AndroidUtils.showToast("订单异常");
			this.finish();
		} else {
			// With a passed-in detail, coupons are requested using the intent's id before orderId
			// is replaced by the detail's id; without one, the detail is fetched and arrives in
			// showOrderDetail.
			if (orderDetail != null) {
				presenter.loadRedPacketPay(orderId);
				orderId = orderDetail.getOrderId();
			} else {
				presenter.loadOrderDetail(orderId);
			}
			// payInfo keeps the order id that payByChannel later puts into the third-party pay
			// request.
			payInfo = new PayInfo();
			payInfo.setOrderId(orderId);
			presenter.loadPayCodes(orderId);
		}
	}

	/**
	 * Kept for the balance and pay-password checks that payByChannel runs for code "2001".
	 */
	@Override public void showUser(UserVO user) {
		this.user = user;
	}

	@Override public void showError(String message) {

	}

	/**
	 * Deduction types are requested only after the rows exist, so coupon and card state is applied
	 * on top of an already rendered pay list.
	 */
	@Override public void showPayCodes(ArrayList<PayCodeVO> payCodeList) {
		renderPayCodes(payCodeList);
		presenter.loadDeductionTypes(orderId);
	}

	/**
	 * Code "00" controls coupons and "01" controls cards; other codes are ignored, and a later
	 * entry with the same code overrides an earlier one. A null or empty list changes nothing and
	 * fetches neither coupons nor cards.
	 */
	@Override public void showDeductionTypes(ArrayList<DeductionTypeVO> deductionTypeVOList) {
		if (!CollectionUtils.isListEmpty(deductionTypeVOList)) {
			DeductionTypeVO deductionTypeVO;
			for (Iterator<DeductionTypeVO> iterator = deductionTypeVOList.iterator(); iterator.hasNext(); ) {
				deductionTypeVO = iterator.next();
				if ("00".equals(deductionTypeVO.getDeductionCode())) {
					couponEnabled = deductionTypeVO.isEffective();
				} else if ("01".equals(deductionTypeVO.getDeductionCode())) {
					cardEnabled = deductionTypeVO.isEffective();
				}
			}

			if (couponEnabled) {
				presenter.loadRedPacketPay(orderId);
			}
			if (cardEnabled) {
				presenter.loadWashCalcCardPay(orderId);
			}

			refreshCouponView();
			refreshCardView();
		}
	}

	/**
	 * "-1" makes every pay code selectable (status 1); any other code keeps only the matching one.
	 * For example, a coupon whose obtain type is "04" calls this with "1019", which greys out
	 * every other method. Repeating the previous code does nothing, so refreshes don't rebuild the
	 * list each time.
	 */
	private void updatePayStatus(String payCode) {
		if (!lastStatus.equals(payCode)) {
			lastStatus = payCode;
			if ("-1".equals(payCode)) {
				for (PayCodeVO pcv : payCodeList) {
					pcv.setStatus(1);
				}
			} else {
				for (PayCodeVO pcv : payCodeList) {
					if (payCode.equals(pcv.getPayCode())) {
						pcv.setStatus(1);
					} else {
						pcv.setStatus(0);
					}
				}
			}
			// Rebuilding the rows also re-runs the automatic selection of the first selectable
			// method.
			renderPayCodes(payCodeList);
		}
	}


	/**
	 * Rows are added in list order, so child i of ll_pay_wrapper belongs to list entry i; the
	 * selection loop below depends on that.
	 */
	private void renderPayCodes(ArrayList<PayCodeVO> payCodeList) {
		this.payCodeList = payCodeList;
		ll_pay_wrapper.removeAllViews();
		if (!CollectionUtils.isListEmpty(payCodeList)) {
			for (PayCodeVO payCode : payCodeList) {
				ll_pay_wrapper.addView(createPayItemView(payCode));
				// The user is loaded only when balance payment ("2001") is selectable, because
				// payByChannel needs that user for its balance check.
				if ("2001".equals(payCode.getPayCode()) && payCode.getStatus() == 1) {
					presenter.loadUser();
				}

			}

			// Clicks the first selectable row, which sets selectedPayCode and refreshes coupon and
			// price. If no row is selectable, the earlier selection stays.
			for (int i = 0; i < payCodeList.size(); i++) {
				if (payCodeList.get(i).getStatus() == 1) {
					ll_pay_wrapper.getChildAt(i).performClick();
					break;
				}
			}
		}
	}

	/**
	 * Builds one pay row. A row with status 0 gets grey text, a hidden checkbox and no click
	 * listener, so it can't be chosen.
	 */
	private View createPayItemView(PayCodeVO payCode) {
		View view2Add = LayoutInflater.from(this).inflate(R.layout.layout_fast_pay_item, ll_pay_wrapper, false);
		ImageView iv_bank_icon = (ImageView) view2Add.findViewById(R.id.iv_bank_icon);
		ImageLoaderHelper.getInstance().displayImage(payCode.getPayIcon(), iv_bank_icon);
		TextView tv_pay_name = (TextView) view2Add.findViewById(R.id.tv_pay_name);
		TextView tv_pay_comment = (TextView) view2Add.findViewById(R.id.tv_pay_comment);
		TextView tv_tag = (TextView) view2Add.findViewById(R.id.tv_tag);
		CheckBox cb_pay = (CheckBox) view2Add.findViewById(R.id.cb_pay);

		// The comment and tag are filled in only when non-empty; otherwise they keep the
		// visibility set in the layout.
		if (!TextUtils.isEmpty(payCode.getDescription())) {
			tv_pay_comment.setText(payCode.getDescription());
			tv_pay_comment.setVisibility(View.VISIBLE);
		}
		if (!TextUtils.isEmpty(payCode.getTag())) {
			tv_tag.setText(payCode.getTag());
			tv_tag.setVisibility(View.VISIBLE);
		}
		tv_pay_name.setText(payCode.getPayName());
		if (payCode.getStatus() == 0) {
			tv_pay_name.setTextColor(getResources().getColor(R.color.smxcTxtSecondColor));
			tv_pay_comment.setTextColor(getResources().getColor(R.color.smxcTxtSecondColor));
		}

		if (payCode.getStatus() == 0) {
			cb_pay.setVisibility(View.GONE);
		} else {
			view2Add.setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					// Every row's checkbox is cleared, including the hidden ones on disabled rows,
					// and then only this row's box is checked, so at most one stays ticked.
					VdsAgent.onClick(this, v);
					//重置所有checkbox
					for (int i = 0; i < ll_pay_wrapper.getChildCount(); i++) {
						CheckBox cb_pay = (CheckBox) ll_pay_wrapper.getChildAt(i).findViewById(R.id.cb_pay);
						cb_pay.setChecked(false);
					}
					cb_pay.setChecked(true);
					selectedPayCode = payCode.getPayCode();
					selectedPayCodeVO = payCode;
					// The coupon view is refreshed before the price, because code "1801" changes
					// whether coupons are shown as usable.
					refreshCouponView();
					refreshPriceView();
				}
			});
		}
		return view2Add;
	}

	@OnClick({ R.id.layout_coupon, R.id.layout_card, R.id.layout_pay }) public void OnClick(View view) {
		switch (view.getId()) {
			// The coupon picker opens only once the order detail is known. Its choice comes back
			// as a CodeEvent, not through onActivityResult.
			case R.id.layout_coupon:
				if (orderDetail != null) {
					Intent intent = new Intent(SmxcFastPayActivity.this, CouponOrderCanUseActivity.class);
					intent.putExtra("name", couponPosition);
					intent.putExtra("order_id", orderId);
					startActivity(intent);
				}
				break;
			case R.id.layout_card:
				Intent myCardIntent = new Intent(SmxcFastPayActivity.this, MySmxcWashCardActivity.class);
				myCardIntent.putExtra("order_id", orderId);

				// The chosen card returns through onActivityResult under this request code.
				startActivityForResult(myCardIntent, requestCode);
				break;
			case R.id.layout_pay:
				//umeng统计
				MobclickAgent.onEvent(this, "SMXC_ORDER_PAY");
				pay();
				break;
		}

	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// On RESULT_OK the intent is read without a null check, so the card picker must return
		// data with a "data" extra.
		if(requestCode != this.requestCode)return;
		if (resultCode == RESULT_OK) {
			washCalcCard = (WashCalcCardVO) data.getSerializableExtra("data");
			cardPosition = data.getIntExtra("position",0);
			refreshCardView();
			refreshPriceView();
		}
	}

	/**
	 * Routes are checked in order. An amount of zero pays at once; "1801" opens the company list.
	 * A coupon with packet type "0" goes straight to the channel, which adds it to the URL. Any
	 * other coupon, or a card, has the server recompute the amount, and the answer comes back in
	 * showPayAmount.
	 */
	public void pay() {
		if (orderDetail == null) {
			AndroidUtils.showToast("系统异常，请退出重试");
			return;
		}
		//是否需要扣减
		if (orderDetail.getPayAmount() == 0) {
			presenter.payZeroAmount(orderId);
		} else {
			if ("1801".equals(selectedPayCode)) {
				Intent intent = new Intent(SmxcFastPayActivity.this, CompanyListActivity.class);
				intent.putExtra("order_id", orderId);
				startIntent(intent);
			} else if (redPacket != null) {
				if("0".equals(redPacket.getPacketType())){
					payByChannel();
				}else {
					presenter.loadPayAmount(orderId, redPacket.getRedPacketId(), null);
				}
			} else {
				if (washCalcCard != null) {
					presenter.loadPayAmount(orderId, null, washCalcCard.getCardId());
				} else {
					payByChannel();
				}
			}
		}
	}

	/**
	 * "62" and "1019" open a web page built from the URL fetched under key "kjzf". "2001" pays
	 * from the account balance. Every other code is sent through the presenter as a third-party
	 * payment.
	 */
	public void payByChannel() {
		if (payType.equals(selectedPayCode) || "1019".equals(selectedPayCode)) {
			CommonDataRepository.getInstance().loadUrl(SmxcFastPayActivity.this, "kjzf", new ApiCallback<String>(SmxcFastPayActivity.this, false) {
				@Override public void onSuccess(String data) {
					// The order id is appended directly to the returned string, and a type "0"
					// coupon adds its id and amount as further query parameters.
					data+=orderId;

					if(redPacket!=null&&"0".equals(redPacket.getPacketType())){
						data+="&unionRedpack=1" + "&couponId=" + redPacket.getRedPacketId() + "&discount=" + redPacket.getAmount();
					}
					Intent intent = new Intent(SmxcFastPayActivity.this, SynCookieWebActivity.class);
					intent.putExtra("url", data);
					HuijiaUtils.startActivity(SmxcFastPayActivity.this, intent);
				}
			});
		} else {
			if ("2001".equals(selectedPayCode)) {
				// If the user or the order detail has not loaded, nothing happens. A balance below
				// the amount due shows a toast; otherwise the user goes to the password screen, or
				// to set a password first if none exists.
				if (user != null) {
					if (orderDetail != null) {
						if (user.getCoin() < orderDetail.getPayAmount()) {
							AndroidUtils.showToast("御林珺账户余额不足,请选择其它支付方式");
						} else {
							if (user.isHavePayKey()) {
								PasswordForHuijiaPayActivity.start(this, orderDetail.getOrderId(), orderDetail.getPayAmount());
							} else {
								Intent intent = new Intent(this, SetPayPasswordOneActivity.class);
								intent.putExtra("typepwd", "setpwd");
								startActivity(intent);
							}
						}
					}
				}
			} else {
				ThirdPartyPayVO param = new ThirdPartyPayVO();
				param.setOmsOrderId(payInfo.getOrderId());
				param.setThirdPartyPayCodeEnum(selectedPayCode);
				Logger.log(param.toString());
				presenter.pay(selectedPayCode, param);
			}
		}

	}

	/**
	 * The server's amount overwrites the order's, so a later pay() with an amount of zero goes
	 * straight to payZeroAmount.
	 */
	@Override public void showPayAmount(int payAmount) {
		orderDetail.setPayAmount(payAmount);
		if (payAmount == 0) {
			presenter.payZeroAmount(orderId);
		} else {
			payByChannel();
		}
	}

	@Override public void showOrderDetail(SmxcOrderDetailVO smxcOrderDetailVO) {
		this.orderDetail = smxcOrderDetailVO;
		refreshPriceView();
	}

	/**
	 * A company-pay success only closes the screen. Any other success opens a result page whose
	 * button leads to evaluation, carrying order_id.
	 */
	@Subscribe public void onEvent(PaySuccessEvent event) {
		if (event.code == PaySuccessEvent.APPLY_COMPANY_PAY) {
			SmxcFastPayActivity.this.finish();
		} else {
			Intent intent = new Intent(SmxcFastPayActivity.this, ResultInfoActivity.class);
			ResultBean bean = new ResultBean("支付成功", "恭喜您，支付成功！", EvaluateSubmitActivity.class,
					"去评价");
			HashMap<String, String> intentParamMap = new HashMap<String, String>(1);
			intentParamMap.put("order_id", orderId);
			bean.setIntentParamMap(intentParamMap);
			intent.putExtra("data_object", bean);
			startIntent(intent);
			SmxcFastPayActivity.this.finish();
		}
	}

	@Subscribe public void onEvent(PayFailureEvent event) {
		// The failure message is appended in brackets only when there is one.
		AndroidUtils.showToast("支付失败"
				+ (
						TextUtils.isEmpty(event.message) ? "" : "[" + event.message + "]"));
	}

	@Override @Subscribe public void onEvent(CodeEvent event) {
		// Coupon choices from the coupon picker arrive here; other event codes are ignored.
		if (event.code == CodeEvent.CHANGE_COUPON_SUCCESS) {
			couponPosition = event.getPosition();
			setRedPacket(event.getRedPacketVO());
		}
	}

	/**
	 * A usable coupon list enables the row unless the code is "1801". Once a coupon is chosen,
	 * cardEnabled is cleared and the card view refreshed; that refresh takes its disabled branch
	 * and doesn't call back here, so the mutual refresh stops.
	 */
	private void refreshCouponView() {
		if (couponEnabled) {
			if (redPacketPay != null && !CollectionUtils.isListEmpty(redPacketPay.getRedPacketVOList())) {
				layout_coupon.setEnabled(true);
				tv_coupon_label.setTextColor(getResources().getColor(R.color.primaryTextColor));
				tv_coupon_money.setTextColor(getResources().getColor(R.color.smxcTxtSecondColor));
				if ("1801".equals(selectedPayCode)) {
					tv_coupon_money.setText("优惠券不可用");
					layout_coupon.setEnabled(false);
					tv_coupon_label.setTextColor(getResources().getColor(R.color.smxcTxtSecondColor));
				} else {
					if (redPacket != null) {
						if ("0".equals(redPacket.getPacketType())) {
							tv_coupon_money.setText(redPacket.getRemark());
						}else{
							tv_coupon_money.setText("-" + AppUtils.formatCentsWithYenSign(redPacket.getAmount()));
						}
						tv_coupon_money.setTextColor(getResources().getColor(R.color.colorPrimary));
						if("04".equals(redPacket.getObtainType())){
							updatePayStatus("1019");
						}else {
							updatePayStatus("-1");
						}
						cardEnabled=false;
						refreshCardView();

					} else {
						tv_coupon_money.setText("请选择优惠券");
					}
				}
			} else {
				tv_coupon_money.setText("无可用优惠券");
				tv_coupon_label.setTextColor(getResources().getColor(R.color.smxcTxtSecondColor));
				layout_coupon.setEnabled(false);
			}
		} else {
			// The text check skips repeat updates once the row already shows as unavailable.
			if (!"优惠券不可用".equals(tv_coupon_money.getText().toString())) {
				tv_coupon_money.setText("优惠券不可用");
				layout_coupon.setEnabled(false);
				tv_coupon_label.setTextColor(getResources().getColor(R.color.smxcTxtSecondColor));
			}
		}
	}

	private void refreshCardView() {
		if (cardEnabled) {
			if (washCardPay != null && !CollectionUtils.isListEmpty(washCardPay.getWashCalcCardVOs())) {
				layout_card.setEnabled(true);
				tv_card_label.setTextColor(getResources().getColor(R.color.primaryTextColor));
				tv_card_money.setTextColor(getResources().getColor(R.color.smxcTxtSecondColor));
				if ("1801".equals(selectedPayCode)) {
					tv_card_money.setText("计次卡不可用");
					layout_card.setEnabled(false);
					tv_card_label.setTextColor(getResources().getColor(R.color.smxcTxtSecondColor));
				} else {
					if (washCalcCard != null) {
						// The card's discount is capped at totalPrice; a 3000 discount on a 2500
						// total shows 2500 formatted with the minus sign.
						tv_card_money.setText("-" + AppUtils.formatCentsWithYenSign(Math.min(washCalcCard.getDiscount(),totalPrice)));
						tv_card_money.setTextColor(getResources().getColor(R.color.colorPrimary));
						// A chosen card disables coupons, which likewise stops after one step
						// because couponEnabled is already false.
						couponEnabled=false;
						refreshCouponView();
					} else {
						tv_card_money.setText("请选择计次卡");
					}
				}
			} else {
				tv_card_money.setText("无可用计次卡");
				tv_card_label.setTextColor(getResources().getColor(R.color.smxcTxtSecondColor));
				layout_card.setEnabled(false);
			}
		} else {
			if (!"计次卡不可用".equals(tv_card_money.getText().toString())) {
				tv_card_money.setText("计次卡不可用");
				layout_card.setEnabled(false);
				tv_card_label.setTextColor(getResources().getColor(R.color.smxcTxtSecondColor));
			}
		}
	}

	/**
	 * Either result can arrive before or after the pay rows, so each refresh reads whatever state
	 * is current.
	 */
	@Override public void showRedPacketPay(RedPacketPayVO redPacketPay) {
		this.redPacketPay = redPacketPay;
		refreshCouponView();
	}

	@Override public void showWashCalcCardPay(WashCalcCardPayVO washCardPay) {
		this.washCardPay = washCardPay;
		refreshCardView();

	}

	private void setRedPacket(RedPacketVO redPacket) {
		this.redPacket = redPacket;
		refreshCouponView();
		refreshPriceView();
	}

	/**
	 * Needs both the order detail and a selected pay method. If a coupon and a card are both set,
	 * a toast is shown and nothing is updated.
	 */
	private void refreshPriceView() {
		if (orderDetail != null && selectedPayCodeVO != null) {
			if (washCalcCard != null && redPacket != null) {
				AndroidUtils.showToast("优惠券和计次卡不能同时使用");
				return;
			} else {
				// When the method has a price range, the range is shown and totalPrice takes the
				// high end, while the discount and amount due are left as they were.
				if (selectedPayCodeVO.getLowPrice() != selectedPayCodeVO.getHighPrice()) {
					totalPrice = selectedPayCodeVO.getHighPrice();
					tv_total_price.setText(AppUtils.formatCentsWithYenSign(selectedPayCodeVO.getLowPrice())+ "~"+AppUtils.formatCentsWithYenSign(selectedPayCodeVO.getHighPrice()));
				}else{
					totalPrice = selectedPayCodeVO.getHighPrice();

					// With high price 3000 and a coupon of 500, the amount due is 2500; a card
					// discount of 4000 is capped to 3000, giving 0.
					if (redPacket != null) {
						discount = redPacket.getAmount();
						refreshCouponView();
					}
					if (washCalcCard != null) {
						discount = washCalcCard.getDiscount();
						refreshCardView();
					}
					if (discount > totalPrice) {
						discount = totalPrice;
					}

					payAmount = totalPrice - discount;
					tv_total_price.setText(AppUtils.formatCentsWithYenSign(totalPrice));
					tv_discount_amount.setText("-"+AppUtils.formatCentsWithYenSign(discount));
					tv_pay_amount.setText(AppUtils.formatCentsWithYenSign(payAmount));
				}
			}
		}

	}

	@Subscribe public void onEvent(RefreshUserEvent event) {
		// Reloading the pay codes re-renders the rows and fetches the deduction types again.
		presenter.loadPayCodes(orderId);
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		// The presenter is detached so it stops calling back into this finished activity.
		presenter.detach();
	}

}
