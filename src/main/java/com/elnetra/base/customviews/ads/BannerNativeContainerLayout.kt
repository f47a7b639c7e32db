/*
 * A frame layout for one ad view: binding either kind sizes the slot, removes any earlier child
 * and adds the new one.
 */
package com.elnetra.base.customviews.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import adstate.BannerConfig

/** Where a screen's banner or native ad would show; no ad loads, so it stays empty. */
class BannerNativeContainerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /** Takes the height of the ad that [config] places here. */
    fun setAdSize(config: BannerConfig) {
        // Converts dp to pixels: 50 dp at density 2.75 gives 137.5, truncated to a minimum height
        // of 137 pixels.
        minimumHeight = (config.heightDp * resources.displayMetrics.density).toInt()
    }

    fun bindBanner(ad: View, config: BannerConfig) = bind(ad, config)

    fun bindNative(ad: View, config: BannerConfig) = bind(ad, config)

    private fun bind(ad: View, config: BannerConfig) {
        setAdSize(config)
        // Cleared first so a rebind replaces the previous ad instead of stacking it.
        removeAllViews()
        addView(ad)
    }

    /** The ad unit of the banner shown here; none is ever shown. */
    var currentBannerId: String? = null

    /** Whether a shown banner is still attached here; with none shown there is nothing to attach. */
    fun makeSureAdsAttached(): Boolean = currentBannerId != null && childCount > 0
}
