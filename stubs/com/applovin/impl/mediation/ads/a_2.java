// Stand-in for AppLovin's obfuscated mediated ad base com.applovin.impl.mediation.ads.a_2.
package com.applovin.impl.mediation.ads;

public class a_2 {
    /** A load request for an ad unit. */
    public static final class a_3 {
    }
}
