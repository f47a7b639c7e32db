/*
 * onCreate attaches a v2 pager adapter, sends next button clicks to a dispatched action on that
 * adapter, initializes the view model and starts waiting for the pass-intro ad. It then launches
 * two coroutines in the lifecycle scope: the auto-advance, and one given the activity and a holder
 * of the introduction_item_v2_full ad state.
 */
package com.elnetra.featurefirst.introv2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.intro.bridge.DispatchAction
import app.intro.bridge.IntroAutoAdvance
import app.intro.bridge.IntroLaunchCoroutine
import app.intro.bridge.RemoteConfigViewModel
import app.intro.bridge.ViewModelGetter
import com.elnetra.featurefirst.base.FirstRunActivity
import com.elnetra.featurefirst.base.ownerViewModel
import com.elnetra.featurefirst.databinding.ActivityIntroV2Binding
import com.elnetra.featuremain.R
import common.contentRoot
import kotlinx.coroutines.launch
import state.StateFlowHolder
import viewbinding.ActivityBindingDelegate

/**
 * The intro pages; the next button advances, and after the configured seconds the last page shows.
 * On the last page the button passes to main.
 */
class IntroV2Activity : FirstRunActivity(R.layout.activity_intro_v2) {
    private class IntroV2BindingFactory : (Activity) -> ActivityIntroV2Binding {
        /**
         * Binds the views found under the activity's content root.
         */
        override fun invoke(activity: Activity) = ActivityIntroV2Binding.bind(activity.contentRoot())
    }

    val binding by ActivityBindingDelegate(IntroV2BindingFactory())

    /**
     * Resolved on first read: the getter is asked for store, extras and factory by the kind
     * numbers given here.
     */
    val viewModel by ownerViewModel<RemoteConfigViewModel>(store = 1, extras = 2, factory = 0) { ViewModelGetter(this, it)() }

    /** Set once the start events are logged, so they are logged once per activity. */
    var startEventLogged = false

    val analyticsContext: Context get() = applicationContext

    lateinit var adapter: IntroV2PagerAdapter
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made before the button listener and the coroutines, which all use this one adapter.
        adapter = IntroV2PagerAdapter(this)
        binding.pager.adapter = adapter
        binding.btnNext.setOnClickListener { DispatchAction(0, this, adapter).invoke() }
        viewModel.initialize()
        openMainAfterPassAd()
        // Both coroutines end with the lifecycle scope when the activity is destroyed.
        lifecycleScope.launch { IntroAutoAdvance(this@IntroV2Activity) }
        val holder = StateFlowHolder(analyticsTracker.adState("introduction_item_v2_full"))
        lifecycleScope.launch { IntroLaunchCoroutine(this@IntroV2Activity, holder, this@IntroV2Activity) }
    }

    fun setLastPage(shown: Boolean) {}

    companion object {
        /** Turns the start events off for every intro activity. */
        var startEventsDisabled = false
    }
}
