/*
 * Declares a photo entry with only the common file fields.
 */
package com.elnetra.featuremain.data

data class PhotoFile(
    override val path: String,
    override val name: String,
    override val displayName: String,
    override val size: Long,
    override val dateModified: Long,
) : ItemFile()
