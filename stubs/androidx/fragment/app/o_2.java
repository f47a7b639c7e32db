// Stand-in for androidx.fragment's obfuscated DefaultSpecialEffectsController.TransitionInfo (o_2).
package androidx.fragment.app;

public final class o_2 {
    public final z0_2 a;

    public o_2(z0_2 operation) {
        this.a = operation;
    }
}
