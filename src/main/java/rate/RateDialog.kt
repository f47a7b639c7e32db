/*
 * Shows a two-button rating prompt. show sets BaseApp.isRateRequested and dismissal clears it.
 * Rate now records the rating both in the dialog and in preferences before calling onRateListener.
 * Any other close, such as cancel, back or an outside touch, takes one prompt off
 * remainingRatePrompts.
 */
package rate

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.elnetra.base.BaseApp
import com.elnetra.featuremain.R
import preference.AppPreferences

/** Asks the user to rate the app; each prompt closed without rating uses up one of the prompts left. */
class RateDialog : DialogFragment() {
    var onRateListener: (() -> Unit)? = null
    private var rated = false

    /**
     * Looked up through the application component on each access, so it needs an attached context.
     */
    private val preferences
        get() = (requireContext().applicationContext as BaseApp).generatedComponent().storeProvider.get() as AppPreferences

    override fun show(manager: FragmentManager, tag: String?) {
        BaseApp.isRateRequested = true
        super.show(manager, tag)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.rate_title)
            .setPositiveButton(R.string.rate_now) { _, _ ->
                rated = true
                preferences.isRated = true
                onRateListener?.invoke()
            }
            .setNegativeButton(R.string.all_cancel, null)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        BaseApp.isRateRequested = false
        // For example, with 3 prompts left, two closes without rating leave 1.
        if (!rated) preferences.remainingRatePrompts -= 1
    }
}
