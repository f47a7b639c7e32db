/*
 * Checks that ItemFileComparator orders files newest first by date, and that the two files dated
 * 20 keep their input order because sortedWith is a stable sort.
 */
package app.recovery

import com.elnetra.featuremain.data.ItemFile
import com.elnetra.featuremain.data.PhotoFile
import org.junit.Assert.assertEquals
import org.junit.Test

class ItemFileComparatorTest {
    private fun photo(name: String, date: Long) = PhotoFile("/p/$name", name, "p", 1L, date)

    @Test
    fun ordersNewestFirstAndKeepsEqualDatesInPlace() {
        val files = listOf(photo("old", 10), photo("new", 30), photo("mid", 20), photo("mid2", 20))
        @Suppress("UNCHECKED_CAST")
        val sorted = files.sortedWith(ItemFileComparator() as Comparator<ItemFile>)
        assertEquals(listOf("new", "mid", "mid2", "old"), sorted.map { it.name })
    }
}
