// Stand-in for media3's DefaultTrackSelector.TrackInfo (trackselection.TrackInfo): one track of a group with
// the renderer's support for it.
package trackselection;

import androidx.media3.common.TrackGroup;

public final class TrackInfo {
    public final int rendererIndex;
    public final TrackGroup group;
    public final int trackIndex;
    public final TrackParameters parameters;
    public final int support;

    public TrackInfo(int rendererIndex, TrackGroup group, int trackIndex, TrackParameters parameters, int support) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.support = support;
    }
}
