/*
 * Holds the AppComponent and one provider that wraps DefaultValueProvider with Memoizer.memoize;
 * SingletonComponent passes this component, together with the AppComponent, into its
 * SwitchingBuilder.
 */
package app.di;

import inject.InstanceProvider;
import inject.Memoizer;

public final class ModuleComponent extends CoreComponent {
    public final ModuleComponent selfComponent = this;
    public final AppComponent appComponent;
    public final InstanceProvider defaultProvider;
    public ModuleComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        this.defaultProvider = Memoizer.memoize(new DefaultValueProvider());
    }
}
