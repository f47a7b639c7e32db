// Stand-in for AppLovin's obfuscated postback service com.applovin.impl.x7_2. Nothing is sent here: without
// a network stand-in every postback fails with code -1.
package com.applovin.impl;

import com.applovin.impl.sdk.network.e_2;
import com.applovin.sdk.AppLovinPostbackListener;

public final class x7_2 {
    public static void f(x7_2 service, e_2 request, AppLovinPostbackListener listener) {
        if (listener != null) {
            listener.onPostbackFailure(request.url, -1);
        }
    }
}
