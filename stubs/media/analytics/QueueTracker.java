// Stand-in for media3's DefaultAnalyticsCollector.MediaPeriodQueueTracker (media.analytics.QueueTracker):
// the queue of media periods and the current, reading and playing ones.
package media.analytics;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import com.google.common.collect.ImmutableList;
import java.util.List;

public final class QueueTracker {
    public final Timeline.Period period = new Timeline.Period();
    public ImmutableList<MediaPeriodId> queue = ImmutableList.of();
    public MediaPeriodId currentPeriod;
    public MediaPeriodId readingPeriod;
    public MediaPeriodId playingPeriod;

    /** The period of the queue (or the current one) that the player is playing now, or null. */
    public static MediaPeriodId findCurrentPeriod(TimelinePlayer player, List<MediaPeriodId> queue,
            MediaPeriodId currentPeriod, Timeline.Period period) {
        Timeline timeline = player.currentTimeline();
        if (timeline.isEmpty()) {
            return null;
        }
        Object uid = timeline.getPeriod(player.currentPeriodIndex(), period, true).uid;
        for (MediaPeriodId id : queue) {
            // A queued period matches on its uid alone; media3's tracker also compares the ad
            // group and ad index being played.
            if (id.periodUid.equals(uid)) {
                return id;
            }
        }
        return currentPeriod != null && currentPeriod.periodUid.equals(uid) ? currentPeriod : null;
    }

    /**
     * Does nothing here, whereas media3's tracker rebuilds its map from each queued period to the
     * timeline that holds it.
     */
    public void updateTimelines(Timeline timeline) {
    }
}
