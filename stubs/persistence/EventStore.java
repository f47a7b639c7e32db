// Stand-in for datatransport's SQLiteEventStore (persistence.EventStore): events waiting for upload, their
// transport contexts, and the counts of dropped events, in a real SQLite database.
package persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import metrics.DropReason;

public final class EventStore implements MetricsStore, CleanableStore {
    public final StoreClock clock;
    public final StoreConfig config;
    private final SQLiteOpenHelper helper;

    public EventStore(Context context, String databaseName, StoreClock clock, StoreConfig config) {
        this.clock = clock;
        this.config = config;
        this.helper = new SQLiteOpenHelper(context, databaseName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                        + " priority INTEGER NOT NULL, extras BLOB)");
                db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL,"
                        + " transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, payload BLOB)");
                db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL,"
                        + " events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
                db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER PRIMARY KEY)");
                ContentValues state = new ContentValues();
                state.put("last_metrics_upload_ms", clock.getTime());
                db.insert("global_log_event_state", null, state);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public SQLiteDatabase getDatabase() {
        // Opens the database once with no retry; datatransport's store retries while the database
        // is locked, then throws.
        return helper.getWritableDatabase();
    }

    /** Runs the function on the database in one transaction, committed only when it returns. */
    public Object runInTransaction(StoreFunction function) {
        SQLiteDatabase db = getDatabase();
        // Begins at once without waiting out a locked database, unlike datatransport's store,
        // which retries until its timeout.
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Runs the function on the cursor and closes it. */
    public static Object tryWithCursor(Cursor cursor, StoreFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    @Override
    public void recordDroppedEvents(int count, DropReason reason, String logSource) {
        // The insert and update run outside any transaction here, while datatransport's store
        // records dropped events inside one.
        SQLiteDatabase db = getDatabase();
        db.execSQL("INSERT OR IGNORE INTO log_event_dropped (log_source, reason, events_dropped_count)"
                + " VALUES (?, ?, 0)", new Object[] {logSource, reason.number});
        db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ?"
                + " WHERE log_source = ? AND reason = ?", new Object[] {count, logSource, reason.number});
    }
}
