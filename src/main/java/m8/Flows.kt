/*
 * Adapts lifecycle collection to actions that return a value, which is dropped. It also puts a
 * dialog into immersive full screen.
 */
package m8

import android.app.Dialog
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import lifecycle.LifecycleCollectors

/**
 * The action's result is discarded, so lambdas that end in an expression can be passed.
 */
fun <T> LifecycleOwner.collectFlow(flow: Flow<T>, state: Lifecycle.State, action: (T) -> Any?) =
    LifecycleCollectors.collect(this, flow, state) { action(it) }

fun <T> LifecycleOwner.collectLatestFlow(flow: Flow<T>, state: Lifecycle.State, action: (T) -> Any?) =
    LifecycleCollectors.collectLatest(this, flow, state) { action(it) }

/** Hides the system bars over the dialog; a swipe shows them for a while. */
fun Dialog.applyFullScreen() {
    // A dialog without a window is left unchanged.
    val window = window ?: return
    WindowCompat.getInsetsController(window, window.decorView).apply {
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        hide(WindowInsetsCompat.Type.systemBars())
    }
}
