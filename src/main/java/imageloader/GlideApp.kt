/*
 * Returns Glide's request manager for the fragment, so its requests follow that fragment's
 * lifecycle.
 */
package imageloader

import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import glide.GlideRequests

/** Glide's generated API: the request manager of a fragment. */
object GlideApp {
    @JvmStatic
    fun with(fragment: Fragment): GlideRequests = Glide.with(fragment)
}
