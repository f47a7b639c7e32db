/*
 * Declares the second page as a banner page on the same slot name as the anchored banner. It gets
 * IntroV3ViewModel via ownerViewModel and IntroSecondFragmentOwnerLookup.
 */
package com.elnetra.featurefirst.introv3

import com.elnetra.featurefirst.base.BannerPageFragment
import com.elnetra.featurefirst.base.ownerViewModel
import intro2.IntroSecondFragmentOwnerLookup
import intro2.IntroV3ViewModel

/** The second intro page, with its ad slot; it shares the activity's view model. */
class IntroV3SecondFragment : BannerPageFragment(6, "intro_v3_bottom") {
    val viewModel by ownerViewModel<IntroV3ViewModel>(store = 0, extras = 1, factory = 2) { IntroSecondFragmentOwnerLookup(this, it)() }
}
