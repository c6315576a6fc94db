/*
 * Shows one car's details and lets the user edit single fields: mileage, first drive date, blood
 * type, emergency contact, engine number and frame number. onCreate takes a car from the intent
 * and asks the presenter to load it. The presenter answers through showCarDetail, which replaces
 * carInfo and fills every view. Each edit dialog changes carInfo in place and hands it to
 * presenter.deleteCar, whose completion arrives in onCarDeleted. Event-bus handlers reload the car
 * by id, or copy a changed plate or model into carInfo and send it again.
 */
package com.ralsarex.huijia.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.AutoModelData;
import com.ralsarex.huijia.bean.AutoVO;
import com.ralsarex.huijia.bean.OwnerData;
import com.ralsarex.huijia.event.EditCarEvent;
import com.ralsarex.huijia.event.RefreshCarListEvent;
import com.ralsarex.huijia.event.UpdateCarDetailEvent;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.ui.presenter.CarPresenter;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.dialog.CarDetailInputDialog;
import com.ralsarex.huijia.ui.dialog.DatePickerDialog2;
import com.ralsarex.huijia.ui.dialog.SampleLicenseDialog;
import com.ralsarex.huijia.util.HuijiaUtils;

import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the presenter's view callbacks, so CarPresenter drives what is shown through
 * showCarDetail and onCarDeleted.
 */
public class MyCarDetailActivity extends HuijiaActivity implements CarPresenter.CarView {

    @Bind(R.id.ll_car)
    LinearLayout ll_car;//车
    @Bind(R.id.iv_car_icon)
    ImageView iv_car_icon;//车图标

    @Bind(R.id.tv_car_type)
    TextView tv_car_type;//车型
    @Bind(R.id.ib_add_car)
    ImageButton ib_add_car;//添加车辆图标
    @Bind(R.id.tv_car_no)
    TextView tv_car_no;//车牌号
    @Bind(R.id.tv_completion)
    TextView tv_completion;//完整度

    @Bind(R.id.tv_car_miles)
    TextView tv_car_miles;//行驶里程
    @Bind(R.id.tv_car_time)
    TextView tv_car_time;//上路时间
    @Bind(R.id.tv_car_maintenance)
    TextView tv_car_maintenance;//维护时间

    @Bind(R.id.tv_phone_no)
    TextView tv_phone_no;//手机号码

    /**
     * Row container whose click opens the blood type picker. tv_blood_type below only shows the
     * value.
     */
    @Bind(R.id.ll_blood_type)
    LinearLayout ll_blood_type;
    @Bind(R.id.tv_blood_type)
    TextView tv_blood_type;//血型
    @Bind(R.id.ll_emergency_contact)
    LinearLayout ll_emergency_contact;//紧急联系人
    @Bind(R.id.tv_emergency_contact)
    TextView tv_emergency_contact;

    @Bind(R.id.iv_engine_question)
    ImageView iv_engine_question;
    @Bind(R.id.ll_engine_no)
    LinearLayout ll_engine_no;
    @Bind(R.id.tv_engine_no)
    TextView tv_engine_no;//发动机号

    @Bind(R.id.iv_struct_question)
    ImageView iv_struct_question;//车架号问题图标
    @Bind(R.id.ll_struct_no)
    LinearLayout ll_struct_no;
    @Bind(R.id.tv_struct_no)
    TextView tv_struct_no;//车架号

    @Bind(R.id.iv_box_question)
    ImageView iv_box_question;//终端绑定问题图标
    @Bind(R.id.ll_box_no)
    LinearLayout ll_box_no;
    @Bind(R.id.tv_box_no)
    TextView tv_box_no;//终端绑定

    @Bind(R.id.tv_tire_type)
    TextView tv_tire_type;//轮胎型号
    @Bind(R.id.tv_oil_type)
    TextView tv_oil_type;//机油型号
    @Bind(R.id.tv_wiper_size)
    TextView tv_wiper_size;//雨刷型号
    @Bind(R.id.tv_battery_type)
    TextView tv_battery_type;//电池型号
    @Bind(R.id.tv_break_oil_type)
    TextView tv_break_oil_type;//刹车油型号
    @Bind(R.id.tv_gear_box_type)
    TextView tv_gear_box_type;//变速箱油型号
    @Bind(R.id.tv_break_light_type)
    TextView tv_break_light_type;//刹车灯型号
    @Bind(R.id.tv_near_light_type)
    TextView tv_near_light_type;//近光灯型号
    @Bind(R.id.tv_far_light_type)
    TextView tv_far_light_type;//远光灯型号

