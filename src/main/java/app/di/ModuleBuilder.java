/*
 * Carries the three module fields, which both constructors leave null until a caller assigns them.
 */
package app.di;

import modules.DataModule;

import appcontext.ContextModule;

import modules.NetworkModule;

public final class ModuleBuilder {
    public ModuleBuilder(int i) {
        this();
    }

    private ModuleBuilder() {}

    public DataModule dataModule;
    public NetworkModule networkModule;
    public ContextModule contextModule;
}
