// Stand-in for androidx.fragment's obfuscated DefaultSpecialEffectsController animation effect (d_2): the
// effect and the info of the operation it belongs to.
package androidx.fragment.app;

public final class d_2 {
    public final Info c;

    public d_2(z0_2 operation) {
        this.c = new Info(operation);
    }

    /** The animation info: the operation the effect completes. */
    public static final class Info {
        public final z0_2 a;

        Info(z0_2 operation) {
            this.a = operation;
        }
    }
}
