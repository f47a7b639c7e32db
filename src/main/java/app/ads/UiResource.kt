/*
 * Placement state with optional data; BannerResource is the banner subtype and adds nothing to it.
 */
package app.ads

/** The state of an ad placement as the ads service reports it; no ad loads, so [data] stays null. */
open class UiResource<out T>(val placement: String, val data: T? = null)

class BannerResource<out T>(placement: String, data: T? = null) : UiResource<T>(placement, data)
