/*
 * Turns the set of view model class names into a ViewModelComponents.Factories object, pairing a
 * KeyMap of those names with a SwitchingBuilder that carries the AppComponent and ModuleComponent.
 * It keeps no state beyond those two references, so ScopedComponent can call buildProviders
 * repeatedly and get a new object each time. ViewModelComponent creates the matching
 * FeatureProvider ids 0 to 18.
 */
package app.di;

import C6.IntroViewModelFactory;

import D6.RemoteConfigViewModelFactory;

import E6.IntroConfigViewModelFactory;

import F6.OnboardingViewModelFactory;

import H6.PermissionViewModelFactory;

import I6.FileTypeViewModelFactory;

import Q6.FeatureMainFactory;

import Q6.AlbumViewModelFactory;

import S6.AlbumDetailViewModelFactory;

import T6.MediaViewerViewModelFactory;

import V6.SettingsViewModelFactory;

import W6.RecoveryViewModelFactory;

import Y6.PremiumViewModelFactory;

import Z6.FileDetailViewModelFactory;

import c7.CleanupViewModelFactory;

import filedetail.FileDetailDeleteViewModelFactory;

import app.welneza.WelneZaViewModelFactory;

import g7.ReviewViewModelFactory;

import k7.BillingViewModelFactory;

import com.google.common.collect.ImmutableMap;

import inject.KeyMap;

import shared.SwitchingBuilder;

import viewmodel.ViewModelComponents;

public final class SingletonComponent extends BaseComponent {

    public final SingletonComponent selfComponent = this;
    public final AppComponent appComponent;
    public final ModuleComponent moduleComponent;
    public SingletonComponent(AppComponent appComponent, ModuleComponent moduleComponent) {
        this.appComponent = appComponent;
        this.moduleComponent = moduleComponent;
    }

    /**
     * Keys are string literals rather than class references, so moving or renaming a view model
     * class leaves its key unchanged until it is edited here.
     */
    public final ViewModelComponents.Factories buildProviders() {
        // 19 is the entry count. Keep it equal to the number of put calls below when adding or
        // removing a view model.
        // Class names of the view models that can be created through the component.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(19);
        // Entries follow the FeatureProvider switch ids 0 to 18 in order, so the nth key names the
        // view model that case n builds. For example, "app.welneza.AlbumDetailViewModel" is case 0 and
        // "subscription.IapViewModel" is case 18.
        builder.put("app.welneza.AlbumDetailViewModel", AlbumDetailViewModelFactory.provide());
        // Each value is whatever the matching factory's provide() returns, evaluated once per
        // buildProviders call.
        builder.put("player.PlayerViewModel", MediaViewerViewModelFactory.provide());
        builder.put("V6.SettingsViewModel", SettingsViewModelFactory.provide());
        builder.put("app.intro.bridge.RemoteConfigViewModel", RemoteConfigViewModelFactory.provide());
        builder.put("intro2.IntroV3ViewModel", IntroConfigViewModelFactory.provide());
        builder.put("C6.IntroViewModel", IntroViewModelFactory.provide());
        builder.put("F6.OnboardingViewModel", OnboardingViewModelFactory.provide());
        builder.put("com.elnetra.featuremain.ui.FeatureMainViewModel", FeatureMainFactory.provide());
        builder.put("Y6.PremiumViewModel", PremiumViewModelFactory.provide());
        builder.put("app.filedetail.FileDetailViewModel", FileDetailViewModelFactory.provide());
        builder.put("app.recovery.event.RecoveryViewModel", RecoveryViewModelFactory.provide());
        builder.put("filedetail.DetailViewModel", FileDetailDeleteViewModelFactory.provide());
        builder.put("analytics.albumdetail.ScreenshotViewModel", CleanupViewModelFactory.provide());
        builder.put("g7.ReviewViewModel", ReviewViewModelFactory.provide());
        builder.put("app.welneza.WelneZaViewModel", WelneZaViewModelFactory.provide());
        builder.put("H6.PermissionViewModel", PermissionViewModelFactory.provide());
        builder.put("app.recovery.AlbumViewModel", AlbumViewModelFactory.provide());
        builder.put("I6.FileTypeViewModel", FileTypeViewModelFactory.provide());
        builder.put("subscription.IapViewModel", BillingViewModelFactory.provide());
        // buildOrThrow throws IllegalArgumentException if any key was put twice, so a copied line
        // with an unchanged name fails here rather than silently replacing an entry.
        KeyMap keys = new KeyMap(builder.buildOrThrow());
        // The builder receives the same AppComponent and ModuleComponent references this component
        // holds, not copies.
        SwitchingBuilder componentBuilder = new SwitchingBuilder(24, this.appComponent, this.moduleComponent);
        return new ViewModelComponents.Factories(keys, componentBuilder);
    }
}
