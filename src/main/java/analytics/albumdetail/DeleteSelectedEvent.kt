package analytics.albumdetail

import event.UiEvent

/** The user asked to delete the selected files; isDeleteInDetail when asked from a file's detail. */
data class DeleteSelectedEvent(val isDeleteInDetail: Boolean) : UiEvent
