/*
 * Extension forms of the AppUtils and FileSizeFormatter helpers for sizes, durations and storage
 * paths, each a direct delegation.
 */
package format

import app.util.AppUtils
import app.util.FileSizeFormatter

fun Long.formatFileSize(): String = FileSizeFormatter.format(this)

fun Long.formatDuration(): String = AppUtils.formatDuration(this)

/** The path below the device's storage root, e.g. "DCIM/a.jpg"; other paths are kept as they are. */
fun String.formatPath(): String = AppUtils.toRelativeStoragePath(this)
