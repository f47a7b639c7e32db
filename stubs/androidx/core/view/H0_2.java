// Stand-in for androidx.core's WindowInsetsCompat as the app's build names it (H0_2): wraps the served
// WindowInsetsCompat; its impl (a) answers the insets of a type mask.
package androidx.core.view;

import androidx.core.graphics.Insets;

public final class H0_2 {
    public final Impl a;
    public final WindowInsetsCompat insets;

    public H0_2(WindowInsetsCompat insets) {
        this.insets = insets;
        this.a = new Impl();
    }

    public final class Impl {
        /** The insets of the types in the mask. */
        public Insets f(int typeMask) {
            return insets.getInsets(typeMask);
        }

        /** The insets of the types in the mask, also while they are hidden. */
        public Insets g(int typeMask) {
            return insets.getInsetsIgnoringVisibility(typeMask);
        }
    }
}
