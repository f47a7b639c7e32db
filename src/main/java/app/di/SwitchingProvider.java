/*
 * Builds the application-wide object selected by switchId 0 to 11; AppComponent creates one
 * instance per id and wraps it with Memoizer.memoize. Each case gathers its constructor arguments
 * from the component's modules or by calling get() on other AppComponent providers, so resolving
 * one id can start a chain. For example, id 1 needs ids 2, 3 and 0, id 2 itself needs ids 3 and 4,
 * and id 4 needs id 5. Direct get() calls form no cycle, because id 3 reaches id 0 only through a
 * Lazy.
 */
package app.di;

import android.app.Application;

import data.DataClient;

import api.ApiClient;

import tracker.SyncManager;

import session.AnalyticsSession;

import preference.PreferenceKeys;

import store.AnalyticsStore;

import store.AnalyticsStoreFactory;

import repository.ConfigRepository;

import app.data.config.MoshiConfigListLoader;

import image.ImageLoader;

import ads.AdsServiceImpl;

import modules.ModuleProviders;

import adapter.AdapterFactory;

import jobs.WorkerRepository;

import tracker.AnalyticsTracker;

import config.RemoteConfigRepository;

import appcontext.ContextProvider;

import dagger.internal.Preconditions;
import inject.InstanceProvider;
import inject.Memoizer;

public final class SwitchingProvider implements InstanceProvider {
    public final AppComponent appComponent;
    /**
     * Read only inside get(); an unmatched id is accepted here and raises AssertionError on the
     * first get().
     */
    public final int switchId;

    public SwitchingProvider(AppComponent appComponent, int switchId) {
        this.appComponent = appComponent;
        this.switchId = switchId;
    }

    @Override
    public Object get() {
        // Creates the application-wide binding selected by switchId.
        switch (switchId) {
            case 0:
                {
                    // Loads the class before its first instance is created.
                    Object companion = PreferenceKeys.Companion;
                    return new PreferenceKeys(ContextProvider.provide(appComponent.contextModule));
                }
            case 1:
                return new AnalyticsTracker(ContextProvider.provide(appComponent.contextModule), (RemoteConfigRepository) appComponent.configProvider.get(), (AnalyticsStore) appComponent.repositoryProvider.get(), (PreferenceKeys) appComponent.storeProvider.get());
            case 2:
                return new ConfigRepository(ContextProvider.provide(appComponent.contextModule), (AnalyticsStore) appComponent.repositoryProvider.get(), (MoshiConfigListLoader) appComponent.configLoaderProvider.get());
            case 3:
                // Takes storeProvider as a Lazy instead of calling its get(), so building this
                // object does not itself resolve id 0 here.
                return new AnalyticsStoreFactory(Memoizer.lazy(appComponent.storeProvider));
            case 4:
                return new MoshiConfigListLoader((DataClient) appComponent.clientProvider.get());
            case 5:
                {
                    // Comes from dataModule; checkNotNullFromProvides throws NullPointerException
                    // on null, so ids 4 and 2, which reach id 5 through get(), fail as well.
                    DataClient client = appComponent.dataModule.provideDataClient();
                    Preconditions.checkNotNullFromProvides(client);
                    return client;
                }
            case 6:
                // apiClientProvider is id 7, so this resolves the ApiClient from the network module.
                return new WorkerRepository(ContextProvider.provide(appComponent.contextModule), (ApiClient) appComponent.apiClientProvider.get());
            case 7:
                return ModuleProviders.provideApiClient(appComponent.networkModule);
            case 8:
                return new AdapterFactory();
            case 9:
                // The widest case: it resolves ids 2, 3, 1 and 0, and id 1 in turn asks for ids 2,
                // 3 and 0 again.
                return new SyncManager(ContextProvider.provide(appComponent.contextModule), (RemoteConfigRepository) appComponent.configProvider.get(), (AnalyticsStore) appComponent.repositoryProvider.get(), (AnalyticsSession) appComponent.sessionProvider.get(), (PreferenceKeys) appComponent.storeProvider.get());
            case 10:
                return new ImageLoader(ContextProvider.provide(appComponent.contextModule));
            case 11:
                {
                    // Loads the class before its first instance is created.
                    Object companion = AdsServiceImpl.Companion;
                    Application application = appComponent.contextModule.provideApplication();
                    Preconditions.checkNotNullFromProvides(application);
                    return new AdsServiceImpl(application, (PreferenceKeys) appComponent.storeProvider.get(), (RemoteConfigRepository) appComponent.configProvider.get());
                }
            default:
                throw new AssertionError(switchId);
        }
    }
}
