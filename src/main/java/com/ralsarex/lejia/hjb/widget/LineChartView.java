/*
 * Draws a filled line chart: keys become evenly spaced x positions in list order, values are
 * scaled between the smallest and largest found in a sorted copy, and the last point gets a circle
 * marker with a value bubble. onDraw needs two or more points and hands off to drawChart, which
 * builds its paints, computes margins and steps, then draws gridlines, labels, the filled area,
 * line segments and marker in that order. Styling comes from initDefaults or the setters.
 */
package com.ralsarex.lejia.hjb.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.util.AttributeSet;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.hjb.CoordinateKeyValueBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 折线图
 */
public class LineChartView extends View {

	private List<CoordinateKeyValueBean> points;
	// 背景填充颜色
	private int fillColor;
	// 坐标轴颜色
	private int coordinateLineColor;
	// 坐标轴刻度文字颜色
	private int coordinateTextColor;
	private int coordinateValueColor;
	// 坐标轴刻度文字大小
	private int coordinateTextSize;
	private int coordinateValueSize;
	// 内置圆颜色
	private int innerCircleColor;
	// 外置圆颜色
	private int outerCircleColor;
	// 内圈半径
	private int innerCircleRadius;
	// 外圈半径
	private int outerCircleRadius;
	// 内部线颜色
	private int lineColor;
	// Y轴标签个数
	private int yMarkCount;
	// 图表左上角的提示文字
	private String tishiText;

