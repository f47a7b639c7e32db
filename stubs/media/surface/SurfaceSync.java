// Stand-in for media3's internal surface sync helper (media.surface.SurfaceSync): makes the sync group a
// player view waits on while its surface view is embedded.
package media.surface;

import android.window.SurfaceSyncGroup;

public final class SurfaceSync {
    public static SurfaceSyncGroup newSyncGroup() {
        return new SurfaceSyncGroup("exo-sync");
    }
}
