/*
 * Lets the user add a new car or edit an existing one. The plate is typed through a province popup
 * followed by a custom key dialog, the brand arrives as a ChooseBrandEvent after the brand picker
 * screen is opened, and the colour comes from a CarColorFragment. onCreate fills the fields from a
 * serialized UserAutoVO when one is passed, and its presence decides at submit time whether
 * CarPresenter.addCar or editCar is called. The presenter is attached in onCreate and detached in
 * onDestroy, and either success callback closes the screen.
 */
package com.ralsarex.huijia.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.User;
import com.ralsarex.huijia.event.ChooseBrandEvent;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.support.ValueCallback2;
import com.ralsarex.huijia.ui.view.ProvincePopupWindow;
import com.ralsarex.smxc.bean.AddUserAutoVO;
import com.ralsarex.smxc.bean.UserAutoVO;
import com.ralsarex.smxc.ui.dialog.ProvinceKeyboardDialog;
import com.ralsarex.smxc.ui.fragment.CarColorFragment;
import com.ralsarex.smxc.ui.presenter.CarPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditCarActivity extends HuijiaActivity implements ProvincePopupWindow.OnProvinceSelectedListener, CarPresenter.CarView, CarColorFragment.ColorSelectListener{

    public static final int REQUEST_CODE = 1;
    @Bind(R.id.et_license)
    TextView et_license;
    @Bind(R.id.tv_car_brand)
    TextView tv_car_brand;
    @Bind(R.id.tv_car_color)
    TextView tv_car_color;
    @Bind(R.id.tv_title_name)
    TextView tv_title_name;
    @Bind(R.id.show_color)
    View show_color;
    /**
     * Brand selection state, written only by onChooseBrandEvent; brandName staying null is how the
     * edit path tells that no new brand was picked.
     */
    String carName;
    String carId;
    String brandId;
    String brandName;
    String brandIcon;
    String ccName;
    String ccId;
    String years;
    String carSaleName;
    String carSaleId;
    /**
     * The car passed in for editing, or null when adding; submit checks it to choose between
     * addCar and editCar.
     */
    UserAutoVO carAuto;
    private ProvincePopupWindow keyboard;

    /**
     * autoTag and color are read again from the on-screen fields at submit, so the values copied
     * from carAuto in onCreate only matter until then.
     */
    String autoTag;
    /**
     * Sent as-is by the add path; nothing on this screen changes it after onCreate.
     */
    String isDefault = "0";            //是否选中设为默认
    String color;                      //车辆颜色
    String colorCode;                  //车辆颜色代码

    private ProvinceKeyboardDialog licenseDialog;
    private CarPresenter presenter;
    private CarColorFragment colorFragment;

    /**
     * colorNames and colorResIds are parallel: index i of one matches index i of the other, and
     * the add path sends i + 1 as the colour code, so reordering either array changes both the
     * swatch shown and the code sent.
     */
    private String[] colorNames = {"黑", "银", "白", "金", "红", "橙", "黄", "绿", "蓝", "紫", "粉", "棕"};
    private int[] colorResIds = {
            R.color.black,
            R.color.smxc_color_silver,
            R.color.white,
            R.color.smxc_color_gold,
            R.color.smxc_color_red,
            R.color.smxc_color_orange,
            R.color.smxc_color_yello,
            R.color.smxc_color_green,
            R.color.smxc_color_blue,
            R.color.smxc_color_purple,
            R.color.smxc_color_pink,
            R.color.smxc_color_brown
    };

    /**
     * Runs on the main thread because it writes to tv_car_brand, whose label becomes the brand
     * name and sale name separated by a space. The brandId set here is what lets submit pass the
     * brand check for a new car.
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
        carSaleName = event.getCar_sale_name();
        carSaleId = event.getCar_sale_id();
        tv_car_brand.setText(brandName + " " + carSaleName);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        String type = getIntent().getStringExtra("type");//判断为添加车辆或者是编辑车辆
        // Any type other than exactly "add", including a missing extra, gives the edit title.
        if ("add".equals(type)) {
            tv_title_name.setText("添加车辆");
        }else {
            tv_title_name.setText("编辑车辆");
        }

        presenter = new CarPresenter();
        presenter.attach(this);

        keyboard = new ProvincePopupWindow(this);
        keyboard.setOnProvinceSelectedListener(this);
        colorFragment = new CarColorFragment();
        colorFragment.setColorListener(this);

        // When no autoVO extra is passed, carAuto stays null and submit takes the add path
        // regardless of the title.
        carAuto = (UserAutoVO)getIntent().getSerializableExtra("autoVO");
        if(carAuto != null){
            autoTag = carAuto.getAutoTag();
            color = carAuto.getColor();
            isDefault = carAuto.getIsDefault();
            // Copying brandId from the existing car lets an edit be submitted without picking a
            // brand again.
            brandId = carAuto.getBrandId();  //编辑 - 车辆品牌编号
            tv_car_brand.setText(carAuto.getBrand());
            String auto = carAuto.getAutoTag();
            et_license.setText(auto);
            tv_car_color.setText(carAuto.getColor());
            // getColorIndex falls back to index 0 for a name not in colorNames, so an unknown
            // stored colour shows the first swatch.
            if(!TextUtils.isEmpty(carAuto.getColor())){
                show_color.setBackgroundColor(getResources().getColor(colorResIds[getColorIndex(carAuto.getColor())]));
            }
        }
    }

    protected int getLayoutId() {
        return R.layout.activity_edit_car;
    }

    /**
     * Creates the plate key dialog once and reuses it. Each key press arrives as a string: one
     * containing "<--" deletes the last character, anything else is appended. The dialog closes
     * itself when a delete empties the field or when an append reaches exactly 7 characters, for
     * example a province character plus six more.
     */
    public void showLicenseDialog() {
        if (licenseDialog == null) {
            licenseDialog = new ProvinceKeyboardDialog(getContext());
            licenseDialog.setListener(new ValueCallback2<String>() {
                @Override
                public void onValue(String value) {
                    String old = et_license.getText().toString();
                    if (value.contains("<--")) {
                        if (!TextUtils.isEmpty(old)) {
                            et_license.setText(old.substring(0, old.length() - 1));

                            // old is the text before the deletion, so a length of 1 here means the
                            // field is now empty.
                            if (old.length() <= 1) {
                                licenseDialog.dismiss();
                            }
                        }
                    } else {
                        old += value;
                        et_license.setText(old);
                        // Only the seventh character closes the dialog; an eighth can be added by
                        // reopening it, and submit accepts 7 or 8.
                        if (old.length() == 7) {
                            licenseDialog.dismiss();
                        }
                    }
                }
            });

        }
        // dialogs are shown through GrowingIO so they get tracked
        if (!(licenseDialog instanceof Dialog)) {
            licenseDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) licenseDialog);
        }
    }


    /**
     * Handles taps forwarded by the view binder for the brand, plate, colour and finish views; the
     * finish case validates the form and submits it.
     */
    @Nullable
    @OnClick({R.id.tv_car_brand, R.id.et_license, R.id.tv_car_color, R.id.btn_finish })
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_car_brand:
                Intent intent = new Intent(this, MyAddCarOneActivity.class);   //跳转页面;
                startActivity(intent);
                break;
            case R.id.tv_car_color:
                try {
                    // isAdded keeps a quick second tap from showing the same fragment twice, and
                    // the current label is handed over as the selected colour. Any exception while
                    // showing it is swallowed and the tap does nothing.
                    if(!colorFragment.isAdded()){
                        color = tv_car_color.getText().toString();
                        colorFragment.setSelectedColor(color);
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        if (!(colorFragment instanceof DialogFragment)) {
                            colorFragment.show(fragmentManager, "颜色选择");
                        } else {
                            VdsAgent.showDialogFragment((DialogFragment) colorFragment, fragmentManager, "颜色选择");
                        }
                    }
            }catch (Exception e){
            }
                break;
            case R.id.et_license:
                // An empty plate starts with the province popup, hiding the soft keyboard first;
                // onProvinceSelected then opens the key dialog. A plate that already has text goes
                // straight to the key dialog.
                if(TextUtils.isEmpty(et_license.getText().toString())){
                    InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(tv_car_brand.getWindowToken(), 0);
                    }
                    keyboard.show(view.getRootView());
            }else{
                    showLicenseDialog();
                }
                break;
            case R.id.btn_finish:
                // brandId comes either from the car being edited or from a brand event, so a new
                // car cannot be saved until a brand is chosen.
                if (TextUtils.isEmpty(brandId)) {
                    AndroidUtils.showToast("请选择车辆品牌");
                    return;
                }

                String license = et_license.getText().toString();         //车辆车牌
                autoTag = et_license.getText().toString();         //车辆车牌
                color = tv_car_color.getText().toString();                //车辆颜色
                // Plates of 7 or 8 characters pass; an empty field or, say, 6 or 9 characters
                // stops here with a toast.
                if (TextUtils.isEmpty(license) || (license.length() != 7 && license.length()!=8)) {
                    AndroidUtils.showToast("请输入正确车牌号");
                    return;
                }
                if(TextUtils.isEmpty(color)){
                    AndroidUtils.showToast("请选择车辆颜色");
                    return;
                }
                // Add path: the colour label is mapped to its 1-based position in colorNames, so
                // the third name gives "3". If the label matches no name, colorCode keeps whatever
                // it held before, null on first use.
                if(carAuto == null){
                    User user = HuijiaApplication.getInstance().getCurrentUser();
                    for(int i=0; i<colorNames.length; i++){
                        if(color.equals(colorNames[i])){
                            colorCode = (i+1) + "";
                        }
                    }
                    // The add request carries the brand icon and sale id from the brand event
                    // rather than brandId.
                    presenter.addCar(new AddUserAutoVO(
                            user.getUserId(),
                            colorCode,
                            brandIcon,
                            carSaleId,
                            autoTag,
                            isDefault
                    ));
                }else {
                    // Edit path updates the passed object in place and sends it. Brand name and
                    // icon come from the brand event fields when a new brand was picked.
                    carAuto.setAutoTag(autoTag);
                    // Unlike the add path, the edit sends the colour name itself rather than a
                    // numeric code.
                    carAuto.setColor(color);
                    carAuto.setBrandId(brandId);
                    if (brandName != null) {
                        carAuto.setBrand(brandName);
                        carAuto.setImagePath(brandIcon);
                    }
                    presenter.editCar(carAuto);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Callback from the colour picker; only the label and swatch change here, and color is read
     * back from the label at submit.
     */
    @Override
    public void onColorSelected(String colorName, int colorResId) {
        tv_car_color.setText(colorName);
        show_color.setBackgroundColor(getResources().getColor(colorResId));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    /**
     * Linear search of colorNames; an empty name and a name not in the list both return 0.
     */
    private int getColorIndex(String colorName) {
        if (!TextUtils.isEmpty(colorName)) {
            for (int i = 0; i < colorNames.length; i++) {
                if (colorName.equals(colorNames[i])) {
                    return i;
                }
            }
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * Both presenter success callbacks just close the screen without setting a result for the
     * caller.
     */
    @Override
    public void onCarAdded() {
        finish();
    }

    @Override
    public void onCarEdited() {
        finish();
    }

    /**
     * Replaces any plate text with the chosen province, then opens the key dialog so the rest of
     * the plate is appended after it.
     */
    @Override
    public void onProvinceSelected(String province) {
        et_license.setText(province);
        keyboard.dismiss();
        showLicenseDialog();
    }
}
