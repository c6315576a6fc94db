/*
 * A ViewPager that starts with an image adapter showing one picture per URL and pages through the
 * list as if it looped. setList hands a copy of the list to the current adapter and jumps to a
 * position far from zero, leaving room to scroll both ways. Taps are read from every dispatched
 * touch and reported as list positions. While a page drag is in progress, an optional parent view
 * is disabled.
 */
package com.ralsarex.framework.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralsarex.framework.image.ImageLoaderHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 循环翻页：默认按图片地址列表显示图片，也可设置自己的 {@link ListPagerAdapter}；
 * 点击当前页时回调列表位置；设置父布局后，左右拖动期间父布局不响应下拉。
 */
public class LoopViewPager extends ViewPager {

    /**
     * 点击某一页，position为列表位置
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener itemClickListener;
    /**
     * Disabled while paging is not idle and enabled again once it is.
     */
    private ViewGroup parent;
    /**
     * Sees every touch that passes through dispatchTouchEvent, including touches the pager
     * consumes for swiping.
     */
    private final GestureDetector tapDetector;

    public LoopViewPager(Context context) {
        this(context, null);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                ListPagerAdapter<?> adapter = getAdapter();
                // The callback is skipped when the list is empty, because no real position exists
                // then.
                if (itemClickListener != null && adapter != null && adapter.getRealCount() > 0) {
                    itemClickListener.onItemClick(adapter.getRealPosition(getCurrentItem()));
                }
                // dispatchTouchEvent ignores this return value, so returning false does not change
                // how the pager handles the touch.
                return false;
            }
        });
        // Installing a default adapter lets setList work without any earlier setAdapter call.
        super.setAdapter(new ImageAdapter(context));
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (parent != null) {
                    // The parent is enabled only in SCROLL_STATE_IDLE; both dragging and settling
                    // disable it.
                    parent.setEnabled(state == SCROLL_STATE_IDLE);
                }
            }
        });
    }

    /**
     * Accepts only ListPagerAdapter, so the cast in getAdapter holds for adapters set through this
     * method.
     */
    public void setAdapter(ListPagerAdapter<?> adapter) {
        super.setAdapter(adapter);
    }

    @Override
    public ListPagerAdapter getAdapter() {
        return (ListPagerAdapter) super.getAdapter();
    }

    /**
     * 设置列表并停在第一项；列表项由当前适配器显示（默认为图片地址）
     */
    @SuppressWarnings("unchecked")
    public void setList(List<String> list) {
        // Copies the list so that later edits by the caller do not change the pages.
        ArrayList<String> items = list == null ? null : new ArrayList<String>(list);
        ListPagerAdapter adapter = getAdapter();
        adapter.setItems(items);
        if (items != null && items.size() > 1) {
            // Example: with 3 items the pager starts at page 3000, so the user can swipe back
            // about 3000 pages before reaching page 0.
            setCurrentItem(items.size() * 1000, false);
        } else {
            // A null list, or one with zero or one item, starts at page 0.
            setCurrentItem(0, false);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 左右拖动期间禁用的父布局（如下拉刷新布局）
     */
    public void setParent(ViewGroup parent) {
        this.parent = parent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector is fed before the pager, so taps are seen even when the pager consumes the
        // event.
        tapDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 默认适配器：每页一张图片
     */
    static class ImageAdapter extends ListPagerAdapter<String> {

        ImageAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup container) {
            // Reuses the given view when one is passed; that view must be an ImageView.
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // All pages share one list, so the looping position is turned into a list index before
            // the read.
            String url = items.get(getRealPosition(position));
            // A null or empty URL sends no image request and leaves the view showing whatever it
            // already has.
            if (!TextUtils.isEmpty(url)) {
                ImageLoaderHolder.getInstance().displayImage(url, imageView);
            }
            return imageView;
        }
    }
}
