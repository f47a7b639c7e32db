package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.elnetra.featuremain.R

/** Asks before the app closes; [onConfirm] runs when the user confirms. */
class ConfirmExitDialog : DialogFragment() {
    var onConfirm: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.confirm_exit_title)
            .setPositiveButton(R.string.confirm_exit_ok) { _, _ -> onConfirm?.invoke() }
            .setNegativeButton(R.string.all_cancel, null)
            .create()
}
