/*
 * Builds a new view model on each get() call, chosen by switchId 0 to 18; ViewModelComponent
 * creates one instance per id and passes itself in. Dependencies come from two places:
 * application-wide bindings read from the AppComponent providers, and the per-component
 * SavedStateHandle read from viewModelComponent. Some view models receive a provider's current
 * value, while others receive a Lazy from Memoizer.lazy that wraps the provider instead of calling
 * get() here.
 */
package app.di;

import ads.AdsService;

import android.app.Application;

import config.RemoteConfigRepository;

import dagger.Lazy;

import dagger.internal.Preconditions;
import inject.InstanceProvider;
import inject.Memoizer;

import preference.PreferenceKeys;

public final class FeatureProvider implements InstanceProvider {
    public final AppComponent appComponent;
    public final ViewModelComponent viewModelComponent;
    /**
     * Must match a case below; an id outside 0 to 18 passes construction and only fails in get()
     * with an AssertionError.
     */
    public final int switchId;

    public FeatureProvider(AppComponent appComponent, ViewModelComponent viewModelComponent, int switchId) {
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
        this.switchId = switchId;
    }

    @Override
    public Object get() {
        // Creates the view model selected by switchId.
        switch (switchId) {
            case 0:
                return new app.welneza.AlbumDetailViewModel();
            case 1:
                return new player.PlayerViewModel();
            case 2:
                // Example: SettingsViewModel takes the current values of storeProvider
                // (SwitchingProvider id 0, a PreferenceKeys) and adProvider (id 11, an
                // AdsServiceImpl cast to AdsService), but takes configProvider only as a Lazy.
                return new V6.SettingsViewModel((PreferenceKeys) appComponent.storeProvider.get(), (AdsService) appComponent.adProvider.get(), Memoizer.lazy(appComponent.configProvider), viewModelComponent.savedStateHandle);
            case 3:
                // configProvider is SwitchingProvider id 2, so this get() can in turn resolve the
                // repository, loader and client bindings before the cast to
                // RemoteConfigRepository.
                return new app.intro.bridge.RemoteConfigViewModel((RemoteConfigRepository) appComponent.configProvider.get(), viewModelComponent.savedStateHandle);
            case 4:
                return new intro2.IntroV3ViewModel((RemoteConfigRepository) appComponent.configProvider.get(), viewModelComponent.savedStateHandle);
            case 5:
                return new C6.IntroViewModel((RemoteConfigRepository) appComponent.configProvider.get(), viewModelComponent.savedStateHandle);
            case 6:
                return new F6.OnboardingViewModel(Memoizer.lazy(appComponent.configProvider), viewModelComponent.savedStateHandle);
            case 7:
                return new com.elnetra.featuremain.ui.FeatureMainViewModel(Memoizer.lazy(appComponent.configProvider), viewModelComponent.savedStateHandle);
            case 8:
                return new Y6.PremiumViewModel();
            case 9:
                return new app.filedetail.FileDetailViewModel();
            case 10:
                return new app.recovery.event.RecoveryViewModel(Memoizer.lazy(appComponent.configProvider), viewModelComponent.savedStateHandle);
            case 11:
                return new filedetail.DetailViewModel();
            case 12:
                return new analytics.albumdetail.ScreenshotViewModel(Memoizer.lazy(appComponent.configProvider), viewModelComponent.savedStateHandle);
            case 13:
                return new g7.ReviewViewModel();
            case 14:
                return new app.welneza.WelneZaViewModel();
            case 15:
                return new H6.PermissionViewModel(Memoizer.lazy(appComponent.storeProvider), Memoizer.lazy(appComponent.repositoryProvider));
            case 16:
                {
                    // Loads the class before its first instance is created.
                    Object companion = app.recovery.AlbumViewModel.Companion;
                    Lazy repositoryLazy = Memoizer.lazy(appComponent.repositoryProvider);
                    Lazy storeLazy = Memoizer.lazy(appComponent.storeProvider);
                    // The Application comes straight from contextModule rather than from a
                    // provider; a null result makes checkNotNullFromProvides throw a
                    // NullPointerException before the view model is built.
                    Application application = appComponent.contextModule.provideApplication();
                    Preconditions.checkNotNullFromProvides(application);
                    return new app.recovery.AlbumViewModel(repositoryLazy, storeLazy, application);
                }
            case 17:
                return new I6.FileTypeViewModel(Memoizer.lazy(appComponent.configProvider), viewModelComponent.savedStateHandle);
            case 18:
                return new subscription.IapViewModel(Memoizer.lazy(appComponent.configProvider), viewModelComponent.savedStateHandle);
            default:
                throw new AssertionError(switchId);
        }
    }
}
