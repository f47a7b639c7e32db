package app.recovery

import android.app.Activity
import android.app.Application
import android.os.Environment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.filedetail.SingleEvent
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.ItemFile
import com.elnetra.featuremain.data.PhotoFile
import com.elnetra.featuremain.data.VideoFile
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import screen.ScreenUtils
import androidx.lifecycle.AndroidViewModel
import app.welneza.ScreenshotFolders
import dagger.Lazy
import javax.inject.Inject
import preference.PreferenceKeys
import store.AnalyticsStore
import app.analytics.storage.AnalyzeStorage
import app.analytics.storage.SelectedVolume
import app.analytics.storage.StorageVolume
import app.model.DeviceFiles
import app.model.StorageSummary
import com.elnetra.featuremain.data.AlbumType
import com.elnetra.featuremain.data.FileType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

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

    /** The latest list the screens show; a detail leaves when its file is no longer in it. */
    val currentData = MutableSharedFlow<List<ItemFile>>(replay = 1)

    private val restoreState = MutableStateFlow(SingleEvent.Pending)
    val restoreFileSingleFlow: StateFlow<SingleEvent> = restoreState

    /** True when a chosen file lies on a network location that needs a connection. */
    val hasNetWorkFile = MutableStateFlow(false)

    fun setRestoreFileState(state: SingleEvent) {
        restoreState.value = state
    }

    /**
     * Copies [file] into the media folder (photos and videos) or the other folder, keeping its
     * name; an existing copy there is left as it is and the restore fails.
     */
    fun restoreFile(file: ItemFile) {
        viewModelScope.launch {
            val restored = withContext(Dispatchers.IO) {
                val dir = if (file is PhotoFile || file is VideoFile) AlbumViewModel.mediaDir else AlbumViewModel.otherDir
                runCatching { File(file.path).copyTo(File(dir, File(file.path).name)) }.isSuccess
            }
            restoreState.value = if (restored) SingleEvent.Success else SingleEvent.Failure
        }
    }

    fun openAnotherApp(activity: Activity, fragment: Fragment, path: String) =
        ScreenUtils.openFile(activity, File(path), activity.getString(R.string.no_app_can_open_file))

    // Storage analysis and album detail (storage screen, analytics.albumdetail.AlbumDetailFragment)

    /** The device's storage figures, computed on the first collection; null until then. */
    val storageSummary: StateFlow<StorageSummary?> = flow { emit(DeviceFiles.summary()) }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /** The storage screen's messages: the volume analysed, then its categories once they are computed. */
    val events: Flow<Any> = flow {
        emit(SelectedVolume(StorageVolume(getApplication<Application>().getString(R.string.storage_internal))))
        emitAll(storageSummary.filterNotNull().map { AnalyzeStorage(it.items) })
    }

    private val listFileFlow = MutableStateFlow<List<ItemFile>?>(null)

    /** The files of the album last loaded by [loadAlbumContent]. */
    val listFile: Flow<List<ItemFile>> = listFileFlow.filterNotNull()

    fun loadAlbumContent(fileType: FileType, albumType: AlbumType) {
        viewModelScope.launch {
            listFileFlow.value = withContext(Dispatchers.IO) { DeviceFiles.albumFiles(fileType, albumType) }
        }
    }
}
