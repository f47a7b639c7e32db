// Stand-in for androidx.fragment's obfuscated FragmentTransitionImpl (t0_2): the on-screen bounds of the
// epicenter view.
package androidx.fragment.app;

import android.graphics.Rect;
import android.view.View;

public final class t0_2 {
    public static void j(Rect epicenter, View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        epicenter.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
