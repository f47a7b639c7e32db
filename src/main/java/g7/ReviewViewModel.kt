/*
 * A view model with no state, built by injection with no dependencies.
 */
package g7

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class ReviewViewModel @Inject constructor() : ViewModel()
