// Stand-in for datatransport's cleanable event store side (persistence.CleanableStore).
package persistence;

public interface CleanableStore {
}
