/*
 * Shows the menus used for a second binding in a pull-to-refresh list. onCreate closes the screen
 * at once when there is no network. Otherwise it sets up the list, which starts refreshing, and
 * then fills it from the cached "activatelist" JSON if that cache holds anything. requestMenus
 * fetches the menus with no progress display, handing parsing and results to the two callback
 * objects built with this activity.
 */
package com.ralsarex.lejia.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.home.responsebean.MenuVo;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CacheUtils;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 用于二次绑定的菜单
 */
public class MyActivateActivity extends VehicleActivity {

    PullToRefreshListView listView;
    MyActivateAdapter adapter;
	ArrayList<MenuVo> menus;

    private void initViews(){
        listView = (PullToRefreshListView) findViewById(R.id.my_activate);
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		adapter = new MyActivateAdapter(this, this);
		menus = new ArrayList<>();
		adapter.setItems(menus);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new MenuRefreshListener(this));
		// Called after the listener is set, so the library's refresh state calls it and the first
		// request starts without a pull.
		listView.setRefreshing();
    }
    
    private void initTitle(){
        super.initTop();
        super.setTitle(getResources().getString(R.string.my_activate_bind));
    }

	private void loadCachedMenus(){
		if(!TextUtils.isEmpty(CacheUtils.get("activatelist"))){
			List<MenuVo> lista = JSON.parseArray(CacheUtils.get("activatelist"), MenuVo.class);
			// The cached menus replace the list's contents; an empty cached array just clears it.
			menus.clear();
			if(lista.size()>0){
				menus.addAll(lista);
			}
			// Stops the refresh indicator that initViews started.
			listView.onRefreshComplete();
			adapter.notifyDataSetChanged();
			showEmptyView();
		}
		Logger.e("devuser", "进入绑定页面");
	}

	final void requestMenus(){
		Logger.e("devuser", "查询绑定接口");
		Request request = new Request();
		request.setRequestType(Request.METHOD_GET);
		request.setUrl("https://app.vehicle.example/user/v1/rest/menus/location?source=2&location=1&version=v1.0.2");
		request.setParser(new MenuRequestCallback(this));
		// Skipped without a network, leaving the list as it is.
		if(CommonUtils.checkNetwork(this)){
			RequestExecutor executor = new RequestExecutor(this);
			executor.setShowProgress(false);
			executor.setCancelable(false);
			executor.execute(request, new MenuResponseCallback(this));
		}
	}

    final void showEmptyView(){
        if(listView.getEmptyView()==null){
            View emptyView = View.inflate(this, R.layout.empty, null);
            TextView tv_no = (TextView) emptyView.findViewById(R.id.tv_no);
            // The shared empty layout gets this screen's own message; it is inflated and attached
            // only once.
            tv_no.setText(R.string.no_card_activate);
            listView.setEmptyView(emptyView);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (CommonUtils.checkNetwork(MyActivateActivity.this)) {
            switch (view.getId()) {
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_activate);
        // Finishing and returning here means no views are set up at all without a network.
        if (!CommonUtils.checkNetwork(MyActivateActivity.this)) {
            finish();
            return;
        }
        initViews();
        initTitle();
		loadCachedMenus();
    }
}
