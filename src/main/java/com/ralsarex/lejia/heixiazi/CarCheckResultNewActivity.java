/*
 * Shows a fault list made of twenty locally generated sample faults, bound through
 * NewFaultAdapter. onCreate fills the list in initData before initAdapter binds it. Tapping a row
 * passes the matching fault bean to FaultInfoActivity as a serializable extra. The bottom button
 * opens the store list and the top-right button opens the car information screen.
 */
package com.ralsarex.lejia.heixiazi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.heixiazi.adpter.NewFaultAdapter;
import com.ralsarex.lejia.heixiazi.netbean.CarFaultBean;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.weibao.WBStoreListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆检测
 * 
 */
public class CarCheckResultNewActivity extends VehicleActivity implements AdapterView.OnItemClickListener{

    private ListView listView;
    private NewFaultAdapter adapter;
    private Button conventionbtn;

    private Context context;
    private List<CarFaultBean> faultInfos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.hxz_checkresultlist);
        super.initTop();
        setTitle(this.getString(R.string.hxz_carcheck_result));
        // Created first because initData adds to it and initAdapter hands it to the adapter.
        faultInfos = new ArrayList<CarFaultBean>();
        initView();
        initData();
        initAdapter();
    }

    /** 初始化控件 */
    private void initView() {
        listView = (ListView) findViewById(R.id.faultlist);
        conventionbtn = (Button) findViewById(R.id.convention_button);
        conventionbtn.setOnClickListener(this);
        btn_top_right.setVisibility(View.VISIBLE);
        btn_top_right.setBackgroundResource(R.drawable.hxz_selector_hxz_topright);
        btn_top_right.setOnClickListener(this);
    }

    /** 初始化示例故障数据 */
    private void initData() {

        // Levels by index: i 0 and 1 get level 2, i 2 to 5 get level 1, the rest stay 0. For
        // example, i = 3 is set to 0 and then to 1, so the twenty rows hold 2, 4 and 14 faults of
        // levels 2, 1 and 0.
        for (int i = 0; i < 20; i++) {
            CarFaultBean faultInfo = new CarFaultBean();
            faultInfo.setFaultType("故障类别" + i);
            faultInfo.setFaultName("故障名称" + i);
            faultInfo.setFaultLevel(0);
            if (i < 2)
                faultInfo.setFaultLevel(2);
            if (i >= 2 && i < 6)
                faultInfo.setFaultLevel(1);
            faultInfo
                    .setFaultSolution("解决方案   解决方案   解决方案   解决方案   解决方案   解决方案   解决方案   ");
            faultInfos.add(faultInfo);
        }
    }

    private void jumpToCarinfo() {
        Intent intent = new Intent(CarCheckResultNewActivity.this, CarCheckInfoActivity.class);
        startActivity(intent);
    }

    private void initAdapter() {
        adapter = new NewFaultAdapter(this, listView, faultInfos);
        listView.setAdapter(adapter);
        // Row taps are handled by onItemClick below.
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.convention_button) {
            Intent intent = new Intent(CarCheckResultNewActivity.this, WBStoreListActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.btn_top_right) {
            jumpToCarinfo();// 跳转到车辆信息
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // position indexes faultInfos directly, which matches the rows because the adapter is
        // built over this same list and no header views are added.
        CarFaultBean bean = faultInfos.get(position);
        Intent intent = new Intent(CarCheckResultNewActivity.this, FaultInfoActivity.class);
        Bundle mBundle = new Bundle();
        // The receiving activity must read the bean back under the key CarContentBean;
        // putSerializable requires CarFaultBean to be Serializable.
        mBundle.putSerializable("CarContentBean", bean);
        intent.putExtras(mBundle);
        startActivity(intent);
        
    }
}
