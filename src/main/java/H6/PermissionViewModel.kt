/*
 * Holds lazy preferences and a lazy analytics store, each created only on its first get(), and has
 * no other state.
 */
package H6

import androidx.lifecycle.ViewModel
import dagger.Lazy
import javax.inject.Inject
import preference.PreferenceKeys
import store.AnalyticsStore

class PermissionViewModel @Inject constructor(
    val preferences: Lazy<PreferenceKeys>,
    val analyticsStore: Lazy<AnalyticsStore>,
) : ViewModel()
