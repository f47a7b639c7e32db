/*
 * Combines the injector and binding interfaces for many screens and workers into one memberless
 * abstract type, which ScopedComponent extends with its app and singleton component references.
 * The C6, D6, E6, I6 and N6 packages each contribute a Bindings and an Access interface, and some
 * also contribute State or Entry. Most other packages contribute a single injector. It also
 * implements ViewModelComponents.Builder, alongside the ViewModelComponents.Injector carried by
 * BaseComponent.
 */
package app.di;

import analytics.AnalyticsInjector;

import worker.WorkerInjector;

import C6.IntroBindings;
import C6.IntroAccess;
import C6.IntroState;

import D6.BridgeBindings;
import D6.BridgeAccess;
import D6.BridgeState;
import D6.BridgeEntry;

import E6.Intro2Bindings;
import E6.Intro2Access;
import E6.Intro2State;
import E6.Intro2Entry;

import I6.FileTypeBindings;
import I6.FileTypeAccess;

import N6.FilterBindings;
import N6.FilterAccess;
import N6.FilterState;
import N6.FilterEntry;
import N6.FilterMainInjector;
import N6.FilterListInjector;
import N6.FilterDetailInjector;

import Q6.RecoveryBindings;

import storage.StorageInjector;

import S6.AlbumDetailInjector;

import T6.MediaViewerInjector;

import V6.SettingsInjector;
import V6.SettingsDialogInjector;

import W6.RecoveryInjector;

import guide.RecoveryGuideInjector;

import Y6.PremiumFeatureInjector;

import Z6.FileDetailInjector;

import theme.ThemeInjector;

import review.ReviewInjector;

import c7.CleanupInjector;

import filedetail.FileDetailDeleteInjector;

import restored.RestoredInjector;
import restored.RestoredFilesInjector;

import app.welneza.ScreenshotInjector;

import g7.ReviewFileInjector;

import helper.HelperInjector;

import legacy.LegacyInjector;

import syncscreen.SyncInjector;

import k7.BillingInjector;

import viewmodel.ViewModelComponents;

import generated.BaseSupport;

/**
 * An abstract method from any of these interfaces that has no default has to be implemented by
 * ScopedComponent, the final subclass, and buildScopedProviders is the only method that subclass
 * adds.
 */
public abstract class FeatureComponent implements
        AnalyticsInjector,
        WorkerInjector,
        IntroBindings,
        IntroAccess,
        IntroState,
        BridgeBindings,
        BridgeAccess,
        BridgeState,
        BridgeEntry,
        Intro2Bindings,
        Intro2Access,
        Intro2State,
        Intro2Entry,
        FileTypeBindings,
        FileTypeAccess,
        FilterBindings,
        FilterAccess,
        FilterState,
        FilterEntry,
        FilterMainInjector,
        FilterListInjector,
        FilterDetailInjector,
        RecoveryBindings,
        StorageInjector,
        AlbumDetailInjector,
        MediaViewerInjector,
        SettingsInjector,
        SettingsDialogInjector,
        RecoveryInjector,
        RecoveryGuideInjector,
        PremiumFeatureInjector,
        FileDetailInjector,
        ThemeInjector,
        ReviewInjector,
        CleanupInjector,
        FileDetailDeleteInjector,
        RestoredInjector,
        RestoredFilesInjector,
        ScreenshotInjector,
        ReviewFileInjector,
        HelperInjector,
        LegacyInjector,
        SyncInjector,
        BillingInjector,
        ViewModelComponents.Builder,
        BaseSupport {
}
