// Stand-in for Firebase Crashlytics' SessionReportingCoordinator (not served): a report is removed from the
// device once its send succeeds.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import java.io.File;

public final class SessionReportingCoordinator {
    public final File reportsDir;

    public SessionReportingCoordinator(File reportsDir) {
        this.reportsDir = reportsDir;
    }

    /** Deletes the sent report (the task's result is its file name); true when the send succeeded. */
    public static Object b(SessionReportingCoordinator coordinator, Task<?> task) {
        if (!task.isSuccessful()) {
            return false;
        }
        new File(coordinator.reportsDir, String.valueOf(task.getResult())).delete();
        return true;
    }
}
