/*
 * Oil-card details screen that sets up its own title bar instead of calling initTop. It reloads
 * card info from OilCardApi in every onResume. The loss button opens LossActivity, and the back
 * button finishes the screen with RESULT_OK.
 */
package com.ralsarex.lejia.oil;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;

public class OilCardInfoActivity extends VehicleActivity {

	TextView cardNumText, cardTypeText, cardStatusText, privilegeText, productText,
			idCardNameTipText, idCardNameText, idCardNumTipText, idCardNumText;
	RelativeLayout cardStatusLayout;
	Button lossButton;

	private void initViews() {
		lossButton = (Button) findViewById(R.id.btn_loss);
		lossButton.setOnClickListener(this);

		cardNumText = (TextView) findViewById(R.id.tv_oilcardnum);
		cardTypeText = (TextView) findViewById(R.id.tv_cardtype);
		cardStatusLayout = (RelativeLayout) findViewById(R.id.rl_cardstatus);
		cardStatusText = (TextView) findViewById(R.id.tv_cardstatus);
		privilegeText = (TextView) findViewById(R.id.tv_privilege_desc);
		productText = (TextView) findViewById(R.id.tv_product_desc);

		idCardNameTipText = (TextView) findViewById(R.id.tv_idcardname_tip);
		idCardNameText = (TextView) findViewById(R.id.tv_idcardname);
		idCardNumTipText = (TextView) findViewById(R.id.tv_idcardnum_tip);
		idCardNumText = (TextView) findViewById(R.id.tv_idcardnum);
	}

	private void loadCardInfo() {
		if (CommonUtils.checkNetwork(this)) {
			// The callback and error listener both get this activity and handle the reply.
			OilCardApi.getInstance().getCardInfo(
					new CardInfoCallback(this, this),
					new CardInfoErrorListener(this));
		}
	}

	@Override
	public void onClick(View view) {
		// Only the loss and back buttons are handled, and the base class onClick is not called.
		switch (view.getId()) {
		case R.id.btn_loss:
			launch(LossActivity.class);
			break;
		case R.id.btn_title_btn_back_layout_2:
			// RESULT_OK is sent whenever the user leaves through this button, whether or not
			// anything changed.
			setResult(RESULT_OK);
			finish();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_oilcardinfo);
		// The back button is wired here, before initViews, because it belongs to the custom title
		// bar.
		findViewById(R.id.btn_title_btn_back_layout_2).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title_name)).setText(getString(R.string.oil_card_info));
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume runs after onCreate and again each time the screen comes back, so card info is
		// requested on every visit while online.
		loadCardInfo();
	}

}
