/*
 * Screen that shows one car fault in four text views. The fault is read as a CarFaultBean from the
 * serializable intent extra "CarContentBean".
 */
package com.ralsarex.lejia.heixiazi;

import android.os.Bundle;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.heixiazi.netbean.CarFaultBean;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

/**
 * 故障详情：故障类别、名称、等级与解决方案
 */
public class FaultInfoActivity extends VehicleActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hxz_fault_info);
		super.initTop();
		setTitle(getString(R.string.hxz_fault_info));

		CarFaultBean fault = (CarFaultBean) getIntent().getSerializableExtra("CarContentBean");
		// Without the extra, the screen keeps the layout's default text.
		if (fault != null) {
			((TextView) findViewById(R.id.tv_faulttype)).setText(fault.getFaultType());
			((TextView) findViewById(R.id.tv_faultname)).setText(fault.getFaultName());
			String[] levels = getResources().getStringArray(R.array.hxz_fault_level);
			// The numeric level indexes the hxz_fault_level string array; a level outside it, for
			// example 5 for a three-item array, shows an empty string instead of throwing.
			int level = fault.getFaultLevel();
			((TextView) findViewById(R.id.tv_faultlevel))
					.setText(level >= 0 && level < levels.length ? levels[level] : "");
			((TextView) findViewById(R.id.tv_faultsolu)).setText(fault.getFaultSolution());
		}
	}
}
