package inject;

import javax.inject.Provider;

/** A binding of the DI graph: get() builds or returns its instance. */
public interface InstanceProvider extends Provider<Object> {
}
