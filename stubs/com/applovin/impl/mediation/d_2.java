// Stand-in for AppLovin's obfuscated mediation service com.applovin.impl.mediation.d_2.
package com.applovin.impl.mediation;

public final class d_2 {
    /** The result of a mediated load: the ad or the reason it failed. */
    public static final class b_2 {
        public final Object ad;
        public final String error;

        public b_2(Object ad, String error) {
            this.ad = ad;
            this.error = error;
        }
    }
}
