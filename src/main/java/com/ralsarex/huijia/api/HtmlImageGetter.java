/*
 * Supplies Html.fromHtml with drawables for image tags by returning an empty placeholder at once
 * and loading the bitmap asynchronously through ImageLoaderHelper. When the bitmap arrives, the
 * placeholder takes it as its delegate, sizes itself to the bitmap's intrinsic size and draws it
 * from then on.
 */
package com.ralsarex.huijia.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

import com.ralsarex.huijia.pub.ImageLoaderHelper;

/**
 * HTML 中的图片获取
 */
public class HtmlImageGetter implements Html.ImageGetter {

    private Context context;

    public HtmlImageGetter(Context context) {
        this.context = context;
    }

    @Override
    public Drawable getDrawable(final String url) {
        // Returned at once with no delegate and zero bounds, so the image takes no space until it
        // loads; nothing here invalidates the text when it arrives.
        final PlaceholderDrawable placeholder = new PlaceholderDrawable(null);
        ImageLoaderHelper.getInstance().loadBitmap(url, new ImageLoaderHelper.BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap resource) {
                Drawable drawable = new BitmapDrawable(context.getResources(), resource);
                placeholder.setDelegate(drawable);
            }
        });
        return placeholder;
    }

    class PlaceholderDrawable extends BitmapDrawable {
        private Drawable delegate;

        public PlaceholderDrawable(Drawable drawable) {
            setDelegate(drawable);
        }

        /**
         * Null is ignored, so the constructor's null leaves the delegate unset.
         */
        public void setDelegate(Drawable drawable) {
            if (drawable != null) {
                delegate = drawable;
                delegate.setBounds(0, 0, delegate.getIntrinsicWidth(),
                        delegate.getIntrinsicHeight());
                setBounds(0, 0, delegate.getIntrinsicWidth(), delegate.getIntrinsicHeight());
            }
        }

        @Override
        public void draw(Canvas canvas) {
            // Draws nothing until the bitmap has loaded.
            if (delegate != null) {
                delegate.draw(canvas);
            }
        }
    }
}
