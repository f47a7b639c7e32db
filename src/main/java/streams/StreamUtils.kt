/*
 * Closes a Closeable, skipping null and swallowing only IOException; any other exception still
 * propagates.
 */
package streams

import java.io.Closeable
import java.io.IOException

object StreamUtils {
    /** Closes [stream], ignoring a failure to close. */
    @JvmStatic
    fun closeQuietly(stream: Closeable?) {
        try {
            stream?.close()
        } catch (ignored: IOException) {
        }
    }
}
