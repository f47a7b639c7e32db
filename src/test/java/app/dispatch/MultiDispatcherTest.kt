/*
 * Tests MultiDispatcher against a real SQLite EventStore whose clock reads the mutable now and
 * whose age limit is 600_000 ms. Each number picks a different job: uploading metrics, deleting
 * old events, building a metrics report or rescheduling pending work. With FLAC metadata as the
 * target, it instead converts a time to a sample position. The helpers count rows and insert raw
 * event rows.
 */
package app.dispatch

import androidx.media3.extractor.FlacStreamMetadata
import metrics.DropReason
import metrics.MetricsReport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import persistence.EventStore
import scheduling.EventUploader
import scheduling.PendingWorkRescheduler
import scheduling.UploadScheduler
import transport.TransportTarget

@RunWith(RobolectricTestRunner::class)
class MultiDispatcherTest {
    private var now = 1_000_000L
    private val store = EventStore(RuntimeEnvironment.getApplication(), "events.db", { now }, { 600_000L })
    private val db get() = store.getDatabase()

    /**
     * Closes the database after each test so that no open connection carries over into the next
     * test.
     */
    @After
    fun closeDatabase() = db.close()

    /**
     * The table name is pasted into the SQL text, so only literal names from the test may be
     * passed.
     */
    private fun count(table: String) = db.rawQuery("SELECT COUNT(*) FROM $table", null).use { it.moveToFirst(); it.getInt(0) }

    private fun event(contextId: Long, transport: String, timestampMs: Long) = db.execSQL(
        "INSERT INTO events (context_id, transport_name, timestamp_ms) VALUES (?, ?, ?)",
        arrayOf<Any>(contextId, transport, timestampMs),
    )

    @Test
    fun uploadingMetricsClearsDroppedEventsAndSetsTheUploadTime() {
        // Four drops are recorded at now = 1_000_000. The clock is then moved to 5_000, so the
        // stored upload time proves that it came from the clock at upload.
        store.recordDroppedEvents(4, DropReason.CACHE_FULL, "a")
        now = 5_000L
        MultiDispatcher(EventUploader(store), 9).execute()
        assertEquals(0, count("log_event_dropped"))
        db.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state", null).use {
            it.moveToFirst()
            assertEquals(5_000L, it.getLong(0))
        }
    }

    @Test
    fun oldEventsAreCountedPerTransportThenDeleted() {
        // Cutoff is 1_000_000 - 600_000 = 400_000; the event stamped at the cutoff stays.
        event(1, "a", 100_000)
        event(1, "a", 399_999)
        event(1, "b", 200_000)
        event(1, "a", 400_000)
        // Three events are older than the cutoff and are deleted. The deletion also records them
        // as MESSAGE_TOO_OLD drops per transport, which job 10 then reports: 2 for a and 1 for b.
        val deleted = MultiDispatcher(store, 11).execute()
        assertEquals(3, deleted)
        assertEquals(1, count("events"))
        val report = MultiDispatcher(store, 10).execute() as MetricsReport
        assertEquals(mapOf(DropReason.MESSAGE_TOO_OLD to 2L), report.droppedBySource["a"])
        assertEquals(mapOf(DropReason.MESSAGE_TOO_OLD to 1L), report.droppedBySource["b"])
    }

    @Test
    fun pendingWorkIsRescheduledOncePerContextThatHasEvents() {
        db.execSQL("INSERT INTO transport_contexts (_id, backend_name, priority) VALUES (1, 'cct', 0), (2, 'idle', 1)")
        event(1, "a", 1)
        event(1, "a", 2)
        val scheduled = ArrayList<String>()
        // Records "backend:attempt" for each scheduling call and ignores the third argument.
        val scheduler = UploadScheduler { target: TransportTarget, attempt, _ -> scheduled += "${target.backendName}:$attempt" }
        MultiDispatcher(PendingWorkRescheduler(store, scheduler), 12).execute()
        // Only context 1 has events, so only cct is rescheduled, with attempt 1. It is rescheduled
        // once even though it holds two events.
        assertEquals(listOf("cct:1"), scheduled)
    }

    @Test
    fun targetTimeIsTheSampleIndexClampedToTheStream() {
        val seeker = MultiDispatcher(FlacStreamMetadata(0, 0, 0, 0, 44_100, 1, 16, 100_000L, ArrayList(), ArrayList()), 0)
        // At 44_100 samples per second, 2_000_000 µs is 2 s, which is 88_200 samples.
        assertEquals(88_200L, seeker.toTargetTime(2_000_000L))
        // Negative times clamp to sample 0.
        assertEquals(0L, seeker.toTargetTime(-1_000L))
        // Times past the 100_000-sample stream clamp to its last sample, 99_999.
        assertEquals(99_999L, seeker.toTargetTime(10_000_000L))
    }
}
