/*
 * Handles a tap on a recharge-amount cell. It stores the tapped item as the fragment's selection
 * and shows the custom input and its tips only for the 0 option. It then redraws the grid so the
 * highlight moves and recomputes the amount.
 */
package com.ralsarex.lejia.my;

import android.view.View;
import android.widget.AdapterView;

/**
 * 选择充值金额：“其他金额”显示自定义输入栏，其余隐藏；重新计算金额
 */
class AmountItemClickListener implements AdapterView.OnItemClickListener {

	private final PayWashCardOnLineFragment fragment;

	AmountItemClickListener(PayWashCardOnLineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.selectedAmount = fragment.amountAdapter.getItem(position);
		// The same exact-zero test as AmountAdapter uses for the "other amount" label.
		boolean custom = fragment.selectedAmount.getAmount() == 0D;
		fragment.customLayout.setVisibility(custom ? View.VISIBLE : View.GONE);
		fragment.customTipsText.setVisibility(custom ? View.VISIBLE : View.GONE);
		if (custom) {
			// Focus goes to the input only for the custom option; the other options leave focus
			// where it was.
			fragment.customAmountEdit.requestFocus();
		}
		// Needed because AmountAdapter decides the highlight by comparing each cell with
		// selectedAmount.
		fragment.amountAdapter.notifyDataSetChanged();
		fragment.refreshAmount();
	}
}
