package app.filedetail

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class FileDetailViewModel @Inject constructor() : ViewModel()
