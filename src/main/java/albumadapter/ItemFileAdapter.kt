/*
 * Binds a list of ItemFile to RecyclerView rows through ListAdapter, which diffs each submitted
 * list before the rows update. Headers and files use separate layouts chosen by view type.
 */
package albumadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util.FileSizeFormatter
import com.bumptech.glide.Glide
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.ItemFile
import com.elnetra.featuremain.data.PhotoFile
import com.elnetra.featuremain.data.VideoFile
import image.ImageLoader
import java.io.File

/**
 * The rows of an album: a header per group and a cell per file. Photo and video cells are
 * [itemWidth] square with a thumbnail; a click on a file hands it and its position to [callback].
 */
class ItemFileAdapter(private val imageLoader: ImageLoader) :
    ListAdapter<ItemFile, ItemFileAdapter.Holder>(object : DiffUtil.ItemCallback<ItemFile>() {
        /**
         * A header and a file with the same path count as different rows.
         */
        override fun areItemsTheSame(oldItem: ItemFile, newItem: ItemFile) = oldItem.path == newItem.path && oldItem.isHeader == newItem.isHeader

        /**
         * Any inequality rebinds the row in place.
         */
        override fun areContentsTheSame(oldItem: ItemFile, newItem: ItemFile) = oldItem == newItem
    }) {
    // Read at bind time, so a change shows only on rows bound afterwards.
    var isShowRecoverIcon = true
    // Side length of photo and video cells in pixels; 0 leaves the layout's own size.
    var itemWidth = 0
    var callback: ((ItemFile, Int) -> Any?)? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemViewType(position: Int) = if (getItem(position).isHeader) 0 else 1

    // The path hash times two, plus the view type, keeps a header and a file of one path apart;
    // for example, hash 7 gives 14 and 15. It is used only when stable ids are on.
    override fun getItemId(position: Int) = getItem(position).path.hashCode().toLong() * 2 + getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context)
            .inflate(if (viewType == 0) R.layout.item_album_header else R.layout.item_album_file, parent, false)
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        val view = holder.itemView
        view.findViewById<TextView>(R.id.tv_name).text = item.displayName.takeIf { item.isHeader } ?: item.name
        if (item.isHeader) return
        view.findViewById<TextView>(R.id.tv_size).text = FileSizeFormatter.format(item.size)
        view.findViewById<View>(R.id.iv_recover).visibility = if (isShowRecoverIcon) View.VISIBLE else View.GONE
        val thumbnail = view.findViewById<ImageView>(R.id.iv_thumbnail)
        if (item is PhotoFile || item is VideoFile) {
            if (itemWidth > 0) thumbnail.layoutParams = thumbnail.layoutParams.apply { width = itemWidth; height = itemWidth }
            Glide.with(imageLoader.context).load(File(item.path)).centerCrop().into(thumbnail)
        } else {
            // Files other than photos and videos get a fixed icon and no Glide load.
            thumbnail.setImageResource(R.drawable.ic_storage_others)
        }
        // The position is read at click time, so it follows later list changes; it may be
        // NO_POSITION for a row being removed.
        view.setOnClickListener { callback?.invoke(item, holder.bindingAdapterPosition) }
    }
}
