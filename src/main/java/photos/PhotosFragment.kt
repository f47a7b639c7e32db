package photos

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import refresh.MediaFilesViewModel

/** The photos tab; a pull to refresh scans the storage again through [PhotosRefreshTask]. */
class PhotosFragment : Fragment() {
    val viewModel: PhotosViewModel by viewModels()
}

class PhotosViewModel(application: Application) :
    MediaFilesViewModel(application, setOf("jpg", "jpeg", "png", "gif", "webp", "heic"))
