// Stand-in for datatransport's WorkInitializer (scheduling.PendingWorkRescheduler): the store whose pending
// events get their uploads scheduled again, and the scheduler.
package scheduling;

public final class PendingWorkRescheduler {
    public final Object eventStore;
    public final Object scheduler;

    public PendingWorkRescheduler(Object eventStore, Object scheduler) {
        this.eventStore = eventStore;
        this.scheduler = scheduler;
    }
}
