/*
 * A frame layout that builds its toolbar content once at construction and exposes the inner views;
 * title reads and writes the title view's text.
 */
package com.elnetra.base.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.intro.bridge.DispatchAction
import databinding.LayoutToolbarBinding

/** The screens' top bar: back button, title, and a text and an icon on the right. */
class ToolbarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Created in the constructor, so every getter finds its view; the result must be a toolbar
     * binding or the cast throws.
     */
    private val binding = DispatchAction(7, context, this).invoke() as LayoutToolbarBinding

    val ivLeft get() = binding.ivLeft
    val ivRight get() = binding.ivRight
    val tvRight get() = binding.tvRight
    val tvTitle get() = binding.tvTitle

    var title: CharSequence
        get() = tvTitle.text
        set(value) {
            tvTitle.text = value
        }

    fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) = setPadding(left, top, right, bottom)
}
