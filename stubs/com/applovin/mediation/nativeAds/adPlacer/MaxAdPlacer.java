// Stand-in for AppLovin's com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer: the ad positions of a
// feed; none is ever filled, so a reset just forgets them.
package com.applovin.mediation.nativeAds.adPlacer;

import java.util.ArrayList;
import java.util.List;

public final class MaxAdPlacer {
    public final List<Integer> filledPositions = new ArrayList<>();

    public static void c(MaxAdPlacer placer) {
        placer.filledPositions.clear();
    }
}
