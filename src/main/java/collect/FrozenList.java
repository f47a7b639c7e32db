package collect;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** A list that cannot change once built. */
public abstract class FrozenList extends AbstractList<Object> {

    public static final class Builder {
        private final List<Object> elements = new ArrayList<>();

        public Builder add(Object element) {
            if (element == null) {
                throw new NullPointerException("null element");
            }
            elements.add(element);
            return this;
        }

        public ArrayFrozenList build() {
            return new ArrayFrozenList(elements.toArray());
        }
    }
}
