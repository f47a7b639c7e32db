// Stand-in for Vungle's obfuscated asset loader com.vungle.ads.internal.load.c_2: keeps failed downloads.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.downloader.a_2;
import com.vungle.ads.internal.downloader.i_2;
import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    public final List<String> failedUrls = new ArrayList<>();

    public static final class b {
        private b() {
        }

        /** Called when a download ends; a non-null error marks the asset as failed. */
        public static void b(c_2 loader, i_2 request, a_2 error) {
            if (error != null) {
                loader.failedUrls.add(request.url);
            }
        }
    }
}
