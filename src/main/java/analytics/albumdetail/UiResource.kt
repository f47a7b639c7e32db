/*
 * Two outcomes: Empty as a single object, or Deleted carrying the list of files.
 */
package analytics.albumdetail

import com.elnetra.featuremain.data.ItemFile

/** Outcome of a delete request: nothing chosen, or the files to delete. */
sealed class UiResource {
    data object Empty : UiResource()
    data class Deleted(val files: List<ItemFile>) : UiResource()
}
