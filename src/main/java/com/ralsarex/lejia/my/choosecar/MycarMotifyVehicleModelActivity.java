/*
 * Lets the user choose a manufacturer and then a car series within the brand given by the
 * "brandId" and "brandName" extras, using two wheel pickers. onCreate binds the views and requests
 * that brand's car types, parsed by CarTypeParser and handled by CarTypeLoadCallback. initWheels
 * needs factories to be set first. It turns factories into an array of names plus one row of
 * series names per factory, then fills the wheels. Confirm broadcasts the chosen ids and names and
 * closes the screen.
 */
package com.ralsarex.lejia.my.choosecar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.my.responsebean.Car;
import com.ralsarex.lejia.bean.my.responsebean.CarFactory;
import com.ralsarex.huijia.ui.widget.choosewheel.ChooseWheelView;
import com.ralsarex.lejia.my.dataparser.CarTypeParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

import java.util.List;

/**
 * 选择车型
 */
public class MycarMotifyVehicleModelActivity extends VehicleActivity implements View.OnClickListener{

    private Button confirmButton;
    ChooseWheelView brandWheel;
    ChooseWheelView modelWheel;
    /**
     * initWheels calls factories.size() through buildFactoryData, so factories must be non-null
     * before initWheels runs.
     */
    List<CarFactory> factories;
    private String brandId;
    private String brandName;
    private String[] factoryNames;
    /**
     * One row per factory. A factory with a null or empty type list keeps a null row.
     */
    String[][] seriesNames;

    Car car;
    boolean initialized = false;

	/**
	 * Starting positions that initWheels applies to the brand wheel (brandIndex) and the model
	 * wheel (modelIndex).
	 */
	public int brandIndex = 0;

    public int modelIndex = 0;

	public int initialIndex = 0;

    private void initViews() {
    	super.initTop();
    	super.setTitle(getString(R.string.title_car_model));
        brandWheel = (ChooseWheelView) findViewById(R.id.brand_name);
        modelWheel = (ChooseWheelView) findViewById(R.id.model_name);
        confirmButton = (Button) findViewById(R.id.confirm);
        confirmButton.setOnClickListener(this);
    }

    /**
     * Shows every entry of one row and starts at its middle. Example: a row of 5 starts at item 2,
     * and a row of 4 also starts at item 2. A null row, from a factory without series, throws
     * NullPointerException here.
     */
    final void setupWheel(ChooseWheelView wheel,String[][] source,int index){
        wheel.setViewAdapter(new FactoryWheelAdapter(this, this, source[index]));
        wheel.setVisibleItems(source[index].length);
        wheel.setCurrentItem(source[index].length / 2);
    }

    private void loadCarTypes(){
        CarTypeParser parser = new CarTypeParser();
        Request request = new Request<>();
        // The id is appended to the path as it stands, without encoding.
        request.setUrl("https://app.vehicle-service.example/user/v1/rest/carTypes/" + brandId);
        request.setMethod(Request.METHOD_GET);
        request.setParser(parser);
        RequestExecutor executor = new RequestExecutor(this);
        executor.execute(request, new CarTypeLoadCallback(this));
    }

    /**
     * 刷新品牌轮盘
     */
    final void initWheels() {

        // The arrays are rebuilt on every call, so they always match the current factories.
        buildFactoryData();

        int length = factoryNames.length;
		// The number of visible rows equals the number of factories, so every factory is shown at
		// once.
		brandWheel.setVisibleItems(length);
        brandWheel.setViewAdapter(new FactoryWheelAdapter(this, this, factoryNames));

        if(factories != null) {
            FactoryWheelAdapter seriesWheelAdapter = new FactoryWheelAdapter(this, this, seriesNames[brandWheel.getCurrentItem()]);
            modelWheel.setViewAdapter(seriesWheelAdapter);
            modelWheel.setCurrentItem(modelIndex);
            brandWheel.setCurrentItem(brandIndex);

            // 品牌轮盘添加监听，刷新车系
            brandWheel.addChangingListener(new BrandWheelChangeListener(this));
            brandWheel.addChangingListener(new ModelWheelChangeListener(this));
        }else{
            setupWheel(modelWheel, seriesNames, brandWheel.getCurrentItem());
            brandWheel.addChangingListener(new BrandWheelChangeListener(this));
            brandWheel.addChangingListener(new ModelWheelChangeListener(this));

            brandWheel.setCurrentItem(0);
        }
    }

    @SuppressWarnings("unchecked")
	private void buildFactoryData() {
        // Both arrays share the index of factories: factoryNames[i] and seriesNames[i] describe
        // the same factory.
        int length = factories.size();
        factoryNames = new String[length];
        for (int i = 0; i < length; i++) {
            factoryNames[i] = factories.get(i).getName();
        }

        seriesNames = new String[length][];
        for (int i = 0; i < length; i++) {
            if( factories.get(i).getCarTypeList() == null || factories.get(i).getCarTypeList().isEmpty() ) {
                continue;
            }
            int mylength = factories.get(i).getCarTypeList().size();
            seriesNames[i] = new String[mylength];
            for (int j = 0; j < mylength; j++) {
                seriesNames[i][j] = factories.get(i).getCarTypeList().get(j).getName();
            }
        }
    }

	@Override
    public void onClick(View v) {
	    super.onClick(v);
    	switch (v.getId()) {
        	case R.id.confirm:
        		Intent myIntent = new Intent();
        		// Both indexes come straight from the wheels. typeIndex must lie within the chosen
        		// factory's type list, or get throws IndexOutOfBoundsException.
        		int factoryIndex = brandWheel.getCurrentItem();
        		int typeIndex = modelWheel.getCurrentItem();
        		// In these cases the click does nothing and the screen stays open.
        		if (factories == null || factories.get(factoryIndex).getCarTypeList() == null
        				|| factories.get(factoryIndex).getCarTypeList().isEmpty()) {
        			break;
        		}
        		String factoryId = factories.get(factoryIndex).getCode();
        		String typeId = factories.get(factoryIndex).getCarTypeList().get(typeIndex).getCode();
        		String factoryName = factories.get(factoryIndex).getName();
        		String typeName = factories.get(factoryIndex).getCarTypeList().get(typeIndex).getName();
        		// Receivers read these extra keys: brand, factory and series ids, plus their names
        		// under "carFactory" and "carSeries".
        		myIntent.putExtra("brandId", brandId);
        		myIntent.putExtra("brandName", brandName);
        		myIntent.putExtra("factoryId", factoryId);
        		myIntent.putExtra("seriesId", typeId);
        		myIntent.putExtra("carFactory", factoryName);
        		myIntent.putExtra("carSeries", typeName);
        		myIntent.setAction("car_pic_broadcast_action");
        		// The choice reaches other components only through this broadcast. No activity
        		// result is set before finish.
        		getBaseContext().sendBroadcast(myIntent);

				finish();
        		break;
			default:
				break;
    	}
    }
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //无标题框
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.my_car_motify_vehicle_model);
        brandId = getIntent().getStringExtra("brandId");
        brandName = getIntent().getStringExtra("brandName");

        initViews();

        // Runs after brandId is read, because the request path ends with it.
        loadCarTypes();
    }
	
}
