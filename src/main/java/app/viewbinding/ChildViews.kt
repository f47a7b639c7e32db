/*
 * Finds a descendant of the given view by id, skipping the view itself, and returns null when
 * there is none.
 */
package app.viewbinding

import android.view.View
import androidx.viewbinding.ViewBindings

object ChildViews {
    fun find(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)
}
