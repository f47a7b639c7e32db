// Stand-in for media3's DefaultAnalyticsCollector (media.analytics.DefaultCollector): the player it
// follows, its period queue, and the load events it has seen.
package media.analytics;

import java.util.ArrayList;
import java.util.List;
import media.source.LoadData;
import media.source.PeriodId;

public final class DefaultCollector {
    public final TimelinePlayer player;
    public final QueueTracker queueTracker = new QueueTracker();
    public final List<String> events = new ArrayList<>();

    public DefaultCollector(TimelinePlayer player) {
        this.player = player;
    }

    public void onPeriodEvent(int windowIndex, PeriodId periodId, LoadData loadData) {
        events.add(windowIndex + ":" + (periodId == null ? "-" : periodId.periodUid) + ":"
                + (loadData == null ? "-" : loadData.uri));
    }
}
