/*
 * Shows the fault codes reported for the user's default car in a list. onCreate builds the layout
 * and an adapter over an empty list, then reads the shared configuration and sends a GET request
 * keyed by the default car id. When the response arrives, the list field is replaced with the
 * parsed result and a new adapter is built over it. The request is sent only when PubUtils returns
 * session headers. The bottom button opens the store list and the top-right button opens the
 * common fault list.
 */
package com.ralsarex.lejia.heixiazi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.ralsarex.framework.net.fgview.Action;
import com.ralsarex.framework.net.fgview.OnResponseListener;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.heixiazi.dataparser.response.CarFaultResponseParser;
import com.ralsarex.lejia.heixiazi.netbean.CarFaultBean;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CConfiguration;
import com.ralsarex.lejia.pub.utils.PubUtils;
import com.ralsarex.lejia.weibao.WBStoreListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 车辆检测
 * 
 */
public class CarCheckResultActivity extends VehicleActivity {

    private ListView listView;
    private FaultAdapter adapter;
    private Button conventionbtn;

    private Context context;
    /**
     * Starts as an empty list so the first adapter has rows to bind; the response replaces it
     * wholesale rather than appending to it.
     */
    private List<CarFaultBean> faultInfos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.hxz_checkresultlist);
        super.initTop();
        setTitle(this.getString(R.string.hxz_carcheck_result));
        // Must exist before initAdapter runs, because FaultAdapter receives this list and casts it
        // to ArrayList.
        faultInfos = new ArrayList<CarFaultBean>();
        initView();
        initData();
        initAdapter();
        CConfiguration config = CConfiguration.getInstance();
        // Called before defaultCarID is read, so the id is taken from the shared instance after
        // readMe has run with the application context.
        config.readMe(getApplicationContext());
        querryFaultListByCarid(config.defaultCarID);
    }

    /** 初始化控件 */
    private void initView() {
        listView = (ListView) findViewById(R.id.faultlist);
        conventionbtn = (Button) findViewById(R.id.convention_button);
        conventionbtn.setOnClickListener(this);
        // btn_top_right is inherited from VehicleActivity after initTop; both buttons wired here
        // are handled by this activity's onClick.
        btn_top_right.setVisibility(View.VISIBLE);
        btn_top_right.setBackgroundResource(R.drawable.hxz_selector_hxz_topright);
        btn_top_right.setOnClickListener(this);
    }

    private void initData() {
    }

    private void jumpToCommonFaults() {
        Intent intent = new Intent(CarCheckResultActivity.this,
                CommonFaultListActivity.class);
        startActivity(intent);
    }

    private void initAdapter() {
        adapter = new FaultAdapter(this, listView, faultInfos);
        listView.setAdapter(adapter);
    }

    // 通过车辆id，查询故障码列表
    private void querryFaultListByCarid(String carid) {
        // 创建请求
        Request<List<CarFaultBean>> req = new Request<List<CarFaultBean>>();
        // The car id is appended as the final path segment of the fault-list request.
        req.setUrl("http://app.example/user/rest/terminals/faults/" + carid);
        req.setRequestMethod(Request.METHOD_GET);
        req.setRequestContenType(Request.CONTENT_JSON);
        CarFaultResponseParser parser = new CarFaultResponseParser();
        req.setBaseParser(parser);
        // When no headers are returned, the request is never sent and the list stays empty.
        HashMap<String, String> reqHeaders = PubUtils
                .getSessionReqHeaderReqiredLogin(CarCheckResultActivity.this);
        if (reqHeaders != null) {
            req.setHeaderMap(reqHeaders);
            // 数据请求
            Action action = new Action(this);
            action.execute(req, new OnResponseListener<List<CarFaultBean>>() {

                @Override
                public void onResponseFinished(
                        Request<List<CarFaultBean>> request,
                        Response<List<CarFaultBean>> response) {
                    // The field is replaced, not filled, so initAdapter must run again to bind a
                    // new adapter to the new list.
                    faultInfos = response.getT();
                    initAdapter();
                }

                // The error callbacks have empty bodies, so on any failure the list keeps whatever
                // it showed before.
                @Override
                public void onResponseDataError(
                        Request<List<CarFaultBean>> equest) {
                }

                @Override
                public void onResponseFzzError(
                        Request<List<CarFaultBean>> request, Response.ErrorMsg errorMsg) {
                }

                @Override
                public void onResponseConnectionError(
                        Request<List<CarFaultBean>> request, int statusCode) {
                }
            });
        }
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
        // VehicleActivity sees the click first; then the two buttons wired in initView are matched
        // by id.
        super.onClick(v);
        if (v.getId() == R.id.convention_button) {
            Intent intent = new Intent(CarCheckResultActivity.this,
                    WBStoreListActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.btn_top_right) {
            jumpToCommonFaults();// 跳转到常见故障信息列表
        }
    }

}
