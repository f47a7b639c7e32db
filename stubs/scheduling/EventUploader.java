// Stand-in for datatransport's Uploader (scheduling.EventUploader): the event store it uploads from.
package scheduling;

public final class EventUploader {
    public final Object eventStore;

    public EventUploader(Object eventStore) {
        this.eventStore = eventStore;
    }
}
