package collect;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RegularFrozenMap extends FrozenMap {
    private final Map<Object, Object> entries;

    RegularFrozenMap(Map<Object, Object> entries) {
        this.entries = Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }

    @Override
    public Object get(Object key) {
        return entries.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return entries.containsKey(key);
    }
}
