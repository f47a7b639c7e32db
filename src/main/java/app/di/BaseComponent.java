/*
 * Combines feature, settings, view model and core interfaces into one memberless abstract type
 * that SingletonComponent extends.
 */
package app.di;

import C6.IntroFeature;

import D6.BridgeFeature;

import E6.Intro2Feature;

import F6.OnboardingFeature;

import premium.PremiumFeature;

import H6.PermissionFeature;

import I6.FileTypeFeature;

import Q6.RecoveryFeature;

import sync.SyncFeature;

import V6.SettingsFeature;

import V6.SettingsSupport;

import viewmodel.ViewModelComponents;

import core.CoreContract;

import generated.BaseSupport;

/**
 * An abstract method from these interfaces that has no default must be implemented by
 * SingletonComponent, its concrete subclass.
 */
public abstract class BaseComponent implements
        IntroFeature, BridgeFeature, Intro2Feature, OnboardingFeature,
        PremiumFeature, PermissionFeature, FileTypeFeature, RecoveryFeature,
        SyncFeature, SettingsFeature,
        SettingsSupport, ViewModelComponents.Injector,
        CoreContract,
        BaseSupport {

}
