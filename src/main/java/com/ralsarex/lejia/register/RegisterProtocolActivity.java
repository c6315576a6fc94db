/*
 * Shows the registration licence in a WebView and reports back whether its checkbox is ticked.
 * Pressing the title back button puts the checkbox state into an Intent extra named isChecked,
 * sets it as an OK result and finishes, so the caller's onActivityResult can copy it.
 */
package com.ralsarex.lejia.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

public class RegisterProtocolActivity extends VehicleActivity {
	private WebView protocolWebView;
	private CheckBox receiveCheckBox;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be in place before initViews looks up the checkbox and the WebView.
		initContentView();
		super.initTop();
		super.setTitle(getString(R.string.register_protocol));
		initViews();
	}

	private void initViews() {
		receiveCheckBox = (CheckBox) super.findViewById(R.id.cb_receive);
		protocolWebView = (WebView) super.findViewById(R.id.wv_protocol);
		protocolWebView.getSettings().setJavaScriptEnabled(true);
		// A cached copy is shown whenever one exists, even a stale one; the network is used only
		// when nothing is cached.
		protocolWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		protocolWebView.setWebChromeClient(new ProtocolChromeClient(this));
		protocolWebView.getSettings().setDomStorageEnabled(true);
		protocolWebView.getSettings().setDatabaseEnabled(true);
		String url = "http://download.vehicle-service.example/files/licence.html";
		protocolWebView.loadUrl(url);
		protocolWebView.requestFocus(View.FOCUS_DOWN);
	}

	private void initContentView() {
		super.setContentView(R.layout.reg_protocol);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_title_btn_back:
			Intent data = new Intent();
			data.putExtra("isChecked", receiveCheckBox.isChecked());
			setResult(RESULT_OK, data);
			finish();
			break;
		default:
			break;
		}
	}

}
