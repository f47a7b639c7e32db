package com.elnetra.base.customviews.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Where a screen's banner or native ad would show; the ad networks are not served, so it stays empty. */
class BannerNativeContainerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
