/*
 * Declares a non-media file entry with its format, and exposes that format again as fileType.
 */
package com.elnetra.featuremain.data

data class OtherFile(
    override val path: String,
    override val name: String,
    override val displayName: String,
    override val size: Long,
    override val dateModified: Long,
    val type: FormatOfFile,
) : ItemFile() {
    /**
     * The same value as type, under the name filedetail.FileDetailFragment reads.
     */
    val fileType: FormatOfFile get() = type
}
