/*
 * Click handler that opens MessageWebActivity. It passes a "title" extra taken from the
 * wash_card_protocol string resource and a "url" extra for the protocol page.
 */
package com.ralsarex.lejia.my;

import android.content.Intent;
import android.view.View;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.home.ui.activity.MessageWebActivity;

/**
 * 打开洗车卡充值协议
 */
class ProtocolClickListener implements View.OnClickListener {

	private final PayWashCardOnLineFragment fragment;

	ProtocolClickListener(PayWashCardOnLineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// fragment.getActivity() supplies the Intent context, so this needs the fragment to be
		// attached when the click arrives.
		Intent intent = new Intent(fragment.getActivity(), MessageWebActivity.class);
		intent.putExtra("title", fragment.getString(R.string.wash_card_protocol));
		intent.putExtra("url", "http://static.service.example/washcar/protocol.html");
		fragment.startActivity(intent);
	}
}
