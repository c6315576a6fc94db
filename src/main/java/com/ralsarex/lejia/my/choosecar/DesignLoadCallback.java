/*
 * Hands the DesignSerVO list to MycarModelThreeActivity and has it fill its wheels. A null or
 * empty response returns early, leaving the earlier list and wheel content unchanged.
 */
package com.ralsarex.lejia.my.choosecar;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.my.responsebean.DesignSerVO;

import java.util.List;

/**
 * 车款下的年份：填入滚轮
 */
class DesignLoadCallback implements RequestListener<List<DesignSerVO>> {

	private final MycarModelThreeActivity activity;

	DesignLoadCallback(MycarModelThreeActivity activity) {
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
