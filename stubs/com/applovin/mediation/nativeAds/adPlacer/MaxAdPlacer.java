// Stand-in for AppLovin's com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer: the ad positions of a
// feed; none is ever filled, so a reset has nothing to forget.
package com.applovin.mediation.nativeAds.adPlacer;

public final class MaxAdPlacer {
    public static void c(MaxAdPlacer placer) {
    }
}
