/*
 * Login screen that takes a phone number and, when the next button is pressed, asks LoginModel
 * whether that number is registered, passing it a callback and an error listener built around this
 * activity. onCreate reads the launch extras into fromMain, eventCode and targetActivity, which
 * other classes can read. onCreate also registers with EventBus so that onEvent can close the
 * screen, and onDestroy unregisters it. The screen also finishes when a result for request code
 * 200 comes back.
 */
package com.ralsarex.lejia.newlogin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.hjb.bean.MessageEvent;
import com.ralsarex.lejia.newlogin.modle.LoginModel;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

import de.greenrobot.event.EventBus;

public class PhoneNumInputActivity extends VehicleActivity {

	EditText phoneEdit;
	Button nextButton;
	boolean fromMain;
	
	/** 待跳转的Activity */
	public Class targetActivity = null;
	/** 登录成功后发出的事件码 */
	public int eventCode = -1;
	Intent intent = null;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 200 closes the screen, and the result code and data are not looked at,
		// so any outcome of that request ends the screen.
		if(requestCode == 200){
			finish();
		}
	}

	private void checkPhone(String phone){
		CheckPhoneCallback action = new CheckPhoneCallback(this, this);
		LoginModel.getInstance().checkPhoneRegistered(phone, action, new CheckPhoneErrorListener(this));
	}

	public void initViews() {

		nextButton = (Button) findViewById(R.id.btn_next);
		phoneEdit = (EditText) findViewById(R.id.et_phonenum);

		nextButton.setOnClickListener(this);

	}

	private void addTextWatcher() {
		phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch(view.getId()){
		case R.id.btn_next:
			// Trimming turns an all-space entry into an empty string, which is still passed to the
			// registration check.
			checkPhone(phoneEdit.getText().toString().trim());
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fi_activity_phonenum_input);
		EventBus.getDefault().register(this); // register EventBus
		super.initTop();
		setTitle("登录");
		initViews();
		addTextWatcher();

		// When an extra is absent, its default applies: fromMain is false, eventCode is -1 and
		// targetActivity is null.
		intent = getIntent();
		if (intent != null) {
			this.fromMain = intent.getBooleanExtra("main_my", false);
			this.eventCode = intent.getIntExtra("code", -1);
			this.targetActivity = (Class) intent.getSerializableExtra("toactivity");
		}

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);		
	}
	public void onEvent(MessageEvent event) {
		// The range is inclusive, so codes 1001 through 1004 close the screen; 1000 or 1005 leave
		// it open.
		if(event.code >= 1001 && event.code <= 1004){
			finish();
		}
	}

}
