/*
 * Form for a card reissue address, made of a name, a phone number, an area picked through
 * ChooseAreaTask and detail text. submit checks the name and phone. It then calls
 * OilCardApi.submitReissueAddress with a callback carrying the name, the phone and the combined
 * address. checkCode comes from the "checkCode" launch extra, and the province, city and district
 * name fields are open to other classes in the package.
 */
package com.ralsarex.lejia.oil;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.widget.ClearEditText;

public class OilCardReisueAddressActivity extends VehicleActivity {

	private EditText detailEdit;
	private ClearEditText nameEdit;
	private ClearEditText phoneEdit;

	TextView areaText;

	TextView promptText;
	LinearLayout promptLayout;

	String provinceName;
	String cityName;
	String districtName;
	String checkCode;

	private void initViews() {
		nameEdit = (ClearEditText) findViewById(R.id.cet_name);
		phoneEdit = (ClearEditText) findViewById(R.id.cet_phonenum);
		findViewById(R.id.rl_pcd).setOnClickListener(this);
		areaText = (TextView) findViewById(R.id.tv_pcd);
		detailEdit = (EditText) findViewById(R.id.et_detail_address);
		findViewById(R.id.btn_submit).setOnClickListener(this);

		promptLayout = (LinearLayout) findViewById(R.id.ll_prompt);
		promptLayout.setOnClickListener(this);
		promptText = (TextView) findViewById(R.id.tv_prompt);
	}

	private void chooseArea() {
		// Each tap starts a new ChooseAreaTask with this activity.
		new ChooseAreaTask(this).execute();
	}

	private void submit() {
		final String name = nameEdit.getEditableText().toString().trim();
		final String phone = phoneEdit.getEditableText().toString().trim();
		final String areas = areaText.getText().toString();
		final String detail = detailEdit.getEditableText().toString().trim();
		// The area text and the detail are joined with no separator, so area "AB" and detail "12"
		// give "AB12". The area is taken as shown, untrimmed.
		final String address = areas + detail;
		// The checks run in order: empty name, name longer than 18, empty phone. Only the first
		// failure is shown, and the phone format and the address are not checked.
		if (TextUtils.isEmpty(name)) {
			promptLayout.setVisibility(View.VISIBLE);
			promptText.setText(this.getString(R.string.tip_emtpy_name));
		} else if (name.length() > 18) {
			promptLayout.setVisibility(View.VISIBLE);
			promptText.setText(this.getString(R.string.tip_personalname_over_len));
		} else if (TextUtils.isEmpty(phone)) {
			promptLayout.setVisibility(View.VISIBLE);
			promptText.setText(this.getString(R.string.text_empty_telphone_num));
		} else {
			OilCardApi.getInstance().submitReissueAddress(
					new ReissueAddressCallback(this,
							this, name, phone, address),
					new ReissueAddressErrorListener(this));
		}
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.rl_pcd:
			chooseArea();
			break;
		case R.id.btn_submit:
			submit();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_oilcard_reissue_address);
		super.initTop();
		setTitle(getString(R.string.text_resise_address));
		initViews();
		// Left null when the launch intent has no "checkCode" extra.
		checkCode = getIntent().getStringExtra("checkCode");
	}

}
