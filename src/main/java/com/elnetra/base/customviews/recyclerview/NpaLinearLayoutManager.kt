/*
 * Only the predictive-animation answer differs from the stock vertical linear manager; layout is
 * otherwise unchanged.
 */
package com.elnetra.base.customviews.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** A LinearLayoutManager without predictive item animations, which fail on lists replaced at once. */
class NpaLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun supportsPredictiveItemAnimations() = false
}
