package com.elnetra.featurefirst.introv3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The four intro pages; the full-screen ad page joins them after the first once its ad has loaded. */
class IntroV3PagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    val items = mutableListOf(PAGE_FIRST, PAGE_SECOND, PAGE_THIRD, PAGE_FOURTH)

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
        PAGE_ITEM -> IntroV3ItemFragment()
        PAGE_FIRST -> IntroV3FirstFragment()
        PAGE_SECOND -> IntroV3SecondFragment()
        PAGE_THIRD -> IntroV3ThirdFragment()
        else -> IntroV3FourthFragment()
    }

    companion object {
        const val PAGE_ITEM = 0
        const val PAGE_FIRST = 1
        const val PAGE_SECOND = 2
        const val PAGE_THIRD = 3
        const val PAGE_FOURTH = 4
    }
}
