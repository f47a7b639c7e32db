/*
 * Turns each main-screen ad call into one tracker event made of a prefix plus the placement; for
 * example, placement home gives ad_request_home. isAppReady picks its storage check by SDK level.
 */
package ads

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import tracker.AnalyticsTracker

// Ad placements of the main screen: each request is only logged, and no ad ever shows.

fun AnalyticsTracker.entryPoints(activity: Activity, placement: String) = track("ad_request_$placement")

fun AnalyticsTracker.preloadEntryPoints(activity: Activity, placement: String) = track("ad_preload_$placement")

/**
 * When hidden is true nothing is logged; otherwise the event is ad_show_ plus the placement.
 */
fun AnalyticsTracker.showEntryPoint(activity: Activity, placement: String, hidden: Boolean) {
    if (!hidden) track("ad_show_$placement")
}

/**
 * Logs under the same ad_preload_ prefix as preloadEntryPoints, so the two give the same event for
 * one placement.
 */
fun AnalyticsTracker.actionEvent(activity: Activity, placement: String) = track("ad_preload_$placement")

/** The app can work once it may read all files on the storage (all-files access from Android 11). */
fun Activity.isAppReady(): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // Looks up the app op by the app's uid and package name; unsafeCheckOpNoThrow returns a
        // mode instead of throwing, and only MODE_ALLOWED counts as ready.
        getSystemService(AppOpsManager::class.java).unsafeCheckOpNoThrow(
            "android:manage_external_storage", applicationInfo.uid, packageName
        ) == AppOpsManager.MODE_ALLOWED
    } else {
        // Below Android 11, the read-storage runtime permission alone decides.
        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }
