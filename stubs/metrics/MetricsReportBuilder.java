// Stand-in for datatransport's ClientMetrics.Builder (metrics.MetricsReportBuilder).
package metrics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds only dropped counts; real ClientMetrics also has window and storage metrics.
 */
public final class MetricsReportBuilder {
    private final Map<String, Map<DropReason, Long>> dropped = new LinkedHashMap<>();

    public MetricsReportBuilder addDropped(String logSource, DropReason reason, long count) {
        Map<DropReason, Long> counts = dropped.get(logSource);
        if (counts == null) {
            counts = new LinkedHashMap<>();
            dropped.put(logSource, counts);
        }
        counts.put(reason, count);
        return this;
    }

    public MetricsReport build() {
        return new MetricsReport(dropped);
    }
}
