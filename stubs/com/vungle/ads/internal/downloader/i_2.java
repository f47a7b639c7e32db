// Stand-in for Vungle's obfuscated download request com.vungle.ads.internal.downloader.i_2.
package com.vungle.ads.internal.downloader;

public final class i_2 {
    public final String url;

    public i_2(String url) {
        this.url = url;
    }
}
