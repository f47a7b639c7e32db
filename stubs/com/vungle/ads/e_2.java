// Stand-in for Vungle's obfuscated analytics client com.vungle.ads.e_2: keeps the errors it is asked to log.
package com.vungle.ads;

import com.vungle.ads.internal.protos.Sdk;
import com.vungle.ads.internal.util.k_2;
import java.util.ArrayList;
import java.util.List;

public final class e_2 {
    public static final List<String> loggedErrors = new ArrayList<>();

    private e_2() {
    }

    public static void c(Sdk.SDKError.b_2 reason, String message, k_2 context) {
        String placement = context == null ? "" : context.placementId;
        loggedErrors.add(reason.code + " " + placement + ": " + message);
    }
}
