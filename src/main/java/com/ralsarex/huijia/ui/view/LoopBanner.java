/*
 * Shows a looping, auto-scrolling image banner built from an AppMenuVO menu and turns taps on its
 * pages into navigation. bindMenu flattens the menu's rows of cells into image URLs for the
 * LoopViewPager and a parallel menuCells list, so a clicked page position indexes the cell it came
 * from. initView inflates the layout, finds the pager, bottom strip and indicator, and creates the
 * AutoScroller that startAutoPlay and stopAutoPlay drive. A tap either sends the user to login or
 * opens a routed native screen or a web page, then logs an analytics event.
 */
package com.ralsarex.huijia.ui.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.growingio.android.sdk.collection.GrowingIO;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.widget.viewpager.AutoScroller;
import com.ralsarex.lejia.pub.widget.viewpager.CirclePagerIndicator;
import com.ralsarex.framework.widget.viewpager.LoopViewPager;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.AppMenuVO;
import com.ralsarex.huijia.bean.MenuCell;
import com.ralsarex.huijia.bean.MenuRow;
import com.ralsarex.huijia.callback.PageTypes;
import com.ralsarex.huijia.tracking.TrackParams;
import com.ralsarex.huijia.ui.activity.SynCookieWebActivity;
import com.ralsarex.huijia.util.HuijiaUtils;
import com.ralsarex.huijia.util.RouteUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class LoopBanner extends FrameLayout implements PageTypes {

    private View bottomView;
    private LoopViewPager loopPager;
    private CirclePagerIndicator indicator;
    /**
     * Holds the non-null cells in the same order as the URLs handed to the pager, so page i maps
     * to menuCells.get(i); bindMenu clears and refills it.
     */
    ArrayList<MenuCell> menuCells = new ArrayList<>(5);

    // 是否显示矩形背景
    private boolean showBottom = false;

    /**
     * Stores the flag even while bottomView is not found; initView calls this again with the
     * stored value, so the setting survives a rebuild by refresh.
     */
    public void setShowBottom(boolean b) {
        showBottom = b;
        if (bottomView != null) {
            if (showBottom) {
                bottomView.setVisibility(VISIBLE);
            } else {
                bottomView.setVisibility(GONE);
            }
        }
    }

    public LoopBanner(Context context) {
        super(context);
        initView();
    }

    public LoopBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LoopBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Rebuilds only when the current pager has an adapter with at least one page, otherwise does
     * nothing. The rebuild removes every child, inflates a fresh layout and makes a new
     * AutoScroller, while menuCells is left as it was.
     */
    public void refresh() {
        if (loopPager != null && loopPager.getAdapter() != null && loopPager.getAdapter().getCount() > 0) {
            this.removeAllViews();
            initView();
        }
    }

    public LoopViewPager getViewPager() {
        return this.loopPager;
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With a null parent the inflated root's layout_ attributes are not applied; addView below
        // gives it FrameLayout's default layout params.
        View view = inflater.inflate(R.layout.view_loop_banner, null, false);
        loopPager = (LoopViewPager) view.findViewById(R.id.loop_pager);
        bottomView = view.findViewById(R.id.banner_bottom);
        setShowBottom(showBottom);
        // In the layout editor the indicator stays null, which is why bindMenu checks it before
        // use.
        if (!isInEditMode()) {
            indicator = (CirclePagerIndicator) view.findViewById(R.id.circle_indicator);
        }
        addView(view);
        autoScroller = new AutoScroller(loopPager);

        loopPager.setOnItemClickListener(new LoopViewPager.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Drops taps whose position has no matching cell, as when menuCells is empty or
                // shorter than the pager's list.
                if (menuCells.size() > 0 && position < menuCells.size()) {
                    MenuCell cell = menuCells.get(position);
                    if (cell != null) {
                        // A cell needing login sends a logged-out user to the login screen and
                        // stops there, without opening the target or logging the event.
                        if (cell.isNeedLogin() && !HuijiaApplication.getInstance().isLoggedIn()) {
                            // 需要登录 进入登录页面
                            HuijiaUtils.startLoginActivity(getContext());
                        } else {
                            // 进入目标页面
                            // 目标页面内部打开
                            if ("native".equals(cell.getGotoType())) {
                                if (!TextUtils.isEmpty(cell.getGotoClass())) {
                                    try {
                                        // gotoClass is parsed into a route Intent carrying the
                                        // cell title as the title extra; a ClassNotFoundException
                                        // shows a configuration-error toast instead of opening
                                        // anything.
                                        Intent intent = RouteUtils.parseRouteIntent(getContext(), cell.getGotoClass());
                                        intent.putExtra("title", cell.getMenuTitle());
                                        HuijiaUtils.startActivity(getContext(), intent);
                                    } catch (ClassNotFoundException e) {
                                        AndroidUtils.showToast("配置出错");
                                    }
                                }
                            } else if ("html".equals(cell.getGotoType())) {
                                // 在WebView打开
                                if (!TextUtils.isEmpty(cell.getGotoUrl())) {
                                    Intent intent = new Intent(getContext(), SynCookieWebActivity.class);
                                    intent.putExtra("url", cell.getGotoUrl());
                                    HuijiaUtils.startActivity(getContext(), intent);
                                }
                            }
                            // Runs for every gotoType once the login check passes, including
                            // unknown types and empty targets that open nothing, with the menu
                            // title as banner_name.
                            com.umeng.analytics.MobclickAgent.onEvent(getContext(),"banner_click", TrackParams.create().put("banner_name", cell.getMenuTitle()));
                        }
                    }
                }
            }
        });
    }

    private AutoScroller autoScroller;

    public void stopAutoPlay() {
        if (autoScroller != null) {
            autoScroller.stop();
        }
    }

    public void startAutoPlay() {
        if (autoScroller != null) {
            autoScroller.start();
        }
    }


    /**
     * Example: rows [r1 with A, null, B], null, [r3 with C] give URLs [A, B, C] and menuCells [A,
     * B, C], so page 1 opens B. Null data or no rows leaves menuCells empty and does not touch the
     * pager, so taps on its existing pages are ignored.
     */
    public void bindMenu(AppMenuVO data) {
        menuCells.clear();
        if (data == null) {
            // NO_OP
        } else {
            MenuRow[] rows = data.getRows();
            if (!CollectionUtils.isArrayEmpty(rows)) {
                ArrayList<String> list = new ArrayList<>(5);
                ArrayList<String> titles = new ArrayList<>(5);
                for (MenuRow row : rows) {
                    if (row != null) {
                        MenuCell[] cells = row.getCells();
                        if (!CollectionUtils.isArrayEmpty(cells)) {
                            for (MenuCell cell : cells) {
                                if (cell != null) {
                                    // 替换常量
                                    list.add(HuijiaUtils.resolveDynamicUrl(cell.getMenuPic()));
                                    menuCells.add(cell);
                                    titles.add(cell.getMenuTitle());
                                }
                            }
                        }
                    }
                }
                GrowingIO.getInstance().trackBanner(loopPager, titles);
                if (loopPager != null) {
                    loopPager.setList(list);
                    if (!isInEditMode() && indicator != null) {
                        indicator.setViewPager(loopPager);
                    }
                }
                // Auto-play starts whenever rows were present, even if every cell was null and the
                // URL list is empty.
                if (autoScroller != null) {
                    autoScroller.start();
                }
            }
        }
    }

}
