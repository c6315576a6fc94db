/*
 * First step of a three-screen car picker. It takes a brand id and name from the launching intent,
 * loads that brand's factory list through CarDataLoader, and shows factories on one wheel and the
 * selected factory's models on a second wheel. factories has to be set before populateWheels turns
 * it into the name arrays the wheel adapters read. Confirm forwards the brand plus the chosen
 * factory and model ids and names to MycarModelTwoActivity. The screen finishes when a
 * SHOW_CAR_INFORMATION event reaches it.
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
 * 通过品牌和车系选择车型的Activity
 */
public class MycarModelOneActivity extends VehicleActivity {

    ChooseWheelView brandWheel;
    ChooseWheelView modelWheel;
    private Button confirmButton;

    /**
     * Loaded factory list: each entry's getAttribute() is its display name and getAutoInfo() its
     * models. Like the wheels and modelNames it is package-private, so other classes in this
     * package can reach it.
     */
    List<DesignSerVO> factories;
    private String[] factoryNames;
    /**
     * Row i matches factoryNames[i] and brand wheel position i.
     */
    String[][] modelNames;
    boolean dataReady = false;

    /**
     * Positions applied to the two wheels in populateWheels; both default to the first entry.
     */
    public int initialBrandIndex = 0;
    public int initialModelIndex = 0;

    private CarDataLoader dataLoader;

    /**
     * Read from the launching intent and passed on unchanged to the next step.
     */
    private String brandId;
    private String brandName;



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
     * Needs a non-null row. It shows the whole row and starts in the middle: a row of 5 shows 5
     * items and starts at index 2, and a row of 4 starts at index 2 as well.
     */
    final void bindWheel(ChooseWheelView wheel, String[][] names, int position) {
        wheel.setViewAdapter(new FactoryWheelAdapter(this, this, names[position]));
        wheel.setVisibleItems(names[position].length);
        wheel.setCurrentItem(names[position].length / 2);
    }

    private void loadFactories(){
        // Requests the auto info list for brandId; the callback is given this activity so the
        // result can be handed back to it.
        dataLoader.loadAutoInfo(brandId, new FactoriesLoadCallback(this));
    }

    /**
     * Must run only after factories is set, because buildWheelData calls factories.size() first.
     */
    final void populateWheels() {
        buildWheelData();
        brandWheel.setVisibleItems(factoryNames.length);
        brandWheel.setViewAdapter(new FactoryWheelAdapter(this, this, factoryNames));
        if (factories != null) {
            // The model wheel is filled for the brand wheel's current item before that wheel moves
            // to initialBrandIndex; with both indices at their default of 0, the two agree.
            FactoryWheelAdapter modelAdapter = new FactoryWheelAdapter(this, this, modelNames[brandWheel.getCurrentItem()]);
            modelWheel.setViewAdapter(modelAdapter);
            modelWheel.setCurrentItem(initialModelIndex);
            brandWheel.setCurrentItem(initialBrandIndex);
            // The listeners are attached after the initial setCurrentItem calls, so those calls
            // cannot reach them.
            brandWheel.addChangingListener(new BrandScrollListener(this));
            brandWheel.addScrollingListener(new BrandStopListener(this));
        } else {
            // build model data by factories
            bindWheel(modelWheel, modelNames, brandWheel.getCurrentItem());

            brandWheel.addChangingListener(new BrandScrollListener(this));
            brandWheel.addScrollingListener(new BrandStopListener(this));
            brandWheel.setCurrentItem(0);
        }
    }


    /**
     * Row i of modelNames holds the names of factory i's auto info. A factory whose auto info is
     * null or empty leaves its own row null; filling goes on with the later factories.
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
                continue;
            }
        }
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.confirm:
                Intent intent = new Intent();
                int brandIndex = brandWheel.getCurrentItem(); //车系的滚轮位置
                int modelIndex = modelWheel.getCurrentItem(); //车型的滚轮位置
                // Stops confirm when nothing is loaded or the chosen factory has no models, so
                // get(modelIndex) below never runs on an empty list; the screen simply stays open.
                if (factories == null || factories.get(brandIndex).getAutoInfo() == null
                        || factories.get(brandIndex).getAutoInfo().isEmpty()) {
                    break;
                }
                String brand = factories.get(brandIndex).getId();
                String brandFull = factories.get(brandIndex).getAttribute();
                String model = factories.get(brandIndex).getAutoInfo().get(modelIndex).getId();
                String modelFull = factories.get(brandIndex).getAutoInfo().get(modelIndex).getAttribute();
                // These keys match what MycarModelTwoActivity reads in onCreate: the brand passes
                // through, the brand-wheel entry goes out as the factory and the model-wheel entry
                // as the type.
                intent.putExtra("brandId",brandId);
                intent.putExtra("brandName",brandName);
                intent.putExtra("factoryId",brand);
                intent.putExtra("factoryName",brandFull);
                intent.putExtra("typeId",model);
                intent.putExtra("typeName",modelFull);
                intent.setClass(this,MycarModelTwoActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to come before setContentView; Android throws if a window feature is
        // requested after content has been added.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.my_car_motify_vehicle_model);
        dataLoader = new CarDataLoader(this);
        //从上一级获取品牌ID
        brandId = getIntent().getStringExtra("brandId");
        brandName = getIntent().getStringExtra("brandName");
        // The views are looked up before the load starts, so the wheel fields are set before any
        // result is applied.
        initViews();
        loadFactories();
    }

    @Override
    public void onEvent(CarMessageEvent event) {
        super.onEvent(event);
        // MycarModelThreeActivity posts this code when the pick is done, and this step then
        // finishes too.
        if(CarMessageEvent.SHOW_CAR_INFORMATION== event.code){
            finish();
        }
    }
}
