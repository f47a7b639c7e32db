package deletion

/** A delete the user asked for; [isDeleteInDetail] when it came from a file's detail screen. */
class DeleteRequest(val isDeleteInDetail: Boolean)
