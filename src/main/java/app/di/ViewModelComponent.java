/*
 * Holds one SavedStateHandle and nineteen FeatureProvider fields, one for each switch id 0 to 18.
 * Every provider keeps a reference to this component and to the AppComponent, and reads
 * savedStateHandle and the application-wide providers only when its get() runs. The ids here,
 * FeatureProvider's switch cases and the key list in SingletonComponent.buildProviders follow the
 * same order, so adding a view model means extending all three with the same next id.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

public final class ViewModelComponent extends ViewComponent {

    /**
     * Shared by every view model built here that takes a SavedStateHandle, namely ids 2 to 7, 10,
     * 12, 17 and 18.
     */
    public final SavedStateHandle savedStateHandle;

    public final FeatureProvider albumDetailViewModelProvider;

    public final FeatureProvider playerViewModelProvider;

    public final FeatureProvider settingsViewModelProvider;

    public final FeatureProvider remoteConfigViewModelProvider;

    public final FeatureProvider introV3ViewModelProvider;

    public final FeatureProvider introViewModelProvider;

    public final FeatureProvider onboardingViewModelProvider;

    public final FeatureProvider featureMainViewModelProvider;

    public final FeatureProvider premiumViewModelProvider;

    public final FeatureProvider fileDetailViewModelProvider;

    public final FeatureProvider recoveryViewModelProvider;

    public final FeatureProvider detailViewModelProvider;

    public final FeatureProvider screenshotViewModelProvider;

    public final FeatureProvider reviewViewModelProvider;

    public final FeatureProvider welneZaViewModelProvider;

    public final FeatureProvider permissionViewModelProvider;

    public final FeatureProvider albumViewModelProvider;

    public final FeatureProvider fileTypeViewModelProvider;

    public final FeatureProvider iapViewModelProvider;

    public ViewModelComponent(AppComponent appComponent, ModuleComponent moduleComponent, SavedStateHandle savedStateHandle) {
        // Assigned before any FeatureProvider receives this component, so the handle is already
        // set by the time a provider is handed out.
        this.savedStateHandle = savedStateHandle;
        // None is memoized, so every get() yields a new view model.
        this.albumDetailViewModelProvider = new FeatureProvider(appComponent, this, 0);
        this.playerViewModelProvider = new FeatureProvider(appComponent, this, 1);
        this.settingsViewModelProvider = new FeatureProvider(appComponent, this, 2);
        this.remoteConfigViewModelProvider = new FeatureProvider(appComponent, this, 3);
        this.introV3ViewModelProvider = new FeatureProvider(appComponent, this, 4);
        this.introViewModelProvider = new FeatureProvider(appComponent, this, 5);
        this.onboardingViewModelProvider = new FeatureProvider(appComponent, this, 6);
        this.featureMainViewModelProvider = new FeatureProvider(appComponent, this, 7);
        this.premiumViewModelProvider = new FeatureProvider(appComponent, this, 8);
        this.fileDetailViewModelProvider = new FeatureProvider(appComponent, this, 9);
        this.recoveryViewModelProvider = new FeatureProvider(appComponent, this, 10);
        this.detailViewModelProvider = new FeatureProvider(appComponent, this, 11);
        this.screenshotViewModelProvider = new FeatureProvider(appComponent, this, 12);
        this.reviewViewModelProvider = new FeatureProvider(appComponent, this, 13);
        this.welneZaViewModelProvider = new FeatureProvider(appComponent, this, 14);
        this.permissionViewModelProvider = new FeatureProvider(appComponent, this, 15);
        this.albumViewModelProvider = new FeatureProvider(appComponent, this, 16);
        this.fileTypeViewModelProvider = new FeatureProvider(appComponent, this, 17);
        this.iapViewModelProvider = new FeatureProvider(appComponent, this, 18);
    }
}
