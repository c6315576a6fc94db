/*
 * Withdraws money from the balance to a bank card. onCreate reads the balance and a card list from
 * the intent and picks the card flagged as default. It then asks BankCardService for the current
 * list and uses its card only if none was picked. The card area opens HjbBankListActivity, and its
 * result replaces the chosen card. On the apply button, the typed amount is converted to fen and
 * checked against the balance and the cap maxTurnOut. A TransferConfirmDialog then takes the
 * payment password and calls withdraw.
 */
package com.ralsarex.lejia.hjb;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.hjb.HjbBankBean;
import com.ralsarex.lejia.hjb.service.BankCardService;
import com.ralsarex.lejia.hjb.bean.MessageEvent;
import com.ralsarex.lejia.hjb.bean.ThirdOutputLimit;
import com.ralsarex.lejia.pub.view.FramedRelativeLayout;
import com.ralsarex.lejia.hjb.widget.TransferConfirmDialog;
import com.ralsarex.lejia.home.ui.activity.MessageWebActivity;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.utils.ImageLoader2;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 转出
 */
public class ZhuanChuActivity extends VehicleActivity implements OnClickListener {

	private ImageView bankIcon;
	private TextView bankNameView;
	private TextView accountAbstract;
	TextView limitView;
	private TextView incomeHint;
	private Button applyButton;
	private EditText amountInput;
	private String amountText;
	/**
	 * Typed yuan amount moved two decimal places and truncated, kept as decimal text.
	 */
	private String amountFen;
	/**
	 * Last validated amount in fen; used for the withdraw request and the dialog text.
	 */
	int amountCents;
	private FramedRelativeLayout bankWrapper;
	HjbBankBean selectedBank;
	private ArrayList<HjbBankBean> bankList;
	BankCardService bankService;
	/**
	 * Cap in fen, 50000 yuan until showLimit lowers it.
	 */
	private double maxTurnOut = 50000 * 100;
	/**
	 * Balance, compared directly with amounts in fen; 0 means not yet known, which lets onEvent
	 * fill it.
	 */
	private double totalMoney;

	/*
	 * 从银行卡集合中选出默认卡并显示，再刷新卡片列表
	 */
	private void loadBankCards() {
		// A card is taken from the intent list only if its default flag is exactly Y; the first
		// match wins.
		if (bankList != null && bankList.size() > 0) {
			for (HjbBankBean bank : bankList) {
				if ("Y".equals(bank.getDefaultFlag())) {// 默认卡
					selectedBank = bank;
					break;
				}
			}

			// 显示
			if (selectedBank != null) {
				showBank(selectedBank);
			}
		}

		// 更新卡片列表
		bankService.queryBankCardList(new BankCardService.OnQueryBankCardListener() {
			
			@Override
			public void onSucess(ArrayList<HjbBankBean> bankList, HjbBankBean bank) {
				// The service's bank is shown only when no default card was picked from the
				// intent; an empty service result shows a toast even if the intent list had cards.
				if (bankList != null && bankList.size()>0){
					if (selectedBank == null){
						selectedBank = bank;
						showBank(selectedBank);
					}
				}else{
					CommonUtils.showToast(ZhuanChuActivity.this, "请添加银行卡");
				}
			}
		});
	}

	private void showBank(HjbBankBean card) {
		bankIcon.setImageResource(R.drawable.yinlian);
		// Sets a placeholder icon first, then loads the logo of selectedBank rather than of card,
		// so both callers assign selectedBank before calling.
		ImageLoader2.getInstance().displayImage(selectedBank.getLogoImg(), bankIcon);
		
		bankNameView.setText(card.getBankName());

		String strCardNbr = card.getBankCardNo();
		String cardType = card.getCardType();
		// The tail holds the last four digits only when the number is longer than four, e.g.
		// 123456789 gives 6789; four or fewer digits give an empty tail.
		String ext = strCardNbr != null && strCardNbr.length() > 4 ? strCardNbr
				.substring(strCardNbr.length() - 4) : "";
		accountAbstract.setText("尾号"
				+ ext
				+ " "
				+ ("1".equals(cardType) ? getString(R.string.hjb_deposit_card)
						: getString(R.string.hjb_credit_card)));// 1 为储蓄卡，其余为信用卡
	}

	private void showLimit(ThirdOutputLimit limit) {
		// The smaller of getTurnOutMax() and getTurnOutOneMax() minus getHaveMoney(); e.g. 2000000
		// and 5000000 - 4000000 give 1000000.
		maxTurnOut = Math.min(limit.getTurnOutMax(), limit.getTurnOutOneMax()
				- limit.getHaveMoney());
		limitView.setText(Html.fromHtml("日累计小于" + "<font color=\"#fc6e08\">"
				+ limit.getTurnOutOneMax() / 100 + "</font>" + "元 "));
		queryLimit();
		// Remaining count is getTurnOutCount() minus getHaveCount().
		incomeHint.setText(Html.fromHtml("今日还可以转出" + "<font color=\"#fc6e08\">"
				+ (limit.getTurnOutCount() - limit.getHaveCount()) + "</font>"
				+ "次"));

		// The hint shows the smaller of the balance and getTurnOutMax(), divided by 100.
		amountInput.setHint("最多可转出"
				+ (totalMoney > limit.getTurnOutMax() ? limit.getTurnOutMax()
						: totalMoney) / 100 + "元");
	}

	private void queryLimit() {
		if (selectedBank != null) {
			this.bankService.queryTransferLimit(selectedBank.getBankCardNo(), "out",
					new BankCardService.OnQueryOutputLimitListener() {

						@Override
						public void onSuccess(String message, ThirdOutputLimit limit) {
						}
					});
		}
	}

