// Stand-in for R8's outlined cast failure (errors.ThrowHelper): reads the element that cannot have the
// expected type and returns the exception to throw.
package errors;

import java.util.List;

public final class ThrowHelper {
    public static ClassCastException elementCastError(int index, List<?> list) {
        Object element = list.get(index);
        return new ClassCastException(element == null ? "null" : element.getClass().getName());
    }
}
