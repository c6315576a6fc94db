// Stand-in for Umeng Social's UMImage: an image to share, given as a drawable resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage implements UMediaObject {

    public UMImage(Context context, int resourceId) {
    }

    public UMImage(Context context, String imageUrl) {
    }

    public UMImage(Context context, android.graphics.Bitmap bitmap) {
    }
}
