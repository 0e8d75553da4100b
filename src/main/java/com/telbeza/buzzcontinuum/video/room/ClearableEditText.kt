/*
 * Keeps the end compound-drawable slot set to the clear icon while the field holds text and empty
 * otherwise, refreshing on every text change. A tap released over that slot clears the text and
 * consumes the event. In right-to-left layouts the slot is measured from the start edge.
 */
package com.telbeza.buzzcontinuum.video.room

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged
import com.telbeza.buzzcontinuum.R

/**
 * An EditText showing the clearIcon drawable at its end while it holds text; tapping the icon
 * clears the text.
 */
class ClearableEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val clearIcon: Drawable?

    init {
        // defStyleAttr lets a theme style supply clearIcon. Bounds are set by hand because
        // setCompoundDrawablesRelative draws with the bounds it is given.
        val values = context.obtainStyledAttributes(attrs, R.styleable.ClearableEditText, defStyleAttr, 0)
        clearIcon = values.getDrawable(R.styleable.ClearableEditText_clearIcon)
            ?.also { it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }
        values.recycle()
        doAfterTextChanged { updateClearIcon() }
        // Runs once here so text set from XML shows the icon immediately.
        updateClearIcon()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Index 2 is the end slot, so the tap test runs only while the icon is showing.
        val icon = compoundDrawablesRelative[2]
        if (icon != null && event.action == MotionEvent.ACTION_UP) {
            // In LTR with width 400, paddingEnd 16 and a 48-pixel icon, a release at x of 336 or
            // more counts. In RTL the end slot is on the left, so the test uses paddingStart
            // instead.
            val onIcon = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) event.x <= paddingStart + icon.bounds.width()
            else event.x >= width - paddingEnd - icon.bounds.width()
            if (onIcon) {
                text?.clear()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun updateClearIcon() {
        val drawables = compoundDrawablesRelative
        // The start, top and bottom drawables are kept, and only the end slot changes.
        setCompoundDrawablesRelative(drawables[0], drawables[1], if (text.isNullOrEmpty()) null else clearIcon, drawables[3])
    }
}
