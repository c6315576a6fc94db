/*
 * Middle step of the car picker. It takes brand, factory and type from MycarModelOneActivity,
 * loads the list for typeId, and shows its entries on one wheel and the selected entry's
 * sub-entries on the other. Confirm forwards everything it received plus the chosen entry as
 * dischargeL and the chosen sub-entry as salesName to MycarModelThreeActivity. populateWheels
 * expects factories to be set first, and the screen finishes when SHOW_CAR_INFORMATION arrives.
 */
package com.ralsarex.lejia.my.choosecar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.CarMessageEvent;
import com.ralsarex.lejia.bean.my.responsebean.DesignSerVO;
import com.ralsarex.lejia.loader.CarDataLoader;
import com.ralsarex.huijia.ui.widget.choosewheel.ChooseWheelView;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

import java.util.List;

/**
 * 指定车系车型后确定车款的Activity
 */
public class MycarModelTwoActivity extends VehicleActivity {

    ChooseWheelView brandWheel;
    ChooseWheelView modelWheel;
    private Button confirmButton;

    /**
     * Entries for the first wheel; each entry's getAutoInfo() list feeds the second wheel.
     */
    List<DesignSerVO> factories;
    private String[] factoryNames;
    /**
     * Row i matches factoryNames[i] and first-wheel position i.
     */
    String[][] modelNames;
    boolean dataReady = false;

    public int initialBrandIndex = 0;
    public int initialModelIndex = 0;

    private CarDataLoader dataLoader;

    //保存上一级信息,用于最后反馈发送给上一级
    private String brandId;
    private String brandName;
    private String factoryId;
    private String factoryName;
    private String typeId;
    private String typeName;


    private void initViews() {
        super.initTop();
        super.setTitle(getString(R.string.title_car_model));
        brandWheel = (ChooseWheelView) findViewById(R.id.brand_name);
        modelWheel = (ChooseWheelView) findViewById(R.id.model_name);
        confirmButton = (Button) findViewById(R.id.confirm);
        confirmButton.setOnClickListener(this);
        confirmButton.setText("下一步");
    }

    /**
     * A row of 5 shows 5 items and starts at index 2; a length-0 row starts at 0.
     */
    final void bindWheel(ChooseWheelView wheel, String[][] names, int position) {
        wheel.setViewAdapter(new FactoryWheelAdapter(this, this, names[position]));
        wheel.setVisibleItems(names[position].length);
        wheel.setCurrentItem(names[position].length / 2);
    }

    private void loadFactories(){
        // Keyed by typeId, the model chosen on MycarModelOneActivity.
        dataLoader.loadAutoInfo(typeId, new ModelsLoadCallback(this));
    }

    /**
     * Must run only after factories is set, because buildWheelData calls factories.size() first.
     */
    final void populateWheels() {
        buildWheelData();
        brandWheel.setVisibleItems(factoryNames.length);
        brandWheel.setViewAdapter(new FactoryWheelAdapter(this, this, factoryNames));
        if (factories != null) {
            // buildWheelData leaves no null row, so the adapter gets an array even for an entry
            // without sub-entries.
            FactoryWheelAdapter modelAdapter = new FactoryWheelAdapter(this, this, modelNames[brandWheel.getCurrentItem()]);
            modelWheel.setViewAdapter(modelAdapter);
            modelWheel.setCurrentItem(initialModelIndex);
            brandWheel.setCurrentItem(initialBrandIndex);
            // Attached after the initial setCurrentItem calls, so those calls cannot reach these
            // listeners.
            brandWheel.addChangingListener(new BrandSelectListener(this));
            brandWheel.addScrollingListener(new BrandChangeListener(this));
        } else {
            // build model data by factories
            bindWheel(modelWheel, modelNames, brandWheel.getCurrentItem());
            brandWheel.addChangingListener(new BrandSelectListener(this));
            brandWheel.addScrollingListener(new BrandChangeListener(this));
            brandWheel.setCurrentItem(0);
        }
    }


    /**
     * A factory whose auto info is null or empty gets an empty row in modelNames, and filling
     * continues with the later factories.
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
                modelNames[i] = new String[0];
            }
        }
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.confirm:
                Intent intent = new Intent();
                int brandIndex = brandWheel.getCurrentItem(); //排量的滚轮位置
                int modelIndex = modelWheel.getCurrentItem(); //车款的滚轮位置
                // Stops confirm when nothing is loaded or the chosen entry has no sub-entries, so
                // get(modelIndex) below never runs on an empty list.
                if (factories == null || factories.get(brandIndex).getAutoInfo() == null
                        || factories.get(brandIndex).getAutoInfo().isEmpty()) {
                    break;
                }
                String brand = factories.get(brandIndex).getId();
                String brandFull = factories.get(brandIndex).getAttribute();
                String model = factories.get(brandIndex).getAutoInfo().get(modelIndex).getId();
                String modelFull = factories.get(brandIndex).getAutoInfo().get(modelIndex).getAttribute();
                // The six values received in onCreate pass through unchanged. The first-wheel
                // entry is sent as dischargeL and the second-wheel entry as salesName, the keys
                // MycarModelThreeActivity reads.
                intent.putExtra("brandId",brandId);
                intent.putExtra("brandName",brandName);
                intent.putExtra("factoryId",factoryId);
                intent.putExtra("factoryName",factoryName);
                intent.putExtra("typeId",typeId);
                intent.putExtra("typeName",typeName);
                intent.putExtra("dischargeLId", brand);
                intent.putExtra("dischargeLName", brandFull);
                intent.putExtra("salesNameId", model);
                intent.putExtra("salesName", modelFull);
                intent.setClass(this,MycarModelThreeActivity.class);
                startActivity(intent);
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
        // The views are looked up before the load starts, so the wheel fields are set before any
        // result is applied.
        initViews();
        loadFactories();
    }

    @Override
    public void onEvent(CarMessageEvent event) {
        super.onEvent(event);
        // MycarModelThreeActivity posts this code on completion, so this step closes with it.
        if(CarMessageEvent.SHOW_CAR_INFORMATION== event.code){
            finish();
        }
    }
}
