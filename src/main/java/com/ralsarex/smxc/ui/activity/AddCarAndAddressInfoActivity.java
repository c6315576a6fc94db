/*
 * Collects a car's plate, brand and colour plus a washing address, then submits the car through
 * AddCarPresenter. onCreate attaches the presenter and requests the saved addresses, which come
 * back in showAddressList. The province picker, colour fragment, plate keyboard and the brand and
 * address screens each write their result into fields and views. onClick checks those fields and
 * calls addUserAuto. The presenter reports back through onAddSuccess, which posts update events
 * and closes the screen.
 */
package com.ralsarex.smxc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.util.ToastUtils;
import com.ralsarex.huijia.util.HuijiaUtils;
import com.ralsarex.huijia.util.StringUtils;
import com.ralsarex.huijia.event.AddCardAndAddressEvent;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.pub.BusProvider;
import com.ralsarex.huijia.ui.activity.MyAddCarOneActivity;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.support.ValueCallback2;
import com.ralsarex.huijia.ui.view.ProvincePicker;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.AddUserAutoVO;
import com.ralsarex.smxc.bean.AddressVO;
import com.ralsarex.smxc.ui.presenter.AddCarPresenter;
import com.ralsarex.smxc.ui.dialog.ProvinceKeyboardDialog;
import com.ralsarex.smxc.ui.fragment.CarColorFragment;

import java.util.ArrayList;
import java.util.List;

public class AddCarAndAddressInfoActivity extends HuijiaActivity implements ProvincePicker.ProvincePickerListener, AddCarPresenter.AddCarView, CarColorFragment.ColorSelectListener {

    /**
     * Attached in onCreate and detached in onDestroy, so presenter callbacks are expected only
     * between those two calls.
     */
    private AddCarPresenter presenter = new AddCarPresenter();

    @Bind(R.id.tv_province)
    TextView tv_province;
    @Bind(R.id.tv_car_brand)
    TextView tv_car_brand;
    @Bind(R.id.tv_car_color)
    TextView tv_car_color;
    @Bind(R.id.show_color)
    View show_color;
    @Bind(R.id.tv_address)
    TextView tv_address;
    @Bind(R.id.tv_home_address)
    TextView tv_home_address;
    @Bind(R.id.tv_company_address)
    TextView tv_company_address;

    // 车牌
    @Bind({R.id.et_license1,
            R.id.et_license2,
            R.id.et_license3,
            R.id.et_license4,
            R.id.et_license5,
            R.id.et_license6})
    List<TextView> mCarEditViewList;

    private ProvincePicker provincePicker;
    private ProvinceKeyboardDialog carNumberKeyboard;

    /**
     * Set only inside isCarNumberValid; it holds the full plate only after that method returns
     * true.
     */
    private String carNumber;
    private String carBrandId;
    private String carBrandName;
    private String carBrandIcon;
    private String carColor;

    /**
     * Filled by showAddressList; onClick accepts the form if either of these or address is set.
     */
    private AddressVO homeAddressVO;
    private AddressVO companyAddressVO;

    /**
     * Street of the address chosen on the address settings screen.
     */
    private String address;
    /**
     * colorNames and colorResIds each have 12 entries and are paired by index, so "黑" goes with
     * R.color.black.
     */
    private String colorNames[] = {"黑", "银", "白", "金", "红", "橙", "黄", "绿", "蓝", "紫", "粉", "棕"};
    private int colorResIds[] = {R.color.black, R.color.smxc_color_silver,
            R.color.white, R.color.smxc_color_gold, R.color.smxc_color_red,
            R.color.smxc_color_orange, R.color.smxc_color_yello, R.color.smxc_color_green,
            R.color.smxc_color_blue, R.color.smxc_color_purple, R.color.smxc_color_pink
            , R.color.smxc_color_brown};

