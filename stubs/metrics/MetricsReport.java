// Stand-in for datatransport's ClientMetrics (metrics.MetricsReport): dropped event counts per log source
// and reason.
package metrics;

import java.util.Collections;
import java.util.Map;

public final class MetricsReport {
    public final Map<String, Map<DropReason, Long>> droppedBySource;

    MetricsReport(Map<String, Map<DropReason, Long>> droppedBySource) {
        this.droppedBySource = Collections.unmodifiableMap(droppedBySource);
    }
}
