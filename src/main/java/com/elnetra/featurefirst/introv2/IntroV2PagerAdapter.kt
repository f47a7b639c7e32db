package com.elnetra.featurefirst.introv2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The intro pages; the full-screen ad page joins them after the first once its ad has loaded. */
class IntroV2PagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    val items = mutableListOf(PAGE_FIRST, PAGE_SECOND, PAGE_THIRD)

    fun addItemPage() {
        if (PAGE_ITEM !in items) {
            items.add(1, PAGE_ITEM)
            notifyItemInserted(1)
        }
    }

    override fun getItemCount() = items.size

    override fun getItemId(position: Int) = items[position].toLong()

    override fun containsItem(itemId: Long) = items.contains(itemId.toInt())

    override fun createFragment(position: Int): Fragment = when (items[position]) {
        PAGE_ITEM -> IntroV2ItemFragment()
        PAGE_FIRST -> IntroV2AnchoredFragment()
        PAGE_SECOND -> IntroV2AnchoredSecondFragment()
        else -> IntroV2AnchoredThirdFragment()
    }

    companion object {
        const val PAGE_ITEM = 0
        const val PAGE_FIRST = 1
        const val PAGE_SECOND = 2
        const val PAGE_THIRD = 3
    }
}
