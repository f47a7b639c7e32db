// Stand-in for androidx.fragment's obfuscated FragmentTransition helpers (m0_2).
package androidx.fragment.app;

import android.view.View;
import androidx.collection.ArrayMap;
import androidx.core.app.SharedElementCallback;
import java.util.ArrayList;

public final class m0_2 {
    /** Tells the entering side's shared element callback that the shared elements reached their end state. */
    public static void a(Fragment inFragment, Fragment outFragment, boolean isPop, ArrayMap<String, View> sharedElements) {
        SharedElementCallback callback = isPop
                ? outFragment.getEnterTransitionCallback()
                : inFragment.getEnterTransitionCallback();
        if (callback != null) {
            // A null map throws here, while AndroidX passes empty lists; only the end callback is
            // ever made.
            callback.onSharedElementEnd(new ArrayList<>(sharedElements.keySet()),
                    new ArrayList<>(sharedElements.values()), null);
        }
    }

    /** Sets the visibility of every view. */
    public static void c(int visibility, ArrayList<?> views) {
        for (int i = views.size() - 1; i >= 0; i--) {
            ((View) views.get(i)).setVisibility(visibility);
        }
    }
}
