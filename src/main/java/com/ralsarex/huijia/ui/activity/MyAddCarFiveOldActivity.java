/*
 * Final step of adding a car. It shows the AutoVO passed in the intent, collects a plate (province
 * label plus number) and then either a first-drive date and mileage or an engine and frame number,
 * checks them, writes them into the AutoVO and asks AutoInfoPresenter to save it. When the save
 * succeeds, showSaveResult posts a RefreshCarListEvent with the new id and closes the screen.
 * Which set of fields is shown and checked depends on fromViolation, which only a sticky
 * ViolationCarEvent sets.
 */
package com.ralsarex.huijia.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.AutoVO;
import com.ralsarex.huijia.event.RefreshCarListEvent;
import com.ralsarex.huijia.event.ViolationCarEvent;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.dialog.DatePickerDialog2;
import com.ralsarex.huijia.ui.presenter.AutoInfoPresenter;
import com.ralsarex.huijia.ui.view.ProvincePopupWindow;
import com.ralsarex.huijia.util.StringUtils;

import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;

/**
 * 添加车辆 信息校验
 */
public class MyAddCarFiveOldActivity extends HuijiaActivity implements AutoInfoPresenter.AutoInfoView, ProvincePopupWindow.OnProvinceSelectedListener {

    @Bind(R.id.iv_car_icon)
    ImageView iv_car_icon;
    @Bind(R.id.tv_line1)
    TextView tv_line1;
    @Bind(R.id.tv_line2)
    TextView tv_line2;
    @Bind(R.id.tv_province)
    TextView tv_province;
    @Bind(R.id.et_car_num)
    EditText et_car_num;
    @Bind(R.id.tv_date)
    TextView tv_date;
    @Bind(R.id.et_miles)
    EditText et_miles;
    @Bind(R.id.et_engine_no)
    EditText et_engine_no;
    @Bind(R.id.et_struct_no)
    EditText et_struct_no;
    @Bind(R.id.btn_confirm)
    Button btn_confirm;

