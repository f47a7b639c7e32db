/*
 * Buckets byte counts with half-open upper bounds: 1,048,575 bytes is UnderOneMb, 1,048,576 is
 * OneToFiveMb, and 5,242,880 is OverFiveMb.
 */
package filter

private const val MB = 1024L * 1024L

/** The size ranges the screenshot remover's size filter offers, in bytes. */
enum class SizeFilter(private val range: LongRange) {
    All(0L..Long.MAX_VALUE),
    UnderOneMb(0L until MB),
    OneToFiveMb(MB until 5 * MB),
    OverFiveMb(5 * MB..Long.MAX_VALUE);

    /** Whether a file of [size] bytes falls in this range. */
    fun isSpace(size: Long): Boolean = size in range
}
