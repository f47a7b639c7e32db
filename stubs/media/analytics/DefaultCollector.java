// Stand-in for media3's DefaultAnalyticsCollector (media.analytics.DefaultCollector): the player it
// follows and its period queue; no analytics listener receives its events.
package media.analytics;

import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

public final class DefaultCollector {
    public final TimelinePlayer player;
    public final QueueTracker queueTracker = new QueueTracker();

    public DefaultCollector(TimelinePlayer player) {
        this.player = player;
    }

    public void onPeriodEvent(int windowIndex, MediaPeriodId periodId, MediaLoadData loadData) {
    }
}
