// Stand-in for Firebase Performance's GaugeManager (not served): flushes the gauges of a session to its
// transport manager.
package com.google.firebase.perf.session.gauges;

import perf.metrics.GaugeMetric;
import perf.metrics.MetricRecord;
import perf.metrics.ProcessState;
import perf.transport.TransportManager;

public final class GaugeManager {
    public final TransportManager transportManager;

    public GaugeManager(TransportManager transportManager) {
        this.transportManager = transportManager;
    }

    public static void a(GaugeManager manager, String sessionId, ProcessState state) {
        manager.transportManager.log(MetricRecord.newBuilder().setGaugeMetric(new GaugeMetric(sessionId)), state);
    }
}
