// Stand-in for datatransport's ClientHealthMetricsStore (persistence.MetricsStore).
package persistence;

public interface MetricsStore {
    void recordDroppedEvents(int count, metrics.DropReason reason, String logSource);
}
