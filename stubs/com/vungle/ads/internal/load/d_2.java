// Stand-in for Vungle's obfuscated ad request loader com.vungle.ads.internal.load.d_2: no ad is ever loaded.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.network.f_2;
import common.http.HttpCall;

public final class d_2 {
    public static final class a {
        public static void b(d_2 loader, HttpCall call, f_2 response) {
        }
    }
}
