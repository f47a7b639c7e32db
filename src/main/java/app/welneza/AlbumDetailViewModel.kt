package app.welneza

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class AlbumDetailViewModel @Inject constructor() : ViewModel()
