// Stand-in for AppLovin's com.applovin.mediation.nativeAds.MaxNativeAdView: a native ad container; no ad
// ever loads, so its children are only cleared.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
    }

    public static void c(MaxNativeAdView view) {
        view.removeAllViews();
    }
}
