// Stand-in for androidx.fragment's obfuscated DefaultSpecialEffectsController.TransitionEffect (n_2): the
// transition infos it completes, the shared element views of the entering fragment and the pop flag.
package androidx.fragment.app;

import android.view.View;
import androidx.collection.ArrayMap;
import java.util.ArrayList;
import java.util.List;

public final class n_2 {
    public final List<o_2> c = new ArrayList<>();
    public final ArrayMap<String, View> n = new ArrayMap<>();
    public final boolean o;

    public n_2(boolean isPop) {
        this.o = isPop;
    }
}
