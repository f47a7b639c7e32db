// Stand-in for Vungle's obfuscated asset loader com.vungle.ads.internal.load.c_2: no asset is ever loaded.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.downloader.a_2;
import com.vungle.ads.internal.downloader.i_2;

public final class c_2 {
    public static final class b {
        public static void b(c_2 loader, i_2 request, a_2 error) {
        }
    }
}
