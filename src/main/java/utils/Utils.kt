/*
 * Top-level checks against the app: whether the build may prompt for a review, whether the user
 * lacks premium, and the activity's content root. The premium check reads AppPreferences through
 * the app component's store provider and casts it, so the application context must be a BaseApp.
 */
package utils

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.view.View
import com.elnetra.base.BaseApp
import common.contentRoot
import preference.AppPreferences

/** In-app review is for release builds: a debuggable build never prompts. */
fun isAllowReviewRelease(context: Context): Boolean =
    context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE == 0

/** True while the user has no successful purchase. */
fun isBillingNotSuccess(context: Context): Boolean =
    !((context.applicationContext as BaseApp).generatedComponent().storeProvider.get() as AppPreferences).isPremium()

fun findRootView(activity: Activity): View = activity.contentRoot()
