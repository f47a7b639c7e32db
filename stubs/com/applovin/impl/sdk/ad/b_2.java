// Stand-in for AppLovin's obfuscated ad class com.applovin.impl.sdk.ad.b_2: an ad of a zone with its body.
package com.applovin.impl.sdk.ad;

public final class b_2 {
    public final d_2 zone;
    public final String body;

    public b_2(d_2 zone, String body) {
        this.zone = zone;
        this.body = body;
    }

    /** Builds the ad of a zone from a server response. */
    public static Object z(d_2 zone, com.applovin.impl.v4 response) {
        return new b_2(zone, response.body);
    }
}