	private void initViews() {
		super.initTop();
		setTitle("转出");
		bankWrapper = (FramedRelativeLayout) findViewById(R.id.frame__bank_wrapper);
		bankIcon = (ImageView) findViewById(R.id.iv_icon);
		accountAbstract = (TextView) findViewById(R.id.tv_acount_abstract);
		bankNameView = (TextView) findViewById(R.id.tv_bank_name);
		incomeHint = (TextView) findViewById(R.id.tv_income_done);
		limitView = (TextView) findViewById(R.id.tv_limit);
		amountInput = (EditText) findViewById(R.id.et_jine);
		applyButton = (Button) findViewById(R.id.btn_apply);
		applyButton.setOnClickListener(this);
		bankWrapper.setOnClickListener(this);
		
		// The title bar's right button opens the withdrawal help page through onClick.
		btn_top_right_first.setVisibility(View.VISIBLE);
		btn_top_right_first.setText("转出说明");
		btn_top_right_first.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
	}

	private boolean validateAmount() {
		boolean amountValid = false;
		amountText = amountInput.getEditableText().toString();
		if (AmountFormatter.isEmpty(amountText)) {
			CommonUtils.showToast(this, "请输入转出金额");
			amountValid = false;
		} else {
			try {
				// movePointRight(2) turns yuan into fen and toBigInteger drops the rest, e.g.
				// 12.345 gives 1234; unparseable text, or a result above Integer.MAX_VALUE, throws
				// NumberFormatException and clears the field.
				amountFen = new BigDecimal(amountText).movePointRight(2).toBigInteger().toString();
				int amount = Integer.valueOf(amountFen);
				// A zero or negative amount fails with no toast.
				if (amount > 0) {
					// The balance is checked before the cap, so an amount over both reports the
					// balance.
					if (amount > totalMoney) {
						CommonUtils.showToast(this, "转出金额不能超出余额~");
						amountValid = false;
					} else if (amount > maxTurnOut) {
						CommonUtils.showToast(this, "不能超出您今日的可转出额度"
								+ maxTurnOut / 100 + "元哦~");
						amountValid = false;
					}else{
						// Only a passing amount is stored.
						amountCents = amount;
						amountValid = true;
					}
				}
			} catch (NumberFormatException e) {
				amountInput.setText("");
				amountValid = false;
			}
		}
		return amountValid;
	}

	/**
	 * 转出消息
	 */
	public void onEvent(MessageEvent event) {
		// Fills the balance only while it is still 0, so a non-zero totalMoney from the intent is
		// kept; Double.valueOf throws on a non-numeric message.
		if (event.code == MessageEvent.STICKY_ZHUANCHU_AMOUNT) {
			if (totalMoney == 0) {
				totalMoney = Double.valueOf(event.message);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any request code is accepted; the picked card arrives as the serializable data extra.
		if (resultCode == RESULT_OK) {
			if (data != null && data.hasExtra("data")) {
				selectedBank = (HjbBankBean) data
						.getSerializableExtra("data");
				bankNameView.setText(selectedBank.getBankName());
				showBank(selectedBank);
			}
		}
	}

	/*
	 * 申请转出，金额单位为分，提交前先校验金额
	 */
	@Override
	public void onClick(View view) {
		// super.onClick runs for every view before this screen's buttons are matched.
		super.onClick(view);
		if (view == applyButton) {
			if (selectedBank == null) {
				CommonUtils.showToast(this, "请添加银行卡");
			} else if (validateAmount()) {
				TransferConfirmDialog dialog = new TransferConfirmDialog(
						this);
				dialog.setType("1");
				dialog.setOnInputPasswordListener(new TransferConfirmDialog.OnInputPasswordListenr() {

					@Override
					public void onComplete(String word, final TransferConfirmDialog.MyDialog dialog) {
						// Sends the card number, the amount in fen as text and the password
						// entered in the dialog; the last two string arguments are fixed at 1.
						bankService.withdraw(selectedBank.getBankCardNo()
								, String.valueOf(amountCents), word, "1", "1", 
								new BankCardService.OnWithdrawalListener() {
									
									@Override
									public void onSuccess(final String message) {
										// The toast, dialog dismissal and finish wait until the
										// process dialog is dismissed.
										showProcessDialog(new DialogInterface.OnDismissListener() {
											
											@Override
											public void onDismiss(
													DialogInterface dialogInterface) {
												CommonUtils.showToast(ZhuanChuActivity.this, message);
												dialog.dismiss();
												finish();
											}
										});
									}
								});
					}
				});
				// Shows yuan with double division, e.g. 1234 fen as 12.34.
				dialog.show("从示例宝转出" + (double)amountCents / 100d + "元");
			} 
		} else if (view == bankWrapper) {
			Intent intent = new Intent(this, HjbBankListActivity.class);
			// onActivityResult takes the chosen card back from this request.
			startActivityForResult(intent, 1);
		} else if (view == btn_top_right_first) {
			Intent i = new Intent(this, MessageWebActivity.class);
			i.putExtra("title", "转出说明");
			i.putExtra("url", "http://help.example/html/help/outState.html");
			launch(i);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 注册事件
		de.greenrobot.event.EventBus.getDefault().register(this);
		setContentView(R.layout.hjb_zhuanchu);
		bankService = new BankCardService(this);
		Intent intent = getIntent();
		// The balance defaults to 0 when the extra is missing, which leaves it for onEvent.
		totalMoney = intent.getDoubleExtra("totalMoney", 0d);
		bankList = (ArrayList<HjbBankBean>) intent
				.getSerializableExtra("bank_list");
		// Views must be bound before loadBankCards, which writes into them.
		initViews();
		loadBankCards();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends the registration made in onCreate, so events stop reaching this activity.
		de.greenrobot.event.EventBus.getDefault().unregister(this);
	}
}
