// Stand-in for datatransport's Clock (persistence.StoreClock): the time an event store stamps and ages by.
package persistence;

public interface StoreClock {
    long getTime();
}