	public LineChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDefaults();
	}
	
	/**
	 * Skips initDefaults, leaving every colour, size and yMarkCount at zero until the setters fill
	 * them.
	 */
	public LineChartView(Context context) {
		super(context);
	}

	/**
	 * Sorts a copy so the caller's list, whose order defines the x axis, is left untouched;
	 * drawChart reads the first and last entries as minimum and maximum.
	 */
	private List<CoordinateKeyValueBean> sortByValue(List<CoordinateKeyValueBean> array) {
		List<CoordinateKeyValueBean> coordinates = new ArrayList<CoordinateKeyValueBean>();
		coordinates.addAll(array);
		Collections.sort(coordinates, new ValueComparator(this));
		return coordinates;
	}

	private void initDefaults() {
		// 坐标轴颜色
		coordinateLineColor = getResources().getColor(R.color.hjb_divider_color);
		coordinateTextColor = getResources().getColor(R.color.hjb_deep_gray_color);
		// 背景填充颜色
		fillColor = getResources().getColor(R.color.hjb_chart_bg_color);
		// 内部线颜色
		lineColor = getResources().getColor(R.color.hjb_chart_line_color);
		// 内置圆颜色
		innerCircleColor = 0xffffffff;
		// 外置圆颜色
		outerCircleColor = getResources().getColor(R.color.hjb_chart_line_color);
		// 坐标值颜色
		coordinateValueColor = 0xffffffff;
		// Y轴标签个数默认为5
		yMarkCount = 5;
		// 坐标轴刻度文字
		coordinateTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
				getResources().getDisplayMetrics());
		// 坐标值文字
		coordinateValueSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
				getResources().getDisplayMetrics());
		// 内置圆半径
		innerCircleRadius = 12;
		// 外置圆半径
		outerCircleRadius = 20;
	}

	private void drawChart(Canvas canvas) {
		// 坐标轴
		Paint coordLinePaint = new Paint();
		coordLinePaint.setStyle(Style.FILL);
		coordLinePaint.setAntiAlias(true);
		coordLinePaint.setStrokeWidth(2.0f);
		coordLinePaint.setColor(coordinateLineColor);
		// 坐标轴刻度文字
		Paint coordTextPaint = new Paint();
		coordTextPaint.setAntiAlias(true);
		coordTextPaint.setTextSize(coordinateTextSize);
		coordTextPaint.setColor(coordinateTextColor);
		// 背景填充颜色
		Paint fillPaint = new Paint();
		fillPaint.setAntiAlias(true);
		fillPaint.setStyle(Style.FILL);
		fillPaint.setColor(fillColor);
		// 内部线条
		Paint linePaint = new Paint();
		linePaint.setAntiAlias(true);
		linePaint.setStyle(Style.FILL);
		linePaint.setColor(lineColor);
		linePaint.setStrokeWidth(4.0f);
		// 内置圆颜色
		Paint innerCirclePaint = new Paint();
		innerCirclePaint.setAntiAlias(true);
		innerCirclePaint.setStyle(Style.FILL);
		innerCirclePaint.setColor(innerCircleColor);
		// 外置圆颜色
		Paint outerCirclePaint = new Paint();
		outerCirclePaint.setAntiAlias(true);
		outerCirclePaint.setStyle(Style.FILL);
		outerCirclePaint.setColor(outerCircleColor);
		// 坐标值颜色
		Paint textPaint = new Paint();
		textPaint.setTextSize(coordinateValueSize);
		textPaint.setAntiAlias(true);
		textPaint.setColor(coordinateValueColor);
		// 坐标点个数
		int pointSize = points.size();
		// 装载排好序的坐标点集合，主要是找到最小值和最大值对应的坐标点之间的距离
		List<CoordinateKeyValueBean> pointSorts = sortByValue(points);
		// 最小值坐标所对应的坐标点
		CoordinateKeyValueBean startPoint = pointSorts.get(0);
		// 根据最小值的长度来设置坐标轴左边距，注意文字描边补偿
		float startTextW = coordTextPaint.measureText(String.valueOf(startPoint.getValue()));
		float startKeyTextW = coordTextPaint.measureText(startPoint.getKey());
		// Left margin defaults to 96px and widens to fit only the minimum point's value or key
		// text plus 24px; e.g. a 120px value text beside an 80px key gives 144.
		int leftEdge = 96;
		if (startTextW > leftEdge && startTextW >= startKeyTextW) {
			leftEdge = (int) startTextW + leftEdge / 4;
		} else if (startKeyTextW > leftEdge && startKeyTextW > startTextW) {
			leftEdge = (int) startKeyTextW + leftEdge / 4;
		}

		int topEdge = 64;
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		int height = getHeight() - getPaddingTop() - getPaddingBottom() - topEdge;
		// 右边的边界线坐标
		int x1 = width - leftEdge;
		// 最大值比最小值高出一点，避免折线图挨着顶部边界
		float maxLeftValueDiff = 3;
		// Y轴上的步长，注意最后-3是最大值比最小值高出一点，避免折线图挨着顶部边界
		float stepY = (pointSorts.get(pointSorts.size() - 1).getValue() - startPoint.getValue())
				/ (yMarkCount - maxLeftValueDiff);
		// 所有坐标值相同时，使用单位步长
		if (stepY == 0) {
			// All-equal values would give zero and divide by zero in the y formula; with 1 every
			// point sits on the second gridline.
			stepY = 1;
		}
		// X轴上的步长
		float stepX = (x1 - leftEdge) / (pointSize - 1);
		// 每个标签距坐标轴的垂直间距相同
		float singleMarkSpace = (height - topEdge) / (yMarkCount - 1);
		// 每个标签的实际宽度
		float singleMarkLen = 2 * stepX / 3;
		int coordinateAxisTextMarkWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
				getResources().getDisplayMetrics());
		// Gridline i sits i spaces above the axis and is labelled min + (i - 1) * stepY, matching
		// the y formula used for the points below.
		for (int i = 0; i < yMarkCount; i++) {
			float barX = i * singleMarkSpace;
			canvas.drawLine(leftEdge - singleMarkLen, height - barX, x1 + stepX / 2, height - barX, coordLinePaint);
			DecimalFormat df = new DecimalFormat("0.000");
			String textY = String.valueOf(df.format(startPoint.getValue() + (i - 1) * stepY));
			// The label starts 1dp left of the gridline's left end with the paint's default left
			// alignment, its baseline on the gridline.
			canvas.drawText(textY, leftEdge - singleMarkLen - coordinateAxisTextMarkWidth, height - barX, coordTextPaint);
		}

		for (int i = 0; i < pointSize; i++) {
			float barX = i * stepX;
			canvas.drawLine(leftEdge + barX, height, leftEdge + barX, topEdge - singleMarkSpace / 2, coordLinePaint);
			// Every key is shifted left by half of the minimum point's key width, so keys of other
			// widths are not exactly centred.
			canvas.drawText(points.get(i).getKey(), leftEdge + barX - startKeyTextW / 2, height + (coordinateTextSize + 8), coordTextPaint);
		}

		// 折线图的path
		Path path = new Path();
		path.moveTo(leftEdge, height);
		float px = 0;
		float py = 0;
		for (int i = 0; i < pointSize; i++) {
			px = leftEdge + i * stepX;
			// Maps a value to gridline units, (value - min + stepY) / stepY, so the minimum lands
			// one space above the axis.
			py = height - ((points.get(i).getValue() - startPoint.getValue() + stepY) / stepY * singleMarkSpace);
			path.lineTo(px, py);
		}

		path.lineTo(x1, height);
		path.close();
		canvas.drawPath(path, fillPaint);
		for (int i = 1; i < pointSize; i++) {
			float k = i * stepX;
			float sx = leftEdge + k;
			float sy = height - ((points.get(i).getValue() - startPoint.getValue() + stepY) / stepY * singleMarkSpace);
			float sx2 = leftEdge + k - stepX;
			float sy2 = height - ((points.get(i - 1).getValue() - startPoint.getValue() + stepY) / stepY * singleMarkSpace);
			canvas.drawLine(sx2, sy2, sx, sy, linePaint);
			if (i == points.size() - 1) {
				canvas.drawCircle(sx, sy, outerCircleRadius, outerCirclePaint);
				canvas.drawCircle(sx, sy, innerCircleRadius, innerCirclePaint);
				// Decoded on every draw; the bubble is centred over the last point with its bottom
				// 4px above the outer circle.
				Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hjb_speaking_bg);
				canvas.drawBitmap(bitmap, sx - bitmap.getWidth() / 2, sy - outerCircleRadius - 4 - bitmap.getHeight(),
						outerCirclePaint);
				String resultStr = String.valueOf(points.get(i).getValue());
				float valueMeasuredW = textPaint.measureText(resultStr);
				// Simplifies to sx - textWidth / 2, centring the value horizontally; its baseline
				// sits at the bubble's vertical middle.
				canvas.drawText(resultStr, (bitmap.getWidth() - valueMeasuredW) / 2 + sx - bitmap.getWidth() / 2, 
						sy - outerCircleRadius - bitmap.getHeight() / 2, textPaint);
			}
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 空的 或者只有一个坐标点，没有解决方案
		if (points == null || points.size() <= 0 || 1 == points.size()) {
			return;
		}
		drawChart(canvas);
		if (!TextUtils.isEmpty(tishiText)) {
			Paint tipPaint = new Paint();
			tipPaint.setAntiAlias(true);
			tipPaint.setTextSize(coordinateTextSize);
			tipPaint.setColor(coordinateTextColor);
			// Drawn after the chart so it stays on top, at the top-left padding corner with its
			// baseline one text size down.
			canvas.drawText(tishiText, getPaddingLeft(), getPaddingTop() + coordinateTextSize, tipPaint);
		}
	}

	public void setCoordinateLineColor(int coordinateLineColor) {
		this.coordinateLineColor = coordinateLineColor;
	}

	public void setCoordinateTextColor(int coordinateTextColor) {
		this.coordinateTextColor = coordinateTextColor;
	}

	public void setCoordinateTextSize(int coordinateTextSize) {
		this.coordinateTextSize = coordinateTextSize;
	}

	public void setCoordinateValueColor(int coordinateValueColor) {
		this.coordinateValueColor = coordinateValueColor;
	}

	public void setFillColor(int fillColor) {
		this.fillColor = fillColor;
	}

	public void setGetCoordinateValueSize(int coordinateValueSize) {
		this.coordinateValueSize = coordinateValueSize;
	}

	public void setInnerCircleColor(int innerCircleColor) {
		this.innerCircleColor = innerCircleColor;
	}

	public void setInnerCircleRadius(int innerCircleRadius) {
		this.innerCircleRadius = innerCircleRadius;
	}

	public void setLineColor(int lineColor) {
		this.lineColor = lineColor;
	}

	/**
	 * Keeps the caller's list itself and redraws; the other setters take effect only on the next
	 * redraw.
	 */
	public void setList(List<CoordinateKeyValueBean> points) {
		this.points = points;
		invalidate();
	}

	public void setOuterCircleColor(int outerCircleColor) {
		this.outerCircleColor = outerCircleColor;
	}

	public void setOuterCircleRadius(int outerCircleRadius) {
		this.outerCircleRadius = outerCircleRadius;
	}

	public void setTishiText(String tishiText) {
		this.tishiText = tishiText;
	}

	public void setyMarkCount(int yMarkCount) {
		this.yMarkCount = yMarkCount;
	}

}
