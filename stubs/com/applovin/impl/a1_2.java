// Stand-in for AppLovin's obfuscated ad loader com.applovin.impl.a1_2: hands loaded ads to a callback.
package com.applovin.impl;

import common.callback.ResultCallback;
import java.util.ArrayList;
import java.util.List;

public final class a1_2 {
    /** Every result this loader has handed on, in order. */
    public final List<Object> delivered = new ArrayList<>();

    /** Hands one loaded ad to the callback. */
    public static void c(a1_2 loader, com.applovin.impl.sdk.ad.b_2 ad, ResultCallback callback) {
        loader.delivered.add(ad);
        callback.onResult(ad);
    }

    /** Hands a list of loaded ads to the callback. */
    public static void a(a1_2 loader, List<Object> ads, ResultCallback callback) {
        loader.delivered.addAll(ads);
        callback.onResult(ads);
    }
}
