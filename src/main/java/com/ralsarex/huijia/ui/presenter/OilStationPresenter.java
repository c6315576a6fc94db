/*
 * Pages through nearby oil stations 15 at a time and gathers the results in one list that goes to
 * the view after each page. loadFirstPage starts over from page 0. loadNextPage asks for the page
 * after pageIndex until pageCount is reached, and both values come from the last successful
 * response. The same list object is passed on every call, so the view sees the pages added so far.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.bean.OilStationDetailVO;
import com.ralsarex.huijia.bean.OilStationDetailVOPage;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

import java.util.ArrayList;

public class OilStationPresenter extends BasePresenter<OilStationPresenter.OilStationView> {
    private final int pageSize = 15; // 每页数据数量
    private int pageIndex; // 当前页码, 下标为0
    private int pageCount; // 总页数
    /**
     * The presenter owns this list and passes it to showStations by reference. It is cleared only
     * when a page-0 response arrives.
     */
    private ArrayList<OilStationDetailVO> stations = new ArrayList<>();

    public interface OilStationView extends ContextProvider {
        void showStations(ArrayList<OilStationDetailVO> stations);

        void showNoMore();
    }

    /**
     * Each call sends keyword and orderBy again. Pages loaded with different filters are still
     * added to the same list unless page is 0.
     */
    public void loadPage(final int page, String keyword, String orderBy) {
        Location location = HuijiaApplication.getInstance().getLastLocation();
        if (location == null) {
            AndroidUtils.showToast("未获取到定位地址");
            return;
        }
        appApi.getSlideOilStations(location.getLongitude(),
                location.getLatitude(),
                location.getLongitude(),
                location.getLatitude(),
                "",
                false,
                false,
                false,
                false,
                keyword,
                orderBy,
                page,
                pageSize).enqueue(new ApiCallback<OilStationDetailVOPage>(context(), false) {
            @Override
            public void onSuccess(OilStationDetailVOPage result) {
                if (result != null) {
                    if (result.getContent() != null) {
                        // Page 0 replaces the list and later pages add to it. For example, page 0
                        // with 15 stations and then page 1 with 7 shows 22 stations.
                        if (page == 0) {
                            stations.clear();
                        }
                        stations.addAll(result.getContent());
                        view.showStations(stations);
                        // pageIndex and pageCount change only on success. After a failed request,
                        // loadNextPage asks for the same page again.
                        pageIndex = page;
                        pageCount = result.getTotalPages();
                    }
                }
            }
        });
    }

    public void loadFirstPage(String keyword, String orderBy) {
        loadPage(0, keyword, orderBy);
    }

    public void loadNextPage(String keyword, String orderBy) {
        // Example: with pageCount 3 and pageIndex 1, page 2 is requested; at pageIndex 2,
        // showNoMore fires. Before any load both values are 0, and 0 < -1 is false.
        if (pageIndex < pageCount - 1) {
            // The next page is requested, and pageIndex is set to it only when the response
            // arrives.
            loadPage(pageIndex + 1, keyword, orderBy);
        } else {
            view.showNoMore();
        }
    }
}
