// Stand-in for androidx.fragment's obfuscated SpecialEffectsController.Operation (z0_2 in the app's build):
// the fragment an operation moves; no special effect is ever run, so none is waited for.
package androidx.fragment.app;

public final class z0_2 {
    public final Fragment c;

    public z0_2(Fragment fragment) {
        this.c = fragment;
    }

    /** One effect has finished. */
    public void c(Object effect) {
    }
}
