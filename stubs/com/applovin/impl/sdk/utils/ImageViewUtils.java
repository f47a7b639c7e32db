// Stand-in for AppLovin's com.applovin.impl.sdk.utils.ImageViewUtils: puts a loaded bitmap on its view.
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;
import com.applovin.impl.sdk.j_2;

public final class ImageViewUtils {
    public static void g(j_2 sdk, Bitmap bitmap, ImageView view) {
        view.setImageBitmap(bitmap);
    }
}
