/*
 * State types of a banner or native ad slot: loaded with a config, failed with only its placement,
 * or carrying the ad's view. Being sealed, a when over BannerUiResource can be exhaustive.
 */
package adstate

import android.view.View

/** Where an ad shows, and the height it takes there. */
class BannerConfig(val placement: String, val heightDp: Int)

/** The state of a banner or native ad placement. */
sealed interface BannerUiResource

class BannerLoaded(val config: BannerConfig) : BannerUiResource

class NativeLoaded(val config: BannerConfig) : BannerUiResource

class BannerFailed(val placement: String) : BannerUiResource

class BannerWithAd(val config: BannerConfig, val adInfo: String, val ad: View) : BannerUiResource

class NativeWithAd(val config: BannerConfig, val adInfo: String, val ad: View) : BannerUiResource
