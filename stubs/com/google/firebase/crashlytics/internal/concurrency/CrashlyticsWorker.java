// Stand-in for Firebase Crashlytics' CrashlyticsWorker (not served): continues a successful task, passes a
// failed one on.
package com.google.firebase.crashlytics.internal.concurrency;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public final class CrashlyticsWorker {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object e(SuccessContinuation continuation, Task task) throws Exception {
        if (!task.isSuccessful()) {
            return Task.forException(task.getException());
        }
        return continuation.then(task.getResult());
    }
}
