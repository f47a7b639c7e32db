// Stand-in for AppLovin's obfuscated SDK task com.applovin.impl.sdk.b_2: the SDK is not served, so it has
// nothing to do.
package com.applovin.impl.sdk;

public final class b_2 {
    public static void a(b_2 task) {
    }
}
