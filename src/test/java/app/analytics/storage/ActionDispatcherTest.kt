/*
 * Tests the finder that ActionDispatcher builds from a target and a kind number. Called with a
 * text and a start index, it returns the index and length of the first match, or null if nothing
 * matches. With kind 5 the target is a char array; with kind 6 it is a list of strings and may be
 * searched on any CharSequence.
 */
package app.analytics.storage

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ActionDispatcherTest {
    /**
     * Builds the dispatcher and calls it at once, giving a Pair of (index, length) or null.
     */
    private fun find(target: Any, kind: Int, text: CharSequence, start: Int) = ActionDispatcher(target, kind)(text, start)

    @Test
    fun firstCharFromTheStartIndex() {
        // ',' is found at index 1. Searching from index 2 skips it and finds ';' at index 3.
        assertEquals(Pair(1, 1), find(charArrayOf(',', ';'), 5, "a,b;c", 0))
        assertEquals(Pair(3, 1), find(charArrayOf(',', ';'), 5, "a,b;c", 2))
        assertNull(find(charArrayOf(','), 5, "abc", 0))
    }

    @Test
    fun firstStringWithListOrderWinningAtAPosition() {
        // At index 1 both match; the earlier list entry wins, not the longer one.
        assertEquals(Pair(1, 2), find(listOf("ab", "abc"), 6, "xabc", 0))
        assertEquals(Pair(1, 3), find(listOf("abc", "ab"), 6, "xabc", 0))
        // The earliest position wins over list order.
        assertEquals(Pair(0, 1), find(listOf("c", "x"), 6, StringBuilder("xabc"), 0))
        // Starting at 2 skips the b at index 1 and finds the one at index 3.
        assertEquals(Pair(3, 1), find(listOf("b"), 6, "abcb", 2))
    }

    @Test
    fun startIsClampedAndPastTheEndGivesNull() {
        // A negative start is treated as 0, so 'b' at index 1 wins over 'c' at index 2 even though
        // 'c' comes first in the list.
        assertEquals(Pair(1, 1), find(listOf("c", "b"), 6, "abc", -5))
        // Start 5 is past the end of the 2-character text, so the result is null without a search.
        assertNull(find(listOf("a", "b"), 6, "ab", 5))
        assertNull(find(listOf("z", "y"), 6, "ab", 0))
        // The end itself is searched, so an empty string matches there.
        assertEquals(Pair(2, 0), find(listOf("z", ""), 6, "ab", 2))
    }
}
