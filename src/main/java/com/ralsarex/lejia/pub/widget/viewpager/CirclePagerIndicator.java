package com.ralsarex.lejia.pub.widget.viewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.ralsarex.lejia.CircleIndicatorAttrs;

/**
 * 圆点翻页指示器
 * 
 */
public class CirclePagerIndicator extends View
{

	/**
	 * 半径
	 */
	private float radius = 4.0f;

	/**
	 * 外圆画笔
	 */
	private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * 内圆画笔
	 */
	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * 当前位置
	 */
	private int position = 0;

	/**
	 * 构造
	 * 
	 * @param context 上下文
	 */
	public CirclePagerIndicator(Context context)
	{
		super(context);
		// Without attributes both circles are white, the row outlined (stroke style 0) and the
		// current dot solid (fill style 1).
		setupPaints(Color.WHITE, Color.WHITE, 1, 0);
	}

	/**
	 * 构造
	 * 
	 * @param context 上下文
	 * @param attrs 属性
	 */
	public CirclePagerIndicator(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		// 取设置的custom值
		TypedArray custom = context.obtainStyledAttributes(attrs, CircleIndicatorAttrs.CircleFlowIndicator);

		// Defaults match the plain constructor: fill style 1 gives a solid dot, stroke style 0
		// gives outlined circles.
		int fillStyle = custom.getInt(6, 1);
		int fillColor = custom.getColor(0, Color.WHITE);
		int strokeStyle = custom.getInt(5, 0);
		int strokeColor = custom.getColor(1, 0x44FFFFFF);
		radius = custom.getDimension(2, 4.0f);
		custom.recycle();

		setupPaints(fillColor, strokeColor, fillStyle, strokeStyle);
	}

	/**
	 * 测量View 宽度的模式和大小
	 * 
	 * @param widthMeasureSpec 宽度的模式和大小
	 * @return 宽度的模式和大小
	 */
	private int measureWidth(int widthMeasureSpec)
	{
		int result = 0;
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		if (widthMode == MeasureSpec.EXACTLY)
		{
			result = widthSize;
		} else
		{
			// The page count is read only while still 0, so once set it keeps that value even if
			// the adapter's items change.
			if (pager != null && pageCount == 0)
			{
				if (pager.getAdapter() instanceof LoopPagerAdapter)
				{
					pageCount = ((LoopPagerAdapter) pager.getAdapter()).getRealCount();
				} else
				{
					pageCount = pager.getAdapter().getCount();
				}
			}
			// Each circle is 2r wide with r between circles, plus 1 pixel. For example, 3 pages
			// and r = 4 give 24 + 8 + 1 = 33 pixels plus padding.
			result = (int) (getPaddingLeft() + getPaddingRight() + (pageCount * 2 * radius) + (pageCount - 1) * radius + 1);
			if (widthMode == MeasureSpec.AT_MOST)
			{
				result = Math.min(result, widthSize);
			}
		}

		return result;
	}

	/**
	 * 测量View 高度的模式和大小
	 * 
	 * @param heightMeasureSpec 高度的模式和大小
	 * @return 高度的模式和大小
	 */
	private int measureHeight(int heightMeasureSpec)
	{
		int result = 0;
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		if (heightMode == MeasureSpec.EXACTLY)
		{
			result = heightSize;
		} else
		{
			result = (int) (2 * radius + getPaddingTop() + getPaddingBottom() + 1);
			if (heightMode == MeasureSpec.AT_MOST)
			{
				result = Math.min(result, heightSize);
			}
		}

		return result;
	}

	/**
	 * 设置画笔属性
	 * 
	 * @param fillColor 填充的颜色
	 * @param strokeColor 颜色
	 * @param fillStyle 填充的风格
	 * @param strokeStyle 线条风格
	 */
	private void setupPaints(int fillColor, int strokeColor, int fillStyle, int strokeStyle)
	{
		// Only style 1 fills the row circles; any other value outlines them.
		switch (strokeStyle)
		{
			case 1:
				strokePaint.setStyle(Paint.Style.FILL);
				break;
			default:
				strokePaint.setStyle(Paint.Style.STROKE);
				break;
		}
		strokePaint.setColor(strokeColor);

		switch (fillStyle)
		{
			// Only style 0 outlines the current dot; any other value fills it.
			case 0:
				fillPaint.setStyle(Paint.Style.STROKE);
				break;
			default:
				fillPaint.setStyle(Paint.Style.FILL);
				break;
		}
		fillPaint.setColor(fillColor);
	}

