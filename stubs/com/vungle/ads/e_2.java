// Stand-in for Vungle's obfuscated analytics client com.vungle.ads.e_2: errors are logged to no one.
package com.vungle.ads;

import com.vungle.ads.internal.protos.Sdk;
import com.vungle.ads.internal.util.k_2;

public final class e_2 {
    public static void c(Sdk.SDKError.b_2 reason, String message, k_2 context) {
    }
}
