// Stand-in for androidx.core's ActivityRecreator.LifecycleCheckCallbacks (recreate.RecreateWatcher): the
// callbacks registered while an activity is recreated; nothing here waits on them.
package recreate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class RecreateWatcher implements Application.ActivityLifecycleCallbacks {
    /**
     * Keeps no reference to the activity and records nothing, unlike ActivityRecreator's
     * callbacks, which track its start and destruction.
     */
    public RecreateWatcher(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity a) {
    }
}
