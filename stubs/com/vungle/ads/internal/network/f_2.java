// Stand-in for Vungle's obfuscated API response com.vungle.ads.internal.network.f_2.
package com.vungle.ads.internal.network;

public final class f_2 {
}
