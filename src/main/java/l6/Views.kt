/*
 * The imports are renamed so that these wrappers call viewext's show and showIf rather than
 * themselves.
 */
package l6

import android.view.View
import viewext.show as showView
import viewext.showIf as showViewIf

fun View.show() = showView()

fun View.showIf(condition: Boolean) = showViewIf(condition)