	/**
	 * 滚动
	 * 
	 * @param position 位置
	 * @param positionOffset 位置偏移
	 * @param positionOffsetPixels 位置偏移像素
	 * @param pageSizePixels 页面大小
	 */
	public void onPageScrolled(int position, int positionOffset, int positionOffsetPixels, int pageSizePixels)
	{
		setVisibility(View.VISIBLE);
		this.position = position;
		// The width is read again on every scroll because it can still be 0 when setViewPager runs
		// before layout.
		pagerWidth = pager.getWidth();
		invalidate();
	}

	/**
	 * 选中
	 * 
	 * @param childAt 选中的View
	 * @param position 位置
	 */
	public void onItemSelected(View childAt, int position)
	{
		// Nothing to do
	}

	/**
	 * 页面数量便是实际数据的数量
	 */
	int pageCount = 0;

	/**
	 * 绘制图
	 * 
	 * @param canvas 画布
	 */
	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		if (pager != null && pageCount == 0)
		{
			if (pager.getAdapter() instanceof LoopPagerAdapter)
			{
				pageCount = ((LoopPagerAdapter) pager.getAdapter()).getRealCount();
			} else
			{
				pageCount = pager.getAdapter().getCount();
			}
		}

		// 圆心间距
		float diameter = 2 * radius + radius;

		// 开始绘制AxisX坐标
		float LeftX = getPaddingLeft() + radius;

		// 第一个圆心的X坐标
		float cx = 0 + LeftX;

		// 绘制PageControl
		strokePaint.setAntiAlias(true);

		// 其他圆的位置均在第一个圆的基础上X轴增加1diameter
		for (int i = 0; i < pageCount; i++)
		{
			// All row circles share one vertical centre, r below the top padding.
			canvas.drawCircle(cx + i * diameter, getPaddingTop() + radius, radius, strokePaint);
		}

		// 当前圆的X方向起始偏移
		float startOffset = radius;
		// 防止pagerWidth未初始化，但很暂时的标志
		if (pagerWidth != 0)
		{
			// 经过距离比例的运算，得到即将移动的精确距离
			cx = position * diameter / pagerWidth;
			// 超出最后一个圆时，按页面内的滑动比例重新计算偏移
			if (position * diameter / pagerWidth > diameter * (pageCount - 1) + radius)
			{
				startOffset = (position % pagerWidth) * radius / pagerWidth;
				cx = 0;
			}
		}
		else
		{
			cx = 0;
		}

		// startOffset adds the r that LeftX adds for the row, so with cx = 24 the dot sits exactly on the
		// third circle.
		canvas.drawCircle(startOffset + getPaddingLeft() + cx, getPaddingTop() + radius, radius, fillPaint);
	}

	/**
	 * 宽度高度测量
	 * 
	 * @param widthMeasureSpec 宽度
	 * @param heightMeasureSpec 高度
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
	}

	/**
	 * 填充的颜色
	 * 
	 * @param fillColor 填充颜色
	 */
	public void setFillColor(int fillColor)
	{
		fillPaint.setColor(fillColor);
		invalidate();
	}

	/**
	 * 画笔颜色
	 * 
	 * @param strokeColor 颜色
	 */
	public void setStrokeColor(int strokeColor)
	{
		strokePaint.setColor(strokeColor);
		invalidate();
	}

	/**
	 * ViewPager
	 */
	private ViewPager pager;

	/**
	 * 设置ViewPager
	 * 
	 * @param view ViewPager
	 */
	public void setViewPager(ViewPager view)
	{
		pager = view;
		// This may be 0 before the pager is laid out; onDraw then keeps the dot on the first
		// circle until a scroll updates the width.
		pagerWidth = pager.getWidth();
		// This replaces any page change listener already set on the pager.
		pager.setOnPageChangeListener(new PageChangeListener(this, view));
		// Measuring again lets the width follow the page count of the new pager.
		requestLayout();
	}

	/**
	 * Width of ViewPager
	 */
	int pagerWidth = 0;
}
