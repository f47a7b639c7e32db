/*
 * Provides the file detail's dialogs: location info, a no-connection notice, a replace-or-cancel
 * question, a delete confirmation and a blocking spinner. Each builds an AlertDialog in
 * onCreateDialog. Inputs travel in the arguments bundle, which FragmentManager keeps when it
 * recreates a dialog. Answers go back through fragment results or to the parent detail. The
 * spinner keeps the one instance that is showing in a shared slot.
 */
package app.filedetail

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.elnetra.featuremain.R
import java.io.File
import app.intro.bridge.DispatchAction
import deletion.DeleteRequest

const val DIALOG_WARNING_FILE_EXISTS = "dialog_warning_file_exists"

/** Tells where a file was restored: a folder name, or the path it came from. */
class InfoFileDialog() : DialogFragment() {
    /**
     * The system recreates the dialog with the no-argument constructor, and the arguments bundle
     * carries the location and the flag across.
     */
    constructor(location: String, isRestored: Boolean) : this() {
        arguments = bundleOf(LOCATION to location, RESTORED to isRestored)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(if (args.getBoolean(RESTORED)) R.string.detail_file_restored else R.string.detail_file_info)
            .setMessage(getString(R.string.detail_location_format, args.getString(LOCATION)))
            .setPositiveButton(R.string.detail_ok, null)
            .create()
    }

    private companion object {
        const val LOCATION = "location"
        const val RESTORED = "restored"
    }
}

/** Says a file needs a connection; [cancelable] lets a tap outside close it. */
class NoInternetDialog() : DialogFragment() {
    constructor(cancelable: Boolean) : this() {
        isCancelable = cancelable
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.detail_no_internet)
            .setPositiveButton(R.string.detail_ok, null)
            .create()
}

/** Asks whether to replace the file at "to"; the answer goes to the fragment result of its key. */
class DialogWarningFileExist : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // Posts to the manager that this dialog was shown on, under its key, so a listener
        // registered there with the same key gets replace as true or false. Closing the dialog any
        // other way sends nothing. A missing key throws.
        val answer = { replace: Boolean -> setFragmentResult(args.getString(KEY)!!, bundleOf(REPLACE to replace)) }
        return AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.detail_file_exists_format, args.getString(TO)))
            .setPositiveButton(R.string.detail_replace) { _, _ -> answer(true) }
            .setNegativeButton(R.string.all_cancel) { _, _ -> answer(false) }
            .create()
    }

    companion object {
        const val REPLACE = "replace"
        private const val TO = "to"
        private const val KEY = "key"

        /**
         * The key also serves as the fragment tag; e.g. key rename shows a dialog tagged rename
         * that answers under rename.
         */
        fun show(manager: FragmentManager, to: String, key: String) = DialogWarningFileExist()
            .apply { arguments = bundleOf(TO to to, KEY to key) }
            .show(manager, key)
    }
}

/** Asks before deleting the file of the detail that shows it; a confirmed delete leaves that detail. */
class DialogDeleteFile : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.detail_delete_message)
            .setPositiveButton(R.string.detail_delete) { _, _ ->
                val detail = requireParentFragment() as FileDetailFragment
                // The delete action is dispatched first; then the file is removed from disk and
                // the detail is popped from its own manager.
                DispatchAction(9, DeleteRequest(true), detail)()
                File(detail.itemFile.path).delete()
                detail.parentFragmentManager.popBackStack()
            }
            .setNegativeButton(R.string.all_cancel, null)
            .create()

    companion object {
        fun show(fragmentManager: FragmentManager) = DialogDeleteFile().show(fragmentManager, "DialogDeleteFile")
    }
}

/** A spinner that blocks the screen while something loads; one shows at a time. */
class LoadingDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setView(ProgressBar(requireContext())).create()
            .also { isCancelable = false }

    companion object {
        /**
         * The one spinner that is showing, kept so that repeated show calls don't stack spinners.
         */
        private var current: LoadingDialog? = null

        fun show(manager: FragmentManager) {
            // A second show before dismiss is ignored, even on another manager.
            if (current != null) return
            current = LoadingDialog().also { it.show(manager, "LoadingDialog") }
        }

        fun dismiss() {
            // Allows state loss, so it works after the host has saved its state.
            current?.dismissAllowingStateLoss()
            current = null
        }
    }
}
