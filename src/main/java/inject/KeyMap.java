package inject;

import collect.RegularFrozenMap;

/** The class names of the view models that the graph builds. */
public final class KeyMap {
    private final RegularFrozenMap map;

    public KeyMap(RegularFrozenMap map) {
        this.map = map;
    }

    public boolean contains(String className) {
        return map.containsKey(className);
    }
}
