/*
 * Lets the user set a password. initViews takes the last stored LoginAccount from the local
 * database, or shows an error toast and finishes if there is none. The save button's listener is
 * given this activity. submitPassword POSTs the password to the portal and passes the result to
 * PasswordSetCallback together with the password.
 */
package com.ralsarex.lejia.my;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.login.requestbean.LoginAccount;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import java.util.List;

public class PwdSettingActivity extends VehicleActivity {
	EditText passwordEdit;
	EditText confirmEdit;
	LoginAccount loginAccount;

	private void initViews() {
		super.initTop();
		setTitle(R.string.h_pwd_setting);

		passwordEdit = (EditText) findViewById(R.id.et_pwd);
		confirmEdit = (EditText) findViewById(R.id.et_pwd_confirm);

		findViewById(R.id.btn_save).setOnClickListener(
				new SavePasswordClickListener(this));

		final List<LoginAccount> array = VehicleApp.getInstance().getDatabase()
				.findAll(LoginAccount.class);
		if (array == null || array.size() <= 0) {
			Toast.makeText(this, R.string.unknown_error, Toast.LENGTH_SHORT)
					.show();

			finish();
			return;
		}
		// Uses the last element of the list that findAll returns.
		loginAccount = array.get(array.size() - 1);
	}

	final void submitPassword(final String password) {
		// With no network it returns silently.
		if (!CommonUtils.isNetworkAvailable(this)) {
			return;
		}

		final Request<String> request = new Request<String>();
		// The password travels Uri-encoded in the query string with the app id, with no body; for
		// example "a b&c" becomes "a%20b%26c".
		request.setUrl("https://portal.carservice.example/portal/uc/rest/userInfo/initializePassword?isajax=true&appId="
				+ CommonUtils.getAppId((Context) this) + "&password=" + Uri.encode(password));
		request.setMethod(Request.METHOD_POST);

		final RequestExecutor executor = new RequestExecutor(this);
		executor.execute(request, new PasswordSetCallback(this, password));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pwd_setting);

		initViews();
	}
}
