// Stand-in for Vungle's obfuscated download error com.vungle.ads.internal.downloader.a_2.
package com.vungle.ads.internal.downloader;

public final class a_2 {
}
