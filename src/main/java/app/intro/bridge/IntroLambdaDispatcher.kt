/*
 * Routes one-argument callbacks to a body picked by kind, casting the captured receiver and the
 * argument to the types that body expects. Kinds 0–8 and 10 render ad state into a fragment's
 * banner layout, 11 stores a picked date as epoch millis, 12 and 13 are album filters, 9 and 14
 * build display strings, and any other kind returns a regex group. A kind paired with the wrong
 * receiver or argument type fails with ClassCastException at the first cast, so whoever creates an
 * instance must match the two.
 */
package app.intro.bridge

import adstate.BannerFailed
import adstate.BannerLoaded
import adstate.BannerUiResource
import adstate.BannerWithAd
import adstate.NativeLoaded
import adstate.NativeWithAd
import app.filter.FilterAnchoredFragment
import app.filter.FilterFragment
import com.elnetra.featurefirst.introv2.IntroV2AnchoredFragment
import com.elnetra.featurefirst.introv2.IntroV2AnchoredSecondFragment
import com.elnetra.featurefirst.introv2.IntroV2AnchoredThirdFragment
import com.elnetra.featurefirst.introv2.IntroV2ItemFragment
import com.elnetra.featurefirst.introv3.IntroV3AnchoredFragment
import com.elnetra.featurefirst.introv3.IntroV3ItemFragment
import com.elnetra.featurefirst.introv3.IntroV3SecondFragment
import com.elnetra.featurefirst.introv3.IntroV3ThirdFragment
import com.elnetra.featuremain.data.AlbumFile
import com.elnetra.featuremain.data.AlbumType
import extensions.ViewVisibility
import kotlin.jvm.internal.Ref
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import o9.i_2
import tracking.AnalyticsTracker
import uninstall.UninstallReasonFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Matcher

