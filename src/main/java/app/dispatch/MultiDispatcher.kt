/*
 * Implements many single-method callback interfaces in one class, so an object holding a target
 * and a kind can be handed to media, SQLite, UI, Play services task and ad library APIs. Only
 * accept, apply, onRefresh, execute and then switch on kind. The other methods ignore it and just
 * cast the target. Data flows include encoding subtitle cues into samples, reading and pruning an
 * event database inside transactions, rescheduling uploads, building track lists and codec scores,
 * passing IME content to an edit text, tracking window insets, labelling tabs and turning FLAC
 * times into sample indices. Target, kind and the interface in use must match, or the cast throws
 * ClassCastException.
 */
package app.dispatch

import android.content.ClipData
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.text.CueEncoder
import androidx.media3.extractor.text.CuesWithTiming
import audios.AudiosFragment
import audios.AudiosRefreshTask
import com.applovin.impl.v4
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import com.google.common.collect.ImmutableList
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.elnetra.featuremain.ui.PermissionScreen
import content.PlatformContentBuilder
import documents.DocumentsFragment
import documents.DocumentsRefreshTask
import errors.ThrowHelper
import extractor.TimeConverter
import functions.IndexedFunction
import insets.InsetsObserver
import insets.InsetsTracker
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.launch
import lifecycle.LifecycleCollectors
import metrics.DropReason
import metrics.MetricsReport
import metrics.MetricsReportBuilder
import permissions.PermissionResultTask
import persistence.CleanableStore
import persistence.EventStore
import persistence.MetadataEntry
import persistence.MetricsStore
import persistence.StoreFunction
import photos.PhotosFragment
import photos.PhotosRefreshTask
import refresh.RefreshListener
import com.elnetra.featuremain.R.layout as Layouts
import com.elnetra.featuremain.R.string as Strings
import app.featuremain.restored.RestoredPagerFragment
import result.ResultCallback
import scheduling.EventUploader
import scheduling.PendingWorkRescheduler
import scheduling.UploadScheduler
import subtitle.CueSampleWriter
import subtitle.EncodedCueSample
import sync.GuardedWork
import trackselection.GroupedFunction
import trackselection.TrackInfo
import trackselection.TrackInfoFactory
import trackselection.TrackParameters
import transport.TransportTarget
import videos.VideosFragment
import videos.VideosRefreshTask

/**
 * Each interface method casts target on its own, so one instance serves only the interface its
 * target fits.
 */
