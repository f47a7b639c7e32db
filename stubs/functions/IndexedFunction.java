// Stand-in for datatransport's indexed cursor readers (functions.IndexedFunction). Kind 8, the one used, reads
// rows of (_id, backend_name, priority, extras) into transport targets.
package functions;

import android.database.Cursor;
import java.util.ArrayList;
import java.util.List;
import persistence.StoreFunction;
import transport.TransportTarget;

public final class IndexedFunction implements StoreFunction {
    public IndexedFunction(int kind) {
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        List<TransportTarget> targets = new ArrayList<>();
        while (cursor.moveToNext()) {
            // Reads only the backend name; datatransport also sets priority and extras.
            targets.add(new TransportTarget(cursor.getString(1)));
        }
        return targets;
    }
}
