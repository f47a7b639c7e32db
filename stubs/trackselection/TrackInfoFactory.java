// Stand-in for media3's DefaultTrackSelector.TrackInfo.Factory (trackselection.TrackInfoFactory).
package trackselection;

import collect.ArrayFrozenList;
import androidx.media3.common.TrackGroup;

public interface TrackInfoFactory {
    ArrayFrozenList create(int rendererIndex, TrackGroup group, int[] support);
}
