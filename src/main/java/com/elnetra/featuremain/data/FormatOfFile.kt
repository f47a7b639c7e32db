package com.elnetra.featuremain.data

/**
 * Format of an other file: its extension and the icon shown for it.
 */
enum class FormatOfFile(val extension: String, val iconRes: Int) {
    // No icon resource is known for an unrecognised format, so 0 leaves the image empty.
    Unknown("", 0);

    /**
     * Same value as the iconRes property; app.filedetail.FileDetailFragment reads it as a call.
     */
    fun iconRes(): Int = iconRes
}
