/*
 * A view model with an empty injectable constructor and no state.
 */
package Y6

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class PremiumViewModel @Inject constructor() : ViewModel()
