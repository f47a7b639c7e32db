/*
 * A MainUiEvent that carries the analytics screen the restored flow targets.
 */
package app.recovery

import com.elnetra.featuremain.ui.MainUiEvent
import screen.AnalyticsScreen

data class OpenRestoredFlow(val targetScreen: AnalyticsScreen) :
    MainUiEvent()
