/*
 * Returns RetainedLifecycleProvider.provide() on each get(); ModuleComponent wraps it with
 * Memoizer.memoize.
 */
package app.di;

import core.RetainedLifecycleProvider;

import inject.InstanceProvider;

public final class DefaultValueProvider implements InstanceProvider {
    @Override
    public Object get() {
        return RetainedLifecycleProvider.provide();
    }
}
