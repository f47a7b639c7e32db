package photos

import android.app.Application
import app.model.DeviceFiles
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import refresh.MediaFilesViewModel

/** The photos tab; a pull to refresh scans the storage again through [PhotosRefreshTask]. */
class PhotosFragment : Fragment() {
    val viewModel: PhotosViewModel by viewModels()
}

class PhotosViewModel(application: Application) :
    MediaFilesViewModel(application, DeviceFiles.extensions.getValue("images"))
