package intro2

import com.elnetra.featurefirst.introv3.IntroV3Activity
import state.StateFlowHolder

suspend fun introLifecycleCollector(activity: IntroV3Activity, uiState: StateFlowHolder, context: IntroV3Activity) {
    // The loader gets context, not activity; callers may pass one activity twice.
    d8.I_2.c0(activity, androidx.lifecycle.p_2.CREATED) {
        introAdLoader(uiState, context)
    }
}
