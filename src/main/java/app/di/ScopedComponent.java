/*
 * Adds app and singleton component references to FeatureComponent and delegates view model factory
 * creation to SingletonComponent.
 */
package app.di;

import viewmodel.ViewModelComponents;

public final class ScopedComponent extends FeatureComponent {
    public final AppComponent appComponent;

    public final SingletonComponent singletonComponent;

    public ScopedComponent(AppComponent appComponent, SingletonComponent singletonComponent) {
        this.appComponent = appComponent;
        this.singletonComponent = singletonComponent;
    }

    /**
     * Each call builds a fresh Factories, because buildProviders rebuilds its map every time.
     */
    public final ViewModelComponents.Factories buildScopedProviders() {
        return singletonComponent.buildProviders();
    }
}
