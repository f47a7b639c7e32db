// Stand-in for AppLovin's com.applovin.impl.mediation.ads.MaxFullscreenAdImpl: a fullscreen ad that never
// loads, so destroying it or its listener side has nothing to release.
package com.applovin.impl.mediation.ads;

import com.applovin.mediation.MaxError;

public final class MaxFullscreenAdImpl {
    public static void i(MaxFullscreenAdImpl ad) {
    }

    /** The ad's listener side. */
    public static final class b_2 {
        public static void a(b_2 listener, String adUnitId, MaxError error) {
        }

        public static void d(b_2 listener) {
        }
    }
}
