/*
 * Exposes the storage-row adapter under the AnalyzeStorageAdapter name, and tells DiffUtil how to
 * match storage rows across list updates.
 */
package app.analytics.storage

import androidx.recyclerview.widget.DiffUtil
import app.model.VolumeStorageItem

typealias AnalyzeStorageAdapter = VolumeStorageAdapter

/** Rows are the same category when their types match. */
class VolumeDiffCallback : DiffUtil.ItemCallback<VolumeStorageItem>() {
    override fun areItemsTheSame(oldItem: VolumeStorageItem, newItem: VolumeStorageItem) = oldItem.type == newItem.type

    /**
     * Equal rows are not rebound.
     */
    override fun areContentsTheSame(oldItem: VolumeStorageItem, newItem: VolumeStorageItem) = oldItem == newItem
}
