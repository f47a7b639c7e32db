// Stand-in for datatransport's SynchronizationGuard.CriticalSection (sync.GuardedWork).
package sync;

public interface GuardedWork {
    Object execute();
}