class MultiDispatcher(val target: Any, val kind: Int) : CodecScorer, TrackInfoFactory, ResultCallback,
    TimeConverter, InputConnectionCompat.OnCommitContentListener, OnApplyWindowInsetsListener, GuardedWork,
    StoreFunction, RefreshListener, com.applovin.impl.sdk.c_2.b_2,
    Continuation<Any?, Any?>, TabLayoutMediator.TabConfigurationStrategy, Consumer<Any> {

    override fun a(message: com.applovin.impl.sdk.c_2.a_2) {
        com.applovin.impl.sdk.d_2.a(target as com.applovin.impl.sdk.d_2, message)
    }

    /**
     * obj must be a CuesWithTiming for every kind.
     */
    override fun accept(obj: Any) {
        val cues = obj as CuesWithTiming
        // Any kind other than 28 simply appends the cues to a target ImmutableList.Builder.
        when (kind) {
            28 -> {
                val writer = target as CueSampleWriter
                val startTimeUs = cues.startTimeUs
                val bytes = CueEncoder().encode(cues.cues, cues.durationUs)
                val sample = EncodedCueSample(startTimeUs, bytes)
                writer.samples.add(sample)
                val seekTimeUs = writer.seekTimeUs
                // Every sample is kept in writer.samples, but it is written at once only when no
                // seek is pending or it starts at or after the seek time. With seekTimeUs
                // 5_000_000, a cue at 4_000_000 is stored but not written, while a cue at
                // 5_000_000 is written.
                if (seekTimeUs == C.TIME_UNSET || cues.startTimeUs >= seekTimeUs) {
                    writer.writeSample(sample)
                }
            }
            else -> (target as ImmutableList.Builder<CuesWithTiming>).add(cues)
        }
    }

    override fun apply(obj: Any?): Any? {
        val owner = target
        when (kind) {
            // Kind 13 is the body that execute kind 9 passes to runInTransaction, so obj is the
            // database. It clears every dropped-event row and stamps the last metrics upload time
            // from the store's clock, both inside that transaction.
            13 -> {
                val database = obj as SQLiteDatabase
                val store = owner as EventStore
                database.compileStatement("DELETE FROM log_event_dropped").execute()
                // The clock value is concatenated into the SQL as a plain number, not bound as an
                // argument.
                database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime())
                    .execute()
                return null
            }
            // Kind 14 groups metadata rows by the id in column 0 into the target map, creating
            // each set on first sight. Rows (7, a, x) and (7, b, y) both land in the set for 7. An
            // empty cursor leaves the map unchanged.
            14 -> {
                val cursor = obj as Cursor
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    val map = owner as HashMap<Long, MutableSet<MetadataEntry>>
                    var set = map[id]
                    if (set == null) {
                        set = HashSet()
                        map[id] = set
                    }
                    set.add(MetadataEntry(cursor.getString(1), cursor.getString(2)))
                }
                return null
            }
            else -> return com.applovin.impl.sdk.ad.b_2.z(owner as com.applovin.impl.sdk.ad.d_2, obj as v4)
        }
    }

    override fun create(rendererIndex: Int, group: TrackGroup, support: IntArray): ImmutableList<TrackInfo> {
        val builder = ImmutableList.Builder<TrackInfo>()
        // Builds one TrackInfo per track in the group, taking its support value from the same
        // index, so support must hold at least group.length entries.
        for (index in 0 until group.length) {
            val parameters = target as TrackParameters
            builder.add(TrackInfo(rendererIndex, group, index, parameters, support[index]))
        }
        return builder.build()
    }

    /**
     * The score is 1 only when the codec MIME type matches the format's, or the one from
     * MediaCodecUtil.getAlternativeCodecMimeType, and the codec functionally supports the format.
     * Otherwise it is 0.
     */
    override fun score(codec: Any?): Int {
        val codecInfo = codec as MediaCodecInfo
        val format = target as Format
        val formatMimeType = format.sampleMimeType
        val codecMimeType = codecInfo.mimeType
        // The exact MIME match is tried first, then the alternative MIME type. Either one still
        // requires functional support of the format before the score is 1.
        if ((codecMimeType.equals(formatMimeType) || codecMimeType.equals(MediaCodecUtil.getAlternativeCodecMimeType(format))) &&
            codecInfo.isFormatFunctionallySupported(format)
        ) {
            return 1
        }
        return 0
    }

    override fun onResult(result: Any?) {
        val isGranted = result as Boolean
        val screen = target as PermissionScreen
        // The Boolean result is handed to a PermissionResultTask launched against the screen's
        // lifecycle through LifecycleCollectors, not run inline.
        LifecycleCollectors.launchOnLifecycle(screen, PermissionResultTask(isGranted, screen, null))
    }

    override fun onRefresh() {
        val owner = target
        // Kinds 6, 15 and 25 refresh photos, videos and audios, and any other kind refreshes
        // documents. Each launches its task in viewModelScope, so the work is cancelled when that
        // view model is cleared.
        when (kind) {
            6 -> {
                val viewModel = (owner as PhotosFragment).viewModel
                viewModel.viewModelScope.launch(block = PhotosRefreshTask(viewModel, null))
            }
            15 -> {
                val viewModel = (owner as VideosFragment).viewModel
                viewModel.viewModelScope.launch(block = VideosRefreshTask(viewModel, null))
            }
            25 -> {
                val viewModel = (owner as AudiosFragment).viewModel
                viewModel.viewModelScope.launch(block = AudiosRefreshTask(viewModel, null))
            }
            else -> {
                val viewModel = (owner as DocumentsFragment).viewModel
                viewModel.viewModelScope.launch(block = DocumentsRefreshTask(viewModel, null))
            }
        }
    }

    override fun execute(): Any? {
        val owner = target
        when (kind) {
            9 -> {
                val store = (owner as EventUploader).eventStore as EventStore
                // Kind 9 runs the kind 13 apply body through a new dispatcher inside the event
                // store's own transaction helper.
                store.runInTransaction(MultiDispatcher(store, 13))
                return null
            }
            10 -> {
                val store = (owner as MetricsStore) as EventStore
                val builder = MetricsReportBuilder()
                val map = HashMap<Any?, Any?>()
                val database = store.getDatabase()
                database.beginTransaction()
                // setTransactionSuccessful is reached only if reading the rows and building the
                // report succeed. Otherwise endTransaction in finally rolls the transaction back
                // and the exception propagates.
                val report = try {
                    val result = EventStore.tryWithCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        GroupedFunction(store, map, builder, 3)
                    ) as MetricsReport
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                return report
            }
            11 -> {
                val store = (owner as CleanableStore) as EventStore
                // For example, with the clock at 1_000_000 ms and a max age of 200_000 ms the
                // cutoff is 800_000, so only events stamped before 800_000 are counted and
                // deleted.
                val cutoff = store.clock.getTime() - store.config.getMaxEventAgeMs()
                val database = store.getDatabase()
                database.beginTransaction()
                val deleted = try {
                    val args = arrayOf(cutoff.toString())
                    val cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            // Drops are recorded per transport as MESSAGE_TOO_OLD before the
                            // delete. The count query and the delete use the same cutoff argument
                            // inside one transaction.
                            store.recordDroppedEvents(count, DropReason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    val count = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    count
                } finally {
                    database.endTransaction()
                }
                // Returns the number of rows deleted, as reported by SQLiteDatabase.delete.
                return deleted
            }
            else -> {
                val rescheduler = owner as PendingWorkRescheduler
                val database = (rescheduler.eventStore as EventStore).getDatabase()
                database.beginTransaction()
                val targets = try {
                    val list = EventStore.tryWithCursor(
                        database.rawQuery(
                            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            arrayOf<String>()
                        ),
                        IndexedFunction(8)
                    ) as List<TransportTarget>
                    database.setTransactionSuccessful()
                    list
                } finally {
                    database.endTransaction()
                }
                // Scheduling happens after endTransaction, so no upload is scheduled while the
                // database transaction is open. An empty result schedules nothing.
                for (transport in targets) {
                    (rescheduler.scheduler as UploadScheduler).schedule(transport, 1, false)
                }
                return null
            }
        }
    }

    override fun onCommitContent(contentInfo: InputContentInfoCompat, flags: Int, bundle: Bundle?): Boolean {
        var extras = bundle
        val sdk = Build.VERSION.SDK_INT
        // Flag 1 asks for read permission on the content URI before it is handed on.
        if (sdk >= 25 && (flags and 1) != 0) {
            try {
                contentInfo.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val parcelable = contentInfo.unwrap() as Parcelable
            extras = if (extras == null) {
                Bundle()
            } else {
                Bundle(extras)
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val description = contentInfo.description
        val data = ClipData(description, ClipData.Item(contentInfo.getContentUri()))
        val builder: androidx.core.view.e_2
        // Both branches wrap the same clip with the same source value 2. Only the builder type
        // depends on the API level.
        if (sdk >= 31) {
            builder = PlatformContentBuilder(data, 2)
        } else {
            val compatBuilder = androidx.core.view.f_2()
            builder = compatBuilder
            compatBuilder.b = data
            compatBuilder.c = 2
        }
        builder.b(contentInfo.getLinkUri())
        builder.setExtras(extras)
        val payload = builder.build()
        // Returns true only when performReceiveContent returns null.
        return ViewCompat.performReceiveContent(target as AppCompatEditText, payload) == null
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val tracker = target as InsetsTracker
        // Each pair of inset type masks is merged before comparing with the last seen values.
        val combined = Insets.max(insets.getInsets(519), insets.getInsets(64))
        val combinedIgnoringVisibility = Insets.max(insets.getInsetsIgnoringVisibility(519), insets.getInsetsIgnoringVisibility(64))
        // Observers are walked only when either merged value differs from the last recorded one,
        // and the new values are stored before that walk. Repeated identical insets do nothing.
        if (!combined.equals(tracker.lastInsets) || !combinedIgnoringVisibility.equals(tracker.lastInsetsIgnoringVisibility)) {
            tracker.lastInsets = combined
            tracker.lastInsetsIgnoringVisibility = combinedIgnoringVisibility
            val observers = tracker.observers
            // The loop runs from the last observer to the first.
            for (i in observers.size - 1 downTo 0) {
                val callbacks = (observers[i] as InsetsObserver).callbacks
                val last = callbacks.size - 1
                if (last >= 0) {
                    throw ThrowHelper.elementCastError(last, callbacks)
                }
            }
        }
        // The insets are always returned unchanged, without being consumed.
        return insets
    }

    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        val restoredPagerFragment: Fragment = target as RestoredPagerFragment
        // Each tab inflates its own view with no parent, using the fragment's context.
        tab.setCustomView(LayoutInflater.from(restoredPagerFragment.requireContext()).inflate(Layouts.item_restored_tab_layout, null as ViewGroup?))
        val customView = tab.getCustomView()
        (customView as MaterialTextView).text = if (i == 0) {
            restoredPagerFragment.getString(Strings.all_photo)
        } else if (i != 1) {
            restoredPagerFragment.getString(Strings.all_other_file)
        } else {
            restoredPagerFragment.getString(Strings.all_video)
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // Kinds 22 and 23 expect a SessionReportingCoordinator and a CountDownLatch as the target.
        // Any other kind expects a SuccessContinuation.
        return when (kind) {
            22 -> SessionReportingCoordinator.b(target as SessionReportingCoordinator, task)
            23 -> Utils.a(target as CountDownLatch, task)
            else -> CrashlyticsWorker.e(target as SuccessContinuation<*, *>, task)
        }
    }

    override fun toTargetTime(timeUs: Long): Long {
        val metadata = target as FlacStreamMetadata
        // Microseconds become a sample index by multiplying before dividing, so no precision is
        // lost. At 44100 Hz, 2_000_000 µs gives 88_200. The index is clamped to 0 through
        // totalSamples - 1, so with 50_000 samples, 3_000_000 µs gives 49_999.
        return Util.constrainValue(timeUs * metadata.sampleRate / C.MICROS_PER_SECOND, 0L, metadata.totalSamples - 1L)
    }
}
