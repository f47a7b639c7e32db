/*
 * Refreshes the permission-dependent views when storage changes or a scan finishes, and hides the
 * premium icon once the user is premium.
 */
package app.recovery

import viewext.hide

/** The main screen the host shows (MainFragment, injected through HiltBaseFragment). */
class RecoveryFragment : HiltBaseFragment() {
    override fun onStorageUpdated() = updatePermissionDependentViews()

    override fun onScanFinished() = updatePermissionDependentViews()

    override fun onPremiumChanged() {
        if (preferences().isPremium()) binding.ivPremium.hide()
    }
}
