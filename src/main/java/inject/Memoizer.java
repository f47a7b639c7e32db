/*
 * Turns a provider into one that builds its instance once. memoize caches the first non-null
 * result using double-checked locking on a volatile field. lazy hands the provider to Dagger's
 * DoubleCheck instead.
 */
package inject;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

/** Shares one instance per provider: memoize for the graph's fields, lazy for injected Lazy values. */
public final class Memoizer {
    private Memoizer() {}

    public static InstanceProvider memoize(InstanceProvider provider) {
        Provider memoized = new Provider(provider);
        // Each memoize call makes its own cache, so memoizing one provider twice gives two
        // instances.
        return memoized::get;
    }

    @SuppressWarnings("unchecked")
    public static <T> Lazy<T> lazy(InstanceProvider provider) {
        return (Lazy<T>) DoubleCheck.lazy(provider);
    }

    private static final class Provider {
        private final InstanceProvider delegate;
        private volatile Object instance;

        Provider(InstanceProvider delegate) {
            this.delegate = delegate;
        }

        Object get() {
            // Reads the volatile field once on the fast path; the second read under the lock stops
            // two threads from both calling the delegate. A null result is not stored, so the
            // delegate is called again on the next get.
            Object result = instance;
            if (result == null) {
                synchronized (this) {
                    result = instance;
                    if (result == null) {
                        result = delegate.get();
                        instance = result;
                    }
                }
            }
            return result;
        }
    }
}
