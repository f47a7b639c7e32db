/*
 * Passes IntroPagerAdapter a page count of 3 and a lambda that makes a fresh fragment per
 * position: PAGE_ITEM, 1 and 2 map to their pages, any other position to
 * IntroV2AnchoredThirdFragment.
 */
package com.elnetra.featurefirst.introv2

import androidx.fragment.app.FragmentActivity
import com.elnetra.featurefirst.base.IntroPagerAdapter

/** The three intro pages of the second intro. */
class IntroV2PagerAdapter(activity: FragmentActivity) : IntroPagerAdapter(activity, 3, { page ->
    when (page) {
        PAGE_ITEM -> IntroV2ItemFragment()
        1 -> IntroV2AnchoredFragment()
        2 -> IntroV2AnchoredSecondFragment()
        else -> IntroV2AnchoredThirdFragment()
    }
})
