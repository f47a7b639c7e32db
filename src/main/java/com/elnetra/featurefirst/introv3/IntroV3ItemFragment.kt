package com.elnetra.featurefirst.introv3

import com.elnetra.featurefirst.base.BannerPageFragment

/** The full-screen native ad page. */
class IntroV3ItemFragment : BannerPageFragment()
