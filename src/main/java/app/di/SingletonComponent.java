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

import collect.CollectChecks;
import collect.FrozenMap;
import collect.RegularFrozenMap;

import inject.KeyMap;

import shared.SwitchingBuilder;

import viewmodel.ViewModelComponents;

/**
 * Final root that joins AppComponent and ModuleComponent and builds the view-model factory table.
 */
public final class SingletonComponent extends BaseComponent {

    public final SingletonComponent selfComponent = this;
    public final AppComponent appComponent;
    public final ModuleComponent moduleComponent;
    public SingletonComponent(AppComponent appComponent, ModuleComponent moduleComponent) {
        this.appComponent = appComponent;
        this.moduleComponent = moduleComponent;
    }

    /**
     * Nothing here caches the result, so every call builds a new map and a new SwitchingBuilder.
     */
    public final ViewModelComponents.Factories buildProviders() {
        // 19 is the entry count. Keep it equal to the number of put calls below when adding or
        // removing a view model.
        CollectChecks.checkNonNegative(19, "expectedSize");
        // Class names of the view models that can be created through the component.
        FrozenMap.Builder builder = new FrozenMap.Builder(19);
        // Entries follow the FeatureProvider switch ids 0 to 18 in order, so the nth key names the
        // view model that case n builds. For example, "S6.u" is case 0 and "k7.f" is case 18.
        builder.put("S6.u", AlbumDetailViewModelFactory.provide());
        builder.put("T6.p", MediaViewerViewModelFactory.provide());
        builder.put("V6.H", SettingsViewModelFactory.provide());
        builder.put("D6.t", RemoteConfigViewModelFactory.provide());
        builder.put("E6.p", IntroConfigViewModelFactory.provide());
        builder.put("C6.w", IntroViewModelFactory.provide());
        builder.put("F6.v", OnboardingViewModelFactory.provide());
        builder.put("com.elnetra.featuremain.ui.c", FeatureMainFactory.provide());
        builder.put("Y6.w", PremiumViewModelFactory.provide());
        builder.put("Z6.e", FileDetailViewModelFactory.provide());
        builder.put("W6.p", RecoveryViewModelFactory.provide());
        builder.put("d7.r", FileDetailDeleteViewModelFactory.provide());
        builder.put("c7.i", CleanupViewModelFactory.provide());
        builder.put("g7.o", ReviewViewModelFactory.provide());
        builder.put("f7.p", WelneZaViewModelFactory.provide());
        builder.put("H6.F", PermissionViewModelFactory.provide());
        builder.put("Q6.O", AlbumViewModelFactory.provide());
        builder.put("I6.l", FileTypeViewModelFactory.provide());
        builder.put("k7.f", BillingViewModelFactory.provide());
        RegularFrozenMap map = builder.build();
        KeyMap keys = new KeyMap(map);
        ModuleComponent moduleComponent = this.moduleComponent;
        AppComponent appComponent = this.appComponent;
        // The 24 and both parent components are passed to SwitchingBuilder unchanged.
        SwitchingBuilder componentBuilder = new SwitchingBuilder(24, appComponent, moduleComponent);
        return new ViewModelComponents.Factories(keys, componentBuilder);
    }
}
