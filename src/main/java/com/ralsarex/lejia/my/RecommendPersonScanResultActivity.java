/*
 * Lets the user confirm or type a code and submit it. onCreate can pre-fill the field from the
 * "name" extra. Pressing bt_scanok trims the text and rejects it when empty, upper-cases it, and
 * rejects it when longer than 20 characters; otherwise it shows a non-cancelable confirmation
 * dialog titled with the code. The dialog's positive button goes to a ConfirmListener. submitCode
 * sends the code to RecommendApi.submit under the "code" parameter, with a SubmitCallback.
 */
package com.ralsarex.lejia.my;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.ralsarex.framework.dialog.DialogBuilder;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.api.RecommendApi;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.AppUtils;
import com.ralsarex.lejia.pub.widget.ClearEditText;
import com.ralsarex.lejia.pub.widget.DialogCancelListener;

import java.util.HashMap;

/**
 * 扫描结果提交或手动输入内容提交的界面
 */
public class RecommendPersonScanResultActivity extends VehicleActivity{
	ClearEditText inputEdit;
	Button submitButton;
	String initialName = null;
	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		// super.onClick runs first for every view, and only bt_scanok gets the checks below.
		if (id == R.id.bt_scanok) {
			String name = inputEdit.getText().toString().trim();
			if (TextUtils.isEmpty(name)) {
				AppUtils.showToast(RecommendPersonScanResultActivity.this, getString(R.string.tv_text_input));
				return;
			}
			// Upper-casing happens before the length check, so the limit applies to the trimmed,
			// upper-cased text. For example, " ab12 " becomes "AB12" (4 characters) and passes,
			// while 21 characters after trimming are rejected with a toast.
			name = name.toUpperCase();
			if(name.length()>20){
				AppUtils.showToast(RecommendPersonScanResultActivity.this, getString(R.string.toast_Recommend_person_inputActivity_20));
				return;
			}
			showConfirmDialog(name);
		}
	}	
	 /***
     * showConfirmDialog 显示输入的内容，确认提交
     * @param name
     */
    private void showConfirmDialog(final String name) {
			DialogBuilder builder = new DialogBuilder(RecommendPersonScanResultActivity.this);
				builder.setTitle(name);
				builder.setMessage(getString(R.string.dialgo_message_input));
				// The code is passed to ConfirmListener together with this activity. The negative
				// button uses DialogCancelListener.
				builder.setPositiveButton(R.string.dialog_delete_ok, new ConfirmListener(RecommendPersonScanResultActivity.this, name));
				builder.setNegativeButton(R.string.cancel, new DialogCancelListener());
			Dialog dialog = builder.create();
				// Not cancelable, so neither the back key nor a touch outside dismisses it; the
				// user has to press one of the two buttons.
				dialog.setCancelable(false);
				dialog.show();
		}
    
    /**
     * 提交编码
     * @param name
     */
    public void submitCode(final String name){
    	HashMap<String, String> params = new HashMap<String, String>();
    	params.put("code", name);
    	RecommendApi recommendApi = new RecommendApi(RecommendPersonScanResultActivity.this);
    	recommendApi.submit(false, params, new SubmitCallback(RecommendPersonScanResultActivity.this, name));
    }
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recommend_person_scan_result);
		super.initTop();
		setTitle(getResources().getString(R.string.title_Recommend_person_scan_ResultActivity));
		inputEdit = (ClearEditText)findViewById(R.id.tv_input);
		submitButton = (Button)findViewById(R.id.bt_scanok);
		submitButton.setOnClickListener(this);
		// The "name" extra pre-fills the field. If it is missing or empty, the field stays empty
		// for manual input.
		initialName = getIntent().getStringExtra("name");
		if(TextUtils.isEmpty(initialName)){
			return;
		}
		inputEdit.setText(initialName);
		// Moves the cursor to the end of the pre-filled text, for example index 6 for a
		// six-character name, so typing appends to it.
		inputEdit.setSelection(initialName.length());
	}
   
}
