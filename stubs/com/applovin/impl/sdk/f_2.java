// Stand-in for AppLovin's obfuscated SDK timer com.applovin.impl.sdk.f_2: fires its action when it is run.
package com.applovin.impl.sdk;

public final class f_2 {
    public final Runnable action;

    public f_2(Runnable action) {
        this.action = action;
    }

    public static void a(f_2 timer) {
        timer.action.run();
    }
}
