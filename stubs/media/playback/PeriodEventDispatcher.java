// Stand-in for media3's MediaSourceList event forwarder (media.playback.PeriodEventDispatcher): the player
// whose analytics collector receives period events.
package media.playback;

public final class PeriodEventDispatcher {
    public final Owner owner;

    public PeriodEventDispatcher(Owner owner) {
        this.owner = owner;
    }

    /** The player side that owns the analytics collector. */
    public static final class Owner {
        public final Object analyticsCollector;

        public Owner(Object analyticsCollector) {
            this.analyticsCollector = analyticsCollector;
        }
    }
}
