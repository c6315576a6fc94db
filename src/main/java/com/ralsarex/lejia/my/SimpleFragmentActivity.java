/*
 * Hosts a single fragment, handed over through the static setFragment, in fragment_container.
 */
package com.ralsarex.lejia.my;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

public class SimpleFragmentActivity extends VehicleActivity {
	private static Fragment fragment = null;

	public static void setFragment(Fragment fragment) {
		SimpleFragmentActivity.fragment = fragment;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_simple);
		// The fragment is added only on a fresh start; with saved state, the fragment manager
		// restores its own fragments, so adding again would duplicate it. A null fragment leaves
		// the container empty.
		if (fragment != null && savedInstanceState == null) {
			FragmentTransaction ft = getSupportFragmentManager()
					.beginTransaction();
			ft.add(R.id.fragment_container, fragment);
			ft.commit();
		}
	}
}
