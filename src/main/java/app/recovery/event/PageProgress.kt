/*
 * Holds a pair that starts as (false, 0): no smooth scroll, first page.
 */
package app.recovery.event

import kotlinx.coroutines.flow.MutableStateFlow

/** A pager position and whether moving to it scrolls smoothly. */
class PageProgress {
    val state = MutableStateFlow(false to 0)
}
