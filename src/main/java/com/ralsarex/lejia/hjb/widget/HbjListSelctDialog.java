/*
 * DialogFragment subclass whose only override, onCreateView, hands straight back to the
 * superclass, so the view comes from default DialogFragment behaviour.
 */
package com.ralsarex.lejia.hjb.widget;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HbjListSelctDialog extends DialogFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	
}
