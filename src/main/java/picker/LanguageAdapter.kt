/*
 * Shows each SelectableItem as a checked text row, built from AsyncListDiffer's current list. A
 * click hands the item to DispatchAction and then rebinds that row, so its checked state is read
 * again from the item.
 */
package picker

import android.view.LayoutInflater
import app.intro.bridge.DispatchAction
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import choice.SelectableItem
import com.elnetra.featuremain.R

/** The language picker's rows; one of them is selected at a time. */
class LanguageAdapter : RecyclerView.Adapter<LanguageAdapter.Holder>() {
    /** Runs before the selection changes. */
    var callback: (() -> Unit)? = null

    /**
     * Submit lists through listDiffer. Rows match only when they are the same instance, and a
     * matched row is rebound only when its selection changed, so a changed title alone does not
     * refresh it.
     */
    val listDiffer = AsyncListDiffer(this, Diff)

    class Holder(val view: CheckedTextView) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = listDiffer.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false) as CheckedTextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = listDiffer.currentList[position]
        holder.view.text = item.title
        holder.view.isChecked = item.isSelected()
        holder.view.setOnClickListener {
            DispatchAction(1, this, item).invoke()
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }

    private object Diff : DiffUtil.ItemCallback<SelectableItem>() {
        override fun areItemsTheSame(oldItem: SelectableItem, newItem: SelectableItem) = oldItem === newItem

        override fun areContentsTheSame(oldItem: SelectableItem, newItem: SelectableItem) =
            oldItem.isSelected() == newItem.isSelected()
    }
}
