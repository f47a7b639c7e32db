// Stand-in for media3's DefaultTrackSelector.TrackInfo.Factory (trackselection.TrackInfoFactory).
package trackselection;

import collect.ArrayFrozenList;
import media.TrackSet;

public interface TrackInfoFactory {
    ArrayFrozenList create(int rendererIndex, TrackSet group, int[] support);
}
