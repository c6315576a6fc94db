/*
 * Last step of the car picker. It receives every earlier choice as intent extras, loads the year
 * list for the chosen sales-name id, and shows that list on a single wheel with the second wheel
 * hidden. Confirm packs all carried ids and names plus the chosen year entry into a
 * CarContentBean, posts it on the default EventBus as SHOW_CAR_INFORMATION, and finishes.
 * MycarModelOneActivity and MycarModelTwoActivity finish when that event reaches them.
 */
package com.ralsarex.lejia.my.choosecar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.CarMessageEvent;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;
import com.ralsarex.lejia.bean.my.responsebean.DesignSerVO;
import com.ralsarex.lejia.loader.CarDataLoader;
import com.ralsarex.huijia.ui.widget.choosewheel.ChooseWheelView;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 到上一个MycarModelTwoActivity已经完成车型选择，只选择年份的Activity
 */
public class MycarModelThreeActivity extends VehicleActivity {

    private ChooseWheelView brandWheel;
    private ChooseWheelView modelWheel;
    private Button confirmButton;

    /**
     * Year entries from the load; on confirm the chosen entry's getId() becomes designSerId and
     * its getAttribute() becomes the year.
     */
    List<DesignSerVO> factories;
    private String[] factoryNames;
    private String[][] modelNames;
    private boolean dataReady = false;

    public int initialBrandIndex = 0;
    public int initialModelIndex = 0;

    private CarDataLoader dataLoader;

    //保存上一级信息,用于最后反馈发送给上一级
    private String brandId;
    private String brandName;
    private String factoryId;//车系
    private String factoryName;
    private String typeId;//型号
    private String typeName;
    private String dischargeLId;//排量
    private String dischargeLName;
    private String salesNameId;//车款
    private String salesName;

    private void initViews() {
        super.initTop();
        super.setTitle(getString(R.string.title_car_model));
        brandWheel = (ChooseWheelView) findViewById(R.id.brand_name);
        modelWheel = (ChooseWheelView) findViewById(R.id.model_name);
        // Only one list is chosen here, so the second wheel is hidden instead of filled.
        modelWheel.setVisibility(View.GONE);
        confirmButton = (Button) findViewById(R.id.confirm);
        confirmButton.setOnClickListener(this);
        // The label reads 完成 instead of 下一步 because this step ends the flow.
        confirmButton.setText("完成");
    }

    private void loadFactories() {
        // Keyed by salesNameId, the sales-name entry chosen on MycarModelTwoActivity.
        dataLoader.loadAutoInfo(salesNameId, new DesignLoadCallback(this));
    }

    /**
     * Needs factories set beforehand. Only the first wheel gets an adapter and no listeners are
     * attached, since nothing on this screen reacts to the wheel moving.
     */
    final void populateWheels() {
        buildWheelData();
        brandWheel.setVisibleItems(factoryNames.length);
        brandWheel.setViewAdapter(new FactoryWheelAdapter(this, this, factoryNames));
    }


    /**
     * factoryNames is filled in list order, so a position on the single visible wheel maps
     * straight back to the same index in factories.
     */
    private void buildWheelData() {
        //创建一个车系的数组
        factoryNames = new String[factories.size()];
        for (int i = 0; i < factories.size(); i++) {
            factoryNames[i] = factories.get(i).getAttribute();
        }

        modelNames = new String[factories.size()][];
        for (int i = 0; i < factories.size(); i++) {
            if (factories.get(i).getAutoInfo() != null && !factories.get(i).getAutoInfo().isEmpty()) {
                modelNames[i] = new String[factories.get(i).getAutoInfo().size()];
                for (int j = 0; j < modelNames[i].length; j++) {
                    modelNames[i][j] = factories.get(i).getAutoInfo().get(j).getAttribute();
                }
            } else {
                break;
            }
        }
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.confirm:
                Intent intent = new Intent();
                // Without loaded data, confirm does nothing and the screen stays open.
                if (factories == null) {
                    break;
                }
                // The wheel position indexes factories directly because factoryNames was built in
                // the same order.
                int brandIndex = brandWheel.getCurrentItem(); //年份的滚轮位置
                //获取指定车系--年份
                String brand = factories.get(brandIndex).getId();
                String brandFull = factories.get(brandIndex).getAttribute();

                // The bean gathers the choices of all three steps; any extra missing from the
                // intent was read as null in onCreate and is stored here as null.
                CarContentBean bean = new CarContentBean();
                bean.setBrandId(brandId);
                bean.setBrandName(brandName);
                bean.setFactoryId(factoryId);
                bean.setFactoryName(factoryName);
                bean.setTypeId(typeId);
                bean.setCarType(typeName);
                bean.setDischargeLId(dischargeLId);
                bean.setDischargeL(dischargeLName);
                bean.setSalesNameId(salesNameId);
                bean.setSalesName(salesName);
                bean.setDesignSerId(brand);
                bean.setYear(brandFull);
                // Posted before finish(). The earlier two steps finish on this same code, which
                // closes the whole picker.
                EventBus.getDefault().post(new CarMessageEvent(CarMessageEvent.SHOW_CAR_INFORMATION, bean));
                finish();
                break;
            default:
                break;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, or Android throws.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.my_car_motify_vehicle_model);
        dataLoader = new CarDataLoader(this);
        //从上一级获取品牌ID
        brandId = getIntent().getStringExtra("brandId");
        brandName = getIntent().getStringExtra("brandName");
        factoryId = getIntent().getStringExtra("factoryId");
        factoryName = getIntent().getStringExtra("factoryName");
        typeId = getIntent().getStringExtra("typeId");
        typeName = getIntent().getStringExtra("typeName");
        dischargeLId = getIntent().getStringExtra("dischargeLId");
        dischargeLName = getIntent().getStringExtra("dischargeLName");
        salesNameId = getIntent().getStringExtra("salesNameId");//车款
        salesName = getIntent().getStringExtra("salesName");
        initViews();
        loadFactories();
    }
}
