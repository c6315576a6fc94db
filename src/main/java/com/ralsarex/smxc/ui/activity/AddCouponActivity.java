/*
 * Redeems a coupon code. A TextWatcher regroups whatever is typed into blocks of four separated by
 * spaces and repositions the cursor. The confirm button, wired by the generated binder, strips
 * those spaces again and sends the code to the server. On success the screen broadcasts a
 * CouponEvent, opens a result screen and closes itself.
 */
package com.ralsarex.smxc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.bean.ResultBean;
import com.ralsarex.huijia.event.CouponEvent;
import com.ralsarex.huijia.ui.activity.ResultInfoActivity;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.lejia.R;

import org.greenrobot.eventbus.EventBus;

public class AddCouponActivity extends HuijiaActivity {
    @Bind(R.id.et_input)
    EditText mEtInput;
    /**
     * Set while the watcher rewrites the text, so the onTextChanged call triggered by its own
     * setText returns at once instead of formatting again; that nested call also resets the flag
     * for the next user edit.
     */
    boolean isFormatting = false;
    String formattedText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_coupon);

        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                int offset;
                if (isFormatting) {
                    isFormatting = false;
                    return;
                } else {
                    isFormatting = true;
                    formattedText = "";
                    // Spaces are removed first, so the grouping is redone from scratch after any
                    // insert or delete.
                    String inputText = charSequence.toString().replace(" ", "");

                    // 每4个字符后插入一个空格
                    for (offset = 0; offset + 4 < inputText.length(); offset = offset + 4) {
                        // Full groups are emitted only while more characters follow. For example,
                        // "123456789" gives "1234 5678 " here and the tail "9" is added below,
                        // while exactly eight characters give "1234 5678" with no trailing space.
                        formattedText = formattedText + inputText.substring(offset, offset + 4) + " ";
                    }
                    formattedText = formattedText + inputText.substring(offset, inputText.length());
                    // Read before setText, so it is the cursor position in the text as the user
                    // left it.
                    int selectionEnd = mEtInput.getSelectionEnd();//取出原本的光标位置
                    mEtInput.setText(formattedText);
                    try {
                        // Typing a fifth character after "1234" leaves the cursor at 5 in "12345".
                        // Formatting gives "1234 5", so moving to 6 puts the cursor after the new
                        // character rather than before it.
                        if (selectionEnd % 5 == 0 && before == 0) {    //新增字符时，如果下一个字符为空
                            if (selectionEnd + 1 <= formattedText.length()) {
                                mEtInput.setSelection(selectionEnd + 1);    //光标右移一位
                            } else {
                                mEtInput.setSelection(formattedText.length());
                            }
                        } else if (before == 1 && selectionEnd < formattedText.length()) {    //删除字符时，光标不后移
                            mEtInput.setSelection(selectionEnd);
                        } else if (before == 0 && selectionEnd < formattedText.length()) {    //新增字符时，正常后移
                            mEtInput.setSelection(selectionEnd);
                        } else {
                            mEtInput.setSelection(formattedText.length());
                        }
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        // The empty check runs on the trimmed text; the spaces added by formatting are removed
        // only just before submitting.
        String str = mEtInput.getText().toString().trim();
        if (TextUtils.isEmpty(str)) {
            AndroidUtils.showToast("请输入优惠券兑换码");
        } else {
            submitCoupon(str.replace(" ", ""));
        }
    }

    private void submitCoupon(String str) {
        ApiClient.getInstance().getFuserApi().convertPackets(str)
                .enqueue(new ApiCallback<JsonObject>(this) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        EventBus.getDefault().post(new CouponEvent(CouponEvent.CODE_ADD_SECCESS));
                        Intent intent = new Intent(AddCouponActivity.this, ResultInfoActivity.class);
                        ResultBean data = new ResultBean("添加优惠券", "恭喜您，添加优惠券成功！", null, "完成");
                        intent.putExtra("data_object", data);
                        startIntent(intent);
                        finish();
                    }
                });
    }
}
