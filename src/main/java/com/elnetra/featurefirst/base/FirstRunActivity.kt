/*
 * Both services are read from the application's graph on each access, and main can be opened
 * directly or once the pass-intro ad action reports; opening main also finishes this screen.
 */
package com.elnetra.featurefirst.base

import android.content.Intent
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.elnetra.base.BaseApp
import config.RemoteConfigRepository
import collect.collectWithLifecycle
import tracker.AnalyticsTracker
import viewmodel.ViewModelComponents

/** Base of the first-run screens: the app's services, and view models through the DI graph. */
abstract class FirstRunActivity(@LayoutRes layout: Int) : AppCompatActivity(layout) {
    protected val component get() = (application as BaseApp).generatedComponent()

    val analyticsTracker: AnalyticsTracker get() = component.sessionProvider.get() as AnalyticsTracker

    val remoteConfig: RemoteConfigRepository get() = component.configProvider.get() as RemoteConfigRepository

    /**
     * Built once, on first use, from the framework's own default factory.
     */
    private val factory by lazy { ViewModelComponents.factory(this, super.defaultViewModelProviderFactory) }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = factory

    fun openMain() {
        // The target is named by string, so a class that does not exist fails only at start, with
        // ActivityNotFoundException.
        startActivity(Intent().setClassName(this, "com.elnetra.featuremain.ui.MainActivity"))
        finish()
    }

    /** Opens main once the intro's "action_pass_intro" ad is done. */
    fun openMainAfterPassAd() = collectWithLifecycle(analyticsTracker.actionAdState) {
        // Any other placement is ignored, and a finishing activity does not open main again.
        if (it.placement == "action_pass_intro" && !isFinishing) openMain()
    }
}
