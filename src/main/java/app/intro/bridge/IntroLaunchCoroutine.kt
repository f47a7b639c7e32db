/*
 * Runs IntroStartCoroutine each time the activity reaches CREATED, cancels it when the lifecycle
 * drops below that, and suspends until the activity is destroyed.
 */
package app.intro.bridge

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elnetra.featurefirst.introv2.IntroV2Activity
import state.StateFlowHolder

suspend fun IntroLaunchCoroutine(owner: IntroV2Activity, holder: StateFlowHolder, activity: IntroV2Activity) {
    owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        IntroStartCoroutine(holder, activity)
    }
}
