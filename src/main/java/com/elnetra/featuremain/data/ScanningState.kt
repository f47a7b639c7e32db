/*
 * Lists scan states. Progress and Error are plain classes with no fields, so two instances are
 * never equal and callers must test them with is.
 */
package com.elnetra.featuremain.data

/**
 * State of a file scan. Complete carries the files found.
 */
sealed class ScanningState {
    object Idle : ScanningState()
    object Scanning : ScanningState()
    class Progress : ScanningState()
    data class Complete(val files: List<ItemFile>) : ScanningState()
    class Error : ScanningState()
    object Empty : ScanningState()
}
