package app.model

/** The storage figures of the device: used bytes are the categories' sizes, total the volume's size. */
data class StorageSummary(
    val usedBytes: Long,
    val totalBytes: Long,
    val items: List<VolumeStorageItem>,
)
