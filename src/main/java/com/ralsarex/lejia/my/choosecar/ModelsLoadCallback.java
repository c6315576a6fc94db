/*
 * Hands the DesignSerVO list to MycarModelTwoActivity and has it fill its wheels. A null or empty
 * response returns early, leaving the earlier list and wheel content unchanged.
 */
package com.ralsarex.lejia.my.choosecar;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.my.responsebean.DesignSerVO;

import java.util.List;

/**
 * 型号下的排量及车款：填入滚轮
 */
class ModelsLoadCallback implements RequestListener<List<DesignSerVO>> {

	private final MycarModelTwoActivity activity;

	ModelsLoadCallback(MycarModelTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<List<DesignSerVO>> request, Response<List<DesignSerVO>> response) {
		if (response.getT() == null || response.getT().isEmpty()) {
			return;
		}
		// The list is stored on the activity before populateWheels is called.
		activity.factories = response.getT();
		activity.populateWheels();
	}
}
