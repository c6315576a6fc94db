/*
 * Lets the user bind a 中石油 physical card number. The user types the number twice, and checkOilNum
 * makes sure both entries match. A non-cancellable showDialog then asks for final confirmation,
 * and bindOilCard posts the number to the users bindOilCard endpoint. A non-null CardMemberCardVO
 * reply is passed to MyBindZsySuccessActivity and this screen finishes; every failure is reported
 * by a toast. The instruction text ends in a link that opens BindZsyWebviewActivity, and the
 * top-right button opens ZhongShiyouListActivity.
 */
package com.ralsarex.lejia.my;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralsarex.framework.net.fgview.Action;
import com.ralsarex.framework.net.fgview.OnResponseListener;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.framework.ui.CustomDialog;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.my.responsebean.CardMemberCardVO;
import com.ralsarex.lejia.cooperation.ZhongShiyouListActivity;
import com.ralsarex.lejia.my.dataparser.GetOilCardAmount;
import com.ralsarex.lejia.my.model.UserModel;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.PubUtils;

import java.util.HashMap;

/**
 * 绑定中石油
 */
public class MyBindZsyActivity extends VehicleActivity {

	private Button bind_zsy_btn;
	private EditText et_car_num;
	private EditText et_car_num_confirm;
	private TextView tv_zsy_bind;
	private Button btn_top_right;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_zsy_bind);
		init();
	}

	private void init() {
		super.initTop();
		tv_zsy_bind = (TextView) findViewById(R.id.tv_zsy_bind);
		btn_top_right=(Button) findViewById(R.id.btn_top_right);
		bind_zsy_btn = (Button) findViewById(R.id.bind_zsy_btn);
		et_car_num = (EditText) findViewById(R.id.zsy_num_input);
		et_car_num_confirm = (EditText) findViewById(R.id.zsy_num_confirm_input);
		bind_zsy_btn.setOnClickListener(this);
		btn_top_right.setOnClickListener(this);
		final String linkText = "实体卡办卡指南";
		tv_zsy_bind.setText("2、您需要确保获取实体卡后方能完成中石油卡号绑定操作，如何获取实体卡请猛戳");
		SpannableString spStr = new SpannableString(linkText);
		// The span covers the whole link text, characters 0 to 7 of 实体卡办卡指南.
		// SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
		spStr.setSpan(new ClickableSpan() {
			@Override
			public void updateDrawState(TextPaint ds) {
				// Only the link text is repainted: it takes the tv_bind_zsy colour and an
				// underline, while the sentence before it keeps the TextView's style.
				super.updateDrawState(ds);
				ds.setColor(getResources().getColor(R.color.tv_bind_zsy));
				ds.setUnderlineText(true);
			}

			@Override
			public void onClick(View widget) {
				launch(BindZsyWebviewActivity.class);
			}
		}, 0, linkText.length(), spStr.SPAN_EXCLUSIVE_EXCLUSIVE);
		// 透明高亮色
		tv_zsy_bind.setHighlightColor(Color.TRANSPARENT);
		// The link is appended after setText, so it follows the instruction sentence on the same
		// text.
		tv_zsy_bind.append(spStr);
		// Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan, and
		// its onClick would never run.
		tv_zsy_bind.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * 绑定加油卡号 返回卡信息
	 * 
	 * @param oilCardNum
	 *            加油卡号
	 * @param oilCardType
	 *            加油卡类别
	 */
	private void bindOilCard(final String oilCardNum, final String oilCardType) {
		GetOilCardAmount parser = new GetOilCardAmount();
		Request<CardMemberCardVO> request = new Request<CardMemberCardVO>();
		request.setUrl(UserModel.URL_USERS + "/bindOilCard");
		request.setRequestMethod(Request.METHOD_POST);
		HashMap<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("oilCardNum", oilCardNum);
		requestParams.put("oilCardType", oilCardType);
		request.setRequestParams(requestParams);
		request.setBaseParser(parser);
		// The request is built fully but sent only when a logged-in session header map comes back.
		// On null, nothing is sent and no toast appears.
		HashMap<String, String> reqHeaders = PubUtils
				.getSessionReqHeaderReqiredLogin(this);
		if (reqHeaders != null) {
			request.setHeaderMap(reqHeaders);
			Action action = new Action(this);
			action.execute(request,
					new OnResponseListener<CardMemberCardVO>() {

						@Override
						public void onResponseConnectionError(
								Request<CardMemberCardVO> request, int statusCode) {
							showToast("网络连接失败，请稍后重试");
						}

						@Override
						public void onResponseDataError(
								Request<CardMemberCardVO> request) {
							showToast("解析数据时，出问题了...");
						}

						@Override
						public void onResponseFinished(
								Request<CardMemberCardVO> request,
								Response<CardMemberCardVO> response) {
							// A finished response with a null card counts as failure and shows a
							// long "绑定失败" toast, the same text as the server-error case.
							CardMemberCardVO cardVO = response.getT();
							if (cardVO != null) {
								Intent intent = new Intent(MyBindZsyActivity.this,
										MyBindZsySuccessActivity.class);
								Bundle bundle = new Bundle();
								// The whole card goes as a Serializable extra under "oilcarvo".
								// finish afterwards takes this form off the back stack, so back
								// from the success screen does not return to it.
								bundle.putSerializable("oilcarvo", cardVO);
								intent.putExtras(bundle);
								launch(intent);// 跳转是中石油绑定成功界面
								Log.e("devlog", "跳转绑定石油成功");
								finish();
							} else {
								Toast.makeText(MyBindZsyActivity.this, "绑定失败",
										Toast.LENGTH_LONG).show();
							}
						}

						@Override
						public void onResponseFzzError(
								Request<CardMemberCardVO> request, Response.ErrorMsg errorMsg) {
							showToast("绑定失败");
						}
					});
		}
	}

	/**
	 * 校验加油卡号是否正确，正确的话返回卡号
	 * 
	 * @return
	 */
	private String checkOilNum() {
		// Each check is run in order and returns null with a single toast at the first failure:
		// empty number, then empty confirmation, then mismatch. For example, "123 " and "123" pass
		// after trimming and return "123". "123" and "124" return null with the mismatch toast.
		String car_num = et_car_num.getText().toString().trim();
		String car_num_confirm = et_car_num_confirm.getText().toString().trim();
		if (TextUtils.isEmpty(car_num)) {
			Toast.makeText(this, "请输入实体卡号", Toast.LENGTH_SHORT).show();
			car_num = null;
		} else if (TextUtils.isEmpty(car_num_confirm)) {
			Toast.makeText(this, "请输入确认实体卡号", Toast.LENGTH_SHORT).show();
			car_num = null;
		} else if (!car_num_confirm.equals(car_num)) {
			Toast.makeText(this, "输入两次卡号不一致，请重新输入", Toast.LENGTH_SHORT)
					.show();
			car_num = null;
		}
		return car_num;
	}

	/**
	 * 确认对话框,显示加油卡号，确认后，卡号不可以修改
	 * 
	 * @param oilNum
	 */
	private void showDialog(String oilNum) {
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setTitle("");
		builder.setMessage("为了保障您的权益" + "\n请确认" + oilNum + "\n为您的中石油实体卡号"
				+ "\n此次确认后将无法修改");
		builder.setPositiveButton("确定",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// The number is read and checked again from the two fields, not taken from
						// oilNum, and is sent with the type "中石油".
						bindOilCard(checkOilNum(), "中石油");
					}
				});
		builder.setNegativeButton("取消",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		Dialog dialog = builder.create();
		// With setCancelable(false), only 确定 or 取消 can close the confirmation.
		dialog.setCancelable(false);
		dialog.show();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_top_right:
			launch(ZhongShiyouListActivity.class);
			break;
		case R.id.bind_zsy_btn:
			// The dialog opens only when both entries are non-empty and equal; otherwise
			// checkOilNum's toast tells the user which check failed.
			if (!TextUtils.isEmpty(checkOilNum())) {
				showDialog(checkOilNum());
			}
			break;
		}
	}
}
