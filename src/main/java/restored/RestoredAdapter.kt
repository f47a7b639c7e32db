package restored

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.intro.bridge.DispatchAction
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.FileType
import com.elnetra.featuremain.data.ItemFile
import com.elnetra.featuremain.data.OtherType
import com.elnetra.featuremain.data.PhotoFile
import com.elnetra.featuremain.data.PhotoType
import com.elnetra.featuremain.data.VideoFile
import com.elnetra.featuremain.data.VideoType

/** The restored files of one tab: name and selection; a click goes to onFileClick, the check mark to onCheck. */
class RestoredAdapter : RecyclerView.Adapter<RestoredAdapter.Holder>() {
    var onFileClick: ((ItemFile) -> Unit)? = null
    var onCheck: ((ItemFile) -> Unit)? = null
    var items: List<ItemFile> = emptyList()
        private set

    @SuppressLint("NotifyDataSetChanged")
    fun submit(files: List<ItemFile>) {
        items = files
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
        val file = items[position]
        holder.name.text = file.name
        holder.selected.isChecked = file.isSelected
        // DispatchAction kinds 10, 11 and 12 hand a video, a photo and any other file to onFileClick.
        val kind = when (file) {
            is VideoFile -> 10
            is PhotoFile -> 11
            else -> 12
        }
        holder.itemView.setOnClickListener { DispatchAction(kind, this, file).invoke() }
        holder.selected.setOnClickListener { onCheck?.invoke(file) }
    }

    companion object {
        fun typeOf(file: ItemFile): FileType = when (file) {
            is PhotoFile -> PhotoType
            is VideoFile -> VideoType
            else -> OtherType
        }
    }
}
