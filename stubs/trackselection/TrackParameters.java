// Stand-in for media3's DefaultTrackSelector.Parameters (trackselection.TrackParameters).
package trackselection;

public final class TrackParameters {
    public final boolean exceedRendererCapabilitiesIfNecessary;

    public TrackParameters(boolean exceedRendererCapabilitiesIfNecessary) {
        this.exceedRendererCapabilitiesIfNecessary = exceedRendererCapabilitiesIfNecessary;
    }
}
