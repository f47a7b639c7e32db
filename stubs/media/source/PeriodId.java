// Stand-in for media3's MediaSource.MediaPeriodId (media.source.PeriodId): identifies a media period by the
// uid of its timeline period.
package media.source;

public final class PeriodId {
    public final Object periodUid;

    public PeriodId(Object periodUid) {
        this.periodUid = periodUid;
    }
}
