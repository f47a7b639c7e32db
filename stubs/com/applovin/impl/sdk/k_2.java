// Stand-in for AppLovin's obfuscated SDK session com.applovin.impl.sdk.k_2: no session is kept.
package com.applovin.impl.sdk;

public final class k_2 {
    public static void b(k_2 session) {
    }
}
