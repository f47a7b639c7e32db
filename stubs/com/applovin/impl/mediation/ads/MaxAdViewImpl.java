// Stand-in for AppLovin's com.applovin.impl.mediation.ads.MaxAdViewImpl: an ad is never shown, so a load
// result changes nothing.
package com.applovin.impl.mediation.ads;

import com.applovin.impl.mediation.d_2;

public final class MaxAdViewImpl {
    public static void m(MaxAdViewImpl view, a_2.a_3 request, d_2.b_2 result) {
    }
}
