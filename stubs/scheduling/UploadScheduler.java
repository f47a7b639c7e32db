// Stand-in for datatransport's WorkScheduler (scheduling.UploadScheduler).
package scheduling;

import transport.TransportTarget;

public interface UploadScheduler {
    void schedule(TransportTarget target, int attemptNumber, boolean force);
}
