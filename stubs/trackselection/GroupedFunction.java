// Stand-in for datatransport's grouped cursor readers (trackselection.GroupedFunction). Kind 3, the one used,
// reads rows of (log_source, reason, events_dropped_count), groups them per source in the map and builds the
// report.
package trackselection;

import android.database.Cursor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import metrics.DropReason;
import metrics.MetricsReportBuilder;
import persistence.StoreFunction;

public final class GroupedFunction implements StoreFunction {
    private final Map<Object, Object> map;
    private final MetricsReportBuilder builder;

    public GroupedFunction(Object store, Map<Object, Object> map, MetricsReportBuilder builder, int kind) {
        this.map = map;
        this.builder = builder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            String source = cursor.getString(0);
            List<long[]> rows = (List<long[]>) map.get(source);
            if (rows == null) {
                rows = new ArrayList<>();
                map.put(source, rows);
            }
            rows.add(new long[] {cursor.getInt(1), cursor.getLong(2)});
        }
        for (Map.Entry<Object, Object> entry : map.entrySet()) {
            for (long[] row : (List<long[]>) entry.getValue()) {
                builder.addDropped((String) entry.getKey(), DropReason.forNumber((int) row[0]), row[1]);
            }
        }
        // Builds from drop counts alone; datatransport's store also sets the time window, global
        // metrics and app namespace.
        return builder.build();
    }
}
