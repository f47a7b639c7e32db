// Stand-in for AppLovin's obfuscated SDK component com.applovin.impl.sdk.d_2: bus messages reach no SDK.
package com.applovin.impl.sdk;

public final class d_2 {
    public static void a(d_2 component, c_2.a_2 message) {
    }

    public static void c(d_2 component) {
    }
}
