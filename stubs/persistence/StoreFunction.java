// Stand-in for datatransport's SQLiteEventStore.Function (persistence.StoreFunction): a step run on a
// database or a cursor.
package persistence;

public interface StoreFunction {
    Object apply(Object input);
}
