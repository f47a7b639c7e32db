/*
 * Holds the three modules and twelve application-wide providers, one per SwitchingProvider id 0 to
 * 11, each wrapped by Memoizer.memoize. SwitchingProvider keeps this component and reads its
 * module and provider fields only when get() runs, so bindings reach each other through these
 * fields. For example, configProvider (id 2) pulls repositoryProvider (id 3) and
 * configLoaderProvider (id 4), and id 4 pulls clientProvider (id 5) from dataModule.
 * ViewModelComponent, SingletonComponent, ModuleComponent and ScopedComponent take this component
 * to reach them.
 */
package app.di;

import appcontext.ContextModule;

import inject.InstanceProvider;
import inject.Memoizer;

import modules.DataModule;
import modules.NetworkModule;

public final class AppComponent extends ServiceComponent {
    public final AppComponent selfComponent = this;
    public final ContextModule contextModule;
    public final DataModule dataModule;
    public final NetworkModule networkModule;
    public final InstanceProvider storeProvider;
    public final InstanceProvider repositoryProvider;
    public final InstanceProvider clientProvider;
    public final InstanceProvider configLoaderProvider;
    public final InstanceProvider configProvider;
    public final InstanceProvider sessionProvider;
    public final InstanceProvider apiClientProvider;
    public final InstanceProvider workerProvider;
    public final InstanceProvider adapterFactoryProvider;
    public final InstanceProvider syncProvider;
    public final InstanceProvider imageLoaderProvider;
    public final InstanceProvider adProvider;

    public AppComponent(DataModule dataModule, ContextModule contextModule, NetworkModule networkModule) {
        this.contextModule = contextModule;
        this.dataModule = dataModule;
        this.networkModule = networkModule;
        // No get() runs during construction; a call made before the constructor returns would find
        // later fields still null.
        this.storeProvider = Memoizer.memoize(new SwitchingProvider(this, 0));
        this.repositoryProvider = Memoizer.memoize(new SwitchingProvider(this, 3));
        this.clientProvider = Memoizer.memoize(new SwitchingProvider(this, 5));
        this.configLoaderProvider = Memoizer.memoize(new SwitchingProvider(this, 4));
        this.configProvider = Memoizer.memoize(new SwitchingProvider(this, 2));
        this.sessionProvider = Memoizer.memoize(new SwitchingProvider(this, 1));
        this.apiClientProvider = Memoizer.memoize(new SwitchingProvider(this, 7));
        this.workerProvider = Memoizer.memoize(new SwitchingProvider(this, 6));
        this.adapterFactoryProvider = Memoizer.memoize(new SwitchingProvider(this, 8));
        this.syncProvider = Memoizer.memoize(new SwitchingProvider(this, 9));
        this.imageLoaderProvider = Memoizer.memoize(new SwitchingProvider(this, 10));
        this.adProvider = Memoizer.memoize(new SwitchingProvider(this, 11));
    }
}
