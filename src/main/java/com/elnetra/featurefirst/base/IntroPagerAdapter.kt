/*
 * Pages are kept as numbers that also serve as stable item ids, so inserting the ad page does not
 * make the pager mix up fragments whose positions shift.
 */
package com.elnetra.featurefirst.base

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The intro pages, numbered from 1; the full-screen ad page ([PAGE_ITEM]) joins them after the first
 * once its ad has loaded.
 */
open class IntroPagerAdapter(
    activity: FragmentActivity,
    pageCount: Int,
    private val page: (Int) -> Fragment,
) : FragmentStateAdapter(activity) {
    val items = (1..pageCount).toMutableList()

    fun addItemPage() {
        if (PAGE_ITEM !in items) {
            // Example: with pageCount 3 the items go from [1, 2, 3] to [1, 0, 2, 3]; a second call
            // changes nothing.
            items.add(1, PAGE_ITEM)
            notifyItemInserted(1)
        }
    }

    override fun getItemCount() = items.size

    override fun getItemId(position: Int) = items[position].toLong()

    override fun containsItem(itemId: Long) = items.contains(itemId.toInt())

    /**
     * Each fragment receives its page number under the page argument.
     */
    override fun createFragment(position: Int): Fragment = page(items[position]).apply { arguments = bundleOf(PAGE to items[position]) }

    companion object {
        const val PAGE_ITEM = 0

        /** The argument that numbers an intro page. */
        const val PAGE = "page"
    }
}
