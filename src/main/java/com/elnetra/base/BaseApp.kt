/*
 * The graph is built lazily, on its first request, from data, context and network modules, and
 * each process start raises the stored launch count by one.
 */
package com.elnetra.base

import android.app.Application
import app.di.AppComponent
import appcontext.ContextModule
import dagger.hilt.internal.GeneratedComponentManager
import modules.DataModule
import modules.NetworkModule
import preference.PreferenceKeys

/** Builds the application's DI graph and counts the app's launches. */
class BaseApp : Application(), GeneratedComponentManager<AppComponent> {
    private val component by lazy { AppComponent(DataModule(), ContextModule(this), NetworkModule()) }

    override fun generatedComponent(): AppComponent = component

    override fun onCreate() {
        super.onCreate()
        val preferences = component.storeProvider.get() as PreferenceKeys
        preferences.openAppCount += 1
    }

    /**
     * Process-wide flags that go back to their defaults each time the process starts.
     */
    companion object {
        var statusBarHeight = 0
        var isIapOpening = false
        var isRateRequested = false
    }
}
