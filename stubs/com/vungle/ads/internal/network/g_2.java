// Stand-in for Vungle's obfuscated API client com.vungle.ads.internal.network.g_2: queues pings; nothing is
// sent.
package com.vungle.ads.internal.network;

import java.util.ArrayList;
import java.util.List;

public final class g_2 {
    public final List<String> pendingPings = new ArrayList<>();

    public static void b(g_2 client, String url, String userAgent) {
        client.pendingPings.add(url);
    }
}
