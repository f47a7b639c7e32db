/*
 * Checks that the permission guide screen builds its title from storage_per_guide_title filled
 * with the app name, and that it finishes when the title's parent view is tapped.
 */
package com.elnetra.featuremain.ui.guidelinepermission

import android.widget.TextView
import com.elnetra.featuremain.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GuidelineGrantPermissionActivityTest {
    @Test
    fun titleNamesTheAppAndATapCloses() {
        val activity = Robolectric.buildActivity(GuidelineGrantPermissionActivity::class.java).setup().get()
        val title = activity.findViewById<TextView>(R.id.tv_title)
        assertEquals(activity.getString(R.string.storage_per_guide_title, activity.getString(R.string.app_name)), title.text.toString())
        assertTrue(title.text.contains(activity.getString(R.string.app_name)))
        (title.parent as android.view.View).performClick()
        assertTrue(activity.isFinishing)
    }
}
