package com.elnetra.featurefirst.introv3

import com.elnetra.featurefirst.base.BannerPageFragment

/** The full-screen native ad page. */
class IntroV3ItemFragment : BannerPageFragment(4, "intro_item_v3_full")
