/*
 * Hosts the intro pager with an anchored banner below it, and wires the next button to step
 * through the pages. onCreate builds the adapter, attaches the banner once, and subscribes to the
 * view model's events so that Start runs the auto-advance. It then asks the view model to load the
 * intro config and starts a collector on the ad state of the full-screen page's slot. Both
 * coroutines run in lifecycleScope, so they end with the activity.
 */
package com.elnetra.featurefirst.introv3

import android.os.Bundle
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import com.elnetra.featurefirst.base.FirstRunActivity
import com.elnetra.featurefirst.base.ownerViewModel
import com.elnetra.featurefirst.databinding.ActivityIntroV3Binding
import com.elnetra.featuremain.R
import common.contentRoot
import config.RemoteConfigRepository
import event.UiEvent
import intro2.IntroActivityOwnerLookup
import intro2.introAutoAdvance
import intro2.introLifecycleCollector
import intro2.IntroV3ViewModel
import kotlinx.coroutines.launch
import collect.collectWithLifecycle
import state.StateFlowHolder

/**
 * The third intro: its view model's Start begins the auto-advance, and the ad loader collects its state.
 * The next button advances, and on the last page passes to main.
 */
class IntroV3Activity : FirstRunActivity(R.layout.activity_intro_v3) {
    /**
     * Lazy, so the lookup happens on first use, which is in onCreate after super.onCreate.
     */
    private val viewBinding by lazy { ActivityIntroV3Binding.bind(contentRoot()) }

    val viewModel by ownerViewModel<IntroV3ViewModel>(store = 1, extras = 2, factory = 0) { IntroActivityOwnerLookup(this, it)() }

    /**
     * Assigned only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: IntroV3PagerAdapter
        private set

    fun getBinding() = viewBinding

    fun getBaseConfig(): RemoteConfigRepository = remoteConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = IntroV3PagerAdapter(this)
        viewBinding.viewPager.adapter = adapter
        viewBinding.btnNext.setOnClickListener {
            val pager = viewBinding.viewPager
            // Steps forward while a later page exists, otherwise shows the pass ad. For example,
            // with four items, pages 0 to 2 advance and page 3 triggers the ad.
            if (pager.currentItem < adapter.items.size - 1) {
                pager.setCurrentItem(pager.currentItem + 1, true)
            } else {
                analyticsTracker.showActionAd(this, "action_pass_intro")
            }
        }
        openMainAfterPassAd()
        // Only on a fresh start, because after recreation the fragment manager restores the
        // anchored fragment itself, and replacing it again would rebuild it.
        if (savedInstanceState == null) supportFragmentManager.commit { replace(R.id.fl_anchored, IntroV3AnchoredFragment()) }
        // Each Start event launches its own introAutoAdvance coroutine; nothing here stops an
        // earlier one.
        collectWithLifecycle(viewModel.events) { event ->
            if (event == UiEvent.Start) lifecycleScope.launch { introAutoAdvance(this@IntroV3Activity) }
        }
        viewModel.loadIntroConfig()
        // The key is the same slot name IntroV3ItemFragment uses, so the collector follows that
        // page's ad state.
        val holder = StateFlowHolder(analyticsTracker.adState("intro_item_v3_full"))
        lifecycleScope.launch { introLifecycleCollector(this@IntroV3Activity, holder, this@IntroV3Activity) }
    }

    fun setLastPageReached(reached: Boolean) {}
}
