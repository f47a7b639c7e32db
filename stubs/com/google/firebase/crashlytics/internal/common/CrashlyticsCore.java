// Stand-in for Firebase Crashlytics' CrashlyticsCore (not served): keeps non-fatal exceptions with their
// custom keys on the device; nothing is reported.
package com.google.firebase.crashlytics.internal.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CrashlyticsCore {
    public final List<Throwable> recorded = new ArrayList<>();
    public final Map<String, String> customKeys = new HashMap<>();

    /** Records a non-fatal exception with the keys logged with it. */
    public static void i(CrashlyticsCore core, Throwable throwable, Map<String, String> keys) {
        if (keys != null) {
            core.customKeys.putAll(keys);
        }
        core.recorded.add(throwable);
    }
}
