/*
 * Shows which of two bindings the user has completed and opens the binding screen for the missing
 * one. onResume reloads the user, looks up the views and refreshes their state each time the
 * activity returns to the front, so coming back from MyJiuyuanServiceActivity shows the new flag.
 * A RESULT_OK from that screen under request code 0 closes this one.
 */
package com.ralsarex.lejia.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.User;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

public class PerfectInfoActivity extends VehicleActivity {
	private TextView titleText;
	private TextView messageText;
	private RelativeLayout bindZhshyLayout;
	private RelativeLayout bindJiuyuanLayout;
	private TextView unbindZhshyText;
	private ImageView zhshyDoneIcon;
	private TextView unbindJiuyuanText;
	private ImageView jiuyuanDoneIcon;
	private Button goButton;

	private User user;
	/**
	 * Starts true and is not reassigned here, so the zhshy row always shows as done and not
	 * clickable.
	 */
	private boolean zhshyBound = true;
	/**
	 * Replaced in loadUser with the user's hasFreeRescue flag.
	 */
	private boolean jiuyuanBound = false;

	private void loadUser() {
		user = VehicleApp.getInstance().getUserInfo();
		jiuyuanBound = user.isHasFreeRescue();
	}

	/**
	 * Runs on every onResume, finding the views again and setting this activity as the click
	 * listener.
	 */
	private void initViews() {
		titleText = (TextView) findViewById(R.id.tv_info);
		messageText = (TextView) findViewById(R.id.tv_info_msg);
		bindZhshyLayout = (RelativeLayout) findViewById(R.id.rl_bind_zhshy);
		bindJiuyuanLayout = (RelativeLayout) findViewById(R.id.rl_bind_jiuyuan);

		unbindZhshyText = (TextView) findViewById(R.id.tv_un_zhshy);
		zhshyDoneIcon = (ImageView) findViewById(R.id.iv_succ_zhshy);
		unbindJiuyuanText = (TextView) findViewById(R.id.tv_un_jiuyuan);
		jiuyuanDoneIcon = (ImageView) findViewById(R.id.iv_succ_jiuyuan);

		goButton = (Button) findViewById(R.id.btn_go);

		bindZhshyLayout.setOnClickListener(this);
		bindJiuyuanLayout.setOnClickListener(this);
		goButton.setOnClickListener(this);
	}

	/**
	 * For each row, bound hides the "unbound" text, shows the done icon and disables clicks;
	 * unbound does the reverse. Title, message and go button change only when both are bound, and
	 * nothing here changes them back.
	 */
	private void refreshBindState() {
		if (zhshyBound) {
			unbindZhshyText.setVisibility(View.GONE);
			zhshyDoneIcon.setVisibility(View.VISIBLE);
			bindZhshyLayout.setClickable(false);
		} else {
			unbindZhshyText.setVisibility(View.VISIBLE);
			zhshyDoneIcon.setVisibility(View.GONE);
			bindZhshyLayout.setClickable(true);

		}
		if (jiuyuanBound) {
			unbindJiuyuanText.setVisibility(View.GONE);
			jiuyuanDoneIcon.setVisibility(View.VISIBLE);
			bindJiuyuanLayout.setClickable(false);
		} else {
			unbindJiuyuanText.setVisibility(View.VISIBLE);
			jiuyuanDoneIcon.setVisibility(View.GONE);
			bindJiuyuanLayout.setClickable(true);
		}

		if (zhshyBound && jiuyuanBound) {
			titleText.setText(getResources()
					.getString(R.string.my_perfect_info));
			messageText.setText(getResources().getString(R.string.my_info_msg));
			goButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_prefect_info);

		super.initTop();
		setTitle(getResources().getString(R.string.perfect_information));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 matches the one onClick uses to open the jiuyuan screen.
		if (requestCode == 0 && resultCode == RESULT_OK) {
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadUser();
		initViews();
		refreshBindState();
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);

		// rl_bind_zhshy has no case here, so its click gets only the base handling.
		switch (view.getId()) {
		case R.id.rl_bind_jiuyuan:
			startActivityForResult(new Intent(this,
					MyJiuyuanServiceActivity.class), 0);
			break;

		case R.id.btn_go:
			finish();
			break;

		default:
			break;
		}
	}

}
