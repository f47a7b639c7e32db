/*
 * Derives a screen's feature flags from its host activity's window: enabled is true while
 * FLAG_FULLSCREEN is set.
 */
package J5

import android.app.Activity
import android.view.WindowManager

/** What a screen's dialogs read from the host: its feature flags. */
interface AppComponent {
    fun featureFlags(): FeatureFlags
}

/** enabled: the host runs full screen, so its dialogs hide the system bars too. */
class FeatureFlags(val enabled: Boolean)

class ActivityComponent(private val activity: Activity) : AppComponent {
    /**
     * Built fresh on each call, so the result follows the window's current flags.
     */
    override fun featureFlags() =
        FeatureFlags(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)
}
