package documents

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import refresh.MediaFilesViewModel

/** The documents tab; a pull to refresh scans the storage again through [DocumentsRefreshTask]. */
class DocumentsFragment : Fragment() {
    val viewModel: DocumentsViewModel by viewModels()
}

class DocumentsViewModel(application: Application) :
    MediaFilesViewModel(application, setOf("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt"))
