/*
 * An empty view model the graph can build through constructor injection.
 */
package app.welneza

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class WelneZaViewModel @Inject constructor() : ViewModel()
