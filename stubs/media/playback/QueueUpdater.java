// Stand-in for media3's queue update hand-off (media.playback.QueueUpdater): the analytics collector a
// period queue update goes to.
package media.playback;

public final class QueueUpdater {
    public final Object collector;

    public QueueUpdater(Object collector) {
        this.collector = collector;
    }
}
