/*
 * Loads two images by URL and, once both have arrived, sets the ImageView to a selector built from
 * them by DrawableUtils.createSelectedSelector. loadImages queues a reset message and starts two
 * asynchronous loads. Each successful load stores its drawable in a field and posts a message to
 * the handler. The handler counts those messages and applies the selector when both are in. The
 * drawable fields and the count are shared between the load callbacks and the handler.
 */
package com.ralsarex.framework.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.ralsarex.framework.image.ImageLoaderHolder;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 包括selected效果的ImageView加载
 */
public class DualImageLoader {

    private ImageView imageView;
    private Drawable leftDrawable;
    private Drawable rightDrawable;

    /**
     * Created without a Looper argument, so it uses the looper of the thread that constructs this
     * object. Its messages are then handled on that thread.
     */
    private Handler mergeHandler = new Handler() {
        int count = 0;

        @Override
        public void handleMessage(Message msg) {
            // Each successful load adds 1, and the image is set only once both have arrived. A
            // message with what 0 starts a new pair and resets count. A failed or cancelled load
            // never sets it.
            if (msg.what == 0) {
                count = 0;
            }
            count += msg.what;
            if (count > 1 && imageView != null) {
                imageView.setImageDrawable(
                        DrawableUtils.createSelectedSelector(leftDrawable, rightDrawable));
            }
        }
    };

    public DualImageLoader(ImageView imageView) {
        this.imageView = imageView;
    }

    public void loadImages(String leftUrl, String rightUrl) {
        // The reset message is queued before either load starts. Messages on one queue are handled
        // in order, so it is handled before the success messages from these two loads.
        mergeHandler.sendEmptyMessage(0);

        ImageLoaderHolder.getInstance().getImageLoader().loadImage(leftUrl, new ImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View v, Bitmap bitmap) {
                // Only a successful load stores a drawable and posts 1. Failed, cancelled and
                // started callbacks do nothing, so the image is never set unless both loads
                // succeed.
                DualImageLoader.this.leftDrawable = new BitmapDrawable(bitmap);
                mergeHandler.obtainMessage(1).sendToTarget();
            }

            @Override
            public void onLoadingCancelled(String imageUri, View v) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View v, FailReason reason) {
            }

            @Override
            public void onLoadingStarted(String imageUri, View v) {
            }
        });

        ImageLoaderHolder.getInstance().getImageLoader().loadImage(rightUrl, new ImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View v, Bitmap bitmap) {
                DualImageLoader.this.rightDrawable = new BitmapDrawable(bitmap);
                mergeHandler.obtainMessage(1).sendToTarget();
            }

            @Override
            public void onLoadingCancelled(String imageUri, View v) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View v, FailReason reason) {
            }

            @Override
            public void onLoadingStarted(String imageUri, View v) {
            }
        });

    }
}
