/*
 * Vertical step indicator: node i is drawn with handledBitmaps[i] while i is at most progress and
 * with unhandledBitmaps[i] after that, stacked top to bottom with connectors between neighbours
 * and optional title and description text to the right. Both bitmap arrays must be set before
 * drawing, since onDraw indexes the unhandled array without a null check. onDraw and onMeasure
 * both write the default spacing and the clamped progress back into the fields.
 */
package com.ralsarex.lejia.hjb.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.ralsarex.framework.util.DensityUtils;
import com.ralsarex.lejia.VehicleApp;

/**
 * 节点进度条
 */
public class NodeProgress extends View {

	/**
	 * Indexed by node position; the unhandled array's length sets how many nodes are drawn, and
	 * its entries up to progress are never drawn.
	 */
	private Bitmap[] handledBitmaps;
	private Bitmap[] unhandledBitmaps;

	/** 位图画笔 */
	private Paint bitmapPaint = new Paint();

	/** 画线画笔 */
	private Paint linePaint = new Paint();

	private int nodeWidth;

	private int nodeHeight;
	/**
	 * 节点间隔
	 */
	private int spacingWithNode;

	/** 已处理到几号节点 */
	private int progress;

	/** 已处理过的最后一个节点编号 */
	private int lastHandledIndex;

	private String[] nodeTexts;
	private String[] nodeSubTexts;

	/** 已处理节点文字颜色 */
	private int handledTxtColor;

	/** 未处理节点文字颜色 */

	private int unhandledTxtColor;
	/**
	 * 描述文字颜色
	 */
	private int handledSubTxtColor;
	/**
	 * 描述文字颜色
	 */
	private int unhandledSubTxtColor;

	private int txtSize;
	private int subTxtSize;

	private boolean hasTxt;
	private boolean hasSubTxt;

	/**
	 * 文字画笔
	 */
	private Paint textPaint;
	
	/**
	 * 文字的描述画笔
	 */
	private Paint subTextPaint;

