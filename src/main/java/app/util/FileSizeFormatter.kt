/*
 * Divides a byte count by 1024 until it is under 1024 or reaches TB, so 3221225472 bytes shows as
 * 3.00 GB; formatSize makes the same call.
 */
package app.util

import java.util.Locale

object FileSizeFormatter {
    private val units = arrayOf("B", "KB", "MB", "GB", "TB")

    /** Two decimals in the device's locale, e.g. 1536 bytes as "1.50 KB" (or "1,50 KB"). */
    fun format(bytes: Long): String {
        var value = bytes.toDouble()
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.getDefault(), "%.2f %s", value, units[unit])
    }

    fun formatSize(bytes: Long) = format(bytes)
}
