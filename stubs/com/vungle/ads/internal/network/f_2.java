// Stand-in for Vungle's obfuscated API response com.vungle.ads.internal.network.f_2.
package com.vungle.ads.internal.network;

public final class f_2 {
    public final int code;
    public final String body;

    public f_2(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
