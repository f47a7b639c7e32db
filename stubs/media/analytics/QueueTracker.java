// Stand-in for media3's DefaultAnalyticsCollector.MediaPeriodQueueTracker (media.analytics.QueueTracker):
// the queue of media periods, the current, reading and playing ones, and the timeline of each.
package media.analytics;

import androidx.media3.common.C;
import androidx.media3.common.Timeline;
import com.google.common.collect.ImmutableList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import media.source.PeriodId;

public final class QueueTracker {
    public final Timeline.Period period = new Timeline.Period();
    public ImmutableList<PeriodId> queue = ImmutableList.of();
    public PeriodId currentPeriod;
    public PeriodId readingPeriod;
    public PeriodId playingPeriod;
    public final Map<PeriodId, Timeline> timelines = new HashMap<>();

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

    /** Keeps the timeline for every tracked period it contains. */
    public void updateTimelines(Timeline timeline) {
        timelines.clear();
        for (PeriodId id : queue) {
            add(id, timeline);
        }
        add(currentPeriod, timeline);
        add(readingPeriod, timeline);
        add(playingPeriod, timeline);
    }

    private void add(PeriodId id, Timeline timeline) {
        if (id != null && timeline.getIndexOfPeriod(id.periodUid) != C.INDEX_UNSET) {
            timelines.put(id, timeline);
        }
    }
}
