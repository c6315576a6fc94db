/*
 * Auto-scrolling, looping image banner whose adverts are keyed by a type string. setType starts
 * loading: a response cached under that type in CacheManager is shown at once, then AdvertLoader
 * fetches a fresh one for BannerLoadCallback. showActivities takes the first advert of each group,
 * feeds their pictures to the LoopViewPager and CirclePagerIndicator, caches the response and
 * starts the AutoScroller. stopAutoScroll and startAutoScroll let callers pause and resume
 * scrolling.
 */
package com.ralsarex.lejia.pub.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ralsarex.framework.storage.CacheManager;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.loader.AdvertLoader;
import com.ralsarex.lejia.bean.home.responsebean.ActivitiesItemVO;
import com.ralsarex.lejia.bean.home.responsebean.AdvertisementNew;
import com.ralsarex.lejia.bean.home.responsebean.AdvertisementVO;
import com.ralsarex.framework.widget.viewpager.AutoScroller;
import com.ralsarex.lejia.pub.widget.viewpager.CirclePagerIndicator;
import com.ralsarex.lejia.pub.widget.viewpager.LoopViewPager;

import java.util.ArrayList;
import java.util.List;

public class TopBanner extends FrameLayout{

    private LoopViewPager viewPager;
    private CirclePagerIndicator indicator;

    private AutoScroller autoScroller;

    private AdvertLoader advertLoader;
    private CacheManager cache = CacheManager.getInstance();
    private String type;

    public TopBanner(Context context) {
        super(context);
        initView();
    }

    public TopBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TopBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Filled in step with the picture list in showActivities, so position i in the pager's list
     * corresponds to advertisements.get(i).
     */
    ArrayList<AdvertisementNew> advertisements = new ArrayList<AdvertisementNew>();

    //显示广告图片
    final void showActivities(ActivitiesItemVO response){
        // A null response or an empty group list changes nothing, so whatever is on screen stays.
        if( response != null ){
            List<AdvertisementVO> vos = response.getList();
            if(vos == null || vos.size() == 0 ){

            }else {
                // Only a non-empty response replaces the copy cached under type.
                cache.put(type,response);
                advertisements.clear();
                ArrayList<String> stringList = new ArrayList<String>();
                for (int i = 0; i< vos.size(); i++){
                    AdvertisementVO vo = vos.get(i);
                    // A null group, or one without adverts, is skipped; three groups whose second
                    // is empty give two pictures.
                    List<AdvertisementNew> list = vo==null?null:vo.getAdvertisementVOs();
                    if( list != null  && list.size() > 0 ){
                        advertisements.add(list.get(0));
                        stringList.add(list.get(0).getPicture());
                    }
                }
                viewPager.setList(stringList);
                indicator.setViewPager(viewPager);
                autoScroller.start();
            }
        }
    }

    private void initView(){
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.widget_top_banner,null,false);
        viewPager = (LoopViewPager) rootView.findViewById(R.id.loop_pager);
        indicator = (CirclePagerIndicator) rootView.findViewById(R.id.circle_indicator);
        addView(rootView);
        // Created after the pager is found, since it drives that pager.
        autoScroller = new AutoScroller(viewPager);
    }

    private void loadData(){
        advertLoader = new AdvertLoader(getContext());
        viewPager.setOnItemClickListener(new BannerClickListener(this));
        // The cached response is shown before the network load, so a previous banner appears
        // without waiting.
        ActivitiesItemVO response = (ActivitiesItemVO) cache.get(type);
        showActivities(response);

        advertLoader.load(type,new BannerLoadCallback(this));
    }



    public void stopAutoScroll(){
        autoScroller.stop();
    }

    public void startAutoScroll(){
        autoScroller.start();
    }

    public void setType(String type){
        this.type = type;
        // A null or empty type loads nothing; each non-empty call creates a new AdvertLoader and
        // click listener and loads again.
        if( !TextUtils.isEmpty(this.type))
            loadData();
    }
}
