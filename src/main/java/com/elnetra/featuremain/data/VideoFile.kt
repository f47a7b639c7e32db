package com.elnetra.featuremain.data

/**
 * width and height are in pixels; a zero or negative side means the resolution is unknown.
 */
data class VideoFile(
    override val path: String,
    override val name: String,
    override val displayName: String,
    override val size: Long,
    override val dateModified: Long,
    override val duration: Long,
    val width: Int,
    val height: Int,
) : ItemFile()
