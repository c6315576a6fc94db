/*
 * Shows a list of assistance categories. onCreate creates an empty category list, hands it to the
 * adapter and list view, then attaches a presenter and asks it to load data. The presenter reports
 * back through showCategories, which refills that list in place and tells the adapter to redraw.
 * The presenter is detached in onDestroy.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.AssistanceCategory;
import com.ralsarex.huijia.bean.CrmRoadsideAssistanceVO;
import com.ralsarex.huijia.ui.adapter.EmergencyNumberAdapter;
import com.ralsarex.huijia.ui.presenter.EmergencyNumberPresenter;
import com.ralsarex.huijia.ui.presenter.EmergencyNumberPresenter.EmergencyNumberView;
import com.ralsarex.huijia.ui.base.HuijiaActivity;

import java.util.ArrayList;

/**
 * 
 *         应急救援
 */
public class EmergencyNumberActivity extends HuijiaActivity implements EmergencyNumberView {

	@Bind(R.id.num_list)
	ListView list;

	private EmergencyNumberPresenter presenter;
	private EmergencyNumberAdapter adapter;

	private ArrayList<CrmRoadsideAssistanceVO> roadsideList;
	private ArrayList<AssistanceCategory> categories;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_emergency_num);
		roadsideList = new ArrayList<>();
		categories = new ArrayList<>();
		adapter = new EmergencyNumberAdapter(this , categories);
		list.setAdapter(adapter);
		
		presenter = new EmergencyNumberPresenter();
		presenter.attach(this);
		presenter.loadData();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		presenter.detach();
	}

	@Override
	public void showCategories(ArrayList<AssistanceCategory> list) {
		// A null or empty result leaves the categories already on screen, rather than clearing
		// them.
		if( list != null && list.size() > 0){
			categories.clear();
			categories.addAll(list);
			adapter.notifyDataSetChanged();
		}
	}
}
