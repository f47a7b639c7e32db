package collect;

/** A FrozenList over its own copy of an array. */
public final class ArrayFrozenList extends FrozenList {
    private final Object[] elements;

    ArrayFrozenList(Object[] elements) {
        this.elements = elements;
    }

    @Override
    public Object get(int index) {
        return elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
