// Stand-in for androidx.fragment's obfuscated SpecialEffectsController.Operation (z0_2 in the app's build):
// the fragment an operation moves, and the effects it waits for before it completes.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public final class z0_2 {
    public final Fragment c;
    public final List<Object> effects = new ArrayList<>();
    public boolean completed;

    public z0_2(Fragment fragment) {
        this.c = fragment;
    }

    /** One effect has finished; the operation completes when none is left. */
    public void c(Object effect) {
        effects.remove(effect);
        if (effects.isEmpty()) {
            completed = true;
        }
    }
}
