/*
 * Feeds a RecyclerView wheel with centred TextView rows of fixed height and pixel-sized text. Only
 * the row at selectedPosition gets the selected colour. Replacing items rebinds every row, while
 * changing the selection rebinds only the old row and the new row.
 */
package wheel

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Rows of one picker wheel: the selected row in [selectedColor], the others in [normalColor]. */
class WheelAdapter(
    val selectedColor: Int,
    val normalColor: Int,
    val textSize: Float,
    val rowHeight: Int,
    val rowCount: Int,
) : RecyclerView.Adapter<WheelAdapter.Holder>() {

    var items: List<String> = emptyList()
        set(value) {
            // selectedPosition is left unchanged when the list is replaced, and binding only
            // compares positions, so a stale selection just leaves no row highlighted.
            field = value
            notifyDataSetChanged()
        }

    var selectedPosition = 0
        set(value) {
            // Both the previous row and the new row are notified, so the old row is redrawn in
            // normalColor. Setting the same value notifies that one row twice.
            val old = field
            field = value
            notifyItemChanged(old)
            notifyItemChanged(value)
        }

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val textView = TextView(parent.context)
        textView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight)
        textView.gravity = Gravity.CENTER
        /**
         * COMPLEX_UNIT_PX treats textSize as raw pixels rather than sp, so callers must pass a
         * size that is already converted.
         */
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        return Holder(textView)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.textView.text = items[position]
        holder.textView.setTextColor(if (position == selectedPosition) selectedColor else normalColor)
    }

    override fun getItemCount(): Int = items.size
}
