/*
 * Binds restored files through the shared recovery list adapter, keyed by name and selection
 * state. The base bind runs first, so the click listener set here replaces any listener the base
 * put on the item view.
 */
package restored

import app.intro.bridge.DispatchAction
import app.recovery.RecoveryListAdapter
import com.elnetra.featuremain.data.FileType
import com.elnetra.featuremain.data.ItemFile
import com.elnetra.featuremain.data.OtherType
import com.elnetra.featuremain.data.PhotoFile
import com.elnetra.featuremain.data.PhotoType
import com.elnetra.featuremain.data.VideoFile
import com.elnetra.featuremain.data.VideoType

/** The restored files of one tab: name and selection; a click goes to onFileClick, the check mark to onCheck. */
class RestoredAdapter : RecoveryListAdapter<ItemFile>({ it.name }, { it.isSelected }, { _, _ -> }) {
    var onFileClick: ((ItemFile) -> Unit)? = null

    override fun onBindViewHolder(holder: Holder, position: Int) {
        super.onBindViewHolder(holder, position)
        val file = items[position]
        // DispatchAction kinds 10, 11 and 12 hand a video, a photo and any other file to onFileClick.
        val kind = when (file) {
            is VideoFile -> 10
            is PhotoFile -> 11
            else -> 12
        }
        // The kind is worked out on every bind, so a recycled holder always dispatches for the
        // file it now shows.
        holder.itemView.setOnClickListener { DispatchAction(kind, this, file).invoke() }
    }

    companion object {
        /**
         * Photos are checked before videos. Example: a PhotoFile maps to PhotoType, and a file
         * that is neither a photo nor a video maps to OtherType.
         */
        fun typeOf(file: ItemFile): FileType = when (file) {
            is PhotoFile -> PhotoType
            is VideoFile -> VideoType
            else -> OtherType
        }
    }
}
