/*
 * Gives IntroPagerAdapter a count of 4 and a lambda building a new fragment per position:
 * PAGE_ITEM gets the ad page, 1 to 3 the numbered pages, anything else the fourth.
 */
package com.elnetra.featurefirst.introv3

import androidx.fragment.app.FragmentActivity
import com.elnetra.featurefirst.base.IntroPagerAdapter

/** The four intro pages of the third intro. */
class IntroV3PagerAdapter(activity: FragmentActivity) : IntroPagerAdapter(activity, 4, { page ->
    when (page) {
        PAGE_ITEM -> IntroV3ItemFragment()
        1 -> IntroV3FirstFragment()
        2 -> IntroV3SecondFragment()
        3 -> IntroV3ThirdFragment()
        else -> IntroV3FourthFragment()
    }
})
