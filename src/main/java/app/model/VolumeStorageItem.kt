/*
 * Built by DeviceFiles.summary, one per category, in a fixed order.
 */
package app.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * One storage category row: type is "images", "videos", "documents", "audio" or "others";
 * percent is its share of the total storage and progress the same share as a whole number.
 */
data class VolumeStorageItem(
    val type: String,
    @DrawableRes val iconRes: Int,
    @ColorRes val colorRes: Int,
    val fileCount: Int,
    val sizeBytes: Long,
    val percent: Float,
) {
    /**
     * toInt truncates, so 3.9 percent shows as 3 and any share under 1 percent shows as 0.
     */
    val progress: Int get() = percent.toInt()
}
