/*
 * Orderings that a listing of item files can sort by; each compares fields of the two items
 * directly, keeps no state, and swaps its arguments where larger values must come first.
 */
package app.welneza

import com.elnetra.featuremain.data.ItemFile
import java.io.File

/** Newest first. */
class DateComparator : Comparator<ItemFile> {
    override fun compare(a: ItemFile, b: ItemFile) = b.dateModified.compareTo(a.dateModified)
}

/** By name, A to Z, case ignored. */
class NameComparator : Comparator<ItemFile> {
    override fun compare(a: ItemFile, b: ItemFile) = a.name.compareTo(b.name, ignoreCase = true)
}

/** Largest first. */
class SizeComparator : Comparator<ItemFile> {
    override fun compare(a: ItemFile, b: ItemFile) = b.size.compareTo(a.size)
}

/** By file extension (png, jpg ...), then by name. */
class TypeComparator : Comparator<ItemFile> {
    /**
     * Example: "b.PNG" and "a.png" share the extension png, so the lowercased names decide and
     * "a.png" comes first.
     */
    override fun compare(a: ItemFile, b: ItemFile) =
        compareValuesBy(a, b, { File(it.name).extension.lowercase() }, { it.name.lowercase() })
}

/** By path, for an order none of the others covers. */
class FallbackComparator : Comparator<ItemFile> {
    override fun compare(a: ItemFile, b: ItemFile) = a.path.compareTo(b.path)
}
