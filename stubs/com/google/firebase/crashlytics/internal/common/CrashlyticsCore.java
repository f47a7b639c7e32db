// Stand-in for Firebase Crashlytics' CrashlyticsCore (not served): a non-fatal exception is reported to no one.
package com.google.firebase.crashlytics.internal.common;

import java.util.Map;

public final class CrashlyticsCore {
    public static void i(CrashlyticsCore core, Throwable throwable, Map<String, String> keys) {
    }
}
