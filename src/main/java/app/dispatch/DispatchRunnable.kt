/*
 * Wraps one target object and an integer kind as a Runnable, and run() picks an action by kind,
 * casting the target to the type that action needs. Kinds 0 to 9 hold their own logic: counting
 * down pending operations under a lock, recreating an activity with a reflective path below API
 * 28, giving a date picker's wheels fresh adapters, enabling two views, detaching a view and
 * invoking a stored lambda. Kinds 14 to 27 each make a single call on the target. Every kind not
 * listed, including 3 and 10 to 13, requests focus and the keyboard on an EditText. Target and
 * kind must match, or run() fails with ClassCastException.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.m0_2
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.G_2
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.internal.ViewUtils
import com.elnetra.featuremain.customviews.datepickerview.DatePickerView
import insets.InsetsTracker
import java.io.InputStream
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.ZipInputStream
import kotlin.jvm.internal.Ref
import posting.PostedTask
import recreate.RecreateSupport
import recreate.RecreateWatcher
import streams.StreamUtils
import toggles.ToggleState
import wheel.WheelAdapter

/**
 * kind is fixed at construction, so one instance performs the same action every time it runs.
 */
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val tracker = target as PendingCountTracker
                // Reading stopped and updating pendingCount under one lock keeps concurrent
                // completions from losing a decrement, and once stopped is set, later completions
                // change nothing.
                synchronized(tracker.lock) {
                    if (!tracker.stopped) {
                        // One pending operation finished; a negative count means more completions than expected.
                        val remaining = tracker.pendingCount - 1
                        tracker.pendingCount = remaining
                        // With pendingCount 1, remaining becomes 0 and onCountReachedZero runs.
                        // With pendingCount 0, remaining is -1 and an IllegalStateException is
                        // stored in pendingError instead of being thrown.
                        if (remaining <= 0) {
                            if (remaining < 0) {
                                val illegalStateException = IllegalStateException()
                                // This lock is already held here, and JVM monitors are reentrant,
                                // so the inner block does not block.
                                synchronized(tracker.lock) {
                                    tracker.pendingError = illegalStateException
                                }
                            } else {
                                tracker.onCountReachedZero()
                            }
                        }
                    }
                }
            }
            1 -> {
                val activity = target as Activity
                // A finishing activity is left alone on every API level.
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    if (sdk >= 28) {
                        activity.recreate()
                    } else {
                        // API 26/27 relaunch through reflection; any failure falls back to a plain recreate.
                        val needsRelaunch = sdk == 26 || sdk == 27
                        val relaunchMethod = RecreateSupport.relaunchMethod
                        // Below API 28 the reflective path needs one of the two stop methods. On
                        // 26 and 27 it also needs the relaunch method. Without them, control drops
                        // to the plain recreate at the end.
                        if ((!needsRelaunch || relaunchMethod != null) &&
                            (RecreateSupport.stopMethodCompat != null || RecreateSupport.stopMethod != null)
                        ) {
                            try {
                                // If the token or the thread read through reflection is null,
                                // control also falls through to the plain recreate.
                                val token = RecreateSupport.tokenField.get(activity)
                                if (token != null) {
                                    val thread = RecreateSupport.threadField.get(activity)
                                    if (thread != null) {
                                        val application = activity.application
                                        val watcher = RecreateWatcher(activity)
                                        // The watcher is registered on the application before
                                        // anything is relaunched, so it sees the activity's
                                        // lifecycle callbacks during recreation.
                                        application.registerActivityLifecycleCallbacks(watcher)
                                        val handler = RecreateSupport.mainHandler
                                        handler.post(PostedTask(1, watcher, token))
                                        try {
                                            if (needsRelaunch) {
                                                // These arguments are positional for the reflected
                                                // relaunch method, with the token second and the
                                                // rest fixed values.
                                                relaunchMethod.invoke(thread, token, null, null, 0, false, null, null, false, false)
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            // Posting from finally schedules this second task
                                            // whether or not the relaunch or recreate throws.
                                            handler.post(PostedTask(2, application, watcher))
                                        }
                                        // Returning here skips the fallback recreate, so a
                                        // successful reflective path recreates only once.
                                        return
                                    }
                                }
                            } catch (ignored: Throwable) {
                            }
                        }
                        activity.recreate()
                    }
                }
            }
            2 -> {
                val datePickerView = target as DatePickerView
                var index = 0
                // childCount is read again on each pass, and index is advanced inside the
                // getChildAt call.
                while (index < datePickerView.childCount) {
                    // A missing child means the hierarchy changed while iterating.
                    val childAt = datePickerView.getChildAt(index++) ?: throw IndexOutOfBoundsException()
                    // Only RecyclerView children get a new WheelAdapter, built from the picker's
                    // current colors, text size, row height and row count, and are then passed to
                    // setupWheel. Other children are skipped.
                    if (childAt is RecyclerView) {
                        val recyclerView = childAt
                        recyclerView.setAdapter(
                            WheelAdapter(
                                datePickerView.selectedColor,
                                datePickerView.normalColor,
                                datePickerView.textSize,
                                datePickerView.rowHeight,
                                datePickerView.rowCount
                            )
                        )
                        datePickerView.setupWheel(recyclerView)
                    }
                }
            }
            4 -> {
                val state = target as ToggleState
                val targets = state.targets
                val enabled = state.enabled
                // Both views always get the same enabled value.
                targets.primary.setEnabled(enabled)
                targets.secondary.setEnabled(enabled)
            }
            5 -> {
                val view = (target as InsetsTracker).view
                val parent = view.parent
                // A view with no parent, or a parent that is not a ViewGroup, is left as it is.
                if (parent is ViewGroup) {
                    parent.removeView(view)
                }
            }
            6 -> androidx.appcompat.app.l_2.v(target as Context)
            7 -> {
                // The reference may hold null, in which case nothing is invoked.
                val seekCancelLambda = (target as Ref.ObjectRef<*>).element as (() -> Unit)?
                seekCancelLambda?.invoke()
            }
            8 -> m0_2.c(4, target as ArrayList<*>)
            9 -> {
                val effect = target as androidx.fragment.app.n_2
                // The message is logged only when FragmentManager logging is enabled at the
                // verbose level.
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Transition for all operations has completed")
                }
                for (info in effect.c) {
                    (info as androidx.fragment.app.o_2).a.c(effect)
                }
            }
            14 -> (target as PlayerView).invalidate()
            // Kinds 15 and 16 both close their stream through StreamUtils.closeQuietly, one for
            // any InputStream and one for a ZipInputStream.
            15 -> StreamUtils.closeQuietly(target as InputStream)
            16 -> StreamUtils.closeQuietly(target as ZipInputStream)
            17 -> (target as G_2).c()
            18 -> AppLovinFullscreenActivity.a(target as AppLovinFullscreenActivity)
            19 -> MessagingServiceImpl.d(target as CommunicatorMessageImpl)
            20 -> MaxFullscreenAdImpl.i(target as MaxFullscreenAdImpl)
            21 -> MaxFullscreenAdImpl.b_2.d(target as MaxFullscreenAdImpl.b_2)
            22 -> com.applovin.impl.sdk.b_2.a(target as com.applovin.impl.sdk.b_2)
            23 -> com.applovin.impl.sdk.d_2.c(target as com.applovin.impl.sdk.d_2)
            24 -> com.applovin.impl.sdk.f_2.a(target as com.applovin.impl.sdk.f_2)
            25 -> com.applovin.impl.sdk.k_2.b(target as com.applovin.impl.sdk.k_2)
            26 -> MaxNativeAdView.c(target as MaxNativeAdView)
            27 -> MaxAdPlacer.c(target as MaxAdPlacer)
            else -> ViewUtils.requestFocusAndShowKeyboard(target as EditText, false)
        }
    }
}
