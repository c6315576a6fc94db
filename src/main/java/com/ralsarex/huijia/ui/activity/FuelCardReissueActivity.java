/*
 * Collects a name, phone number and mailing address for reissuing a fuel card, then submits them
 * with the "checkCode" intent extra through OilCardLossPresenter. Tapping the region row asks the
 * presenter for areas, which come back in showAreas as a wheel dialog; the chosen names fill
 * tv_pcd and their keys are kept to preselect the dialog next time. Validation failures and
 * presenter errors share one prompt line. A successful submit opens FuelCardSuccessActivity, and a
 * FuelCardLossEvent closes this screen.
 */
package com.ralsarex.huijia.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.KeyValueBean;
import com.ralsarex.huijia.event.FuelCardLossEvent;
import com.ralsarex.huijia.ui.presenter.OilCardLossPresenter;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.dialog.ChooseWheelDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/** 加油卡补办 */
public class FuelCardReissueActivity extends HuijiaActivity implements OilCardLossPresenter.OilCardLossView {

    /** 选择省市区控件 */
    @Bind(R.id.rl_pcd) RelativeLayout rl_pcd;
    @Bind(R.id.tv_pcd) TextView tv_pcd;
    @Bind(R.id.et_detail_address) EditText et_detail_address;

    /* 基本信息 */
    @Bind(R.id.et_phonenum) EditText et_phonenum;
    @Bind(R.id.et_name) EditText et_name;

    /* 提示信息 */
    @Bind(R.id.tv_prompt) TextView tv_prompt;
    @Bind(R.id.ll_prompt) LinearLayout ll_prompt;

    /* 底部按钮 */
    @Bind(R.id.btn_submit) Button btn_submit;

    /**
     * Taken from the intent unchanged and passed straight to presenter.submit.
     */
    private String checkCode;

    private OilCardLossPresenter presenter;

    /**
     * Null until the first selection; once the province code is set, later dialogs open at the
     * previous province, city and district.
     */
    private String provinceCode;
    private String cityCode;
    private String districtCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_card_reissue);

        checkCode = getIntent().getStringExtra("checkCode");

        presenter = new OilCardLossPresenter();
        presenter.attach(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @OnClick(R.id.rl_pcd)
    public void onPcdClick() {
        presenter.loadAreas();
    }

    @OnClick(R.id.btn_submit)
    public void onSubmitClick() {
        String name = et_name.getEditableText().toString().trim();
        String phonenum = et_phonenum.getEditableText().toString().trim();
        // The region text and the trimmed detail are joined with no separator, and the region is
        // not checked for being empty.
        String address = tv_pcd.getText().toString()
                + et_detail_address.getEditableText().toString().trim();

        // Checks run in order and only the first failure is shown: for example, a valid name with
        // a 10-digit phone shows the wrong-mobile tip.
        if (TextUtils.isEmpty(name)) {
            ll_prompt.setVisibility(View.VISIBLE);
            tv_prompt.setText(getString(R.string.tip_emtpy_name));
        } else if (name.length() > 18) {
            ll_prompt.setVisibility(View.VISIBLE);
            tv_prompt.setText(getString(R.string.tip_personalname_over_len));
        } else if (TextUtils.isEmpty(phonenum)) {
            ll_prompt.setVisibility(View.VISIBLE);
            tv_prompt.setText(getString(R.string.text_empty_telphone_num));
        } else if (phonenum.length() != 11) {
            ll_prompt.setVisibility(View.VISIBLE);
            tv_prompt.setText(R.string.tip_wrong_mobile);
        } else {
            // Reached only when the name is 1 to 18 characters and the phone is exactly 11
            // characters after trimming.
            presenter.submit(phonenum, checkCode, address, name);
        }
    }

    @Override
    public void showAreas(ArrayList<KeyValueBean> areas) {
        ChooseWheelDialog dialog = new ChooseWheelDialog(this, areas);
        if (!TextUtils.isEmpty(provinceCode))
            dialog.setSelectedArea(provinceCode, cityCode, districtCode);

        dialog.setListener(new ChooseWheelDialog.AreaSelectListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onSelected(KeyValueBean province, KeyValueBean city, KeyValueBean district) {
                // The shown text is the three area names joined together, while the keys are
                // stored separately for reselection.
                tv_pcd.setText(province.getValue() + city.getValue() + district.getValue());
                provinceCode = province.getKey();
                cityCode = city.getKey();
                districtCode = district.getKey();
            }
        });
        // A ChooseWheelDialog that is a Dialog is shown through VdsAgent.showDialog; otherwise it
        // is shown directly.
        if (!(dialog instanceof Dialog))
            dialog.show();
        else
            VdsAgent.showDialog((Dialog) dialog);
    }

    @Override
    public void onSubmitSuccess() {
        // Clears any earlier prompt before the success page opens.
        ll_prompt.setVisibility(View.GONE);
        startPage(FuelCardSuccessActivity.class);
    }

    @Override
    public void showError(String error) {
        ll_prompt.setVisibility(View.VISIBLE);
        tv_prompt.setText(error);
    }

    @Subscribe
    public void onEvent(FuelCardLossEvent event) {
        finish();
    }
}
