package com.elnetra.featuremain.data

import java.io.Serializable

/**
 * A folder of recoverable files and the album type it belongs to.
 */
data class AlbumFile(
    val path: String,
    val type: AlbumType,
) : Serializable
