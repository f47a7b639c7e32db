/*
 * Defines the shared shape of file-list entries, with abstract identity and metadata, open
 * duration and header flags, and mutable UI flags. Alias properties expose the same values under
 * the names other screens read.
 */
package com.elnetra.featuremain.data

import java.io.Serializable

/**
 * One entry of a file list. Subclasses are data classes, so two entries are equal when their
 * constructor values are, also after a round trip through fragment arguments. The selection and
 * expansion flags are not part of equality.
 */
abstract class ItemFile : Serializable {
    abstract val path: String
    abstract val name: String

    /**
     * Name the grouped album lists put their headers under.
     */
    abstract val displayName: String

    /**
     * Size in bytes.
     */
    abstract val size: Long

    /**
     * Last modification time in epoch milliseconds.
     */
    abstract val dateModified: Long

    /**
     * Length in milliseconds; 0 for files without a duration.
     */
    open val duration: Long get() = 0L

    open val isHeader: Boolean get() = false

    /**
     * These fields are not transient, so they travel through serialization even though equality
     * ignores them. Two PhotoFile values that differ only in selection still compare equal.
     */
    var isSelected: Boolean = false
    var isExpand: Boolean = false

    /**
     * The same value as dateModified, under the name app.filedetail.FileDetailFragment uses.
     */
    val date: Long get() = dateModified

    /**
     * The same flag as isSelected, under the name RestoredFilesHandler reads.
     */
    val selected: Boolean get() = isSelected

    /**
     * Key ItemFileComparator orders by, newest first.
     */
    val sortKey: Long get() = dateModified
}
