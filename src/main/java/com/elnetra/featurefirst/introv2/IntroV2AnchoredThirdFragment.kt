/*
 * Declares an intro page built on BannerPageFragment. Its view model comes from ownerViewModel,
 * whose factory lambda invokes an IntroV2AnchoredThirdActivityProvider made from this fragment and
 * the lambda's argument.
 */
package com.elnetra.featurefirst.introv2

import app.intro.bridge.IntroV2AnchoredThirdActivityProvider
import app.intro.bridge.RemoteConfigViewModel
import com.elnetra.featurefirst.base.BannerPageFragment
import com.elnetra.featurefirst.base.ownerViewModel

/** The third intro page, with its ad slot; it shares the activity's view model. */
class IntroV2AnchoredThirdFragment : BannerPageFragment(3, "introduction_anchored_v2_bottom") {
    val viewModel by ownerViewModel<RemoteConfigViewModel>(store = 0, extras = 1, factory = 2) { IntroV2AnchoredThirdActivityProvider(this, it)() }
}
