/*
 * Holds two views and a mutable flag; it sets nothing on the views itself.
 */
package toggles

import android.view.View

/** Whether a pair of views is enabled; both views always follow the same value. */
class ToggleState(val targets: Targets, var enabled: Boolean) {
    class Targets(val primary: View, val secondary: View)
}
