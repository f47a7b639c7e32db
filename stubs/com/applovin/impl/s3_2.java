// Stand-in for AppLovin's obfuscated view tracker com.applovin.impl.s3_2: runs tasks; no view is tracked.
package com.applovin.impl;

import android.view.View;
import java.util.List;

public final class s3_2 {
    public static void d(s3_2 tracker, String tag, Runnable task) {
        task.run();
    }

    public static void g(s3_2 tracker, View view, List<Object> friendly) {
    }
}
