// Stand-in for Vungle's obfuscated API client com.vungle.ads.internal.network.g_2: nothing is sent.
package com.vungle.ads.internal.network;

public final class g_2 {
    public static void b(g_2 client, String url, String userAgent) {
    }
}
