// Stand-in for AppLovin's obfuscated ad loader com.applovin.impl.a1_2: hands loaded ads to a callback.
package com.applovin.impl;

import common.callback.ResultCallback;
import java.util.List;

public final class a1_2 {
    /** Hands one loaded ad to the callback. */
    public static void c(a1_2 loader, com.applovin.impl.sdk.ad.b_2 ad, ResultCallback callback) {
        callback.onResult(ad);
    }

    /** Hands a list of loaded ads to the callback. */
    public static void a(a1_2 loader, List<Object> ads, ResultCallback callback) {
        callback.onResult(ads);
    }
}
