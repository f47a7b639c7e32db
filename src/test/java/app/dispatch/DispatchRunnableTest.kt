/*
 * Tests DispatchRunnable with two targets, each paired with its own number. A PendingCountTracker
 * counts completions down to a callback, and an InsetsTracker detaches its view. The file also
 * checks that DatePickerView, once attached, builds three RecyclerView wheels with WheelAdapters
 * that take its colour and row settings.
 */
package app.dispatch

import android.app.Activity
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.elnetra.featuremain.customviews.datepickerview.DatePickerView
import insets.InsetsTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import wheel.WheelAdapter

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {
    @Test
    fun countsDownToItsCallbackOnceAndRecordsAnErrorBelowZero() {
        var calls = 0
        // The tracker starts with two pending completions, and the callback runs only when the
        // count reaches zero.
        val tracker = PendingCountTracker(2) { calls++ }
        val completion = DispatchRunnable(tracker, 0)
        completion.run()
        assertEquals(0, calls)
        completion.run()
        assertEquals(1, calls)
        assertNull(tracker.pendingError)
        // A third run takes the count to -1: the callback does not run again, and an
        // IllegalStateException is stored in pendingError.
        completion.run()
        assertEquals(1, calls)
        assertEquals(-1, tracker.pendingCount)
        assertTrue(tracker.pendingError is IllegalStateException)
        // A stopped tracker ignores further completions.
        tracker.stopped = true
        completion.run()
        assertEquals(-1, tracker.pendingCount)
    }

    @Test
    fun datePickerWheelsGetAdaptersFromTheViewsColoursOnceBuilt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val picker = DatePickerView(activity)
        // The colour is set before the view is attached. The wheels only exist after attachment
        // and an idle looper, so they pick up this colour.
        picker.selectedColor = 0xFF112233.toInt()
        activity.setContentView(picker)
        ShadowLooper.idleMainLooper()
        val wheels = (0 until picker.childCount).map { picker.getChildAt(it) as RecyclerView }
        assertEquals(3, wheels.size)
        // The middle wheel lists the months 1 to 12 as plain numbers.
        val months = wheels[1].adapter as WheelAdapter
        assertEquals(0xFF112233.toInt(), months.selectedColor)
        assertEquals((1..12).map { it.toString() }, months.items)
        // The wheel's height is rowCount rows of rowHeight each.
        assertEquals(picker.rowHeight * picker.rowCount, wheels[1].layoutParams.height)
    }

    @Test
    fun detachingAnInsetsTrackerRemovesItsViewOnce() {
        val context = RuntimeEnvironment.getApplication()
        val parent = FrameLayout(context)
        val tracker = InsetsTracker(FrameLayout(context))
        parent.addView(tracker.view)
        // Running it removes the tracker's view from its parent.
        DispatchRunnable(tracker, 5).run()
        assertEquals(0, parent.childCount)
        // Already detached: nothing happens.
        DispatchRunnable(tracker, 5).run()
        assertNull(tracker.view.parent)
    }
}
