package com.elnetra.featurefirst.introv3

import com.elnetra.featurefirst.base.BannerPageFragment

/** The banner anchored below the intro pages. */
class IntroV3AnchoredFragment : BannerPageFragment(5, "intro_v3_bottom")
