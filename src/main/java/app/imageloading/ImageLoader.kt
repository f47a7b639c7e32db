/*
 * Starts Glide requests bound to a fragment's lifecycle, callable as a static method from Java.
 */
package app.imageloading

import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

object ImageLoader {
    @JvmStatic
    fun with(fragment: Fragment): RequestManager = Glide.with(fragment)
}
