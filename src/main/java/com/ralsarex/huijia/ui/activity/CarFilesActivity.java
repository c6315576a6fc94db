/*
 * Shows one of the user's saved cars as an editable profile, with two further tabs for maintenance
 * orders and inspection reports. onCreate builds the pickers, shows the info tab and fetches the
 * car named by the AUTO_ID extra. bindCarInfo then fills both the form views and a set of mirror
 * fields, and disables type, plate and color when the server marks the car a member car. The
 * rescue card flag starts null, so the type, plate and color handlers do nothing until the car has
 * loaded, and they refuse edits once a card is bound. Model choices arrive as a ChooseBrandEvent
 * and insurance companies through onActivityResult. saveInfo reads the views back, validates plate
 * and model, and posts the record before broadcasting EditCarEvent and closing.
 */
package com.ralsarex.huijia.ui.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.bean.CarInfoBean;
import com.ralsarex.huijia.bean.CarReportBean;
import com.ralsarex.huijia.bean.MaintainRecordsBean;
import com.ralsarex.huijia.bean.UserAutoCompleteVO;
import com.ralsarex.huijia.event.ChooseBrandEvent;
import com.ralsarex.huijia.event.EditCarEvent;
import com.ralsarex.huijia.pub.CommonDataRepository;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.presenter.PlaceholderPresenter;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.support.ValueCallback2;
import com.ralsarex.huijia.ui.view.ProvincePopupWindow;
import com.ralsarex.huijia.util.StringUtils;
import com.ralsarex.smxc.ui.dialog.ProvinceKeyboardDialog;
import com.ralsarex.smxc.ui.dialog.TipsDialog;
import com.ralsarex.smxc.ui.fragment.CarColorFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarFilesActivity extends HuijiaActivity implements PlaceholderPresenter.PlaceholderView,
        ProvincePopupWindow.OnProvinceSelectedListener, CarColorFragment.ColorSelectListener {

    @Bind(R.id.root_view)
    LinearLayout root_view;
    /**
     * Province picker popup, shown first when the plate is empty; its selection feeds
     * onProvinceSelected.
     */
    private ProvincePopupWindow keyboardView;
    private PlaceholderPresenter presenter;
    /**
     * Plate keyboard dialog, created on first use in showCarNumberKeyboard and reused afterwards,
     * so its listener is set only once.
     */
    private ProvinceKeyboardDialog carNumberKeyboard;

    @Bind(R.id.rl_bg)
    RelativeLayout rl_bg;
    @Bind(R.id.iv_car_photo)
    ImageView iv_car_photo;
    @Bind(R.id.tv_car_brand)
    TextView tv_car_brand;
    @Bind(R.id.iv_rescue_card)
    ImageView iv_rescue_card;
    @Bind(R.id.tv_car_type)
    TextView tv_car_type;
    @Bind(R.id.tv_tab1)
    TextView tv_tab1;
    @Bind(R.id.tv_tab2)
    TextView tv_tab2;
    @Bind(R.id.tv_tab3)
    TextView tv_tab3;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.lv_maintain)
    ListView lv_maintain;
    @Bind(R.id.lv_car_report)
    ListView lv_car_report;
    @Bind(R.id.tv_tips)
    TextView tv_tips;
    @Bind(R.id.et_car_number)
    TextView et_car_number;
    @Bind(R.id.tv_car_color)
    TextView tv_car_color;
    @Bind(R.id.tv_car_road_time)
    TextView tv_car_road_time;
    @Bind(R.id.et_vin)
    EditText et_vin;
    @Bind(R.id.ll_vin_tip)
    LinearLayout ll_vin_tip;
    @Bind(R.id.et_engine_number)
    EditText et_engine_number;
    @Bind(R.id.ll_engine_number_tip)
    LinearLayout ll_engine_number_tip;
    @Bind(R.id.tv_insurance_company)
    TextView tv_insurance_company;
    @Bind(R.id.tv_insurance_time)
    TextView tv_insurance_time;
    @Bind(R.id.btn_save)
    Button btn_save;
    @Bind(R.id.iv_arrow_car_tpye)
    ImageView iv_arrow_car_tpye;
    @Bind(R.id.iv_arrow_car_number)
    ImageView iv_arrow_car_number;
    @Bind(R.id.iv_arrow_car_color)
    ImageView iv_arrow_car_color;

    //车型选择的结果
    String carName;
    String carId;
    String brandId;
    String brandName;
    String brandIcon;
    String ccName;
    String ccId;
    String years;
    String saleName;
    String saleId;

    /**
     * One-based position of the color label in colorOptions, as a string, sent with the save
     * request. It keeps its last value when a label matches no option.
     */
    private String colorId;

    //车牌号
    private String carNumber;
    //是否为默认车
    private String isDefault;
    //上路日期
    private String roadTime;
    //Vin号
    private String vinCode;
    //发动机号
    private String engineCode;
    //颜色
    private String colorName;
    //车型标识id
    private String standardCarId;
    //是否绑定了救援卡
    private Boolean hasRescueCard;
    private CarColorFragment colorFragment;

    private Calendar calendar;

    /**
     * Rows for the maintenance tab, replaced on each successful load and read directly by
     * MaintainAdapter.
     */
    private List<MaintainRecordsBean.ContentBean> maintainRecords;

    /**
     * Inspection reports for the third tab, read by CarReportAdapter both for the rows and for the
     * id appended to the report URL.
     */
    private ArrayList<CarReportBean> carReports;
    /**
     * Last loaded server record; saveInfo takes the card flag and image path from here.
     */
    private CarInfoBean carInfo;

    /**
     * Car id from the AUTO_ID intent extra, used both to fetch the record and to identify it when
     * saving.
     */
    private String autoId;
    //保险公司
    private String insuranceCompany;
    //保险公司id
    private String insuranceCompanyId;
    //保险到期时间
    private String insuranceDeadTime;
    /**
     * Color labels in the order that defines colorId: a label's index plus one, so the fifth entry
     * gives "5".
     */
    private String[] colorOptions = new String[]{"黑", "银", "白", "金", "红", "橙", "黄", "绿", "蓝", "紫", "粉", "棕"};

    /**
     * The popup and the color fragment get their listeners up front, because the click handlers
     * use them without null checks. showTab(1) runs before initData, so the info panel is visible
     * while the car request is pending. presenter is attached with this activity as its view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_files);
        keyboardView = new ProvincePopupWindow(this);
        keyboardView.setOnProvinceSelectedListener(this);
        colorFragment = new CarColorFragment();
        colorFragment.setColorListener(this);

        calendar = Calendar.getInstance();
        presenter = new PlaceholderPresenter();
        presenter.attach(this);
        showTab(1);
        initData();
    }

    private void initData() {
        autoId = getIntent().getStringExtra("AUTO_ID");
        loadCarInfo();
    }

    /**
     * Fetches the car asynchronously and applies the result only when AndroidUtils.isActivityValid
     * accepts this activity, so a late response does not touch the views of a closed screen.
     */
    private void loadCarInfo() {
        ApiClient.getInstance()
                .getFuserApi()
                .getCarInfo(autoId)
                .enqueue(new ApiCallback<CarInfoBean>(this) {
                    @Override
                    public void onSuccess(CarInfoBean carInfoBean) {
                        if (AndroidUtils.isActivityValid(CarFilesActivity.this)) {
                            bindCarInfo(carInfoBean);
                        }
                    }
                });
    }

    /**
     * Fills the form from the server record and copies the same values into the fields that
     * saveInfo later sends. For a member car the type row, plate and color are disabled and their
     * arrows hidden.
     */
    private void bindCarInfo(CarInfoBean carInfoBean) {
        carInfo = carInfoBean;
        rl_bg.setEnabled(!carInfoBean.getMembercar());
        et_car_number.setEnabled(!carInfoBean.getMembercar());
        tv_car_color.setEnabled(!carInfoBean.getMembercar());
        iv_arrow_car_tpye.setVisibility(carInfoBean.getMembercar()?View.GONE:View.VISIBLE);
        iv_arrow_car_number.setVisibility(carInfoBean.getMembercar()?View.GONE:View.VISIBLE);
        iv_arrow_car_color.setVisibility(carInfoBean.getMembercar()?View.GONE:View.VISIBLE);
        // Boolean.parseBoolean yields true only for "true", ignoring case, and false for anything
        // else, including null. From here on the type, plate and color handlers stop returning
        // early.
        hasRescueCard = Boolean.parseBoolean(carInfoBean.getIfHaveCard());
        iv_rescue_card.setVisibility(hasRescueCard?View.VISIBLE:View.GONE);

        ImageLoaderHelper.getInstance().displayImage(carInfoBean.getImagePath(), iv_car_photo);
        tv_car_color.setText(carInfoBean.getColor());
        // The brand line joins brand and model name with no separator, unlike onChooseBrandEvent,
        // which inserts a space.
        tv_car_brand.setText(carInfoBean.getBrandName() + StringUtils.firstNonEmpty(carInfoBean.getModelName(), ""));
        tv_car_type.setText(StringUtils.firstNonEmpty(carInfoBean.getSaleName(), ""));
        et_car_number.setText(carInfoBean.getAutoTag());
        // Maps the color label to colorId. With no match colorId stays as it was, for example null
        // on the first load.
        for (int i = 0; i < colorOptions.length; i++) {
            if (colorOptions[i].equals(carInfoBean.getColor())) {
                colorId = (i + 1) + "";

            }
        }
        tv_car_color.setText(carInfoBean.getColor());
        tv_car_road_time.setText(carInfoBean.getRoadTime());
        et_vin.setText(carInfoBean.getVinCode());
        et_engine_number.setText(carInfoBean.getEngineCode());
        tv_insurance_company.setText(carInfoBean.getInsuranceCompany());
        tv_insurance_time.setText(carInfoBean.getInsuranceDeadTime());

        insuranceCompany = carInfoBean.getInsuranceCompany();
        insuranceCompanyId = carInfoBean.getInsuranceCompanyId();
        insuranceDeadTime = carInfoBean.getInsuranceDeadTime();
        carNumber = carInfoBean.getAutoTag();
        isDefault = carInfoBean.getIsDefault();
        roadTime = carInfoBean.getRoadTime();
        vinCode = carInfoBean.getVinCode();
        engineCode = carInfoBean.getEngineCode();
        colorName = carInfoBean.getColor();
        standardCarId = carInfoBean.getStandardCarId();

    }

    /**
     * Switches between the three panels by position 1, 2 or 3 and marks the matching tab selected;
     * any other value hides all panels and selects no tab. Tabs 2 and 3 refetch their data on
     * every switch, not only the first time.
     */
    private void showTab(int position) {
        scrollView.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        lv_maintain.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
        lv_car_report.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
        tv_tab1.setSelected(position == 1);
        tv_tab2.setSelected(position == 2);
        tv_tab3.setSelected(position == 3);
        switch (position) {
            case 1:
                hideTips();
                break;
            case 2:
                loadMaintainRecords();
                break;
            case 3:
                loadCarReports();
                break;
            default:
                break;
        }

    }

    private void loadMaintainRecords() {
        ApiClient.getInstance().getFuserApi().getMaintenanceRecords().enqueue(new ApiCallback<MaintainRecordsBean>(this) {
            @Override
            public void onSuccess(MaintainRecordsBean maintainRecordsBean) {
                // The tv_tab2 check drops a response that arrives after the user has left the
                // maintenance tab, so it cannot show that list over another panel.
                if (AndroidUtils.isActivityValid(CarFilesActivity.this) && tv_tab2.isSelected()) {
                    maintainRecords = maintainRecordsBean.getContent();
                    showMaintainList();
                }
            }
        });
    }

    /**
     * Reports are fetched each time tab 3 is shown, and the result replaces carReports before the
     * list is rebuilt.
     */
    private void loadCarReports() {
        ApiClient.getInstance().getFuserApi().getInspectionReports().enqueue(new ApiCallback<ArrayList<CarReportBean>>(this) {
            @Override
            public void onSuccess(ArrayList<CarReportBean> carReports) {
                if (AndroidUtils.isActivityValid(CarFilesActivity.this)) {
                    CarFilesActivity.this.carReports = carReports;
                    showCarReportList();
                }
            }
        });
    }

    /**
     * Shows the name chosen in the color fragment. saveInfo later derives colorId again from this
     * label, so the label decides the color that is submitted.
     */
    @Override
    public void onColorSelected(String colorName, int index) {
        for (int i = 0; i < colorOptions.length; i++) {
            if (colorOptions[i].equals(carInfo.getColor())) {
                colorId = (i + 1) + "";

            }
        }
        tv_car_color.setText(colorName);
    }

    private void hideTips() {
        tv_tips.setVisibility(View.GONE);
    }

    /**
     * With no records the tip text is shown and the list hidden, and the adapter is created only
     * for a non-empty list. The tips view is shared by both list tabs, so each sets its own
     * message.
     */
    private void showMaintainList() {
        tv_tips.setVisibility(maintainRecords.size() > 0 ? View.GONE : View.VISIBLE);
        tv_tips.setText("当前无保养记录");
        lv_maintain.setVisibility(maintainRecords.size() > 0 ? View.VISIBLE : View.GONE);
        if (maintainRecords.size() > 0)
            lv_maintain.setAdapter(new MaintainAdapter());
    }

    private void showCarReportList() {
        tv_tips.setVisibility(carReports.size() > 0 ? View.GONE : View.VISIBLE);
        tv_tips.setText("当前无车检报告");
        lv_car_report.setVisibility(carReports.size() > 0 ? View.VISIBLE : View.GONE);
        if (carReports.size() > 0)
            lv_car_report.setAdapter(new CarReportAdapter());
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * A null flag means the car has not loaded yet, so the click is ignored. A bound rescue card
     * blocks the change with a toast.
     */
    @OnClick(R.id.rl_bg)
    public void chooseBrand() {
        if (hasRescueCard == null) return;
        if (hasRescueCard) {
            AndroidUtils.showToast("绑定救援卡的车辆不允许修改车型");
        } else {
            startActivity(new Intent(this, MyAddCarOneActivity.class));
        }
    }

    @OnClick(R.id.tv_tab1)
    public void showTab1() {
        showTab(1);
    }

    @OnClick(R.id.tv_tab2)
    public void showTab2() {
        showTab(2);
    }

    @OnClick(R.id.tv_tab3)
    public void showTab3() {
        showTab(3);
    }

    /**
     * Uses the same gating as chooseBrand. An empty plate starts with the province popup, after
     * the soft keyboard is hidden; a non-empty plate goes straight to the character keyboard.
     */
    @OnClick(R.id.et_car_number)
    public void chooseCarNunber() {
        if (hasRescueCard == null) return;
        if (hasRescueCard) {
            AndroidUtils.showToast("绑定救援卡的车辆不允许修改车牌号");
            return;
        }

        if (TextUtils.isEmpty(et_car_number.getText().toString())) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(et_car_number.getWindowToken(), 0);
            }
            keyboardView.show(root_view);
        } else {
            showCarNumberKeyboard();
        }
    }

    /**
     * Builds the plate keyboard once and edits et_car_number one key at a time. It is public and
     * is also reached after a province is picked.
     */
    public void showCarNumberKeyboard() {
        if (carNumberKeyboard == null) {
            carNumberKeyboard = new ProvinceKeyboardDialog(getContext());
            carNumberKeyboard.setListener(new ValueCallback2<String>() {
                @Override
                public void onValue(String key) {
                    String plate = et_car_number.getText().toString();
                    // A key containing "<--" deletes the last character. The dialog closes when
                    // the plate held at most one character, meaning it is now empty; an already
                    // empty plate is left as it is.
                    if (key.contains("<--")) {
                        if (!TextUtils.isEmpty(plate)) {
                            et_car_number.setText(plate.substring(0, plate.length() - 1));
                            if (plate.length() <= 1) {
                                carNumberKeyboard.dismiss();
                            }
                        }
                    } else {
                        String newPlate = plate + key;
                        et_car_number.setText(newPlate);
                        // Reaching exactly 7 characters closes the keyboard. saveInfo also accepts
                        // 8, so an eighth character needs the keyboard to be opened again.
                        if (newPlate.length() == 7) {
                            carNumberKeyboard.dismiss();
                        }
                    }
                }
            });
        }
        if (!(carNumberKeyboard instanceof Dialog)) {
            carNumberKeyboard.show();
        } else {
            VdsAgent.showDialog((Dialog) carNumberKeyboard);
        }
    }

    /**
     * Uses the same null and rescue card gating as the other locked fields. The fragment is shown
     * only when it is not already added, so a quick second tap does not add it twice, and it is
     * primed with the label currently shown. Any exception while showing it is caught and ignored,
     * leaving the screen unchanged.
     */
    @OnClick(R.id.tv_car_color)
    public void chooseCarColor() {
        if (hasRescueCard == null) return;
        if (hasRescueCard) {
            AndroidUtils.showToast("绑定救援卡的车辆不允许修改颜色");
        } else {
            try {
                if (!colorFragment.isAdded()) {
                    colorName = tv_car_color.getText().toString();
                    colorFragment.setSelectedColor(colorName);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    if (!(colorFragment instanceof DialogFragment)) {
                        colorFragment.show(fragmentManager, "颜色选择");
                    } else {
                        VdsAgent.showDialogFragment((DialogFragment) colorFragment, fragmentManager, "颜色选择");
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Opens a date picker preset to the date captured in onCreate, not to the value currently in
     * the field.
     */
    @OnClick(R.id.tv_car_road_time)
    public void chooseCarRoadTime() {

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months start at 0, hence the +1. Only the month is zero-padded: a
                // monthOfYear of 2 prints as 03, while a day of 5 stays 5.
                if (monthOfYear + 1 >= 10) {
                    tv_car_road_time.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                } else {
                    tv_car_road_time.setText(year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // datePickerDialog is always a DatePickerDialog, so the VdsAgent.showDialog branch is the
        // one that runs.
        if (!(datePickerDialog instanceof DatePickerDialog)) {
            datePickerDialog.show();
        } else {
            VdsAgent.showDialog(datePickerDialog);
        }
    }

    /**
     * Both tip rows open a TipsDialog that pairs a title with a drawable showing where the number
     * is found on the car.
     */
    @OnClick(R.id.ll_vin_tip)
    public void openVinTip() {
        TipsDialog tipsDialog = new TipsDialog(this, "车架号位置图例", R.drawable.vin_tip);
        if (!(tipsDialog instanceof Dialog)) {
            tipsDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) tipsDialog);
        }
    }

    @OnClick(R.id.ll_engine_number_tip)
    public void openEngineNumbTip() {
        TipsDialog tipsDialog = new TipsDialog(this, "发动机号位置图例", R.drawable.engine_tip);
        if (!(tipsDialog instanceof Dialog)) {
            tipsDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) tipsDialog);
        }
    }

    @OnClick(R.id.tv_insurance_company)
    public void chooseInsuranceCompany() {
        // Request code 100 is what onActivityResult checks to read the chosen company back.
        startActivityForResult(new Intent(this, InsuranceActivity.class), 100);

    }

    /**
     * Uses the same picker and date format as chooseCarRoadTime, written to the insurance expiry
     * field; saveInfo reads the date back from the view.
     */
    @OnClick(R.id.tv_insurance_time)
    public void chooseInsuranceTime() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (monthOfYear + 1 >= 10) {
                    tv_insurance_time.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                } else {
                    tv_insurance_time.setText(year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (!(datePickerDialog instanceof DatePickerDialog)) {
            datePickerDialog.show();
        } else {
            VdsAgent.showDialog(datePickerDialog);
        }
    }

    /**
     * Reads the form back into the mirror fields, then validates before sending. The plate must be
     * 7 or 8 characters long; an empty plate or any other length shows a toast and stops before
     * anything else is read.
     */
    @OnClick(R.id.btn_save)
    public void saveInfo() {
        carNumber = et_car_number.getText().toString();
        if (TextUtils.isEmpty(carNumber) || (carNumber.length() != 7 && carNumber.length() != 8)) {
            AndroidUtils.showToast("请输入正确车牌号");
            return;
        }
        colorName = tv_car_color.getText().toString();

        // Recomputes colorId from the visible label, so both a loaded color and one picked in the
        // fragment are sent with their list position.
        for (int i = 0; i < colorOptions.length; i++) {
            if (colorOptions[i].equals(colorName)) {
                colorId = (i + 1) + "";
            }
        }
        roadTime = tv_car_road_time.getText().toString();
        vinCode = et_vin.getText().toString();
        engineCode = et_engine_number.getText().toString();
        insuranceDeadTime = tv_insurance_time.getText().toString();

        // standardCarId comes from the loaded record or, after a new model is chosen, from its
        // sale id. Without it nothing is submitted.
        if (standardCarId == null || TextUtils.isEmpty(standardCarId)) {
            AndroidUtils.showToast("请完善车型信息");
        } else {
            // brandName, brandId, saleName and carName are set only in onChooseBrandEvent, so they
            // are null unless a model was picked on this screen. The card flag and image path come
            // from the loaded record.
            UserAutoCompleteVO userAutoCompleteVO = new UserAutoCompleteVO(colorId,
                    carInfo.getIfHaveCard(), insuranceCompanyId, autoId, standardCarId, carInfo.getImagePath(),
                    carNumber, brandName, brandId, isDefault, roadTime, vinCode, engineCode, insuranceCompany, insuranceDeadTime,
                    saleName, carName, brandName, colorName);
            submitCarInfo(userAutoCompleteVO);
        }
    }

    /**
     * On success, the toast, the EditCarEvent broadcast and finish run only if the activity is
     * still valid. Other subscribers learn of the change through that event.
     */
    private void submitCarInfo(UserAutoCompleteVO userAutoCompleteVO) {
        ApiClient.getInstance().getFuserApi().completeUserCar(userAutoCompleteVO).enqueue(new ApiCallback<JsonObject>(this) {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                if (AndroidUtils.isActivityValid(CarFilesActivity.this)) {
                    AndroidUtils.showToast("保存成功√");
                    EventBus.getDefault().post(new EditCarEvent());
                    finish();
                }
            }
        });
    }

    /**
     * Only request 100 with RESULT_OK is handled, reading the "name" and "id" extras. A cancelled
     * picker leaves the previous company in place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 100) {
            insuranceCompany = data.getStringExtra("name");
            insuranceCompanyId = data.getStringExtra("id");
            tv_insurance_company.setText(insuranceCompany);
        }
    }

    /**
     * Runs on the main thread because it updates views. It stores every part of the chosen model,
     * and the sale id becomes standardCarId, the id that saveInfo requires and submits.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseBrandEvent(ChooseBrandEvent event) {

        carName = event.getCarName();
        carId = event.getCarId();
        brandId = event.getBrandId();
        brandName = event.getBrandName();
        brandIcon = event.getBrandIcon();
        ccName = event.getCcName();
        ccId = event.getCcId();
        years = event.getYears();
        saleName = event.getCar_sale_name();
        saleId = event.getCar_sale_id();

        standardCarId = saleId;
        tv_car_brand.setText(brandName + " " + carName);
        ImageLoaderHelper.getInstance().displayImage(brandIcon, iv_car_photo);
        tv_car_type.setText(saleName);

    }

    /**
     * Replaces the plate text with the province name and hands over to the character keyboard,
     * which appends the rest.
     */
    @Override
    public void onProvinceSelected(String name) {
        et_car_number.setText(name);
        keyboardView.dismiss();
        showCarNumberKeyboard();
    }

    /**
     * Rows for the maintenance tab, read straight from maintainRecords. getCount reports 1 for an
     * empty list, but showMaintainList sets this adapter only when records exist.
     */
    class MaintainAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return maintainRecords.size() > 0 ? maintainRecords.size() : 1;
        }

        @Override
        public Object getItem(int position) {
            return maintainRecords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows are recycled: a new row is inflated and its views cached in a holder only when view
         * is null; otherwise the holder is taken from the tag.
         */
        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            MaintainViewHolder holder = null;
            if (view == null) {
                view = View.inflate(CarFilesActivity.this, R.layout.maintain_item, null);
                holder = new MaintainViewHolder();
                holder.orderNoText = (TextView) view.findViewById(R.id.tv_Maintain_order);
                holder.productNameText = (TextView) view.findViewById(R.id.tv_Maintain_name);
                holder.orderTimeText = (TextView) view.findViewById(R.id.tv_Maintain_time);
                holder.locationText = (TextView) view.findViewById(R.id.tv_Maintain_type);
                holder.priceText = (TextView) view.findViewById(R.id.tv_Maintain_price);
                holder.countText = (TextView) view.findViewById(R.id.tv_Maintain_count);
                holder.productImage = (ImageView) view.findViewById(R.id.iv_Maintain_img);

                view.setTag(holder);
            } else {
                holder = (MaintainViewHolder) view.getTag();
            }
            MaintainRecordsBean.ContentBean maintainRecord = maintainRecords.get(position);
            holder.orderNoText.setText("订单号:" + maintainRecord.getOrderId());
            holder.productNameText.setText(maintainRecord.getProductName());
            holder.orderTimeText.setText("服务时间：" + maintainRecord.getOrderTime());
            holder.locationText.setText("服务地址：" + maintainRecord.getLocation());
            holder.locationText.setSelected(true);
            holder.priceText.setText("￥" + new DecimalFormat("#.00").format(maintainRecord.getProductSalePrice() / 100));
            holder.countText.setText("X" + maintainRecord.getCount());
            ImageLoaderHelper.getInstance().displayImage(maintainRecord.getProductPic(), holder.productImage);
            return view;
        }

        class MaintainViewHolder {
            private TextView orderNoText;
            private TextView productNameText;
            private TextView orderTimeText;
            private TextView locationText;
            private TextView priceText;
            private TextView countText;
            private ImageView productImage;
        }
    }

    /**
     * Has the same structure as MaintainAdapter, for inspection reports; each row shows the
     * service time and a check button.
     */
    class CarReportAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return carReports.size() > 0 ? carReports.size() : 1;
        }

        @Override
        public Object getItem(int position) {
            return carReports.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            CarReportViewHolder holder = null;
            if (view == null) {
                view = View.inflate(CarFilesActivity.this, R.layout.car_report_item, null);
                holder = new CarReportViewHolder();
                holder.serviceTimeText = (TextView) view.findViewById(R.id.tv_time);
                holder.checkButton = (TextView) view.findViewById(R.id.tv_check);
                view.setTag(holder);
            } else {
                holder = (CarReportViewHolder) view.getTag();
            }
            CarReportBean carReportBean = carReports.get(position);
            holder.serviceTimeText.setText(carReportBean.getServiceTime());
            // A new listener is set on every bind, so a recycled row opens the report for its
            // current position. The base URL for "carinspection" is fetched on each tap, and the
            // report id is appended before the page opens in SynCookieWebActivity.
            holder.checkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    CommonDataRepository.getInstance()
                            .loadUrl(CarFilesActivity.this, "carinspection", new ApiCallback<String>(CarFilesActivity.this, false) {
                                @Override
                                public void onSuccess(String preUrl) {
                                    Intent intent = new Intent(CarFilesActivity.this, SynCookieWebActivity.class);
                                    intent.putExtra("url", preUrl + carReports.get(position).getId());
                                    startActivity(intent);
                                }
                            });
                }
            });
            return view;
        }


        class CarReportViewHolder {
            private TextView serviceTimeText;
            private TextView checkButton;
        }

    }

}
