/*
 * Pairs a file format's extension with its icon resource; Unknown is the only entry, so every
 * other file gets the storage-others icon.
 */
package com.elnetra.featuremain.data

import com.elnetra.featuremain.R

/**
 * Format of an other file: its extension and the icon shown for it.
 */
enum class FormatOfFile(val extension: String, val iconRes: Int) {
    Unknown("", R.drawable.ic_storage_others);

    /**
     * Same value as the iconRes property; app.filedetail.FileDetailFragment reads it as a call.
     */
    fun iconRes(): Int = iconRes
}
