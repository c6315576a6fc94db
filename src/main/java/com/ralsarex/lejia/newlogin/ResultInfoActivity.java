/*
 * Result screen that shows the title and info text from the launching intent, gives the apply
 * button an ApplyClickListener holding that intent, and fills an attribute list from the static
 * dataList. dataList has to be set before this screen is created for its rows to appear. onDestroy
 * sets it back to null, so a later launch shows no rows unless it is set again.
 */
package com.ralsarex.lejia.newlogin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.widget.Button;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.view.FramedAttributeListView;

import java.util.ArrayList;

public class ResultInfoActivity extends VehicleActivity {

	TextView infoText;
	Button applyButton;
	FramedAttributeListView attrList;

	public static ArrayList<Pair<CharSequence, CharSequence>> dataList = null;

	public void initViews() {
		infoText = (TextView) findViewById(R.id.tv_info);
		applyButton = (Button) findViewById(R.id.btn_apply);
		attrList = (FramedAttributeListView) findViewById(R.id.flv_attr);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fi_activity_reset_pwd_result);
		super.initTop();
		setTitle("重置成功");
		initViews();

		final Intent intent = getIntent();
		// This replaces the title set a few lines above each time the screen is created.
		setTitle(intent.getStringExtra("title"));
		infoText.setText(intent.getStringExtra("result_info"));

		applyButton.setOnClickListener(new ApplyClickListener(this, intent));

		// With a null list the attribute view is left as the layout defines it.
		if (dataList != null) {
			attrList.setValueRight(true);
			attrList.setDataList(dataList);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		dataList = null; // 销毁该静态对象数组
	}

}
