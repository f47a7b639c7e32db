// Stand-in for AppLovin's obfuscated initialiser com.applovin.impl.g4_2: runs a step on an executor.
package com.applovin.impl;

import java.util.concurrent.Executor;

public final class g4_2 {
    /** One initialisation step. */
    public interface b_2 {
        void run(g4_2 owner);
    }

    public static void a(g4_2 owner, Executor executor, b_2 step) {
        executor.execute(() -> step.run(owner));
    }
}
