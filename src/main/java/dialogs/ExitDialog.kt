/*
 * Shows the exit layout and wires its confirm and cancel buttons when the view is created.
 */
package dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.elnetra.featuremain.R

/** Asks whether to leave the app; confirming runs [onConfirm], cancelling closes the dialog. */
class ExitDialog : DialogFragment(R.layout.dialog_exit) {
    var onConfirm: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Confirm only calls onConfirm and does not dismiss the dialog. With no callback set, the
        // tap does nothing.
        view.findViewById<View>(R.id.btn_confirm).setOnClickListener { onConfirm?.invoke() }
        view.findViewById<View>(R.id.btn_cancel).setOnClickListener { dismiss() }
    }
}
