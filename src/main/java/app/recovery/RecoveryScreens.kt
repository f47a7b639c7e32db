/*
 * Provides a fragment's route to the app graph's tracker and a generic list adapter that the
 * recovery screens share. The adapter keeps the whole list in items, and submit replaces it and
 * redraws every row. Each bind wires the row's click to onClick and, when a checked predicate
 * exists, the check box to onCheck, passing the row's current position to both.
 */
package app.recovery

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.elnetra.base.BaseApp
import com.elnetra.featuremain.R
import tracker.AnalyticsTracker

/** The ads and analytics facade of the app's graph. */
fun Fragment.appTracker(): AnalyticsTracker =
    (requireActivity().application as BaseApp).generatedComponent().sessionProvider.get() as AnalyticsTracker

/** A list of the recovery screens: a label per row, a check box (tapped: [onCheck]) when [checked] is given. */
open class RecoveryListAdapter<T>(
    private val label: (T) -> String,
    private val checked: ((T) -> Boolean)?,
    private val onClick: (T, Int) -> Unit,
) : RecyclerView.Adapter<RecoveryListAdapter.Holder>() {
    /**
     * Set after construction; while it is null, a tap on a check box does nothing.
     */
    var onCheck: ((T, Int) -> Unit)? = null
    var items: List<T> = emptyList()
        private set

    /**
     * Replaces the whole list without diffing, so every row is rebound; the lint warning about
     * this is suppressed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submit(list: List<T>) {
        items = list
        notifyDataSetChanged()
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_name)
        val selected: CheckBox = view.findViewById(R.id.cb_selected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_restored_file, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.name.text = label(item)
        // Without a checked predicate the check box is hidden and left unchecked.
        holder.selected.visibility = if (checked == null) View.GONE else View.VISIBLE
        holder.selected.isChecked = checked?.invoke(item) ?: false
        // bindingAdapterPosition is read at click time, so a row that moved since binding reports
        // where it is now, or NO_POSITION (-1) once it is removed.
        holder.itemView.setOnClickListener { onClick(item, holder.bindingAdapterPosition) }
        holder.selected.setOnClickListener { onCheck?.invoke(item, holder.bindingAdapterPosition) }
    }
}
