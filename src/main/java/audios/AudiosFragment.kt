package audios

import android.app.Application
import app.model.DeviceFiles
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import refresh.MediaFilesViewModel

/** The audios tab; a pull to refresh scans the storage again through [AudiosRefreshTask]. */
class AudiosFragment : Fragment() {
    val viewModel: AudiosViewModel by viewModels()
}

class AudiosViewModel(application: Application) :
    MediaFilesViewModel(application, DeviceFiles.extensions.getValue("audio"))
