/*
 * Reports the outcome of a station query as either a list of stations or a failure that carries no
 * detail.
 */
package com.ralsarex.lejia.my.callback;

import com.ralsarex.huijia.bean.OilStationDetailVO;

import java.util.List;

/**
 * 加油站查询的结果：加载到一页加油站或加载失败
 */
public interface StationLoadCallback {

	void onStationsLoaded(List<OilStationDetailVO> stations);

	void onLoadFailed();
}
