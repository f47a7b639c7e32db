/*
 * Answering false makes RecyclerView animate changes without predicting where items come from;
 * everything else is the stock grid behaviour.
 */
package com.elnetra.base.customviews.recyclerview

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** A GridLayoutManager without predictive item animations, which fail on lists replaced at once. */
class NpaGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun supportsPredictiveItemAnimations() = false
}
