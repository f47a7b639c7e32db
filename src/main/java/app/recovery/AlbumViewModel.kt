package app.recovery

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import dagger.Lazy
import javax.inject.Inject
import preference.PreferenceKeys
import store.AnalyticsStore
import app.analytics.storage.AnalyzeStorage
import app.analytics.storage.SelectedVolume
import app.analytics.storage.StorageVolume
import com.elnetra.featuremain.R
import app.model.DeviceFiles
import app.model.StorageSummary
import androidx.lifecycle.viewModelScope
import com.elnetra.featuremain.data.AlbumType
import com.elnetra.featuremain.data.FileType
import com.elnetra.featuremain.data.ItemFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlbumViewModel @Inject constructor(
    val analyticsStore: Lazy<AnalyticsStore>,
    val preferences: Lazy<PreferenceKeys>,
    application: Application,
) : AndroidViewModel(application) {
    companion object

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
