/*
 * Shows a confirm dialog whose message and button text follow the delete flag, and runs the
 * caller's action once it closes on confirm.
 */
package app.filter

import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.elnetra.featuremain.R

/**
 * Asks the user to confirm; [onConfirm] runs on confirmation. In delete mode it asks about
 * deleting. [confirmState] is its "don't ask again" box, as shown and as left.
 */
class ConfirmDialog(context: Context, themeResId: Int) : AppCompatDialog(context, themeResId) {
    var isDeleteMode = false
    var confirmState = false
    var onConfirm: (() -> Any)? = null

    /**
     * The mode and the box state are read only here, so set them before the dialog is first shown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_confirm)
        findViewById<TextView>(R.id.tv_message)!!.setText(
            if (isDeleteMode) R.string.detail_delete_message else R.string.detail_confirm_message
        )
        val checkBox = findViewById<CheckBox>(R.id.cb_dont_ask)!!
        checkBox.isChecked = confirmState
        val confirm = findViewById<Button>(R.id.btn_confirm)!!
        confirm.setText(if (isDeleteMode) R.string.detail_delete else R.string.detail_ok)
        confirm.setOnClickListener {
            // Only confirm saves the box; cancel leaves confirmState as it was.
            confirmState = checkBox.isChecked
            // Dismissed before onConfirm runs, so the action starts with the dialog already
            // closing.
            dismiss()
            onConfirm?.invoke()
        }
        findViewById<Button>(R.id.btn_cancel)!!.setOnClickListener { dismiss() }
    }
}
