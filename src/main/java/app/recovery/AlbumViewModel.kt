package app.recovery

import android.app.Application
import android.os.Environment
import androidx.lifecycle.AndroidViewModel
import app.welneza.ScreenshotFolders
import com.elnetra.featuremain.data.ItemFile
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import preference.PreferenceKeys
import store.AnalyticsStore

class AlbumViewModel @Inject constructor(
    val analyticsStore: Lazy<AnalyticsStore>,
    val preferences: Lazy<PreferenceKeys>,
    application: Application,
) : AndroidViewModel(application) {
    companion object

    // Screenshot remover: the screenshots found on the device.
    val items = MutableStateFlow<List<ItemFile>>(emptyList())

    /** False while screenshots load; the remover ignores taps on files until it turns true. */
    val fourthToggleFlow = MutableStateFlow(false)
    val screenshotItems = ArrayList<ItemFile>()
    val selectedItems = ArrayList<ItemFile>()

    suspend fun loadScreenshots() {
        fourthToggleFlow.value = false
        val found = withContext(Dispatchers.IO) { ScreenshotFolders.find(Environment.getExternalStorageDirectory()) }
        screenshotItems.clear()
        screenshotItems.addAll(found)
        items.value = found
        fourthToggleFlow.value = true
    }
}
