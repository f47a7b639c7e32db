// Stand-in for media3 PlayerView's private SurfaceSyncGroupCompatV34 (PlayerView.a_2 in the app's build):
// holds the sync group of the surface being embedded.
package androidx.media3.ui;

import android.window.SurfaceSyncGroup;

public final class SurfaceSyncGroupCompat {
    public SurfaceSyncGroup a;
}