    private CarColorFragment colorFragment = new CarColorFragment();
    /**
     * These request codes let onActivityResult tell a brand result from an address result.
     */
    private static final int REQUEST_BRAND = 1;
    private static final int REQUEST_ADDRESS = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smxc_activity_car_address);
        // Sets a default province prefix until the user picks another through onProvinceSelected.
        tv_province.setText("苏");
        presenter.attach(this);
        provincePicker = new ProvincePicker(this);
        provincePicker.setListener(this);
        colorFragment.setColorListener(this);
        // Loads saved addresses so the home and company rows can be filled before the user
        // submits.
        presenter.loadAddressList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @OnClick(R.id.btn_ok)
    public void onClick() {
        // Reads the colour from the view, so the check below sees what is shown on screen.
        carColor = tv_car_color.getText().toString();
        // && stops at the first check that fails: brand, then plate, then colour. isCarNumberValid
        // shows its own toast and also sets carNumber.
        if (HuijiaUtils.checkNotEmpty(carBrandId, "请选择车辆品牌") && isCarNumberValid() && HuijiaUtils.checkNotEmpty(carColor, "请选择车辆颜色")) {
            // Any one of a home address, a company address or a chosen address is enough.
            if (null == homeAddressVO && null == companyAddressVO && TextUtils.isEmpty(address)) {
                ToastUtils.show("请填写洗车地址");
                return;
            }
            // Only car data is submitted here; addresses are saved separately through
            // presenter.saveAddress.
            AddUserAutoVO addUserAutoVO = new AddUserAutoVO(null, carColor, carBrandIcon, carBrandId, carNumber, "1");
            presenter.addUserAuto(addUserAutoVO);
        }
    }

    @OnClick(R.id.ib_close)
    public void close() {
        // Posts the event before finish. Both the close button and onAddSuccess go through this
        // path.
        BusProvider.getInstance().post(new AddCardAndAddressEvent());
        finish();
    }

    /**
     * Joins the province text and the six boxes in list order. For example "苏" with boxes
     * A,1,2,3,4,5 gives "苏A12345". It returns false at the first empty box.
     */
    private boolean isCarNumberValid() {
        String plate = "";
        for (int i = 0; i < mCarEditViewList.size(); i++) {
            String item = mCarEditViewList.get(i).getText().toString();
            if (TextUtils.isEmpty(item)) {
                ToastUtils.show("请输入正确车牌号");
                return false;
            }
            plate += item;
            carNumber = tv_province.getText().toString() + plate;
        }
        return true;
    }

    /**
     * 键盘
     */
    @OnClick({R.id.et_license1, R.id.et_license2, R.id.et_license3
            , R.id.et_license4, R.id.et_license5, R.id.et_license6})
    public void showCarNumDialog() {
        // The dialog and its listener are created once, on the first tap, and the same dialog is
        // reused after that.
        if (carNumberKeyboard == null) {
            carNumberKeyboard = new ProvinceKeyboardDialog(getContext());
            carNumberKeyboard.setDimAmount(0.5f);
            carNumberKeyboard.setListener(new ValueCallback2<String>() {
                @Override
                public void onValue(String value) {
                    // A value containing "<--" acts as backspace: it clears the last filled box,
                    // scanning from the end, and does nothing if all boxes are empty.
                    if (value.contains("<--")) {
                        for (int i = mCarEditViewList.size() - 1; i >= 0; i--) {
                            if (!TextUtils.isEmpty(mCarEditViewList.get(i).getText())) {
                                mCarEditViewList.get(i).setText("");
                                break;
                            }
                        }
                        return;
                    }
                    // Any other value goes into the first empty box. Filling the sixth box
                    // dismisses the dialog, and a value that arrives when all boxes are full is
                    // ignored.
                    for (int i = 0; i < mCarEditViewList.size(); i++) {
                        if (TextUtils.isEmpty(mCarEditViewList.get(i).getText())) {
                            mCarEditViewList.get(i).setText(value);
                            if (i == mCarEditViewList.size() - 1) {
                                carNumberKeyboard.dismiss();
                            }
                            return;
                        }
                    }
                }
            });
        }
        // Hides the system keyboard so it does not cover the custom plate keyboard.
        ToastUtils.hideKeyboard(this);
        carNumberKeyboard.show();
    }

    @OnClick(R.id.tv_province)
    public void selectCarProvince() {
        ToastUtils.hideKeyboard(this);
        provincePicker.showAt(getWindow().getDecorView());
    }


    @OnClick({R.id.tv_car_brand, R.id.tv_car_brand_label})
    public void selectCarBrand() {
        startActivityForResult(new Intent(this, MyAddCarOneActivity.class), REQUEST_BRAND);
    }

    @OnClick({R.id.tv_car_color, R.id.tv_car_color_label})
    public void selectCarColor() {
        try {
            // The isAdded check stops the fragment from being shown twice. Exceptions from show
            // are caught and ignored, so the tap simply does nothing.
            if (!colorFragment.isAdded()) {
                // Marks the current colour in the picker; carColor may still be null before the
                // first pick.
                colorFragment.setSelectedColor(carColor);
                colorFragment.show(getSupportFragmentManager(), "颜色选择");
            }
        } catch (Exception e) {
        }
    }


    @OnClick({R.id.tv_address, R.id.tv_address_label})
    public void showAddAddressView() {
        startActivityForResult(new Intent(this, SmxcAddressSettingActivity.class), REQUEST_ADDRESS);
    }


    @OnClick({R.id.tv_company_address, R.id.tv_home_address})
    public void setCommonAddress(View view) {
        Intent intent = new Intent(this, AddAddressActivity.class);
        // Type 2 is home and 1 is company, the same values showAddressList reads from
        // getAddressType.
        switch (view.getId()) {
            case R.id.tv_home_address:
                intent.putExtra("type", 2);
                startIntent(intent);
                break;
            case R.id.tv_company_address:
                intent.putExtra("type", 1);
                startIntent(intent);
                break;
        }
    }

    @Override
    public void onEvent(CodeEvent event) {
        // Reloads the list after a common address is added, so the home or company row shows the
        // new entry.
        if (event.code == CodeEvent.COMMON_ADDRESS_ADD_SUCCESS) {
            presenter.loadAddressList();
        }
    }

    @Override
    public void showAddressList(ArrayList<AddressVO> list) {
        // A later entry of the same type replaces an earlier one, and other types are skipped.
        // Null street or address parts show as empty text.
        for (AddressVO item : list) {
            if (item.getAddressType() == 1) {
                companyAddressVO = item;
                tv_company_address.setText(StringUtils.nullToEmpty(item.getStreet()) + StringUtils.nullToEmpty(item.getAddress()));
            }
            if (item.getAddressType() == 2) {
                homeAddressVO = item;
                tv_home_address.setText(StringUtils.nullToEmpty(item.getStreet()) + StringUtils.nullToEmpty(item.getAddress()));
            }
        }
    }

    @Override
    public void onColorSelected(String selectColors, int type) {
        // type is used as a colour resource id for the swatch.
        carColor = selectColors;
        tv_car_color.setText(selectColors);
        show_color.setBackgroundColor(getResources().getColor(type));
    }

    @Override
    public void onAddSuccess() {
        // Posts the update event and shows the toast; close then posts its own event and finishes.
        BusProvider.getInstance().post(new CodeEvent(CodeEvent.CAR_INFO_UPDATE_SUCCESS));
        ToastUtils.show("信息已完善，可以下单啦");
        close();
    }

    @Override
    public void onAddFailure() {

    }

    @Override
    public void onProvinceSelected(String str) {
        tv_province.setText(str);
        // Dismisses the picker as soon as a province is chosen.
        provincePicker.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; a result is handled whenever data is not null.
        if (data != null) {
            if (requestCode == REQUEST_BRAND) {
                carBrandId = data.getStringExtra("brandId");
                carBrandName = data.getStringExtra("brandName");
                carBrandIcon = data.getStringExtra("brandIcon");
                tv_car_brand.setText(carBrandName);
            } else if (requestCode == REQUEST_ADDRESS) {
                AddressVO addressVO = (AddressVO) data.getSerializableExtra("data_object");
                // Marks the chosen address as default, shows its street, and saves it through the
                // presenter.
                addressVO.setIsDefault(1);
                address = addressVO.getStreet();
                tv_address.setText(address);
                presenter.saveAddress(addressVO);
            }
        }
    }
}
