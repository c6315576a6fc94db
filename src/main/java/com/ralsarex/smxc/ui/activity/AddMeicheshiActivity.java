/*
 * Looks up a Meicheshi account by phone number. The next button validates the typed number, asks
 * the server for the matching user id and opens MeicheshiDetailActivity with it. A
 * MeicheshiOperateEvent carrying CODE_ADD_SUCCESS closes this screen.
 */
package com.ralsarex.smxc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.event.MeicheshiOperateEvent;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.util.JsonHelper;
import com.ralsarex.lejia.R;

import org.greenrobot.eventbus.Subscribe;

public class AddMeicheshiActivity extends HuijiaActivity {
    @Bind(R.id.tv_phone)
    EditText mTvPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_meicheshi);
    }


    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        String    phone = mTvPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            AndroidUtils.showToast("请输入美车师账号");
        } else {
            // Only the first character and the length are checked: "13800000000" passes, while a
            // number starting with 2 or one that is ten characters long shows the error toast.
            if(!phone.startsWith("1")|| phone.length()!=11){
                AndroidUtils.showToast("请输入正确的美车师账号");
            }else {

                ApiClient.getInstance().getFuserApi().getSpecialByPhone(phone)
                        .enqueue(new ApiCallback<JsonObject>(this) {
                            @Override
                            public void onSuccess(JsonObject jsonObject) {
                                // The id arrives in the response's "result" field and is handed on
                                // under the "worker_id" extra; this screen stays open underneath.
                                String userId = JsonHelper.getString(jsonObject, "result");
                                Intent intent = new Intent(AddMeicheshiActivity.this, MeicheshiDetailActivity.class);
                                intent.putExtra("worker_id", userId);
                                startIntent(intent);
                            }
                        });
            }
        }
    }

    @Subscribe
    public void onMeicheshiOperateEvent(MeicheshiOperateEvent event) {
        // Any other event code is ignored.
        if (event.code == MeicheshiOperateEvent.CODE_ADD_SUCCESS) {
            finish();
        }
    }

}
