/*
 * Declares the three file kinds as singleton objects under a serializable sealed base, each giving
 * its event label.
 */
package com.elnetra.featuremain.data

import java.io.Serializable

/**
 * Kind of file a recovery or album screen works on. The objects travel in fragment arguments, so
 * each one resolves back to its single instance after deserialization and == keeps working.
 */
sealed class FileType : Serializable {
    /**
     * Prefix put before the file extension in the "recover_ext_" event name.
     */
    abstract fun label(): String
}

object PhotoType : FileType() {
    override fun label(): String = "photo_"

    /**
     * Serialization calls this even though it is private, returning the single object in place of
     * the fresh copy.
     */
    private fun readResolve(): Any = PhotoType
}

object VideoType : FileType() {
    override fun label(): String = "video_"

    private fun readResolve(): Any = VideoType
}

object OtherType : FileType() {
    override fun label(): String = "other_"

    private fun readResolve(): Any = OtherType
}
