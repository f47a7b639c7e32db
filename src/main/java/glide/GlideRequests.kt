package glide

/** Glide's generated request manager API. */
typealias GlideRequests = com.bumptech.glide.RequestManager
