// Stand-in for androidx.core's ActivityRecreator runnables (posting.PostedTask). Kind 2 unregisters the
// watcher from the application; kind 1 hands the watcher a token it does not need.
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
        if (kind == 2) {
            ((Application) first).unregisterActivityLifecycleCallbacks((RecreateWatcher) second);
        }
    }
}
