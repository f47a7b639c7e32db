// Stand-in for AppLovin's obfuscated SDK session com.applovin.impl.sdk.k_2: marks the session started.
package com.applovin.impl.sdk;

public final class k_2 {
    public long startedAtMs;

    public static void b(k_2 session) {
        session.startedAtMs = System.currentTimeMillis();
    }
}
