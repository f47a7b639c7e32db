/*
 * Subscription screen that replaces only the inset handling of its parent: the top inset moves the
 * restore button down, while the other three insets pad the content.
 */
package com.elnetra.featuremain.ui.iap

import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import com.elnetra.featuremain.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IapActivity : BaseIapActivity() {
    override fun onApplyInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Inset type mask
        val systemBars = insets.getInsets(655)
        // The top inset becomes part of the restore button's top margin: a 63 px inset plus a 42
        // px dimension gives a margin of 105 px.
        viewBinding().tvRestore.updateLayoutParams<MarginLayoutParams> {
            topMargin = systemBars.top + resources.getDimensionPixelSize(R.dimen._16dp)
        }
        // The top padding is left unchanged because the restore button's margin already absorbs
        // the top inset.
        viewBinding().layoutContent.updatePadding(
            left = systemBars.left,
            right = systemBars.right,
            bottom = systemBars.bottom,
        )
        return WindowInsetsCompat.CONSUMED
    }
}
