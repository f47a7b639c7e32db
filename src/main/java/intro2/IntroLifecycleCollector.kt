/*
 * Runs the intro ad loader while the activity is at least CREATED.
 */
package intro2

import com.elnetra.featurefirst.introv3.IntroV3Activity
import state.StateFlowHolder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun introLifecycleCollector(activity: IntroV3Activity, uiState: StateFlowHolder, context: IntroV3Activity) {
    // Suspends until the lifecycle is destroyed and restarts the block each time CREATED is
    // reached again.
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
        // The loader is bound to context, not activity.
        introAdLoader(uiState, context)
    }
}
