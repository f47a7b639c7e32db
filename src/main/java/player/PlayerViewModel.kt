package player

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class PlayerViewModel @Inject constructor() : ViewModel()
