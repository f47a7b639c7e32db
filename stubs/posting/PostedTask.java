// Stand-in for androidx.core's ActivityRecreator runnables (posting.PostedTask). Kind 1 hands the watcher the
// token of the activity being recreated; kind 2 unregisters the watcher from the application.
package posting;

import android.app.Application;
import recreate.RecreateWatcher;

public final class PostedTask implements Runnable {
    private final int kind;
    private final Object first;
    private final Object second;

    public PostedTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((RecreateWatcher) first).currentlyRecreatingToken = second;
        } else {
            ((Application) first).unregisterActivityLifecycleCallbacks((RecreateWatcher) second);
        }
    }
}
