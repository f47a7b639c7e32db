// Stand-in for Vungle's obfuscated download request com.vungle.ads.internal.downloader.i_2.
package com.vungle.ads.internal.downloader;

public final class i_2 {
}
