/*
 * Uses the same placement as the first anchored page but kind 2, so both pages follow one slot's
 * ad states; its view model comes from the second page's provider.
 */
package com.elnetra.featurefirst.introv2

import app.intro.bridge.IntroV2AnchoredSecondActivityProvider
import app.intro.bridge.RemoteConfigViewModel
import com.elnetra.featurefirst.base.BannerPageFragment
import com.elnetra.featurefirst.base.ownerViewModel

/** The second intro page, with its ad slot; it shares the activity's view model. */
class IntroV2AnchoredSecondFragment : BannerPageFragment(2, "introduction_anchored_v2_bottom") {
    val viewModel by ownerViewModel<RemoteConfigViewModel>(store = 0, extras = 1, factory = 2) { IntroV2AnchoredSecondActivityProvider(this, it)() }
}
