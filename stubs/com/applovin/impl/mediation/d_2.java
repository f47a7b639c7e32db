// Stand-in for AppLovin's obfuscated mediation service com.applovin.impl.mediation.d_2.
package com.applovin.impl.mediation;

public final class d_2 {
    /** The result of a mediated load. */
    public static final class b_2 {
    }
}
