package com.ralsarex.lejia.pub.widget.viewpager;

import android.content.Context;

import java.util.ArrayList;

/**
 * 翻页循环适配器
 * 
 */
public abstract class LoopPagerAdapter<T> extends RecyclingPagerAdapter
{
    /**
     * 数值保存
     */
    protected ArrayList<T> items;

    /**
     * 上下文
     */
    protected Context context;

    /**
     * 创建适配器
     * 
     * @param context 上下文
     */
    public LoopPagerAdapter(Context context)
    {
        this.context = context;
    }

    /**
     * 得到真实的数目
     * 
     * @return 数据
     */
    public int getRealCount()
    {
        // With no list set, the indicator counts no pages.
        return items == null ? 0 : items.size();
    }

    /**
     * 得到真实的位置
     * 
     * @param position 位置
     * @return 位置
     */
    public int getRealPosition(int position)
    {
        // Needs at least one item, or the modulo divides by zero. For example, 3 items and
        // position 100000 give real position 1.
        return position % getRealCount();
    }

	/**
	 * 由于需要循环滑动，设置为最大值，
	 * 1.只有一个元素返回1; 
	 * 2.没有数值返回0; 
	 * 3.其他情况设置Integer.MAX_VALUE;
	 * 
	 * @return 数目
	 */
    @Override
    public final int getCount()
    {
        // A count of 1 for a single item stops it from scrolling in a loop.
        return items == null || items.isEmpty() ? 0 : items.size() == 1 ? 1 : Integer.MAX_VALUE;
    }

    /**
     * 设置
     * 
     * @param items 数目
     */
    public void setItems(ArrayList<T> items)
    {
        this.items = items;
        notifyDataSetChanged();
    }

}
