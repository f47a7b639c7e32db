/*
 * Only holds the Context it is built with; it declares no methods.
 */
package image

import android.content.Context

class ImageLoader(val context: Context)
