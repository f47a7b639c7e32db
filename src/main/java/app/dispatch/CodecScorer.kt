/*
 * Lets any codec object, even null, be rated with one integer.
 */
package app.dispatch

/** Scores a decoder for a format; higher scores sort first. */
interface CodecScorer {
    fun score(codec: Any?): Int
}