    /**
     * Comes from the "car" intent extra. The confirm handler writes the entered values into it
     * before handing it to the presenter.
     */
    private AutoVO car;
    private String brandIconUrl;
    private ProvincePopupWindow provincePopup;
    private AutoInfoPresenter addCarPresenter;
    /**
     * False means date-and-mileage mode. True switches both which fields are visible and which are
     * validated to engine number and frame number.
     */
    private boolean fromViolation = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_add_car_five);

        addCarPresenter = new AutoInfoPresenter();
        // The presenter calls back into this view through showSaveResult, so it stays attached
        // until onDestroy.
        addCarPresenter.attach(this);
        // The flag is read only here, so the sticky event changes the visible fields only if it
        // has been delivered before this point in onCreate.
        if (fromViolation) {
            et_engine_no.setVisibility(View.VISIBLE);
            et_struct_no.setVisibility(View.VISIBLE);
            tv_date.setVisibility(View.GONE);
            et_miles.setVisibility(View.GONE);
        } else {
            et_engine_no.setVisibility(View.GONE);
            et_struct_no.setVisibility(View.GONE);
            tv_date.setVisibility(View.VISIBLE);
            et_miles.setVisibility(View.VISIBLE);
        }
        provincePopup = new ProvincePopupWindow(this);
        provincePopup.setOnProvinceSelectedListener(this);
        // car must be present: the two setText calls below dereference it, so starting this screen
        // without a "car" extra throws a NullPointerException.
        car = (AutoVO) getIntent().getSerializableExtra("car");
        brandIconUrl = getIntent().getStringExtra("brandIcon");

        //数据适配
        ImageLoaderHelper.getInstance().displayImage(brandIconUrl, iv_car_icon);
        tv_line1.setText(car.getBrand() + "-" + car.getType());
        // For example, a year of 2016 produces the sales name followed by " 2016款".
        tv_line2.setText(car.getSalesName() + " " + car.getYear() + "款");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching lets a save that finishes after the screen is gone skip calling back into this
        // destroyed activity.
        addCarPresenter.detach();
    }

    @OnClick({R.id.tv_province, R.id.tv_date, R.id.btn_confirm})
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before the normal handling.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_province:
                provincePopup.show(v.getRootView());
                break;
            case R.id.tv_date:
                // The picker opens on today's year, month and day.
                Calendar c = Calendar.getInstance();
                DatePickerDialog2 dp = new DatePickerDialog2(this, new DatePickerDialog2.DateSelectListener() {
                    @Override
                    public void onDateSelected(int year, int monthOfYear, int dayOfMonth) {

                    }

                    @Override
                    public void onFormattedDateSet(String date, long timeInMillis) {
                        // A picked time later than now shows "日期无效" and leaves the label
                        // unchanged, so the confirm check still sees the old text.
                        if (timeInMillis > System.currentTimeMillis()) {
                            AndroidUtils.showToast("日期无效");
                        } else {
                            tv_date.setText(date);
                        }
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
                // A Dialog is shown through VdsAgent.showDialog so the agent can record it;
                // anything else uses plain show().
                if (!(dp instanceof Dialog)) {
                    dp.show();
                } else {
                    VdsAgent.showDialog((Dialog) dp);
                }
                break;
            case R.id.btn_confirm:
                //数据校验
                String province = tv_province.getText().toString();
                // The number is uppercased and trimmed; the province label text is taken as it is.
                String carNum = et_car_num.getText().toString().toUpperCase().trim();
                String carTime = tv_date.getText().toString();
                String miles = et_miles.getText().toString();
                String engineNo = et_engine_no.getText().toString();
                String structNo = et_struct_no.getText().toString();
                // The plate tag is the province text followed directly by the number. If no
                // province was picked, the label's initial text becomes the prefix.
                String tag = province + carNum;

                // The empty check runs first so a blank number gets its own message instead of the
                // wrong-format one.
                if (TextUtils.isEmpty(carNum)) {
                    AndroidUtils.showToast(getString(R.string.tip_empty_car_no));
                    return;
                }
                // The whole tag, province included, is checked with StringUtils.isChineseName; a
                // false result stops with the wrong-number toast.
                if (!StringUtils.isChineseName(tag)) {
                    AndroidUtils.showToast(getString(R.string.tip_wrong_car_no));
                    return;
                }
                // In violation mode the date and mileage are neither checked nor written to the
                // car.
                if (fromViolation) {
                    if (TextUtils.isEmpty(engineNo)) {
                        AndroidUtils.showToast("发动机号不能为空");
                        return;
                    }
                    if ((TextUtils.isEmpty(structNo))) {
                        AndroidUtils.showToast("车架号不能为空");
                        return;
                    }
                    car.setEngine(engineNo);
                    car.setFrameNo(structNo);
                } else {
                    // An unpicked date is detected by comparing the label with the tip string, so
                    // the layout's initial date text must equal R.string.tip_empty_car_time for
                    // this check to catch it.
                    if (carTime.equals(getString(R.string.tip_empty_car_time))) {
                        AndroidUtils.showToast(getString(R.string.tip_empty_car_time));
                        return;
                    }
                    if (TextUtils.isEmpty(miles)) {
                        AndroidUtils.showToast(getString(R.string.tip_empty_car_miles));
                        return;
                    }
                    // The date is written before the mileage is parsed, so a failed parse leaves
                    // the car holding the new date but unsaved. The next confirm overwrites it.
                    car.setFirstDriveDate(carTime);
                    try {
                        // Integer.valueOf rejects decimals, spaces and values beyond int range;
                        // for example "12.5" or "3000000000" ends with the "里程无效" toast.
                        car.setMilage(Integer.valueOf(miles));
                    } catch (NumberFormatException e) {
                        AndroidUtils.showToast("里程无效");
                        return;
                    }
                }


                // The plate tag is written only after every check has passed, just before the
                // save.
                car.setAutoTag(tag);
                // The result comes back through showSaveResult with the new car id.
                addCarPresenter.saveAutoInfo(car);
                break;
        }

    }

    @Override
    public void onProvinceSelected(String province) {
        // Closing the popup first keeps it from staying over the screen after a choice is made.
        provincePopup.dismiss();
        tv_province.setText(province);
    }

    @Override
    public void showSaveResult(String carId) {
        AndroidUtils.showToast("车辆新增成功");
        //重新加载车辆数据
        PubEventBus.getInstance().post(new RefreshCarListEvent(carId));
        finish();
    }

    //接收违章过来粘性事件
    @Subscribe(sticky = true)
    public void onEvent(ViolationCarEvent event) {
        Logger.log("this is the sticky event");
        // Only sets the flag; see onCreate for when it takes effect.
        fromViolation = true;
        //清除粘性数据
        PubEventBus.getInstance().removeStickyEvent(event);
    }
}
