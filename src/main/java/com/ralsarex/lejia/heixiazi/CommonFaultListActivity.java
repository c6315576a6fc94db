/*
 * Shows the common fault list fetched from the server, using FaultAdapter's coloured common-fault
 * rows. onCreate creates an empty list, sends the GET request and then binds an adapter over the
 * empty list. The response callback later replaces the list and binds a new adapter. Scroll
 * callbacks are registered on the list but have empty bodies, and clicking the back view finishes
 * the activity.
 */
package com.ralsarex.lejia.heixiazi;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.ralsarex.framework.net.fgview.Action;
import com.ralsarex.framework.net.fgview.OnResponseListener;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.heixiazi.dataparser.response.CarFaultResponseParser;
import com.ralsarex.lejia.heixiazi.netbean.CarFaultBean;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.PubUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommonFaultListActivity extends VehicleActivity implements
        AbsListView.OnScrollListener {

    private ListView listView;
    private FaultAdapter adapter;

    private Context context;
    private List<CarFaultBean> faultInfos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.hxz_faultlist);
        // Created before the request and initAdapter, since both the first binding and
        // FaultAdapter's ArrayList cast depend on it.
        faultInfos = new ArrayList<CarFaultBean>();
        super.initTop();

        setTitle(this.getString(R.string.hxz_commfaultlist));
        initData();
        initView();
        querryCommonFaultList();
        // This binds the still-empty list; the response callback calls initAdapter again with the
        // received data.
        initAdapter();
    }

    private void initData() {
    }

    /** 初始化控件 */
    private void initView() {
        listView = (ListView) findViewById(R.id.faultlist);
    }

    private void initAdapter() {
        // The true flag makes FaultAdapter use the common-fault layout with per-row colours.
        adapter = new FaultAdapter(this, listView, faultInfos, true);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        // Each new binding, including the one after the response, returns the list to its first
        // row.
        listView.setSelection(0);
    }

    private void querryCommonFaultList() {
        // 创建请求
        Request<List<CarFaultBean>> req = new Request<List<CarFaultBean>>();
        // Same fault path as the per-car query but with no car id segment, and parsed by the same
        // CarFaultResponseParser.
        req.setUrl("http://app.example/user/rest/terminals/faults");
        req.setRequestMethod(Request.METHOD_GET);
        req.setRequestContenType(Request.CONTENT_JSON);
        CarFaultResponseParser parser = new CarFaultResponseParser();
        req.setBaseParser(parser);
        HashMap<String, String> reqHeaders = PubUtils
                .getSessionReqHeaderReqiredLogin(CommonFaultListActivity.this);
        // Without session headers from PubUtils, nothing is requested and the empty list stays on
        // screen.
        if (reqHeaders != null) {
            req.setHeaderMap(reqHeaders);
            // 数据请求
            Action action = new Action(this);
            action.execute(req, new OnResponseListener<List<CarFaultBean>>() {

                @Override
                public void onResponseFinished(
                        Request<List<CarFaultBean>> request,
                        Response<List<CarFaultBean>> response) {
                    // The field is replaced by the parsed list and a fresh adapter is bound to it.
                    faultInfos = response.getT();
                    initAdapter();
                }

                // The error callbacks have empty bodies, so a failure leaves the current list as
                // it is.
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
        super.onClick(v);
        // Only the back view is handled here, after VehicleActivity has seen the click.
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {


    }

}
