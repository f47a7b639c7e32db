/*
 * Names the albums a storage category can open.
 */
package com.elnetra.featuremain.data

/**
 * Album a storage category opens. Images and videos use All; the other categories use OtherType
 * with the matching album.
 */
enum class AlbumType {
    All,
    Apk,
    Audio,
    Document,
    Other,
}
