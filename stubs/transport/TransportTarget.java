// Stand-in for datatransport's TransportContext (transport.TransportTarget): the backend of a context.
package transport;

public final class TransportTarget {
    public final String backendName;

    public TransportTarget(String backendName) {
        this.backendName = backendName;
    }
}
