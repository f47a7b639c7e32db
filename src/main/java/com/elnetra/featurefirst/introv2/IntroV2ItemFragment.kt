/*
 * Declares the ad page of the second intro on BannerPageFragment. Its view model comes from
 * ownerViewModel, whose factory lambda invokes an IntroV2ItemActivityProvider built from this
 * fragment and the lambda's argument.
 */
package com.elnetra.featurefirst.introv2

import app.intro.bridge.IntroV2ItemActivityProvider
import app.intro.bridge.RemoteConfigViewModel
import com.elnetra.featurefirst.base.BannerPageFragment
import com.elnetra.featurefirst.base.ownerViewModel

/** The full-screen native ad page, with its ad slot; it shares the activity's view model. */
class IntroV2ItemFragment : BannerPageFragment(0, "introduction_item_v2_full") {
    val viewModel by ownerViewModel<RemoteConfigViewModel>(store = 0, extras = 1, factory = 2) { IntroV2ItemActivityProvider(this, it)() }
}
