/*
 * Declares a header row inside album lists; it holds path, names and an extension, while size and
 * date are fixed at zero.
 */
package com.elnetra.featuremain.data

/**
 * Group row placed before the files sharing its displayName. It has no size or date of its own.
 */
data class AlbumHeader(
    override val path: String,
    override val name: String,
    override val displayName: String,
    val extension: String,
) : ItemFile() {
    /**
     * Fixed at zero because a header stands for a group, not a file.
     */
    override val size: Long get() = 0L
    override val dateModified: Long get() = 0L
    override val isHeader: Boolean get() = true
}
