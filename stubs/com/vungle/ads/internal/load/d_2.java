// Stand-in for Vungle's obfuscated ad request loader com.vungle.ads.internal.load.d_2: keeps the body of a
// successful response.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.network.f_2;
import common.http.HttpCall;

public final class d_2 {
    public String adPayload;
    public String failure;

    public static final class a {
        private a() {
        }

        public static void b(d_2 loader, HttpCall call, f_2 response) {
            if (response != null && response.code >= 200 && response.code < 300) {
                loader.adPayload = response.body;
            } else {
                loader.failure = call.url;
            }
        }
    }
}
