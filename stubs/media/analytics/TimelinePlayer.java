// Stand-in for the part of media3's Player the analytics collector reads (media.analytics.TimelinePlayer).
package media.analytics;

import androidx.media3.common.Timeline;

public interface TimelinePlayer {
    Timeline currentTimeline();

    int currentPeriodIndex();
}
