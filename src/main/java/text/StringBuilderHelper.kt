/*
 * The builder is changed in place, and the whole of its text is returned, not only the part
 * appended.
 */
package text

object StringBuilderHelper {
    /** Appends [value] and [suffix], and returns the text. */
    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Boolean, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
