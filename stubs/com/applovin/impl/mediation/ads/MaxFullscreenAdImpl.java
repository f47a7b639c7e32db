// Stand-in for AppLovin's com.applovin.impl.mediation.ads.MaxFullscreenAdImpl: a fullscreen ad that never
// loads; it counts destroy calls and keeps load failures.
package com.applovin.impl.mediation.ads;

import com.applovin.mediation.MaxError;
import java.util.ArrayList;
import java.util.List;

public final class MaxFullscreenAdImpl {
    public boolean destroyed;

    public static void i(MaxFullscreenAdImpl ad) {
        ad.destroyed = true;
    }

    /** The ad's listener side: load failures per ad unit, and whether it was cleared. */
    public static final class b_2 {
        public final List<String> failures = new ArrayList<>();
        public boolean cleared;

        public static void a(b_2 listener, String adUnitId, MaxError error) {
            listener.failures.add(adUnitId + ": " + error.getCode());
        }

        public static void d(b_2 listener) {
            listener.cleared = true;
            listener.failures.clear();
        }
    }
}
