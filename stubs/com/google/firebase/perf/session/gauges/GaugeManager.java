// Stand-in for Firebase Performance's GaugeManager (not served): no gauge leaves the device.
package com.google.firebase.perf.session.gauges;

import perf.metrics.ProcessState;

public final class GaugeManager {
    public static void a(GaugeManager manager, String sessionId, ProcessState state) {
    }
}
