// Stand-in for datatransport's EventStoreConfig (persistence.StoreConfig).
package persistence;

public interface StoreConfig {
    long getMaxEventAgeMs();
}
