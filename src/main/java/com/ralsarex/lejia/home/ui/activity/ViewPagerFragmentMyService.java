/*
 * Shows a grid of service entries in a fragment and opens the chosen one when it is tapped.
 * onCreateView binds the list passed to the constructor to a ServiceAdapter on the grid.
 * onItemClick then decides, by the entry's type, service type, id and name, whether to open
 * AllServiceActivity, a native screen, a native screen with a URL, or a web page. The tapped entry
 * is kept in selectedService. A later MessageEvent with the refresh code, received through
 * EventBus between onCreate and onDestroy, launches that same native target again.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ralsarex.framework.util.Logger;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.home.responsebean.ServiceInfoVO;
import com.ralsarex.lejia.home.ui.activity.adapter.ServiceAdapter;
import com.ralsarex.lejia.hjb.bean.MessageEvent;
import com.ralsarex.lejia.pub.ui.activity.VehicleFragment;
import com.ralsarex.lejia.pub.utils.ActionLauncher;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * 个人服务页面
 */
public class ViewPagerFragmentMyService extends VehicleFragment implements
		AdapterView.OnItemClickListener {

	private Context context;
	private ArrayList<ServiceInfoVO> services;
	private ServiceAdapter serviceAdapter;
	private int serviceCount;
	/**
	 * Last entry tapped in the grid; it stays null until the first tap and is read by onEvent to
	 * relaunch its native target.
	 */
	ServiceInfoVO selectedService = null;

	public ViewPagerFragmentMyService(Context context,
			ArrayList<ServiceInfoVO> services) {
		super();
		this.context = context;
		this.services = services;
		this.serviceCount = services == null ? 0 : services.size();
	}

	/**
	 * With this constructor context and services stay null, and those nulls are what onCreateView
	 * hands to the ServiceAdapter.
	 */
	public ViewPagerFragmentMyService() {
		super();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration here is paired with unregister in onDestroy, so onEvent receives events
		// only during that span.
		EventBus.getDefault().register(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_my_service, container, false);
		GridView gv = (GridView)view.findViewById(R.id.userGridView);
			gv.setOnItemClickListener(this);
			serviceAdapter = new ServiceAdapter(context, services); 
			gv.setAdapter(serviceAdapter);
		
		return view;
	}
	
	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	
	/**
	 * Only events carrying TAG_REFRESH_ViewPagerFragmentMyService are acted on, and nothing
	 * happens if no entry has been tapped yet.
	 */
	public void onEvent(MessageEvent event) {
		if (event.code == MessageEvent.TAG_REFRESH_ViewPagerFragmentMyService) {
			if(selectedService != null){
				Logger.log(selectedService.toString());
				Logger.log(selectedService.getClassName());
				Logger.log(selectedService.getMethodName());
				ActionLauncher.launchNative(getActivity(), selectedService.getClassName(),
						selectedService.getMethodName(),"xia");
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes the same list that was given to the adapter, so the tapped cell maps
		// directly to this entry.
		ServiceInfoVO service = services.get(position);
		selectedService = service;
		Logger.log("---position--"+position);
		Logger.log("---position--"+service.toString());
		Logger.log("---position--"+service.getClassName());
		Logger.log("---position--"+service.getMethodName());
		// Type 1 needs a logged-in user; when CommonUtils.checkLogin fails the click returns early
		// with selectedService already set. Because the request goes through getActivity(),
		// request code 10010 comes back to the host activity's onActivityResult.
		if(service.getType() == 1){
			if (!CommonUtils.checkLogin(getActivity())) {
				return;
			}
			Intent intent = new Intent();
			intent.setClass(getActivity(), AllServiceActivity.class);
			getActivity().startActivityForResult(intent, 10010);
		} else if(service.getType() == 2){
			
		} else if (service.getServiceType().equals("native")) {
			ActionLauncher.launchNative(getActivity(), service.getClassName(), service.getMethodName(),"xia");
			
		} else {
			// Service id 8 passes its URL to a native screen instead of opening a web page.
			if (service.getServiceId()==8) {
				String url = service.getServiceUrl();
				ActionLauncher.launchNativeWithUrl(getActivity(), service.getClassName(), service.getMethodName(),url);
			} else {				
			String serviceurl = service.getServiceUrl();
			// For the entry named "代驾" the vehicle position is appended as a query string, so a
			// base URL u becomes u?os=android&lng=<lng>&lat=<lat>.
			if(service.getServiceName().equals("代驾")){
				serviceurl =serviceurl+ "?os=android&lng=" + VehicleApp.getInstance().getVehicleLng() + "&lat="
						 + VehicleApp.getInstance().getVehicleLat();
			}
			ActionLauncher.launchWebPage(getActivity(), service.getServiceName(), serviceurl);
			}
		}
	}

}
