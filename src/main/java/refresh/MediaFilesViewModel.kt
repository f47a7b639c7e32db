package refresh

import android.app.Application
import android.os.Environment
import androidx.lifecycle.AndroidViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/** The files of one kind on the device's storage, newest first; [refresh] scans again. */
abstract class MediaFilesViewModel(
    application: Application,
    private val extensions: Set<String>,
) : AndroidViewModel(application) {
    private val _files = MutableStateFlow<List<File>>(emptyList())
    val files: StateFlow<List<File>> = _files

    suspend fun refresh() {
        _files.value = withContext(Dispatchers.IO) {
            Environment.getExternalStorageDirectory().walkTopDown()
                .filter { it.isFile && it.extension.lowercase() in extensions }
                .sortedByDescending { it.lastModified() }
                .toList()
        }
    }
}
