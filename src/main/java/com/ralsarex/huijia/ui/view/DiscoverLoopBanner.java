/*
 * An auto-scrolling, looping banner of discover articles that opens an article's content in a web
 * screen when tapped. showPage keeps only the articles that have at least one content picture. It
 * feeds the first picture of each to the pager and keeps the filtered articles in the same order,
 * so that a pager position indexes the article list. start and stop pass the host lifecycle on to
 * the auto-scroller, and showPage also starts scrolling itself.
 */
package com.ralsarex.huijia.ui.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.lejia.pub.widget.viewpager.CirclePagerIndicator;
import com.ralsarex.framework.widget.viewpager.LoopAutoScroller;
import com.ralsarex.framework.widget.viewpager.LoopViewPager;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.core.Lifecycle;
import com.ralsarex.huijia.bean.DiscoverArticle;
import com.ralsarex.huijia.bean.DiscoverArticlePage;
import com.ralsarex.huijia.util.HuijiaUtils;
import com.ralsarex.huijia.ui.activity.SynCookieWebActivity;

import java.util.ArrayList;

public class DiscoverLoopBanner extends FrameLayout implements Lifecycle {


    private LoopViewPager viewPager;
    private CirclePagerIndicator indicator;
    private LoopAutoScroller autoScroller;

    public DiscoverLoopBanner(Context context) {
        super(context);
        init();
    }

    public DiscoverLoopBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DiscoverLoopBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * showPage replaces this list with the filtered articles, whose indices line up with the
     * pager's pictures.
     */
    ArrayList<DiscoverArticle> articles = new ArrayList<DiscoverArticle>();

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_loop_banner, null, false);
        viewPager = (LoopViewPager)view.findViewById(R.id.loop_pager);
        indicator = (CirclePagerIndicator)view.findViewById(R.id.circle_indicator);
        addView(view);
        autoScroller = new LoopAutoScroller(viewPager);

        viewPager.setOnItemClickListener(new LoopViewPager.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Before any page has been shown the list is empty, and taps are ignored.
                if (articles.size() > 0) {
                    DiscoverArticle article = articles.get(position);
                    // An article with no content source opens nothing.
                    if (article != null && !TextUtils.isEmpty(article.getContentSrc())) {
                        Intent intent = new Intent(getContext(), SynCookieWebActivity.class);
                        intent.putExtra("url", article.getContentSrc());
                        HuijiaUtils.startActivity(getContext(), intent);
                    }
                }
            }
        });
    }

    @Override
    public void stop() {
        autoScroller.stop();
    }

    @Override
    public void start() {
        autoScroller.start();
    }

    public void showPage(DiscoverArticlePage page) {
        // A null page or empty content returns early, leaving the previous banner and the scroller
        // state as they were.
        if (page == null || CollectionUtils.isEmpty(page.getContent())) {
            return;
        }
        ArrayList<String> bannerUrls = new ArrayList<String>(5);
        ArrayList<DiscoverArticle> bannerArticles = new ArrayList<DiscoverArticle>();
        articles = page.getContent();

        if (articles != null && !articles.isEmpty()) {
            for (DiscoverArticle article : articles) {
                ArrayList<String> contentUrls = article.getContentPictureSrc();
                if (contentUrls != null  && !contentUrls.isEmpty()) {
                    // For example, if the second of three articles has no pictures, the pager gets
                    // two urls, and positions 0 and 1 map to the first and third articles.
                    bannerUrls.add(contentUrls.get(0));
                    bannerArticles.add(article);
                }
            }
        }
        // Keeping only the filtered articles is what keeps click positions aligned with the
        // pictures shown.
        articles = bannerArticles;
        viewPager.setList(bannerUrls);
        // The indicator is bound again after setList, so it is set up against the new list.
        indicator.setViewPager(viewPager);
        // Scrolling starts on every showPage that gets past the early return, even if stop was the
        // last lifecycle call.
        autoScroller.start();
    }
}
