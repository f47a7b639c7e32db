// Stand-in for Firebase Performance's GaugeMetric (perf.metrics.GaugeMetric): the gauges of one session.
package perf.metrics;

public final class GaugeMetric {
}
