/*
 * Serves as the base bottom sheet for the filter dialogs. It inflates the given layout, injects a
 * tracker in onAttach and calls the subclass's setupWindow once the view exists, so
 * analyticsManager is always set before setupWindow runs.
 */
package app.filter

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.elnetra.base.BaseApp
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tracker.AnalyticsTracker

/**
 * Base of the filter dialogs: a bottom sheet of [layoutId]. [kind] names the dialog whose members
 * are injected (1 FilterDateDialog, 2 FilterSizeDialog); setupWindow runs once the view exists.
 */
abstract class RecoveryAlbumViewModel(@LayoutRes layoutId: Int, val kind: Int) : BottomSheetDialogFragment(layoutId) {
    abstract fun setupWindow()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application must be a BaseApp and the session provider must supply an
        // AnalyticsTracker; otherwise these casts throw.
        val tracker = (context.applicationContext as BaseApp).generatedComponent().sessionProvider.get() as AnalyticsTracker
        // Any other kind gets no tracker, and kind 1 on a class other than FilterDateDialog throws
        // ClassCastException.
        when (kind) {
            1 -> (this as FilterDateDialog).analyticsManager = tracker
            2 -> (this as FilterSizeDialog).analyticsManager = tracker
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWindow()
    }
}
