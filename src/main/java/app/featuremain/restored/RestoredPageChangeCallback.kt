/*
 * Clears the pager's selection flag whenever another tab is selected.
 */
package app.featuremain.restored

import androidx.viewpager2.widget.ViewPager2

/** A tab that comes to the front starts with nothing selected, so delete is disabled again. */
class RestoredPageChangeCallback(private val fragment: RestoredPagerFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.pagerViewModel.setEmptyState(false)
    }
}
