/*
 * Builds the home-screen activity banners from a list of ad groups, one vertical column per group
 * and one clickable image per ad. Construction runs init, which outside the layout editor first
 * draws whatever the shared MemoryCache holds under "home_activities" and then asks HomeService
 * for fresh data through a callback that holds this view. showActivities is the single rendering
 * path: it replaces all child views and stores accepted data back under the same cache key, so the
 * next instance of this view starts from the last good result.
 */
package com.ralsarex.lejia.home.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralsarex.framework.cache.MemoryCache;
import com.ralsarex.framework.util.DensityUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.home.responsebean.ActivitiesItemVO;
import com.ralsarex.lejia.bean.home.responsebean.AdvertisementNew;
import com.ralsarex.lejia.bean.home.responsebean.AdvertisementVO;
import com.ralsarex.lejia.pub.utils.ImageLoader2;
import com.ralsarex.lejia.service.HomeService;

import java.util.List;

/**
 * 首页活动
 */
public class HomeActivitiesView extends LinearLayout {
    /**
     * Created once in init and reused for the server request.
     */
    private HomeService loader;

    public HomeActivitiesView(Context context) {
        super(context);
        init();
    }

    public HomeActivitiesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeActivitiesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // This 8dp left padding pairs with the 8dp right padding of each column, so there is an
        // 8dp gap before, between and after the columns.
        setPadding(DensityUtils.dip2px(getContext(), 8), 0, 0, 0);
        loader = new HomeService(getContext());
        // isInEditMode is true in the layout preview, where the cache and the network must not be
        // touched.
        if (!isInEditMode()) {
            loadCachedActivities();
        }
    }

    private void loadCachedActivities() {
        ActivitiesItemVO cached = (ActivitiesItemVO) MemoryCache.getInstance().get("home_activities");
        // A null cache entry is ignored by showActivities, so on a first launch nothing shows
        // until the server answers.
        showActivities(cached); // 显示缓存数据
        loader.getActivities(new ActivitiesLoadCallback(HomeActivitiesView.this)); // 请求服务器更新数据
    }

    /**
     * 显示活动列表
     */
    final void showActivities(ActivitiesItemVO data) {
        // Null data or an empty list returns before removeAllViews and before caching, so a bad
        // response leaves the current banners and the cached copy in place.
        if (data == null) {
            return;
        }
        List<AdvertisementVO> itemVOList = data.getList();
        if (itemVOList == null || itemVOList.size() == 0) {
            return;
        }

        // Without this, the cached render followed by the server render would stack two copies.
        removeAllViews(); // 移除之前的广告

        MemoryCache.getInstance().put("home_activities", data); // 缓存数据

        // 为每一组广告位设置一个独立的LinearLayout
        for (int i = 0; i < itemVOList.size(); i++) {
            AdvertisementVO advertisementVO = itemVOList.get(i);
            // Each column gets weight 1, so three groups share the parent's space in three equal
            // parts.
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1));
            layout.setPadding(0, DensityUtils.dip2px(getContext(), 8), DensityUtils.dip2px(getContext(), 8), 0);
            // The column is added before the null and empty checks, so a missing group still holds
            // its slot as an empty column and later groups keep their positions.
            addView(layout);

            if (advertisementVO == null) {
                continue;
            }
            List<AdvertisementNew> adList = advertisementVO.getAdvertisementVOs();
            if (adList == null || adList.size() <= 0) {
                continue;
            }

            for (AdvertisementNew activitiesBean : adList) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY); // 拉伸填满控件
                imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
                imageView.setPadding(0, 0, 0, DensityUtils.dip2px(getContext(), 8));
                // The placeholder shows until ImageLoader2 puts the downloaded picture in its
                // place.
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.wb_default_photo));
                ImageLoader2.getInstance().displayImage(activitiesBean.getPicture(), imageView);
                // Each listener is bound to its own ad, so a tap refers to that ad.
                imageView.setOnClickListener(new AdvertisementClickListener(this, activitiesBean));
                layout.addView(imageView);
            }
        }
    }

}
