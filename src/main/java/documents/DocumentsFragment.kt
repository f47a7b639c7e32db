package documents

import android.app.Application
import app.model.DeviceFiles
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import refresh.MediaFilesViewModel

/** The documents tab; a pull to refresh scans the storage again through [DocumentsRefreshTask]. */
class DocumentsFragment : Fragment() {
    val viewModel: DocumentsViewModel by viewModels()
}

class DocumentsViewModel(application: Application) :
    MediaFilesViewModel(application, DeviceFiles.extensions.getValue("documents"))
