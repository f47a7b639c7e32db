// Stand-in for AppLovin's obfuscated ad zone com.applovin.impl.sdk.ad.d_2.
package com.applovin.impl.sdk.ad;

public final class d_2 {
    public final String id;

    public d_2(String id) {
        this.id = id;
    }
}
