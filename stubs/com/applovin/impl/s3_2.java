// Stand-in for AppLovin's obfuscated view tracker com.applovin.impl.s3_2: runs tasks by tag and keeps the
// friendly views of a tracked view.
package com.applovin.impl;

import android.view.View;
import java.util.ArrayList;
import java.util.List;

public final class s3_2 {
    public final List<String> ranTags = new ArrayList<>();
    public View trackedView;
    public final List<Object> friendlyViews = new ArrayList<>();

    public static void d(s3_2 tracker, String tag, Runnable task) {
        tracker.ranTags.add(tag);
        task.run();
    }

    public static void g(s3_2 tracker, View view, List<Object> friendly) {
        tracker.trackedView = view;
        tracker.friendlyViews.clear();
        tracker.friendlyViews.addAll(friendly);
    }
}
