/*
 * Oil-card binding form whose labels and checks depend on the "type" extra: 2 for enterprise, also
 * the default when the extra is missing, and 1 for personal, matching what BindOilSelectActivity
 * sends. onCreate reads the type before calling initViews and then setHints, because setHints
 * needs both the views and the type. The bind button runs submit, which checks the trimmed inputs
 * and shows the first problem it finds in the prompt area. Only when every check passes does it
 * call OilCardApi.bindCard, with a callback carrying the card number, id number and name.
 */
package com.ralsarex.lejia.oil;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;

public class BindOilCardActivity extends VehicleActivity {

	EditText idNumEdit, oilCardNumEdit, nameEdit;
	private Button bindButton;
	private TextView tipText;
	TextView promptText;
	LinearLayout promptLayout;
	int type;

	/* 类型设置提示语句 */
	private void setHints() {
		// A type other than 1 or 2 keeps the hints and tip text defined in the layout.
		if (type == 2) {
			nameEdit.setHint(getString(R.string.text_input_enterprisename));
			idNumEdit.setHint(getString(R.string.text_input_enterpriseidnum));
			tipText.setText(getString(R.string.tip_enterpriserealname));
		} else if (type == 1) {
			nameEdit.setHint(getString(R.string.text_input_personalname));
			idNumEdit.setHint(getString(R.string.text_input_personalidnum));
			tipText.setText(getString(R.string.tip_personalrealname));
		}
	}

	private void initViews() {
		oilCardNumEdit = (EditText) findViewById(R.id.et_oilcardnum);
		nameEdit = (EditText) findViewById(R.id.et_idcardname);
		idNumEdit = (EditText) findViewById(R.id.et_idcardnum);
		bindButton = (Button) findViewById(R.id.btn_bind);
		promptLayout = (LinearLayout) findViewById(R.id.ll_prompt);
		promptText = (TextView) findViewById(R.id.tv_prompt);
		tipText = (TextView) findViewById(R.id.tv_tip1);
		bindButton.setOnClickListener(this);
	}

	private void submit() {
		final String oilCardNum = oilCardNumEdit.getEditableText().toString().trim();
		final String name = nameEdit.getEditableText().toString().trim();
		final String idNum = idNumEdit.getEditableText().toString().trim();
		// When checkNetwork returns false, no field is checked and no request is sent.
		if (CommonUtils.checkNetwork(this)) {
			if (TextUtils.isEmpty(oilCardNum)) {
				promptLayout.setVisibility(View.VISIBLE);
				promptText.setText(this.getString(R.string.tip_empty_oilcardnum));
			} else if (oilCardNum.length() != 16) {
				promptLayout.setVisibility(View.VISIBLE);
				promptText.setText(this.getString(R.string.tip_oilcardnum_over_len));
			} else {
				// For type 2 only the name is checked, and it must have 1 to 50 characters; a
				// 51-character name returns before any request.
				if (type == 2) {
					if (TextUtils.isEmpty(name)) {
						promptLayout.setVisibility(View.VISIBLE);
						promptText.setText(this.getString(R.string.tip_empty_enterprisename));
						return;
					} else if (name.length() > 50) {
						promptLayout.setVisibility(View.VISIBLE);
						promptText.setText(this.getString(R.string.tip_enterprisename_over_len));
						return;
					}
				} else if (type == 1) {
					if (TextUtils.isEmpty(name)) {
						promptLayout.setVisibility(View.VISIBLE);
						promptText.setText(getString(R.string.tip_empty_personalname));
						return;
					} else if (name.length() > 18) {
						promptLayout.setVisibility(View.VISIBLE);
						promptText.setText(this.getString(R.string.tip_personalname_over_len));
						return;
					}
					if (TextUtils.isEmpty(idNum)) {
						promptLayout.setVisibility(View.VISIBLE);
						promptText.setText(getString(R.string.tip_empty_personalidnum));
						return;
					}
					if (!com.ralsarex.framework.util.ValidateUtils.isIdCardNum(idNum)) {
						promptLayout.setVisibility(View.VISIBLE);
						promptText.setText(this.getString(R.string.tip_invalid_personalidnum));
						return;
					}
				}
				// A type other than 1 or 2 reaches this call with only the card number checked.
				OilCardApi.getInstance().bindCard(
						new BindCardCallback(this, this, oilCardNum, idNum, name),
						new BindCardErrorListener(this));
			}
		}
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.btn_bind:
			submit();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bindoilcard);
		super.initTop();
		setTitle(R.string.bind_oil_card);
		// Read before initViews and setHints, so setHints sees the final type; a missing extra
		// gives 2.
		this.type = getIntent().getIntExtra("type", 2);
		initViews();
		setHints();
	}

}
