// Stand-in for media3's TrackGroup (media.TrackSet): a group of tracks of one content.
package media;

public final class TrackSet {
    public final int length;

    public TrackSet(int length) {
        this.length = length;
    }
}
