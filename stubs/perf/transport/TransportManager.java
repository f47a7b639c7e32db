// Stand-in for Firebase Performance's TransportManager (perf.transport.TransportManager): nothing leaves the
// device.
package perf.transport;

import perf.metrics.MetricRecord;
import perf.metrics.ProcessState;

public final class TransportManager {
    public void log(MetricRecord.Builder builder, ProcessState state) {
    }
}
