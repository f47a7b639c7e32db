// Stand-in for media3's DefaultTrackSelector.TrackInfo.Factory (trackselection.TrackInfoFactory).
package trackselection;

import androidx.media3.common.TrackGroup;
import com.google.common.collect.ImmutableList;

/**
 * Not generic, unlike media3's TrackInfo.Factory<T>.
 */
public interface TrackInfoFactory {
    ImmutableList<TrackInfo> create(int rendererIndex, TrackGroup group, int[] support);
}
