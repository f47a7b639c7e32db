// Stand-in for media3's DefaultTrackSelector.Parameters (trackselection.TrackParameters).
package trackselection;

public final class TrackParameters {
}
