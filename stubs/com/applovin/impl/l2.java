// Stand-in for AppLovin's obfuscated listener helper com.applovin.impl.l2: tells a review listener the
// creative id of an ad.
package com.applovin.impl;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;

public final class l2 {
    public static void B(MaxAdReviewListener listener, String creativeId, MaxAd ad) {
        listener.onCreativeIdGenerated(creativeId, ad);
    }
}
