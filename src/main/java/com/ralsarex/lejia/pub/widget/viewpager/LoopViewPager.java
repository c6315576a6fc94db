/*
 * Sets up a ViewPager for endless paging: each constructor runs init, which installs a
 * FixedSpeedScroller by reflection, a default LoopItemAdapter and a touch listener fed by a
 * GestureDetector. setList hands data to whichever adapter loopAdapter holds, so setAdapter keeps
 * that field in step with ViewPager's own.
 */
package com.ralsarex.lejia.pub.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 只能用它的setAdapter。但Adapter你想怎么写就怎么写
 * 自己可以根据loopAdapter自己确定真实长度
 * 
 */
public class LoopViewPager extends ViewPager
{
	/**
	 * 循环适配器
	 */
	LoopPagerAdapter loopAdapter;
	
    /**
     * 单位点击事件监听
     */
    OnItemClickListener itemClickListener;
    
	/**
	 * 构造
	 * 
	 * @param context
	 * @param attrs
	 */
	public LoopViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}
	
	/**
	 * 构造
	 * 
	 * @param context
	 */
	public LoopViewPager(Context context)
	{
		super(context);
		init();
	}

	/**
	 * 初始化
	 */
	private void init()
	{
		// 毫秒
        setDuration(800);

		// The default adapter receives this pager; a later setAdapter replaces it in both places.
		loopAdapter = new LoopItemAdapter(this,getContext());
		
		// 调用父类设置Adapter
		super.setAdapter(loopAdapter);
		
		/**
		 * 自己去处理触摸事件
		 */
		final GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureListener(this));
		
		this.setOnTouchListener(new PagerTouchListener(this, gestureDetector));
	}

	/**
	 * 设置适配器
	 * 
	 * @param adapter 适配器
	 */
	public void setAdapter(LoopPagerAdapter adapter)
	{
		// 调用父类方法，并把适配器赋值，目的为了得到自己的适配器
		super.setAdapter(adapter);
		loopAdapter = adapter;
	}

    /**
     * 设置滑动速度
     *
     * @param duration 速度参数
     */
    public void setDuration(int duration){

        Field mField ;

        try
        {
            // Reaches ViewPager's private mScroller field; if it is absent the exception is only
            // printed and the stock scroller stays.
            mField = ViewPager.class.getDeclaredField( "mScroller" );
            mField.setAccessible( true );
            FixedSpeedScroller mScroller = new FixedSpeedScroller(
                    getContext(),new ScrollerCallback(this));

            // Duration is in milliseconds; init passes 800.
            mScroller.setScrollDuration( duration) ;
            mField.set(  this, mScroller );
        } catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 设置数目列表
     * 
     * @param list 数目
     */
    public void setList(final ArrayList<String> list)
    {
    	// Starting far from zero leaves room to swipe backward. With two or more items getCount is
    	// Integer.MAX_VALUE, so 100000 exists, and with three items getRealPosition gives 100000 %
    	// 3 = 1, not 0.
    	loopAdapter.setItems(list);
        // 设置默认项目
        setCurrentItem(100000);
    }

    /**
     * 设置点击
     * 
     * @param onItemClickListener 点击事件
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        this.itemClickListener = onItemClickListener;
    }

}
