/*
 * Shows a car that is already bound to the rescue service. prepareData reads a CarContentBean from
 * the Intent extras under "carvipbean", and initLayout finds the name and plate views and connects
 * the title back area. initCar then copies the bean's series and auto tag into those views.
 * onCreate calls the three steps in that order because initCar needs both the bean and the views.
 */
package com.ralsarex.lejia.my;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

/**
 * @Description:已绑定救援服务车辆页面
 */
public class MyJiuyuanServiceBindedActivity extends VehicleActivity {
    private RelativeLayout btn_title_btn_back_layout;

    private CarContentBean carContentBean;
    private TextView car_name, car_num;
    private VehicleApp app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_jiuyuan_service_binded);
        prepareData();
        initLayout();
        initCar();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * @Description:准备数据
     */
    private void prepareData() {
        // getExtras() is called without a null check, and initCar uses the bean without one too,
        // so this screen expects to be started with "carvipbean" set.
        carContentBean = (CarContentBean) getIntent().getExtras()
                .getSerializable("carvipbean");
    }

    /**
     * @Description:初始化布局
     */
    private void initLayout() {
        btn_title_btn_back_layout = (RelativeLayout) findViewById(R.id.btn_title_btn_back_layout);
        btn_title_btn_back_layout.setOnClickListener(this);
        car_name = (TextView) findViewById(R.id.carname);
        car_num = (TextView) findViewById(R.id.carnum);
    }

    private void initCar() {
        car_name.setText(carContentBean.getCarSeries());
        car_num.setText(carContentBean.getAutoTag());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The title back area just closes this screen, returning to whatever launched it.
            case R.id.btn_title_btn_back_layout:
                finish();
                break;
        }
    }
}
