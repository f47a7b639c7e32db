/*
 * Wraps an immutable map of class names; contains checks keys only, so a name mapped to false
 * still counts as present.
 */
package inject;

import com.google.common.collect.ImmutableMap;

/** The class names of the view models that the graph builds. */
public final class KeyMap {
    private final ImmutableMap<String, Boolean> map;

    public KeyMap(ImmutableMap<String, Boolean> map) {
        this.map = map;
    }

    public boolean contains(String className) {
        return map.containsKey(className);
    }
}
