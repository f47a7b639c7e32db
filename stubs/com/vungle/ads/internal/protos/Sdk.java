// Stand-in for Vungle's protobuf messages com.vungle.ads.internal.protos.Sdk (the SDK is not served).
package com.vungle.ads.internal.protos;

public final class Sdk {
    public static final class SDKError {
        /** An error reason. */
        public static final class b_2 {
        }
    }
}
