/*
 * Forces one side of the image view to follow the drawable's aspect ratio: mode 0 derives the
 * height from the given width, and mode 1 derives the width from the given height. A missing
 * drawable, or one with a zero intrinsic side, falls back to normal measuring.
 */
package com.ralsarex.huijia.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.ralsarex.huijia.R;

/** 根据drawable本身的比例来调整View大小 */
public class RatioImageView extends AppCompatImageView {
  /**
   * Defaults to 1 for views built in code; views inflated from XML default to 0 when squareMode is
   * absent.
   */
  private int ratioMode = 1;

  public RatioImageView(Context context) {
    super(context);
  }

  public RatioImageView(Context context, AttributeSet attrs) {
    super(context, attrs);

    if (attrs != null) {
      TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SquareImageView);
      ratioMode = ta.getInt(R.styleable.SquareImageView_squareMode, 0);
      ta.recycle();
    }
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    Drawable drawable = getDrawable();
    // 没有drawable或其尺寸不可用时按默认方式测量
    if (drawable == null
      || drawable.getIntrinsicWidth() == 0
      || drawable.getIntrinsicHeight() == 0) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      return;
    }

    switch (ratioMode) {
      case 0: // 宽度已知
        // For example, a 400×200 drawable with a 300 px width spec gives a height of 0.5 × 300 =
        // 150, which is then forced with EXACTLY.
        int realHeight =
          (int) ((1.0 * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth()) * View.MeasureSpec
            .getSize(widthMeasureSpec));
        super.onMeasure(widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(realHeight, View.MeasureSpec.EXACTLY));
        break;
      case 1: // 高度已知
        // For example, a 400×200 drawable with a 100 px height spec gives a width of 2 × 100 =
        // 200.
        int realWidth =
            (int) ((1.0 * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight()) * View.MeasureSpec
                .getSize(heightMeasureSpec));
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(realWidth, View.MeasureSpec.EXACTLY),
          heightMeasureSpec);
        break;
      default:
        break;
    }
  }
}
