/*
 * Confirmation screen for a reported loss. Its back button opens OilCardInfoActivity and finishes
 * this screen, so this screen is not left behind in the back stack.
 */
package com.ralsarex.lejia.oil;

import android.os.Bundle;
import android.view.View;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

public class OilLossSuccessActivity extends VehicleActivity {

	@Override
	public void onClick(View view) {
		// Other clicks are ignored, and the base class onClick is not called.
		if (view.getId() == R.id.btn_title_btn_back_layout) {
			launch(OilCardInfoActivity.class);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_losssuccess);
		super.initTop();
		setTitle(getString(R.string.text_loss_success));
	}

}
