package com.elnetra.base.customviews.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Where a screen's banner or native ad would show; the ad networks are not served, so it stays empty. */
class BannerNativeContainerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /** The ad unit of the banner shown here; none is ever shown. */
    var currentBannerId: String? = null

    /** Whether a shown banner is still attached here; with none shown there is nothing to attach. */
    fun makeSureAdsAttached(): Boolean = currentBannerId != null && childCount > 0
}
