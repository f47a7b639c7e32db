/*
 * Pages share one layout with an ad slot; a page given a non-negative kind collects the ad states
 * of its placement and hands each to a dispatcher built with this fragment and that kind.
 * bindBannerNative turns one state into the slot's size, visibility and child.
 */
package com.elnetra.featurefirst.base

import adstate.BannerFailed
import adstate.BannerLoaded
import adstate.BannerUiResource
import adstate.BannerWithAd
import adstate.NativeLoaded
import adstate.NativeWithAd
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.intro.bridge.IntroLambdaDispatcher
import app.recovery.appTracker
import collect.collectWithLifecycle
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.featurefirst.databinding.FragmentBannerPageBinding
import com.elnetra.featuremain.R
import tracker.AnalyticsTracker
import viewbinding.FragmentViewBindingProperty
import viewext.gone
import viewext.visible

/**
 * A page with a banner or native ad slot at its bottom; [bannerKind] binds the states of [placement] to it.
 * An intro page shows its number.
 */
abstract class BannerPageFragment(private val bannerKind: Int = -1, private val placement: String = "") :
    Fragment(R.layout.fragment_banner_page) {
    /**
     * Bound from requireView, which throws if the binding is read before the view exists.
     */
    val binding by FragmentViewBindingProperty { FragmentBannerPageBinding.bind(it.requireView()) }

    val analyticsTracker: AnalyticsTracker get() = appTracker()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only pages with arguments show a number: page 3 shows intro_page formatted with 3, and a
        // bundle without the page key shows 0.
        arguments?.let { view.findViewById<TextView>(R.id.tv_page).apply { text = getString(R.string.intro_page, it.getInt(IntroPagerAdapter.PAGE)) }.visible() }
        // The default kind of -1 collects no ad states at all.
        if (bannerKind >= 0) {
            collectWithLifecycle(analyticsTracker.adState(placement)) { IntroLambdaDispatcher(this, bannerKind).invoke(it) }
        }
    }

    /** Shows [state] in [layout] when it is for [placement]; states for other placements leave it as it is. */
    fun bindBannerNative(layout: BannerNativeContainerLayout, state: BannerUiResource, placement: String) {
        // Loaded states only size and show the slot, states carrying an ad also log it as shown
        // and attach its view, and a failure hides the slot.
        when (state) {
            is BannerLoaded -> if (state.config.placement == placement) layout.setAdSize(state.config).also { layout.visible() }
            is NativeLoaded -> if (state.config.placement == placement) layout.setAdSize(state.config).also { layout.visible() }
            is BannerFailed -> if (state.placement == placement) layout.gone()
            is BannerWithAd -> if (state.config.placement == placement) {
                // Logged on each such state passed in, so a repeated state logs again.
                analyticsTracker.trackAdShown(state.config, state.adInfo)
                layout.visible()
                layout.bindBanner(state.ad, state.config)
            }
            is NativeWithAd -> if (state.config.placement == placement) {
                analyticsTracker.trackAdShown(state.config, state.adInfo)
                layout.visible()
                layout.bindNative(state.ad, state.config)
            }
        }
    }
}
