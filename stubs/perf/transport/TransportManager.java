// Stand-in for Firebase Performance's TransportManager (perf.transport.TransportManager): keeps the logged
// metrics with the process state they were logged in; nothing leaves the device.
package perf.transport;

import android.util.Pair;
import java.util.ArrayList;
import java.util.List;
import perf.metrics.MetricRecord;
import perf.metrics.ProcessState;

public final class TransportManager {
    public final List<Pair<MetricRecord, ProcessState>> logged = new ArrayList<>();

    public void log(MetricRecord.Builder builder, ProcessState state) {
        logged.add(Pair.create(builder.build(), state));
    }
}
