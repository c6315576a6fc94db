/*
 * Fades a view's background from a gradient drawable to a translucent colour as content scrolls
 * down. overlayShown keeps the final colour from being set again on every scroll event past the
 * threshold.
 */
package com.ralsarex.huijia.ui.support;

import android.graphics.Color;
import android.view.View;

import com.ralsarex.framework.widget.ScrollListener;
import com.ralsarex.huijia.R;

/**
 * スクロール量に応じてviewの背景の透明度を変える
 */
public class ScrollAlphaListener implements ScrollListener {

    private boolean overlayShown = false;
    /**
     * 背景を不透明にするスクロール量
     */
    private final int scrollThreshold = 300;
    /**
     * 処理するviewです
     */
    private View target;

    public ScrollAlphaListener(View target) {
        this.target = target;
    }

    @Override
    public void onScrolled(int offsetX, int offsetY, int oldX, int oldY) {

        if (offsetY < 2) { // leave a gap
            target.setBackgroundResource(R.drawable.sltr_alpha_gradient);
            overlayShown = false;
        } else if (offsetY < scrollThreshold) {
            // Alpha rises from 0 at offset 2 to 198 at offset 299, and 152 gives 100. At 300 and
            // beyond it is fixed at 200.
            int alpha = (offsetY - 2) * 2 / 3;
            int color = Color.argb(alpha, 18, 162, 253);
            target.setBackgroundColor(color);
            overlayShown = false;
        } else if (!overlayShown) {
            target.setBackgroundColor(Color.argb(200, 18, 162, 253));
            overlayShown = true;
        }
    }
}
