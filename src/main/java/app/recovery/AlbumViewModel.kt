package app.recovery

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import dagger.Lazy
import javax.inject.Inject
import preference.PreferenceKeys
import store.AnalyticsStore

class AlbumViewModel @Inject constructor(
    val analyticsStore: Lazy<AnalyticsStore>,
    val preferences: Lazy<PreferenceKeys>,
    application: Application,
) : AndroidViewModel(application) {
    companion object
}
