package collect;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map that cannot change once built. */
public abstract class FrozenMap {
    public abstract Object get(Object key);

    public abstract boolean containsKey(Object key);

    public static final class Builder {
        private final Map<Object, Object> entries;

        public Builder(int expectedSize) {
            entries = new LinkedHashMap<>(expectedSize);
        }

        public Builder put(Object key, Object value) {
            if (entries.put(key, value) != null) {
                throw new IllegalArgumentException("Multiple entries with same key: " + key);
            }
            return this;
        }

        public RegularFrozenMap build() {
            return new RegularFrozenMap(entries);
        }
    }
}
