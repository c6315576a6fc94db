/*
 * Immutable recharge option holding an amount in yuan, where 0 means a custom amount, and its gift
 * text. The fragment is kept only so the total can read the custom value the user typed.
 */
package com.ralsarex.lejia.my;

/**
 * 洗车卡充值金额选项：金额（元，0 表示自定义金额）与赠送说明
 */
class AmountItem {

	private final PayWashCardOnLineFragment fragment;
	private final double amount;
	private final String giftDesc;

	AmountItem(PayWashCardOnLineFragment fragment, double amount, String giftDesc) {
		this.fragment = fragment;
		this.amount = amount;
		this.giftDesc = giftDesc;
	}

	public double getAmount() {
		return amount;
	}

	public String getGiftDesc() {
		return giftDesc;
	}

	/**
	 * 选项本身的金额，自定义金额为 0
	 */
	public double getPayAmount() {
		return amount;
	}

	/**
	 * 实际充值的金额：自定义金额时为输入的金额
	 */
	public double getTotalAmount() {
		// Example: an option of 100 gives 100; the 0 option with a typed value of 55 gives 55,
		// read live from the fragment each call.
		return amount != 0D ? amount : fragment.selectedAmountValue;
	}
}
