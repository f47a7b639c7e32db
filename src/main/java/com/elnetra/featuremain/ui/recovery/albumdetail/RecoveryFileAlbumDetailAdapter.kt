/*
 * Shows ItemFile rows, where each AlbumHeader starts a group that runs up to the next header.
 * Selection and expansion live as mutable flags on the items themselves, so clicks change the
 * current list in place and then notify the affected range instead of submitting a new list. A
 * file's visibility is derived at bind time from the nearest header above it. A header's selection
 * is recomputed whenever one of its files toggles. Clicks reach the screen through the three
 * nullable callbacks.
 */
package com.elnetra.featuremain.ui.recovery.albumdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.AlbumHeader
import com.elnetra.featuremain.data.ItemFile
import java.io.File

/**
 * A grid of files, optionally grouped under full-width headers. A header shows or hides its group
 * and selects it as a whole; a file's check mark (or a long press) selects it.
 */
class RecoveryFileAlbumDetailAdapter(private val requestManager: RequestManager) :
    ListAdapter<ItemFile, RecyclerView.ViewHolder>(ItemDiff) {

    /** Width (and height) of a file cell in pixels. */
    var itemWidth = 0
    /**
     * Receives the clicked file and its adapter position at click time; while null, plain clicks
     * do nothing.
     */
    var onItemClick: ((ItemFile, Int) -> Unit)? = null
    var onItemLongClick: ((ItemFile) -> Unit)? = null
    /**
     * Called for a file's check mark and for a header's select icon with the header item, carrying
     * the new state. A long press calls onItemLongClick instead.
     */
    var onItemSelected: ((ItemFile, Boolean) -> Unit)? = null

    /**
     * Header rows are recognised by type, AlbumHeader; every other item gets the file layout.
     */
    override fun getItemViewType(position: Int) = if (getItem(position) is AlbumHeader) TYPE_HEADER else TYPE_FILE

    /**
     * The id combines kind and path, so a header and a file that share a path still differ.
     * Example: a header at "/a" hashes "true:/a", while a file at the same path hashes "false:/a".
     */
    override fun getItemId(position: Int): Long = getItem(position).let { "${it.isHeader}:${it.path}".hashCode().toLong() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_HEADER) {
            HeaderHolder(inflater.inflate(R.layout.item_screenshot_header, parent, false))
        } else {
            FileHolder(inflater.inflate(R.layout.item_screenshot_file, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // A file with no header above it counts as shown, through the ?: true default.
        when (holder) {
            is HeaderHolder -> holder.bind(item)
            is FileHolder -> holder.bind(item, headerOf(position)?.isExpand ?: true)
        }
    }

    /** Rebinds every row: a file moved under another header shows or hides with its new group. */
    override fun onCurrentListChanged(previousList: List<ItemFile>, currentList: List<ItemFile>) =
        notifyItemRangeChanged(0, itemCount)

    /** Selects or clears every row, headers included. */
    fun setAllSelected(selected: Boolean) {
        // Items are changed in place rather than resubmitted, so the range notify below is what
        // redraws them.
        currentList.forEach { it.isSelected = selected }
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * Scans from the top through position itself, so a header row returns itself and a file
     * returns the closest header above it. The cost of each bind grows with position.
     */
    private fun headerOf(position: Int): ItemFile? =
        currentList.subList(0, position + 1).lastOrNull { it is AlbumHeader }

    /** The header at [headerPosition] and the positions of its files. */
    private fun groupRange(headerPosition: Int): IntRange {
        // Walks forward until the next header or the end of the list. Example: for [H, f, f, H,
        // f], groupRange(0) is 0..2 and groupRange(3) is 3..4; a header with no files gives just
        // itself.
        var end = headerPosition
        while (end + 1 < itemCount && currentList[end + 1] !is AlbumHeader) end++
        return headerPosition..end
    }

    private fun toggleFile(position: Int) {
        val item = currentList[position]
        item.isSelected = !item.isSelected
        notifyItemChanged(position)
        // Only rows before the file are searched, giving the nearest header above. The result is
        // -1 when no header precedes the file, and then no header is updated.
        val headerPosition = currentList.subList(0, position).indexOfLast { it is AlbumHeader }
        if (headerPosition >= 0) {
            val range = groupRange(headerPosition)
            // drop(1) skips the header, so only its files decide. Example: with files at 1 and 2
            // and file 1 already selected, selecting file 2 marks the header selected, and
            // clearing either file clears the header.
            currentList[headerPosition].isSelected = range.drop(1).all { currentList[it].isSelected }
            notifyItemChanged(headerPosition)
        }
    }

    inner class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val tvName: TextView = view.findViewById(R.id.tv_header_name)
        private val ivExpand: ImageView = view.findViewById(R.id.iv_header_expand)
        private val ivSelect: ImageView = view.findViewById(R.id.iv_header_select)

        fun bind(item: ItemFile) {
            tvName.text = item.displayName
            // The expand icon is turned 180 degrees while the group is expanded and sits at 0 when
            // collapsed.
            ivExpand.rotation = if (item.isExpand) 180f else 0f
            ivSelect.isSelected = item.isSelected
            itemView.setOnClickListener {
                val range = groupRange(bindingAdapterPosition)
                // The notified range covers the header and its files. Each file therefore rebinds,
                // reads the new isExpand through headerOf and resizes.
                item.isExpand = !item.isExpand
                notifyItemRangeChanged(range.first, range.count())
            }
            ivSelect.setOnClickListener {
                val range = groupRange(bindingAdapterPosition)
                val selected = !item.isSelected
                // The header and every file in its group take the same new value, whatever their
                // previous states.
                range.forEach { currentList[it].isSelected = selected }
                notifyItemRangeChanged(range.first, range.count())
                onItemSelected?.invoke(item, selected)
            }
        }
    }

    inner class FileHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val ivThumb: ImageView = view.findViewById(R.id.iv_thumb)
        private val ivSelect: ImageView = view.findViewById(R.id.iv_select)

        fun bind(item: ItemFile, shown: Boolean) {
            // A file of a collapsed group takes no room.
            val size = if (shown) itemWidth else 0
            // Both sides take the same size, so shown cells are square. If itemWidth is still 0,
            // shown cells also get no room.
            itemView.layoutParams = itemView.layoutParams.apply {
                width = size
                height = size
            }
            itemView.visibility = if (shown) View.VISIBLE else View.GONE
            // Glide loads the file at item.path, center-cropped. Binding a recycled holder
            // replaces the request that was previously going into ivThumb.
            requestManager.load(File(item.path)).centerCrop().into(ivThumb)
            ivSelect.isSelected = item.isSelected
            itemView.setOnClickListener { onItemClick?.invoke(item, bindingAdapterPosition) }
            // The listener returns true, so the long press is consumed and no click follows.
            // Selection toggles before onItemLongClick is told.
            itemView.setOnLongClickListener {
                toggleFile(bindingAdapterPosition)
                onItemLongClick?.invoke(item)
                true
            }
            ivSelect.setOnClickListener {
                toggleFile(bindingAdapterPosition)
                // isSelected already holds the value toggleFile just set, so the callback reports
                // the new state.
                onItemSelected?.invoke(item, item.isSelected)
            }
        }
    }

    /**
     * Rows match by kind and path. Contents compare isSelected and isExpand as well as equals, so
     * a change in either flag alone counts as changed.
     */
    private object ItemDiff : DiffUtil.ItemCallback<ItemFile>() {
        override fun areItemsTheSame(oldItem: ItemFile, newItem: ItemFile) =
            oldItem.isHeader == newItem.isHeader && oldItem.path == newItem.path

        override fun areContentsTheSame(oldItem: ItemFile, newItem: ItemFile) =
            oldItem == newItem && oldItem.isSelected == newItem.isSelected && oldItem.isExpand == newItem.isExpand
    }

    private companion object {
        /**
         * These are the values of getItemViewType. onCreateViewHolder inflates the header layout
         * only for TYPE_HEADER and the file layout for any other value.
         */
        const val TYPE_HEADER = 0
        const val TYPE_FILE = 1
    }
}
