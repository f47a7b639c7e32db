/*
 * Feeds the UI state flow into an IntroFlowCollector bound to the activity.
 */
package intro2

import D6.IntroFlowCollector
import com.elnetra.featurefirst.introv3.IntroV3Activity
import state.StateFlowHolder

suspend fun introAdLoader(uiState: StateFlowHolder, activity: IntroV3Activity) {
    val adDisplayer = IntroFlowCollector(activity, 1)
    // Suspends while collecting and returns only if the flow ends or the coroutine is cancelled.
    uiState.flow.collect(adDisplayer)
}
