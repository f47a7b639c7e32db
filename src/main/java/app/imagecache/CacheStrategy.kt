/*
 * Gives Glide requests one shared disk-cache setting, as a static field for Java callers.
 */
package app.imagecache

import com.bumptech.glide.load.engine.DiskCacheStrategy

object CacheStrategy {
    /** Glide's default: caches what suits the source. */
    @JvmField
    val DEFAULT: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC
}
