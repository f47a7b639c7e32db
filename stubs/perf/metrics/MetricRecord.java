// Stand-in for Firebase Performance's PerfMetric (perf.metrics.MetricRecord) and its builder.
package perf.metrics;

public final class MetricRecord {
    public final GaugeMetric gaugeMetric;

    private MetricRecord(GaugeMetric gaugeMetric) {
        this.gaugeMetric = gaugeMetric;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private GaugeMetric gaugeMetric;

        public Builder setGaugeMetric(GaugeMetric metric) {
            gaugeMetric = metric;
            return this;
        }

        public MetricRecord build() {
            return new MetricRecord(gaugeMetric);
        }
    }
}
