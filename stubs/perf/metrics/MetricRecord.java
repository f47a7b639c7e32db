// Stand-in for Firebase Performance's PerfMetric (perf.metrics.MetricRecord) and its builder.
package perf.metrics;

public final class MetricRecord {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Drops the gauge metric and returns the same builder, unlike Firebase's builder, which
         * stores it.
         */
        public Builder setGaugeMetric(GaugeMetric metric) {
            return this;
        }
    }
}