    /**
     * Created and attached in onCreate and detached in onDestroy. Every load and every edit goes
     * through it.
     */
    private CarPresenter presenter;
    /**
     * The car being shown and edited. It starts as the intent extra and is replaced by each
     * showCarDetail call. Edit handlers mutate it in place, so a null extra leaves them nothing to
     * work on.
     */
    private AutoVO carInfo;
    private SampleLicenseDialog sampleDialog;
    /**
     * Loaded from resources. The picker reads indices 0 to 3, so the array needs at least four
     * entries.
     */
    private String[] bloodTypes;
    /**
     * Loaded once and shared by the plate and car type views. Its bounds are reset on every
     * showCarDetail call.
     */
    private Drawable editIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_car_detail);

        // Read under the key "autoVO". It may be null, and then no detail load is started.
        carInfo = (AutoVO) getIntent().getSerializableExtra("autoVO");
        presenter = new CarPresenter();
        presenter.attach(this);

        //未登录时跳转登录页
        if (!HuijiaApplication.getInstance().isLoggedIn()) {
            HuijiaUtils.startLoginActivity(this);
            finish();
        }
        if (carInfo != null) {
            // The result comes back through showCarDetail, which swaps in the loaded car.
            presenter.loadCarDetail(carInfo.getAutomobileId());
        }
        sampleDialog = new SampleLicenseDialog(this);

        bloodTypes = getResources().getStringArray(R.array.blood_type_array);
        // Hidden from the start, and nothing in this class shows it again.
        iv_box_question.setVisibility(View.GONE);

        editIcon = getResources().getDrawable(R.drawable.icon_car_edit);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the attach call in onCreate.
        presenter.detach();
    }

    @OnClick({R.id.tv_car_type, R.id.ib_add_car, R.id.tv_car_no, R.id.tv_car_miles, R.id.tv_car_time, R.id.ll_blood_type,
            R.id.ll_emergency_contact, R.id.iv_engine_question, R.id.ll_engine_no, R.id.iv_struct_question,
            R.id.ll_struct_no, R.id.iv_box_question, R.id.ll_box_no, R.id.ll_car})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_car_type:
                // Posts the edit event before opening the add-car page. The add button opens the
                // same page without posting it.
                PubEventBus.getInstance().post(new EditCarEvent());//编辑
                startPage(MyAddCarOneActivity.class);
                break;
            case R.id.ib_add_car:
                startPage(MyAddCarOneActivity.class);
                break;
            case R.id.tv_car_no:
                intent = new Intent(this, EditCarNoActivity.class);
                // Passes the current plate under the key "name". The change comes back through
                // UpdateCarDetailEvent.
                intent.putExtra("name", carInfo.getAutoTag());
                startActivity(intent);
                break;
            case R.id.tv_car_miles:
                // Numeric input capped at six characters. The initial text is the mileage turned
                // into a string, so an unset mileage of 0 shows as "0".
                showRangedInputDialog("请输入行驶里程(单位km)", carInfo.getMilage() + "", InputType.TYPE_CLASS_NUMBER, 6,
                        new CarDetailInputDialog.InputListener() {
                            @Override
                            public void onConfirm(String text) {
                                // Integer.valueOf throws NumberFormatException on empty or
                                // non-numeric text. Six digits cap the value at 999999, well
                                // inside int range.
                                carInfo.setMilage(Integer.valueOf(text));
                                presenter.deleteCar(carInfo);
                            }
                        });
                break;
            case R.id.tv_car_time:
                // Starts the picker on today's date. Calendar.MONTH is zero-based, so January is
                // 0, and it is passed on unchanged.
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog2 picker = new DatePickerDialog2(this, new DatePickerDialog2.DateSelectListener() {
                    @Override
                    public void onDateSelected(int year, int month, int day) {

                    }

                    @Override
                    public void onFormattedDateSet(String formattedDate, long dateInMs) {
                        // Future dates are rejected. For example, picking tomorrow shows a toast
                        // and leaves carInfo unchanged, while today or any earlier day is stored
                        // as the first drive date.
                        if (dateInMs > System.currentTimeMillis()) {
                            AndroidUtils.showToast("日期无效");
                        } else {
                            carInfo.setFirstDriveDate(formattedDate);
                            presenter.deleteCar(carInfo);
                        }
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                VdsAgent.showDialog(picker);
                break;
            case R.id.ll_blood_type:
                showBloodTypePicker();
                break;
            case R.id.ll_emergency_contact:
                showInputDialog(getString(R.string.tip_emergency_contact), carInfo.getEmergencyContact(),
                        new CarDetailInputDialog.InputListener() {
                            @Override
                            public void onConfirm(String text) {
                                // A fresh OwnerData holding only the contact replaces the car's
                                // owner data before it is sent.
                                OwnerData ownerData = new OwnerData();
                                ownerData.setEmergencyContact(text);
                                carInfo.setOwnerData(ownerData);
                                presenter.deleteCar(carInfo);
                            }
                        });
                break;
            case R.id.iv_engine_question:
                // Both help icons show the same sample dialog instance built in onCreate.
                VdsAgent.showDialog(sampleDialog);
                break;
            case R.id.ll_engine_no:
                showInputDialog(getString(R.string.tip_engine_no), carInfo.getEngine(),
                        new CarDetailInputDialog.InputListener() {
                            @Override
                            public void onConfirm(String text) {
                                carInfo.setEngine(text);
                                presenter.deleteCar(carInfo);
                            }
                        });
                break;
            case R.id.iv_struct_question:
                VdsAgent.showDialog(sampleDialog);
                break;
            case R.id.ll_struct_no:
                showInputDialog(getString(R.string.tip_frame_no), carInfo.getFrameNo(),
                        new CarDetailInputDialog.InputListener() {
                            @Override
                            public void onConfirm(String text) {
                                carInfo.setFrameNo(text);
                                presenter.deleteCar(carInfo);
                            }
                        });
                break;
        }
    }

    /**
     * Builds a bottom-style dialog with four fixed options and a cancel button. Choosing option n
     * dismisses the dialog, stores bloodTypes[n] in a new OwnerData and sends the car to the
     * presenter.
     */
    private void showBloodTypePicker() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_pick_blood_type, null);
        TextView tv_option_one = (TextView) view.findViewById(R.id.tv_option_one);
        TextView tv_option_two = (TextView) view.findViewById(R.id.tv_option_two);
        TextView tv_option_three = (TextView) view.findViewById(R.id.tv_option_three);
        TextView tv_option_four = (TextView) view.findViewById(R.id.tv_option_four);
        tv_option_one.setText(bloodTypes[0]);
        tv_option_two.setText(bloodTypes[1]);
        tv_option_three.setText(bloodTypes[2]);
        tv_option_four.setText(bloodTypes[3]);
        TextView tv_dialog_cancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        final Dialog dialog = new Dialog(this, R.style.call_dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        VdsAgent.showDialog(dialog);
        // Width is set after the dialog is shown, stretching its window to the full screen width.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = getResources().getDisplayMetrics().widthPixels;
        dialog.getWindow().setAttributes(params);
        tv_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
            }
        });

        tv_option_one.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
                // As in the emergency contact edit, this new OwnerData holds only the blood type
                // and replaces the car's owner data.
                OwnerData ownerData = new OwnerData();
                ownerData.setBloodType(bloodTypes[0]);
                carInfo.setOwnerData(ownerData);
                presenter.deleteCar(carInfo);
            }
        });

        tv_option_two.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
                OwnerData ownerData = new OwnerData();
                ownerData.setBloodType(bloodTypes[1]);
                carInfo.setOwnerData(ownerData);
                presenter.deleteCar(carInfo);
            }
        });

        tv_option_three.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
                OwnerData ownerData = new OwnerData();
                ownerData.setBloodType(bloodTypes[2]);
                carInfo.setOwnerData(ownerData);
                presenter.deleteCar(carInfo);
            }
        });

        tv_option_four.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
                OwnerData ownerData = new OwnerData();
                ownerData.setBloodType(bloodTypes[3]);
                carInfo.setOwnerData(ownerData);
                presenter.deleteCar(carInfo);
            }
        });
    }

    @Override
    public void showCarDetail(AutoVO carInfo) {
        // Keeps the loaded car so later edits start from this copy rather than the intent extra.
        this.carInfo = carInfo;
        if (!TextUtils.isEmpty(carInfo.getPhoto())) {
            ImageLoaderHelper.getInstance().displayImage(carInfo.getPhoto(), iv_car_icon);
        }
        tv_car_no.setText(carInfo.getAutoTag());
        // For example, year 2015, brand A and sales name B give "2015款 A B".
        tv_car_type.setText(carInfo.getYear() + "款 " + carInfo.getBrand() + " " + carInfo.getSalesName());
        if (!TextUtils.isEmpty(carInfo.getDataCompletion())) {
            // For example, "85" shows as "85%", and a null or empty value shows "0%".
            tv_completion.setText(carInfo.getDataCompletion() + "%");
        } else {
            tv_completion.setText("0%");
        }

        // A mileage of 0 counts as unset and shows a red prompt. Any other value, for example
        // 12000, shows "12000km" in black.
        if (carInfo.getMilage() == 0) {
            tv_car_miles.setText("点此编辑");
            tv_car_miles.setTextColor(getResources().getColor(R.color.car_detail_red));
        } else {
            tv_car_miles.setText(carInfo.getMilage() + "km");
            tv_car_miles.setTextColor(getResources().getColor(R.color.car_detail_black));
        }

        if (!TextUtils.isEmpty(carInfo.getFirstDriveDate())) {
            tv_car_time.setText(carInfo.getFirstDriveDate());
            tv_car_time.setTextColor(getResources().getColor(R.color.car_detail_black));
        } else {
            tv_car_time.setText("点此编辑");
            tv_car_time.setTextColor(getResources().getColor(R.color.car_detail_red));
        }

        // No check is made here, so whatever the getter returns is shown followed by "天". For
        // example, 30 shows "30天".
        tv_car_maintenance.setText(carInfo.getNextMaintainDay() + "天");
        OwnerData ownerData = carInfo.getOwnerData();
        // When owner data is null, the phone, blood type and contact views keep whatever text they
        // already had.
        if (ownerData != null) {
            tv_phone_no.setText(ownerData.getPhone());
            if (!TextUtils.isEmpty(ownerData.getBloodType())) {
                tv_blood_type.setText(ownerData.getBloodType());
                tv_blood_type.setTextColor(getResources().getColor(R.color.car_detail_black));
            } else {
                tv_blood_type.setText("请填写血型");
                tv_blood_type.setTextColor(getResources().getColor(R.color.car_detail_grey));
            }

            if (!TextUtils.isEmpty(ownerData.getEmergencyContact())) {
                tv_emergency_contact.setText(ownerData.getEmergencyContact());
                tv_emergency_contact.setTextColor(getResources().getColor(R.color.car_detail_black));
            } else {
                tv_emergency_contact.setText(R.string.tip_emergency_contact);
                tv_emergency_contact.setTextColor(getResources().getColor(R.color.car_detail_grey));
            }
        }
        if (!TextUtils.isEmpty(carInfo.getEngine())) {
            tv_engine_no.setText(carInfo.getEngine());
            tv_engine_no.setTextColor(getResources().getColor(R.color.car_detail_black));
        } else {
            tv_engine_no.setText(R.string.tip_engine_no);
            tv_engine_no.setTextColor(getResources().getColor(R.color.car_detail_grey));
        }
        if (!TextUtils.isEmpty(carInfo.getFrameNo())) {
            tv_struct_no.setText(carInfo.getFrameNo());
            tv_struct_no.setTextColor(getResources().getColor(R.color.car_detail_black));
        } else {
            tv_struct_no.setText(R.string.tip_frame_no);
            tv_struct_no.setTextColor(getResources().getColor(R.color.car_detail_grey));
        }
        // With a terminal code, the plate and car type lose their edit icon and stop taking
        // clicks. Without one, both show the icon and become clickable again.
        if (!TextUtils.isEmpty(carInfo.getTerminalCode())) {
            tv_box_no.setText(carInfo.getTerminalCode());
            tv_box_no.setTextColor(getResources().getColor(R.color.car_detail_black));
            //有终端  车牌号和类型不可以修改
            ll_box_no.setClickable(false);

            // setCompoundDrawables draws using the drawable's existing bounds, so the bounds are
            // set to its minimum size first.
            editIcon.setBounds(0, 0, editIcon.getMinimumWidth(), editIcon.getMinimumHeight());
            tv_car_no.setCompoundDrawables(null, null, null, null);
            tv_car_type.setCompoundDrawables(null, null, null, null);

            // Once unclickable, the views no longer deliver clicks to the tv_car_no and
            // tv_car_type cases in onClick.
            tv_car_no.setClickable(false);
            tv_car_type.setClickable(false);
        } else {
            tv_box_no.setText("请先绑定黑匣子");
            tv_box_no.setTextColor(getResources().getColor(R.color.car_detail_grey));
            //没有终端  车牌号和类型可以修改
            ll_box_no.setClickable(true);

            editIcon.setBounds(0, 0, editIcon.getMinimumWidth(), editIcon.getMinimumHeight());
            tv_car_no.setCompoundDrawables(null, null, editIcon, null);
            tv_car_type.setCompoundDrawables(null, null, editIcon, null);

            tv_car_no.setClickable(true);
            tv_car_type.setClickable(true);
        }

        AutoModelData modelData = carInfo.getAutoModelData();
        // When model data is null, the nine parts views keep their previous text.
        if (null != modelData) {
            tv_tire_type.setText(modelData.getTyre());//轮胎型号
            tv_oil_type.setText(modelData.getEngineOil());//机油型号
            tv_wiper_size.setText(modelData.getWiper());//雨刷型号
            tv_battery_type.setText(modelData.getBattery());//电池型号
            tv_break_oil_type.setText(modelData.getBrakeOil());//刹车油型号
            tv_gear_box_type.setText(modelData.getGearboxOil());//变速箱油型号
            tv_break_light_type.setText(modelData.getBrakeLight());//刹车灯型号
            tv_near_light_type.setText(modelData.getLowBeamLight());//近光灯型号
            tv_far_light_type.setText(modelData.getHighBeamLight());//远光灯型号
        }
    }

    @Override
    public void onCarDeleted() {
        // Called by the presenter when deleteCar completes. Every edit path shows this same fixed
        // toast.
        AndroidUtils.showToast("车辆信息修改成功");
    }

    //用户自定义输入对话框
    private void showInputDialog(String title, String initialText, CarDetailInputDialog.InputListener listener) {
        // Free text, limited to 30 characters.
        showRangedInputDialog(title, initialText, InputType.TYPE_CLASS_TEXT, 30, listener);
    }

    private void showRangedInputDialog(String title, String initialText, int inputType, int maxLength,
                                       CarDetailInputDialog.InputListener listener) {
        CarDetailInputDialog inputDialog = new CarDetailInputDialog(this);
        // The dialog is shown first, and the title, text, input type, length limit and listener
        // are applied afterwards.
        VdsAgent.showDialog(inputDialog);
        inputDialog.setTitleText(title);
        inputDialog.setInitialText(initialText);
        inputDialog.setInputType(inputType);
        inputDialog.setMaxLength(maxLength);
        inputDialog.setInputListener(listener);
    }

    /**
     * Reloads whichever car id the event carries. The result arrives again through showCarDetail.
     */
    @Subscribe
    public void onEvent(RefreshCarListEvent event) {
        String automobileId = event.getCarId();
        presenter.loadCarDetail(automobileId);
    }

    /**
     * Two independent parts. A non-empty plate and a non-null car each trigger a presenter call,
     * so an event carrying both sends the car twice.
     */
    @Subscribe
    public void onEvent(UpdateCarDetailEvent event) {
        String changedCarNo = event.getCarNo();
        if (!TextUtils.isEmpty(changedCarNo)) {
            carInfo.setAutoTag(changedCarNo);
            presenter.deleteCar(carInfo);
        }

        AutoVO changedCar = event.getAutoVO();
        if (null != changedCar) {
            // Copies only the model-identity fields from the changed car. Every other field of
            // carInfo is kept as it was.
            carInfo.setBrandId(changedCar.getBrandId());
            carInfo.setBrand(changedCar.getBrand());
            carInfo.setFactoryId(changedCar.getFactoryId());
            carInfo.setFactory(changedCar.getFactory());
            carInfo.setTypeId(changedCar.getTypeId());
            carInfo.setType(changedCar.getType());
            carInfo.setDischargeLId(changedCar.getDischargeLId());
            carInfo.setDischargeL(changedCar.getDischargeL());
            carInfo.setSalesNameId(changedCar.getSalesNameId());
            carInfo.setSalesName(changedCar.getSalesName());
            carInfo.setDesignSerId(changedCar.getDesignSerId());
            carInfo.setYear(changedCar.getYear());
            presenter.deleteCar(carInfo);
        }
    }
}
