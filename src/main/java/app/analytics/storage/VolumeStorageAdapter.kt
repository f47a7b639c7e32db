/*
 * Shows one row per VolumeStorageItem with an icon, a localized title picked by type, a file
 * count, a formatted size and a progress bar in the item's color. Rows are diffed by
 * VolumeDiffCallback through BaseListAdapter. Bindings are built by hand from the inflated layout.
 * Each row's root gets a click action that carries the item and this adapter. Item ids come from
 * the type string.
 */
package app.analytics.storage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.action.ClickAction
import app.base.adapter.BaseListAdapter
import app.base.adapter.BaseViewHolder
import app.common.AdapterFactory
import app.databinding.ItemVolumeStorageBinding
import app.model.VolumeStorageItem
import app.util.FileSizeFormatter
import app.view.ViewVisibility
import app.viewbinding.ChildViews
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.elnetra.featuremain.R

class VolumeStorageAdapter(adapterFactory: AdapterFactory, val context: Context) :
    BaseListAdapter<VolumeStorageItem, ItemVolumeStorageBinding>(adapterFactory, VolumeDiffCallback()) {

    /**
     * This class never reads the field; the click action built for each row receives the adapter
     * itself, through which the field is reachable.
     */
    var clickListener: ActionDispatcher? = null
    override fun onBindViewHolder(
        binding: ItemVolumeStorageBinding,
        item: VolumeStorageItem,
        holder: BaseViewHolder<ItemVolumeStorageBinding>
    ) {
        ViewVisibility.setClickAction(binding.root, ClickAction(6, item, this))
        binding.imageView.setImageResource(item.iconRes)
        // Type strings outside the five listed leave the title empty rather than failing.
        binding.titleText.text = when (item.type) {
            "images" -> context.getString(R.string.all_photo)
            "videos" -> context.getString(R.string.all_video)
            "documents" -> context.getString(R.string.all_document)
            "audio" -> context.getString(R.string.all_audio)
            "others" -> context.getString(R.string.all_other)
            else -> ""
        }
        binding.fileCountText.text = context.getString(R.string.capacity_file_count, item.fileCount)
        // INVISIBLE, not GONE, hides the count for "others" while keeping its space in the layout.
        binding.fileCountText.visibility = when (item.type){
            "others" -> View.INVISIBLE
            else -> View.VISIBLE
        }

        binding.sizeText.text = FileSizeFormatter.format(item.sizeBytes)
        binding.progressIndicator.progress = item.progress
        // colorRes is a color resource id, resolved through the context here.
        binding.progressIndicator.setIndicatorColor(context.getColor(item.colorRes))
    }

    override fun createBinding(
        parent: ViewGroup, viewType: Int
    ): ItemVolumeStorageBinding {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_volume_storage, parent, false)

        // id always holds the last id looked up, so when a lookup returns null the exception below
        // names exactly that missing view.
        var id = R.id.img_item_type
        val imageView = ChildViews.find(id, view) as AppCompatImageView?
        if (imageView != null) {
            id = R.id.percent_file_of_memory
            val progressIndicator = ChildViews.find(id, view) as LinearProgressIndicator?
            if (progressIndicator != null) {
                id = R.id.tv_title
                val titleText = ChildViews.find(id, view) as AppCompatTextView?
                if (titleText != null) {
                    id = R.id.tv_total_file
                    val fileCountText = ChildViews.find(id, view) as AppCompatTextView?
                    if (fileCountText != null) {
                        id = R.id.tv_total_size
                        val sizeText = ChildViews.find(id, view) as AppCompatTextView?
                        if (sizeText != null) {
                            // This is reached only when all five child views exist. The root must
                            // be a LinearLayoutCompat or the cast throws.
                            return ItemVolumeStorageBinding(
                                view as LinearLayoutCompat,
                                imageView,
                                progressIndicator,
                                titleText,
                                fileCountText,
                                sizeText
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun getItemId(position: Int): Long {
        // Items that share a type get the same id; for example, two "images" rows would collide.
        return currentList[position].type.hashCode().toLong()
    }
}
