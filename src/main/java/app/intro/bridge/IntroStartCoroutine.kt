package app.intro.bridge

import com.elnetra.featurefirst.introv2.IntroV2Activity
import state.StateFlowHolder

// Collecting the state flow never completes
suspend fun IntroStartCoroutine(holder: StateFlowHolder, activity: IntroV2Activity) {
    // Every emitted value goes to an IntroCollector of kind 0 for this activity.
    holder.flow.collect(IntroCollector(activity, 0))
}
