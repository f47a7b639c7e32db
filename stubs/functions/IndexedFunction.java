// Stand-in for datatransport's indexed cursor readers (functions.IndexedFunction). Kind 8 reads rows of
// (_id, backend_name, priority, extras) into transport targets.
package functions;

import android.database.Cursor;
import java.util.ArrayList;
import java.util.List;
import persistence.StoreFunction;
import transport.TransportTarget;

public final class IndexedFunction implements StoreFunction {
    private final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        if (kind != 8) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
        Cursor cursor = (Cursor) input;
        List<TransportTarget> targets = new ArrayList<>();
        while (cursor.moveToNext()) {
            targets.add(new TransportTarget(cursor.getLong(0), cursor.getString(1), cursor.getInt(2),
                    cursor.isNull(3) ? null : cursor.getBlob(3)));
        }
        return targets;
    }
}
