package videos

import android.app.Application
import app.model.DeviceFiles
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import refresh.MediaFilesViewModel

/** The videos tab; a pull to refresh scans the storage again through [VideosRefreshTask]. */
class VideosFragment : Fragment() {
    val viewModel: VideosViewModel by viewModels()
}

class VideosViewModel(application: Application) :
    MediaFilesViewModel(application, DeviceFiles.extensions.getValue("videos"))
