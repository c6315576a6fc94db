/*
 * Draws an on/off switch from three bitmaps: an on background, an off background and a thumb.
 * onTouch records the finger's x in thumbX while touching is set. onDraw reads those fields to
 * pick the background by which half the thumb is in, and clamps the thumb inside the background
 * width. On release or cancel the state becomes on when the thumb ends in the right half, and a
 * registered listener hears only real changes. The view measures itself to the on bitmap's size.
 */
package com.ralsarex.huijia.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ralsarex.huijia.R;

/**
 * 自定义Switch控件
 */
public class SwitchButton extends View implements View.OnTouchListener {
    private Bitmap onBitmap;  //开启时的背景图片
    private Bitmap offBitmap;  //关闭时的背景图片
    private Bitmap thumbBitmap;  //滑块图

    private boolean touching = false;  //是否正在滑动
    private float downX;  //按下的位置x坐标
    private float thumbX;  //滑块中点的x坐标
    private boolean switchOn = false;  //记录当前开关状态

    private Rect onThumbRect;  //处于开启位置时滑块的矩形
    private Rect offThumbRect;  //处于关闭位置时滑块的矩形

    private OnSwitchListener listener;  //监听器
    private boolean hasListener = false;  //是否有回调监听

    /**
     * This is kept so onMeasure can decode the on bitmap again if it is missing.
     */
    private int onImageResource;

    public SwitchButton(Context context) {
        super(context);
        init();
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnTouchListener(this);
        // In the layout editor, 100x80 placeholder bitmaps and rects are built first; the
        // setImageResource call below then replaces them with decoded resources.
        if (isInEditMode()) {
            onBitmap = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
            offBitmap = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
            thumbBitmap = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
            onThumbRect = new Rect(offBitmap.getWidth() - thumbBitmap.getWidth(), 0, offBitmap.getWidth(), thumbBitmap.getHeight());
            offThumbRect = new Rect(0, 0, thumbBitmap.getWidth(), thumbBitmap.getHeight());
        }
        setImageResource(R.drawable.order_check_green, R.drawable.order_check_white, R.drawable.order_check);
    }

    /**
     * 设置开关图片
     *
     * @param onImageResource  表示开启状态的图片
     * @param offImageResource 表示关闭状态的图片
     * @param thumbImageResource 滑块图片
     */
    public void setImageResource(int onImageResource, int offImageResource, int thumbImageResource) {
        // 获取图片资源
        this.onImageResource = onImageResource;
        onBitmap = BitmapFactory.decodeResource(getResources(), onImageResource);
        offBitmap = BitmapFactory.decodeResource(getResources(), offImageResource);
        thumbBitmap = BitmapFactory.decodeResource(getResources(), thumbImageResource);
        // The on rect sits against the right edge of the off background and the off rect against
        // the left edge. A 100-wide background with a 40-wide thumb gives left edges 60 and 0.
        onThumbRect = new Rect(offBitmap.getWidth() - thumbBitmap.getWidth(), 0, offBitmap.getWidth(), thumbBitmap.getHeight());
        offThumbRect = new Rect(0, 0, thumbBitmap.getWidth(), thumbBitmap.getHeight());
    }

    /**
     * 设置开关状态（不重绘）
     */
    public void setSwitchOn(boolean on) {
        // Neither invalidate nor thumbX is touched here, so the new state appears only at the next
        // redraw.
        switchOn = on;
    }

    /**
     * 获取开关状态
     */
    public boolean getSwitchOn() {
        return switchOn;
    }

    /**
     * 设置开关状态并重绘
     */
    public void setSwitchState(boolean on) {
        thumbX = 0;
        switchOn = on;
        //强制重绘
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Matrix matrix = new Matrix();
        Paint paint = new Paint();
        // 根据当前具体位置绘制背景图
        if (touching) {
            // While dragging, the background follows the thumb's half. With a 100-wide on bitmap,
            // thumbX 49 draws off and thumbX 50 draws on.
            if (thumbX < (onBitmap.getWidth() / 2)) {
                canvas.drawBitmap(offBitmap, matrix, paint);
            } else {
                canvas.drawBitmap(onBitmap, matrix, paint);
            }
        // 非滑动时根据当前状态绘制背景图
        } else if (switchOn) {
            // 绘制开启状态时的背景图
            canvas.drawBitmap(onBitmap, matrix, paint);
        } else {
            // 绘制关闭状态时的背景图
            canvas.drawBitmap(offBitmap, matrix, paint);
        }
        // 绘制thumb
        float left;
        if (touching) {
            // Past the right edge the thumb pins to the end; otherwise the thumb is centred on the
            // finger. Width 100, thumb 40 and thumbX 30 give left 10.
            if (thumbX > onBitmap.getWidth()) {
                left = (onBitmap.getWidth() - thumbBitmap.getWidth());
            } else {
                left = (thumbX - (thumbBitmap.getWidth() / 2));
            }
        } else if (switchOn) {
            left = onThumbRect.left;
        } else {
            left = offThumbRect.left;
        }
        // The final clamp keeps the thumb inside the background. With width 100 and thumb 40,
        // thumbX 5 gives left -15, which is raised to 0, and thumbX 95 gives 75, which is lowered
        // to 60.
        if (left < 0) {
            left = 0;
        } else if (left > (onBitmap.getWidth() - thumbBitmap.getWidth())) {
            left = (onBitmap.getWidth() - thumbBitmap.getWidth());
        }
        canvas.drawBitmap(thumbBitmap, left, 0, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured size is the on bitmap's size and the incoming measure specs are ignored, so
        // the bitmap is decoded again if it is missing.
        if (onBitmap == null) {
            onBitmap = BitmapFactory.decodeResource(getResources(), onImageResource);
        }
        setMeasuredDimension(onBitmap.getWidth(), onBitmap.getHeight());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true keeps MOVE and UP events coming for this gesture; returning false on DOWN
        // declines the whole gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 初始化点击事件处理变量
                if ((event.getX() > onBitmap.getWidth()) || (event.getY() > onBitmap.getHeight())) {
                    return false;
                }
                touching = true;
                downX = event.getX();
                thumbX = downX;
                break;
            case MotionEvent.ACTION_MOVE:
                // 根据滑动位置移动thumb
                thumbX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                // 根据是否回调监听、原来的开关状态与当前具体位置来设置开关状态
                touching = false;
                boolean oldSwitchState = switchOn;
                // The new state depends only on where the thumb ended, not on the prior state. A
                // tap at x 70 on a 100-wide switch turns it on; a tap at x 20 turns it off.
                switchOn = !(thumbX < (onBitmap.getWidth() / 2));
                if (hasListener && (oldSwitchState != switchOn)) {
                    listener.onSwitchChanged(switchOn);
                }
                break;
            // Cancel settles the state exactly as release does, so an interrupted drag still
            // commits wherever the thumb was.
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                oldSwitchState = switchOn;
                switchOn = !(thumbX < (onBitmap.getWidth() / 2));
                if (hasListener && (oldSwitchState != switchOn)) {
                    listener.onSwitchChanged(switchOn);
                }
        }
        // Every handled event redraws, which is how the thumb follows MOVE events.
        invalidate();
        return true;
    }

    /**
     * 设置开关监听器
     *
     * @param listener 开关监听器
     */
    public void setOnSwitchListener(OnSwitchListener listener) {
        this.listener = listener;
        // hasListener becomes true whatever is passed, and the UP and CANCEL branches check only
        // this flag before calling the listener.
        hasListener = true;
    }

    /**
     * 开关改变监听器
     */
    public interface OnSwitchListener {
        void onSwitchChanged(boolean newState);
    }
}