	public NodeProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		textPaint = new Paint();
		subTextPaint = new Paint();
		textPaint.setAntiAlias(true);
		subTextPaint.setAntiAlias(true);
	}

	/**
	 * Samples the bottom-centre pixel of the first handled bitmap as the connector and default
	 * text colour; the point comes from nodeWidth and nodeHeight, so it must fall inside that
	 * bitmap.
	 */
	private int handledNodeColor() {
		return handledBitmaps[0].getPixel(nodeWidth / 2, nodeHeight - 1);
	}

	/**
	 * Takes the sample position from the first unhandled bitmap's size but reads the pixel from
	 * the last one.
	 */
	private int unhandledNodeColor() {
		if (unhandledBitmaps != null && unhandledBitmaps.length > 0) {
			Bitmap first = unhandledBitmaps[0];
			int w = first.getWidth();
			Bitmap last = unhandledBitmaps[unhandledBitmaps.length - 1];
			return last.getPixel(w / 2, first.getHeight() - 1);
		}
		return Color.parseColor("#dddddd");
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (handledBitmaps == null || handledBitmaps.length == 0) {
			return;
		}
		if (spacingWithNode == 0) {
			spacingWithNode = DensityUtils.dipToPx(getContext(), 48);
		}
		// Clamps only overruns past the last handled bitmap; a negative progress draws no handled
		// node.
		if (progress > handledBitmaps.length - 1) {
			progress = handledBitmaps.length - 1;
		}

		// Node size falls back to the first handled bitmap; a size from setNodeSize is used for
		// layout and text only, and the bitmaps are drawn unscaled.
		if (nodeHeight == 0) {
			nodeHeight = handledBitmaps[0].getHeight();
		}
		if (nodeWidth == 0) {
			nodeWidth = handledBitmaps[0].getWidth();
		}

		int handledColor = handledNodeColor();
		int unhandledColor = unhandledNodeColor();

		if (nodeTexts != null && nodeTexts.length > 0) {
			// The flags are only ever set to true, so they stay on after the text arrays are
			// replaced.
			hasTxt = true;
			// A colour of 0 counts as unset and is replaced by the default.
			if (handledTxtColor == 0) {
				handledTxtColor = handledColor;
			}
			if (unhandledTxtColor == 0) {
				unhandledTxtColor = Color.parseColor("#333333");
			}
			// Text size follows the node height: 40px nodes give 22px titles and, at four fifths,
			// 17px descriptions.
			txtSize = (int) (nodeHeight * 0.55);
			textPaint.setColor(handledTxtColor);
			textPaint.setTextSize(txtSize);
		}

		if (nodeSubTexts != null && nodeSubTexts.length > 0) {
			hasSubTxt = true;
			if (handledSubTxtColor == 0) {
				// When no handled description colour is set, both colours become the same grey,
				// replacing any unhandled colour.
				handledSubTxtColor = unhandledSubTxtColor = Color.parseColor("#999999");
			}
			subTxtSize = (txtSize * 4) / 5;
			subTextPaint.setColor(handledSubTxtColor);
			subTextPaint.setTextSize(subTxtSize);
		}
		linePaint.setColor(handledColor);
		// 节点文字的位置，描述文字沿用
		int x = 0;
		int y = 0;
		// Node i's top is paddingTop + i * (nodeHeight + spacing); with 40px nodes and 48px
		// spacing node 2 starts 176px down.
		for (int i = 0; i <= progress; i++) {
			int offsetY = i * (nodeHeight + spacingWithNode);
			int nodeX = getPaddingLeft();
			int nodeY = getPaddingTop() + offsetY;
			canvas.drawBitmap(handledBitmaps[i], nodeX, nodeY, bitmapPaint);
			// The connector fills the gap below node i, from its bottom to the next node's top;
			// only nodes before lastHandledIndex get one.
			if (i < lastHandledIndex) {
				int top = (i + 1) * nodeHeight + getPaddingTop();
				int start = top + i * spacingWithNode;
				int stopY = start + spacingWithNode;
				int startX = getPaddingLeft() + nodeWidth / 2;
				canvas.drawLine(startX, start, startX, stopY, linePaint);
			}
			if (hasTxt) {
				x = nodeX + nodeWidth + DensityUtils.dipToPx(getContext(), 16);
				// Baseline that roughly centres the title on the node: nodeHeight 40 and txtSize
				// 22 give nodeY + 40 - 9 - 2 = nodeY + 29.
				y = nodeY + nodeHeight - (nodeHeight - txtSize) / 2 - txtSize / 10;
				canvas.drawText(nodeTexts[i], x, y, textPaint);
			}
			// 输出节点描述信息
			if (hasSubTxt && nodeSubTexts[i] != null) {
				int subY = y + subTxtSize + DensityUtils.dipToPx(getContext(), 8);
				// 如果多行
				if (nodeSubTexts[i].contains("\r\n")) {
					String[] subTexts = nodeSubTexts[i].split("\r\n");
					for (String text : subTexts) {
						canvas.drawText(text, x, subY, subTextPaint);
						subY += subTxtSize + DensityUtils.dipToPx(getContext(), 8);
					}
				} else {
					canvas.drawText(nodeSubTexts[i], x, subY, subTextPaint);
				}
			}
		}

		textPaint.setColor(unhandledTxtColor);
		subTextPaint.setColor(unhandledSubTxtColor);
		linePaint.setColor(unhandledColor);
		// 绘制当前节点到下个节点之间连接线
		if (progress < lastHandledIndex) {
			int offsetY = progress * nodeHeight + nodeHeight;
			offsetY += progress * spacingWithNode + spacingWithNode / 2;
			int top = offsetY + getPaddingTop();
			int stopY = top + spacingWithNode / 2;
			int startX = getPaddingLeft() + nodeWidth / 2;
			canvas.drawLine(startX, top, startX, stopY, linePaint);
		}
		for (int i = progress + 1; i < unhandledBitmaps.length; i++) {
			int offsetY = i * (nodeHeight + spacingWithNode);
			int nodeX = getPaddingLeft();
			int nodeY = getPaddingTop() + offsetY;
			canvas.drawBitmap(unhandledBitmaps[i], nodeX, nodeY, bitmapPaint);
			// 未处理节点需要画连接线
			if (i < lastHandledIndex) {
				int top = (i + 1) * nodeHeight + getPaddingTop();
				int start = top + i * spacingWithNode;
				int stopY = start + spacingWithNode;
				int startX = getPaddingLeft() + nodeWidth / 2;
				canvas.drawLine(startX, start, startX, stopY, linePaint);
			}
			if (hasTxt) {
				x = nodeX + nodeWidth + DensityUtils.dipToPx(getContext(), 16);
				y = nodeY + nodeHeight - (nodeHeight - txtSize) / 2 - txtSize / 10;
				canvas.drawText(nodeTexts[i], x, y, textPaint);
			}
			// 输出节点描述信息
			if (hasSubTxt && !TextUtils.isEmpty(nodeSubTexts[i])) {
				canvas.drawText(nodeSubTexts[i], x, y + subTxtSize + DensityUtils.dipToPx(getContext(), 8), subTextPaint);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int width = DensityUtils.getScreenWidth(VehicleApp.getInstance());
		int height = 0;

		// Without an exact width, takes the first node's width, or the screen width when no nodes
		// are set. With node texts, which are drawn right of the nodes, it takes the width offered,
		// or the screen width when none is offered.
		if (widthMode != MeasureSpec.EXACTLY) {
			if (handledBitmaps == null || handledBitmaps.length <= 0) {
				widthSize = width;
			} else if (nodeTexts != null && nodeTexts.length > 0) {
				widthSize = widthMode == MeasureSpec.AT_MOST ? widthSize : width;
			} else {
				widthSize = handledBitmaps[0].getWidth();
			}
		}

		// Height is each handled node plus one gap, an extra gap when nodes remain, then unhandled
		// nodes with gaps between them. With four 40px nodes, 48px spacing, progress 1 and
		// lastHandledIndex 3: 176 + 48 + 40 + 88 = 352.
		if (heightMode != MeasureSpec.EXACTLY) {
			if (spacingWithNode == 0) {
				spacingWithNode = DensityUtils.dipToPx(getContext(), 48);
			}
			// Reads handledBitmaps without a null check, so handled nodes must be set before an
			// inexact height is measured.
			if (progress > handledBitmaps.length - 1) {
				progress = handledBitmaps.length - 1;
			}
			// 先计算已处理部分的高度
			for (int i = 0; i <= progress; i++) {
				height += handledBitmaps[i].getHeight();
				height += spacingWithNode;
			}
			// 考虑已处理节点和未处理节点间的空格
			if (progress < lastHandledIndex) {
				height += spacingWithNode;
			}
			// 计算未处理部分的高度
			for (int i = progress + 1; i < unhandledBitmaps.length; i++) {
				if (i > progress + 1) {
					// 处理未处理节点之前的空隙
					height += spacingWithNode;
				}
				height += unhandledBitmaps[i].getHeight();
			}
			heightSize = height;
		}

		// A zero height from either branch falls back to 150dp.
		if (heightSize <= 0) {
			heightSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, getResources()
					.getDisplayMetrics());
		}
		widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
		setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * 已处理节点
	 */
	public void setHandledNodes(int... resIds) {

		if (resIds == null || resIds.length <= 0) {
			return;
		}
		handledBitmaps = new Bitmap[resIds.length];
		for (int i = 0; i < resIds.length; i++) {
			handledBitmaps[i] = BitmapFactory.decodeResource(getResources(), resIds[i]);
		}
		// lastHandledIndex is the last index given here; nodes from it on get no connector below
		// them.
		lastHandledIndex = resIds.length - 1;
		// The green is overwritten in onDraw before any line is drawn; only the 4dp stroke width
		// lasts.
		linePaint.setColor(Color.GREEN);
		linePaint.setStrokeWidth(DensityUtils.dipToPx(getContext(), 4));
	}

	/**
	 * 设置节点大小
	 */
	public void setNodeSize(int width, int height) {
		// Stored without invalidating or requesting layout, like the spacing and colour setters.
		this.nodeHeight = height;
		this.nodeWidth = width;
	}

	public void setNodeSubTxt(String... texts) {
		this.nodeSubTexts = texts;
		invalidate();
	}

	public void setNodeText(String... texts) {
		this.nodeTexts = texts;
		invalidate();
	}

	/**
	 * Redraws without requesting layout, so the height measured for the old progress is kept.
	 */
	public void setProgress(int progress) {
		this.progress = progress;
		invalidate();
	}

	/**
	 * 上下节点间的间隔
	 * 
	 * @param spacingWithNode
	 *            单位：px
	 */
	public void setSpacingWithNode(int spacingWithNode) {
		this.spacingWithNode = spacingWithNode;
	}

	public void setSubTxtColor(int handled, int unhandled) {
		this.handledSubTxtColor = handled;
		this.unhandledSubTxtColor = unhandled;
	}

	/**
	 * 设置文字颜色
	 */
	public void setTxtColor(int handled, int unhandled) {
		this.handledTxtColor = handled;
		this.unhandledTxtColor = unhandled;
	}

	/**
	 * 未处理节点
	 */
	public void setUnhandleNodes(int... resIds) {

		if (resIds == null || resIds.length <= 0) {
			return;
		}
		unhandledBitmaps = new Bitmap[resIds.length];
		for (int i = 0; i < resIds.length; i++) {
			unhandledBitmaps[i] = BitmapFactory.decodeResource(getResources(), resIds[i]);
		}
	}
}
