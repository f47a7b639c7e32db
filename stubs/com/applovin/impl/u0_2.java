// Stand-in for AppLovin's obfuscated consent flow com.applovin.impl.u0_2: no consent step is ever shown.
package com.applovin.impl;

import android.app.Activity;

public final class u0_2 {
    public static void b(u0_2 flow, q0_2 step, Activity activity) {
    }
}
