// Stand-in for datatransport's TransportContext (transport.TransportTarget): a backend, priority and extras.
package transport;

public final class TransportTarget {
    public final long id;
    public final String backendName;
    public final int priority;
    public final byte[] extras;

    public TransportTarget(long id, String backendName, int priority, byte[] extras) {
        this.id = id;
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }
}
