/*
 * Feeds a ViewPager with ready-made GridMenuLayout views, and each page view serves as its own key
 * object.
 */
package com.ralsarex.huijia.ui.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 九宫格菜单ViewPager适配器
 */
class GridMenuPagerAdapter extends PagerAdapter {

    private ArrayList<GridMenuLayout> pages;

    public void setPages(ArrayList<GridMenuLayout> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that was returned by instantiateItem.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Lets notifyDataSetChanged reposition pages: a view still in the new list reports its new
        // index, and a view no longer present returns POSITION_NONE so the pager removes it. E.g.
        // replacing [A,B,C] with [B,C] moves B to 0 and drops A.
        int index = pages == null ? -1 : pages.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }
}
