/*
 * Lists the user's accessory terminals and opens the binding screen, either to add a new one or to
 * edit a tapped one. onCreate builds the views and loads the stored car info. onResume asks for
 * the terminal list each time the screen comes forward. refreshList shows that list and stores the
 * first terminal's ids in the car info.
 */
package com.ralsarex.lejia.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.heixiazi.BindBoxByQrcodeActivity;
import com.ralsarex.lejia.heixiazi.dataparser.response.TerminalsResponseParser;
import com.ralsarex.lejia.heixiazi.netbean.TerminalsBean;
import com.ralsarex.lejia.my.adapter.AccessoryAdapter;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CarInfoHolder;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/*
 * 我的配件
 * 
 */
public class MyAccessoryActivity extends VehicleActivity implements
		AdapterView.OnItemClickListener {

	private ListView listView;

	private TextView addButton;

	private AccessoryAdapter adapter;

	/**
	 * refreshList shows this list and onItemClick indexes it by position, so both read the same
	 * entries.
	 */
	List<TerminalsBean> terminals = new ArrayList<TerminalsBean>();

	CarInfoHolder carInfo;

	String automobileId;

	final void refreshList() {

		// The adapter, its list and the item listener are set again on each refresh, not only
		// once.
		adapter.setItems(terminals);

		listView.setAdapter(adapter);

		listView.setOnItemClickListener(this);
		adapter.notifyDataSetChanged();

		// The first terminal's ids are saved as the car info whenever the list is not empty.
		if (terminals!=null
				&&terminals.size()>0) {
			automobileId = terminals.get(0).getAutomobileId();
			carInfo.automobileId = automobileId;
			carInfo.terminalCode =terminals.get(0).getTerminalCode();
			carInfo.save(getApplicationContext());
		}

	}

	private void requestTerminals() {
		// 报文组装
		Request request = new Request();
		request.setUrl("https://app.vehicle.example/user/v1/rest/terminals");
		request.setRequestType(Request.METHOD_GET);
		request.setContentType(Request.CONTENT_JSON);
		request.setParser(new TerminalsResponseParser());
		// Without a network nothing is requested and the list keeps its previous entries.
		if (CommonUtils.checkNetwork(this)) {
			RequestExecutor executor = new RequestExecutor(this);
			executor.execute(request, new TerminalsRequestCallback(this));
		}
	}

	private void initViews() {
		super.initTop();
		super.setTitle(getString(R.string.hxz_hxz));
		listView = (ListView) findViewById(R.id.my_accessory_lv);
		addButton = (TextView) findViewById(R.id.add_accessory_tv);
		addButton.setOnClickListener(this);
	}

	private void openBindActivity() {
		Intent intent = new Intent(this, BindBoxByQrcodeActivity.class);
		// isNewBind marks the add case; a tapped row instead passes its terminal code and
		// automobile id.
		intent.putExtra("isNewBind", true);
		startActivity(intent);

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.add_accessory_tv:
			openBindActivity();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_accessory);
		initViews();
		adapter = new AccessoryAdapter(this);
		// An empty adapter is attached first, so the list has one before any terminals arrive.
		listView.setAdapter(adapter);
		carInfo = CarInfoHolder.getInstance();
		// Loaded here, before onResume asks for terminals, because refreshList saves
		// carInfo with its other fields.
		carInfo.load(getApplicationContext());
		automobileId = carInfo.automobileId;

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		TerminalsBean item = terminals.get(position);
		//跳到绑定设备页面，带有设备编码和车辆绑定Id
		if (item != null) {
			Intent intent = new Intent(this, BindBoxByQrcodeActivity.class);
			intent.putExtra("TerminalCode", item.getTerminalCode());
			intent.putExtra("AutomobileId", item.getAutomobileId());
			startActivity(intent);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Requesting here rather than in onCreate reloads the list whenever the screen returns,
		// for example after binding.
		requestTerminals();
	}

}
