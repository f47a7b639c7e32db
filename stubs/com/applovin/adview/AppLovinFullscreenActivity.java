// Stand-in for AppLovin's com.applovin.adview.AppLovinFullscreenActivity (the SDK is not served): the
// activity an ad shows in; no ad ever shows, so all it does is close.
package com.applovin.adview;

import android.app.Activity;

public class AppLovinFullscreenActivity extends Activity {
    /** Closes the ad activity. */
    public static void a(AppLovinFullscreenActivity activity) {
        activity.finish();
    }
}
