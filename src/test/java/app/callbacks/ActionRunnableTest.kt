/*
 * Tests that an ActionRunnable built with a QueueUpdater, a builder of media period ids, a reading
 * period and the number 26 pushes that queue into the collector's queue tracker. The collector
 * watches a fake player whose timeline has one period, and that period is the current one. A
 * second run with an empty queue checks what the tracker keeps.
 */
package app.callbacks

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import androidx.media3.exoplayer.source.SinglePeriodTimeline
import com.google.common.collect.ImmutableList
import media.analytics.DefaultCollector
import media.analytics.TimelinePlayer
import media.playback.QueueUpdater
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActionRunnableTest {
    private val timeline = SinglePeriodTimeline(1_000L, true, false, false, null, MediaItem.fromUri("file:///a"))
    private val collector = DefaultCollector(object : TimelinePlayer {
        override fun currentTimeline() = timeline
        override fun currentPeriodIndex() = 0
    })

    /**
     * Each call fills a fresh list builder with the given ids and runs the action synchronously on
     * the test thread.
     */
    private fun update(vararg periods: MediaPeriodId, reading: MediaPeriodId?) =
        ActionRunnable(QueueUpdater(collector), ImmutableList.builder<MediaPeriodId>().add(*periods), reading, 26).run()

    @Test
    fun queueUpdateSetsThePeriodsAndKeepsThemWhenTheQueueEmpties() {
        // This id uses the uid of the timeline's only period, so it matches the player's current
        // period. The reading id's uid is not in the timeline.
        val playing = MediaPeriodId(timeline.getUidOfPeriod(0))
        val reading = MediaPeriodId("elsewhere")
        update(playing, reading, reading = reading)
        val tracker = collector.queueTracker
        assertEquals(listOf(playing, reading), tracker.queue)
        assertEquals(playing, tracker.currentPeriod)
        assertEquals(reading, tracker.readingPeriod)
        // The first queue entry becomes both the current period and the playing period, while the
        // reading period comes from the separate argument.
        assertEquals(playing, tracker.playingPeriod)

        // An empty queue leaves current, reading and the set playing period as they were.
        update(reading = null)
        assertEquals(emptyList<MediaPeriodId>(), tracker.queue)
        assertEquals(playing, tracker.currentPeriod)
        assertEquals(reading, tracker.readingPeriod)
        assertEquals(playing, tracker.playingPeriod)
    }
}