// Single-argument lambda bodies sharing one class; kind selects the body.
class IntroLambdaDispatcher(val `receiver`: Any, val kind: Int) :
    Function1<Any?, Any?> {
  /**
   * Kinds 0–8, 10 and 11 return Unit. Kinds 9 and 14 return a String, 12 and 13 a Boolean, and the
   * fallback a nullable MatchGroup, so callers must know which kind they built.
   */
  override fun invoke(p1: Any?): Any? = when(kind){
    0 -> {
      val uiResource = p1 as BannerUiResource
      val fragment = receiver as IntroV2ItemFragment
      // Each screen passes its own placement name to bindBannerNative. Kinds 1–3 share one name
      // and kinds 5–7 share another.
      fragment.bindBannerNative(fragment.binding.layoutBannerNative, uiResource, "introduction_item_v2_full")
      Unit
    }
    1 -> {
      val uiResource = p1 as BannerUiResource
      val fragment = receiver as IntroV2AnchoredFragment
      fragment.bindBannerNative(fragment.binding.layoutBannerNative, uiResource, "introduction_anchored_v2_bottom")
      Unit
    }
    2 -> {
      val uiResource = p1 as BannerUiResource
      val fragment = receiver as IntroV2AnchoredSecondFragment
      fragment.bindBannerNative(fragment.binding.layoutBannerNative, uiResource, "introduction_anchored_v2_bottom")
      Unit
    }
    3 -> {
      val uiResource = p1 as BannerUiResource
      val fragment = receiver as IntroV2AnchoredThirdFragment
      fragment.bindBannerNative(fragment.binding.layoutBannerNative, uiResource, "introduction_anchored_v2_bottom")
      Unit
    }
    4 -> {
      val uiResource = p1 as BannerUiResource
      val fragment = receiver as IntroV3ItemFragment
      fragment.bindBannerNative(fragment.binding.layoutBannerNative, uiResource, "intro_item_v3_full")
      Unit
    }
    5 -> {
      val uiResource = p1 as BannerUiResource
      val fragment = receiver as IntroV3AnchoredFragment
      val bannerLayout = fragment.binding.layoutBannerNative
      fragment.bindBannerNative(bannerLayout, uiResource, "intro_v3_bottom")
      Unit
    }
    6 -> {
      val uiResource = p1 as BannerUiResource
      val fragment = receiver as IntroV3SecondFragment
      val bannerLayout = fragment.binding.layoutBannerNative
      fragment.bindBannerNative(bannerLayout, uiResource, "intro_v3_bottom")
      Unit
    }
    7 -> {
      val uiResource = p1 as BannerUiResource
      val fragment = receiver as IntroV3ThirdFragment
      val bannerLayout = fragment.binding.layoutBannerNative
      fragment.bindBannerNative(bannerLayout, uiResource, "intro_v3_bottom")
      Unit
    }
    8 -> {
      val uiResource = p1 as BannerUiResource
      val fragment = receiver as UninstallReasonFragment
      val bannerLayout = fragment.binding.layoutBannerNative
      fragment.bindBannerNative(bannerLayout, uiResource, "uninstall_reason_anchored_bottom")
      Unit
    }
    // An element that is the receiver itself prints a marker instead of its own text, so a
    // collection that contains itself does not recurse while being printed.
    9 -> if (p1 === receiver) "(this Collection)" else p1.toString()
    10 -> {
      val uiResource = p1 as BannerUiResource
      val fragment = receiver as FilterAnchoredFragment
      val bannerLayout = fragment.binding.layoutBannerNative
      // Every state is acted on only when its placement equals anchored_confirm_exit_app. States
      // for any other placement leave the layout as it is. A failure hides the layout, and the
      // other states show it.
      when (uiResource) {
        is BannerLoaded -> {
          val config = uiResource.config
          if (config.placement == "anchored_confirm_exit_app") {
            // The size from the config is applied before the layout is made visible.
            bannerLayout.setAdSize(config)
            ViewVisibility.visible(bannerLayout)
          }
        }
        is NativeLoaded -> {
          val config = uiResource.config
          if (config.placement == "anchored_confirm_exit_app") {
            bannerLayout.setAdSize(config)
            ViewVisibility.visible(bannerLayout)
          }
        }
        is BannerFailed -> {
          if (uiResource.placement == "anchored_confirm_exit_app") {
            ViewVisibility.gone(bannerLayout)
          }
        }
        is BannerWithAd -> {
          val config = uiResource.config
          if (config.placement == "anchored_confirm_exit_app") {
            (fragment.adListener as AnalyticsTracker).trackAdShown(config, uiResource.adInfo)
            ViewVisibility.visible(bannerLayout)
            bannerLayout.bindBanner(uiResource.ad, config)
          }
        }
        is NativeWithAd -> {
          val config = uiResource.config
          if (config.placement == "anchored_confirm_exit_app") {
            (fragment.adListener as AnalyticsTracker).trackAdShown(config, uiResource.adInfo)
            ViewVisibility.visible(bannerLayout)
            bannerLayout.bindNative(uiResource.ad, config)
          }
        }
      }
      Unit
    }
    11 -> {
      val picked = p1 as IntArray
      val fragment = receiver as FilterFragment
      // picked holds year, month and day of the chosen date
      if (!fragment.viewModel.isPickingEndDate.value) {
        val text = "${picked[0]}-${picked[1]}-${picked[2]}"
        val locale = Locale.getDefault()
        // picked[1] must be a 1-based month, since MM counts January as 1; a 0-based month would
        // land one month early.
        val date: Date = SimpleDateFormat("yyyy-MM-dd", locale).parse(text)
        val calendar = Calendar.getInstance()
        calendar.time = date
        fragment.startDateMillis = calendar.timeInMillis
      } else {
        val text = "${picked[0]}-${picked[1]}-${picked[2]}"
        val locale = Locale.getDefault()
        val date: Date = SimpleDateFormat("yyyy-MM-dd", locale).parse(text)
        val calendar = Calendar.getInstance()
        calendar.time = date
        fragment.endDateMillis = calendar.timeInMillis
      }
      Unit
    }
    12 -> {
      val album = p1 as AlbumFile
      // Keeps an album only when its path equals the captured string.
      album.path == receiver as String
    }
    13 -> {
      val album = p1 as AlbumFile
      // The ref's element is read on every call, so reassigning it after this instance is made
      // changes the type being matched.
      val albumType: AlbumType = ((receiver as Ref.ObjectRef<*>).element as AlbumFile).type
      album.type == albumType
    }
    14 -> {
      val projection = p1 as KTypeProjection
      val variance = projection.variance
      // A null variance marks a star projection, rendered as *. Otherwise the type text gets a
      // prefix, so OUT over type T gives out T, and INVARIANT gives the bare text.
      if (variance == null) {
        "*"
      } else {
        val type = projection.type
        val typeString = type.toString()
        when (variance) {
          KVariance.INVARIANT -> typeString
          KVariance.IN -> "in $typeString"
          KVariance.OUT -> "out $typeString"
        }
      }
    }
    else -> {
      // Reached for every kind outside 0–14, negatives included. The argument is a group index,
      // and start and end from the Matcher form a half-open range: start 2 and end 5 give 2 until
      // 5, covering 2, 3 and 4.
      val index = p1 as Int
      val result = (receiver as i_2).a
      val matcher = result.a as Matcher
      val range = matcher.start(index) until matcher.end(index)
      // a negative start means the group did not take part in the match
      if (range.first >= 0) MatchGroup((result.a as Matcher).group(index), range) else null
    }
  }
}
