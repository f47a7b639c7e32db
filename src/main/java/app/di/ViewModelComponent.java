package app.di;

import androidx.lifecycle.SavedStateHandle;

/**
 * Holds one FeatureProvider per view model. Each id matches the position of its key in
 * SingletonComponent.buildProviders.
 */
public final class ViewModelComponent extends ViewComponent {

    public final SavedStateHandle lifecycleOwner;

    public final FeatureProvider uiStateProvider;

    public final FeatureProvider themeProvider;

    public final FeatureProvider homeProvider;

    public final FeatureProvider sessionProvider;

    public final FeatureProvider paymentProvider;

    public final FeatureProvider searchProvider;

    public final FeatureProvider favoritesProvider;

    public final FeatureProvider historyProvider;

    public final FeatureProvider downloadsProvider;

    public final FeatureProvider feedbackProvider;

    public final FeatureProvider profileProvider;

    public final FeatureProvider notificationsProvider;

    public final FeatureProvider syncStateProvider;

    public final FeatureProvider billingProvider;

    public final FeatureProvider adsProvider;

    public final FeatureProvider permissionsProvider;

    public final FeatureProvider locationProvider;

    public final FeatureProvider mediaProvider;

    public final FeatureProvider storageProvider;

    public ViewModelComponent(AppComponent appComponent, ModuleComponent moduleComponent, SavedStateHandle lifecycleOwner) {
        // This must be assigned before any provider's get() runs, since cases 2 to 7, 10, 12, 17
        // and 18 read it. Passing this to the providers during construction works only because
        // they read the field later, in get().
        this.lifecycleOwner = lifecycleOwner;
        // Field names do not describe what is built. uiStateProvider is id 0 (S6.u_2) and
        // storageProvider is id 18 (k7.f_2). None is memoized, so every get() yields a new view
        // model.
        this.uiStateProvider = new FeatureProvider(appComponent, this, 0);
        this.themeProvider = new FeatureProvider(appComponent, this, 1);
        this.homeProvider = new FeatureProvider(appComponent, this, 2);
        this.sessionProvider = new FeatureProvider(appComponent, this, 3);
        this.paymentProvider = new FeatureProvider(appComponent, this, 4);
        this.searchProvider = new FeatureProvider(appComponent, this, 5);
        this.favoritesProvider = new FeatureProvider(appComponent, this, 6);
        this.historyProvider = new FeatureProvider(appComponent, this, 7);
        this.downloadsProvider = new FeatureProvider(appComponent, this, 8);
        this.feedbackProvider = new FeatureProvider(appComponent, this, 9);
        this.profileProvider = new FeatureProvider(appComponent, this, 10);
        this.notificationsProvider = new FeatureProvider(appComponent, this, 11);
        this.syncStateProvider = new FeatureProvider(appComponent, this, 12);
        this.billingProvider = new FeatureProvider(appComponent, this, 13);
        this.adsProvider = new FeatureProvider(appComponent, this, 14);
        this.permissionsProvider = new FeatureProvider(appComponent, this, 15);
        this.locationProvider = new FeatureProvider(appComponent, this, 16);
        this.mediaProvider = new FeatureProvider(appComponent, this, 17);
        this.storageProvider = new FeatureProvider(appComponent, this, 18);
    }
}
