// Stand-in for AppLovin's obfuscated consent flow com.applovin.impl.u0_2: shows steps over an activity; the
// stand-in keeps which step was shown on which activity.
package com.applovin.impl;

import android.app.Activity;

public final class u0_2 {
    public q0_2 shownStep;
    public Activity host;

    public static void b(u0_2 flow, q0_2 step, Activity activity) {
        flow.shownStep = step;
        flow.host = activity;
    }
}
