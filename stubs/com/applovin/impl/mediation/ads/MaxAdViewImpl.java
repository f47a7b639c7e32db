// Stand-in for AppLovin's com.applovin.impl.mediation.ads.MaxAdViewImpl: keeps the last load result of a
// request; an ad is never shown.
package com.applovin.impl.mediation.ads;

import com.applovin.impl.mediation.d_2;

public final class MaxAdViewImpl {
    public a_2.a_3 lastRequest;
    public d_2.b_2 lastResult;

    public static void m(MaxAdViewImpl view, a_2.a_3 request, d_2.b_2 result) {
        view.lastRequest = request;
        view.lastResult = result;
    }
}
