package com.ralsarex.lejia.pub.widget.viewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 回收ViewPagerAdapter
 * 
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter
{

	/**
	 * View 回收器
	 */
	private final ViewRecycler recycler;

	/**
	 * 构造
	 */
	public RecyclingPagerAdapter()
	{
		this(new ViewRecycler());
	}

	/**
	 * View回收器
	 * 
	 * @param record 回收器
	 */
	RecyclingPagerAdapter(ViewRecycler record)
	{
		this.recycler = record;
		// This runs inside the constructor, before subclass fields are set, so getViewTypeCount
		// must not depend on them.
		this.recycler.setViewTypeCount(getViewTypeCount());
	}

	/**
	 * 获取View
	 * 
	 * @param position 位置
	 * @param convertView 重用View
	 * @param container 父容器
	 * @return View
	 */
	public abstract View getView(int position, View convertView, ViewGroup container);

	/**
	 * 得到View样式数量
	 * 
	 * @return 默认值为1
	 */
	public int getViewTypeCount()
	{
		return 1;
	}

	/**
	 * 返回view样式
	 * 
	 * @param position 位置
	 * @return 默认view type
	 */
	public int getItemViewType(int position)
	{
		return 0;
	}

	/**
	 * 删除Item
	 * 
	 * @param container 父容器
	 * @param position 位置
	 * @param object 对象
	 */
	@Override
	public final void destroyItem(ViewGroup container, int position, Object object)
	{
		// The object is the View itself, because instantiateItem returns it and isViewFromObject
		// compares by identity.
		View view = (View) object;
		container.removeView(view);
		int viewType = getItemViewType(position);
		// Type -1 marks views that are never recycled.
		if (viewType != -1)
		{
			recycler.recycle(view, position, viewType);
		}
	}

	/**
	 * 增加Item
	 * 
	 * @param container 父容器
	 * @param position 位置
	 * @return View
	 */
	@Override
	public final Object instantiateItem(ViewGroup container, int position)
	{
		View view = null;
		int viewType = getItemViewType(position);
		if (viewType != -1)
		{
			// For type -1 the view stays null, so getView builds a new one.
			view = recycler.obtain(position, viewType);
		}
		view = getView(position, view, container);
		container.addView(view);
		return view;
	}

	/**
	 * 是否是Item View对象
	 * 
	 * @param view View对象
	 * @param object 对象
	 * @return 是否相等
	 */
	@Override
	public final boolean isViewFromObject(View view, Object object)
	{
		return view == object;
	}

	/**
	 * 通知数据变更
	 */
	@Override
	public void notifyDataSetChanged()
	{
		// The recycler is emptied first, so pages rebuilt after a data change come from getView
		// instead of reusing earlier views.
		recycler.clear();
		super.notifyDataSetChanged();
	}
}
