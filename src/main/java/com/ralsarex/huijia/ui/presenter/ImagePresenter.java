/*
 * Fetches a code image as raw bytes from one of three endpoints, chosen by an integer type. It
 * decodes the bytes with BitmapFactory and hands the bitmap to the view.
 */
package com.ralsarex.huijia.ui.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

public class ImagePresenter extends BasePresenter<ImagePresenter.ImageView2> {
    public interface ImageView2 extends ContextProvider {
        void showImage(Bitmap bitmap);
    }

    /**
     * Type 1 reads from appApi, types 2 and 3 from mainApi, and any other value sends no
     * request. BitmapFactory returns null for bytes it cannot decode, so showImage can receive
     * null.
     */
    public void loadImage(int type) {
        if (type == 2) {
            // Every branch decodes the whole array from offset 0. Only onSuccess is overridden, so
            // on failure the ApiCallback default path runs and showImage is not called.
            mainApi.getPortalGraphCode().enqueue(new ApiCallback<byte[]>(context(), false) {
                @Override
                public void onSuccess(byte[] bytes) {
                    view.showImage(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                }
            });
        } else if (type == 1) {
            appApi.getGraphCode().enqueue(new ApiCallback<byte[]>(context(), false) {
                @Override
                public void onSuccess(byte[] bytes) {
                    view.showImage(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                }
            });
        } else if (type == 3) {
            mainApi.getRestGraphCode().enqueue(new ApiCallback<byte[]>(context(), false) {
                @Override
                public void onSuccess(byte[] bytes) {
                    view.showImage(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                }
            });
        }
    }
}
