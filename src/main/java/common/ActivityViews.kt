package common

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/** The root view of what the activity has set as its content. */
fun Activity.contentRoot(): View = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
