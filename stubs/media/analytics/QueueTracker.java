// Stand-in for media3's DefaultAnalyticsCollector.MediaPeriodQueueTracker (media.analytics.QueueTracker):
// the queue of media periods and the current, reading and playing ones.
package media.analytics;

import androidx.media3.common.Timeline;
import com.google.common.collect.ImmutableList;
import java.util.List;
import media.source.PeriodId;

public final class QueueTracker {
    public final Timeline.Period period = new Timeline.Period();
    public ImmutableList<PeriodId> queue = ImmutableList.of();
    public PeriodId currentPeriod;
    public PeriodId readingPeriod;
    public PeriodId playingPeriod;

    /** The period of the queue (or the current one) that the player is playing now, or null. */
    public static PeriodId findCurrentPeriod(TimelinePlayer player, List<PeriodId> queue, PeriodId currentPeriod,
            Timeline.Period period) {
        Timeline timeline = player.currentTimeline();
        if (timeline.isEmpty()) {
            return null;
        }
        Object uid = timeline.getPeriod(player.currentPeriodIndex(), period, true).uid;
        for (PeriodId id : queue) {
            if (id.periodUid.equals(uid)) {
                return id;
            }
        }
        return currentPeriod != null && currentPeriod.periodUid.equals(uid) ? currentPeriod : null;
    }

    public void updateTimelines(Timeline timeline) {
    }
}
