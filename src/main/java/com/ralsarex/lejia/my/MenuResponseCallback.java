/*
 * Applies the activation menu result. The activity's menu list is replaced, and when data came
 * back it is also written as JSON to the cache under "activatelist". Every outcome then stops the
 * refresh and updates the empty view.
 */
package com.ralsarex.lejia.my;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.bean.home.responsebean.MenuVo;
import com.ralsarex.lejia.pub.utils.CacheUtils;

import java.util.List;

/**
 * 激活绑定菜单的结果：替换列表并缓存，下次进入时先显示缓存
 */
class MenuResponseCallback implements RequestListener<List<MenuVo>> {

	private final MyActivateActivity activity;

	MenuResponseCallback(MyActivateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<List<MenuVo>> request, Response<List<MenuVo>> response) {
		// The list is cleared before the null check. An empty body therefore empties the list on
		// screen but leaves the previous cache entry in place.
		activity.menus.clear();
		if (response.getT() != null) {
			activity.menus.addAll(response.getT());
			// Any code that reads this cache must use the same "activatelist" key.
			CacheUtils.putString("activatelist", JSON.toJSONString(response.getT()));
		}
		activity.adapter.notifyDataSetChanged();
		finish();
	}

	@Override
	public void onError(Request<List<MenuVo>> request, RequestError error) {
		finish();
	}

	@Override
	public void onFailure(Request<List<MenuVo>> request, int type) {
		finish();
	}

	private void finish() {
		activity.listView.onRefreshComplete();
		activity.showEmptyView();
	}
}
